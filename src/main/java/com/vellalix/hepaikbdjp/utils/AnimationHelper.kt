package com.vellalix.hepaikbdjp.utils

import android.view.View

object AnimationHelper {

    /** Fades [view] in while it slides up by [offsetPx], then runs [onEnd]. */
    fun showViewWithAnim(view: View?, duration: Long, offsetPx: Int, onEnd: () -> Unit) {
        if (view == null) return
        view.alpha = 0f
        view.translationY = offsetPx.toFloat()
        view.animate().alpha(1f).translationY(0f).setDuration(duration)
            .withEndAction { onEnd() }
            .start()
    }
}
