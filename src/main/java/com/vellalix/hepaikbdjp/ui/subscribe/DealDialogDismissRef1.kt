/*
 * Adapts a PromptTimer into a no-argument callback; each invoke forwards to it once.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

/**
 * 协议弹窗关闭时回调 PromptTimer.onBlockingDialogDismissed
 */
internal class DealDialogDismissRef1(
    private val receiver: PromptTimer
) : () -> Unit {
    override fun invoke() {
        receiver.onBlockingDialogDismissed()
    }
}
