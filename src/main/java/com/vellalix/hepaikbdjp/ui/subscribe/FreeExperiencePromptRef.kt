package com.vellalix.hepaikbdjp.ui.subscribe

/**
 * 指向 SubscribeActivity.showFreeExperiencePrompt 的回调
 */
internal class FreeExperiencePromptRef(
    private val receiver: SubscribeActivity
) : () -> Boolean {
    /**
     * Returns showFreeExperiencePrompt's result; the activity stays referenced while this is held.
     */
    override fun invoke(): Boolean = receiver.showFreeExperiencePrompt()
}
