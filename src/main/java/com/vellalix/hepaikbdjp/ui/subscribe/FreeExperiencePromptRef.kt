package com.vellalix.hepaikbdjp.ui.subscribe

/**
 * 指向 SubscribeDetailActivity.tryShowFreeExperienceDialog 的回调
 */
internal class FreeExperiencePromptRef(
    private val receiver: SubscribeDetailActivity
) : () -> Boolean {
    /**
     * Returns tryShowFreeExperienceDialog's result; the activity stays referenced while this is held.
     */
    override fun invoke(): Boolean = receiver.tryShowFreeExperienceDialog()
}
