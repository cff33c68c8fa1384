package com.vellalix.hepaikbdjp.utils

import android.app.Activity

object GuideStarter {

    /** Opens the system's input-method settings, where the keyboard is switched on. */
    fun openInputMethodSettings(activity: Activity) = ImeHelper.skipInputMethodSettings(activity)
}
