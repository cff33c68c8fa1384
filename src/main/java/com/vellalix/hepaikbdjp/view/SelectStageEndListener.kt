/*
 * Runs an optional callback when an animator ends normally; a cancel sets a flag so the end event
 * that follows it skips the callback.
 */
package com.vellalix.hepaikbdjp.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SelectStageEndListener(
    private val onFinished: (() -> Unit)?
) : AnimatorListenerAdapter() {
    private var cancelled = false
    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }
    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) onFinished?.invoke()
    }
}
