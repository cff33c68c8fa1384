package com.vellalix.hepaikbdjp.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

typealias AnimUtils = BreathAnimUtil

/**
 * "Breathing" of a call-to-action: the view shrinks to [scaleX]/[scaleY] and back, without end,
 * until the caller clears its animation.
 */
object BreathAnimUtil {

    fun breathAnim(view: View, duration: Long = 1000L, scaleX: Float = 0.9f, scaleY: Float = 0.9f) {
        val animation = ScaleAnimation(
            1f, scaleX, 1f, scaleY,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            this.duration = duration
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        view.startAnimation(animation)
    }
}

/** The same breathing, with the horizontal and vertical scale named as the guide screens name them. */
object BreathAnimUtils {

    fun breathAnim(view: View, scaleMultiple: Float, deltaHeight: Float) =
        BreathAnimUtil.breathAnim(view, scaleX = scaleMultiple, scaleY = deltaHeight)
}
