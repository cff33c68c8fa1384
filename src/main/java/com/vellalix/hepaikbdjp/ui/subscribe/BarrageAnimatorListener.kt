/*
 * On each animation repeat, advances the shared index, wrapping it to zero past the last item, and
 * has the host show that barrage item; the caller sees each step through the Ref.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.vellalix.hepaikbdjp.model.BarrageItem

import kotlin.jvm.internal.Ref

/**
 * 弹幕动画监听
 */
class BarrageAnimatorListener(
    var items: MutableList<BarrageItem>,
    private val host: BarrageController,
    private val index: Ref.IntRef
) : AnimatorListenerAdapter() {

    override fun onAnimationRepeat(animation: Animator) {
        // 界面销毁时不再刷新消息和动画
        if (host.isActivityGone()) {
            host.cancelCountdownAnimator()
            return
        }
        index.element++
        if (index.element >= items.size) index.element = 0
        // With an empty list, the index resets to 0 and this check skips showing anything.
        if (index.element < items.size) {
            host.showBarrage(items[index.element])
        }
    }
}
