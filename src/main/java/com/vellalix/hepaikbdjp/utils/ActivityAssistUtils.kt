package com.vellalix.hepaikbdjp.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Keeps a full-screen page's content above the soft keyboard: the content is resized to the
 * visible part of the window whenever that changes.
 */
object ActivityAssistUtils {

    fun assistActivity(activity: Activity) {
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        val child: View = content.getChildAt(0) ?: return
        var usableHeightPrevious = 0
        child.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            child.getWindowVisibleDisplayFrame(rect)
            val usableHeight = rect.bottom - rect.top
            if (usableHeight != usableHeightPrevious) {
                val fullHeight = child.rootView.height
                val keyboardHeight = fullHeight - usableHeight
                val params = child.layoutParams
                // More than a quarter of the screen hidden means the keyboard is up.
                params.height = if (keyboardHeight > fullHeight / 4) fullHeight - keyboardHeight else fullHeight
                child.requestLayout()
                usableHeightPrevious = usableHeight
            }
        }
    }
}
