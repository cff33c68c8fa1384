package com.ixrivio.base.expand

import android.app.Activity
import android.widget.FrameLayout

/** The activity's content frame, called as a plain function. */
fun rootView(activity: Activity?): FrameLayout? = activity.rootView()
