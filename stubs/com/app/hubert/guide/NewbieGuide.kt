/*
 * Stand-in for the NewbieGuide library (com.github.huburt-Hu:NewbieGuide), which is not served
 * by any registry here. Guide pages with highlighted areas, shown over the activity's decor view
 * (or a given anchor), with the builder, controller and listeners the app uses.
 */
package com.app.hubert.guide

import android.app.Activity
import com.app.hubert.guide.core.Builder

object NewbieGuide {
    /** Starts a guide shown over [activity]'s window. */
    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)
}
