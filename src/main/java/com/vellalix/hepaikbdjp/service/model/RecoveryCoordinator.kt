/*
 * Decides whether a cached AI reply may be restored, reading VIP state, the cached reply and
 * screenshot items through injected functions. Plain replies are cleared after a successful write;
 * screenshot replies are not cleared here.
 */
package com.vellalix.hepaikbdjp.service.model

import com.vellalix.hepaikbdjp.model.SpeechItem

class RecoveryCoordinator(
    private val isVip: () -> Boolean,
    private val resultProvider: () -> AiReply?,
    private val screenshotRepliesProvider: () -> List<SpeechItem>,
    private val clearCache: () -> Unit,
) {

    /**
     * 恢复普通 AI 回复。
     *
     * @return true 表示已成功写入并清除缓存，false 表示保留缓存
     */
    fun restoreReply(writer: (String) -> Boolean): Boolean {
        if (!isVip()) return false

        val current = resultProvider() ?: return false

        // Screenshot replies that have items go through restoreScreenshotReplies instead, and the
        // cache is kept.
        if (current.featureType == ReplyType.SCREENSHOT_REPLY && screenshotRepliesProvider().isNotEmpty()) return false
        if (!writer(current.fullReply)) return false

        clearCache()
        return true
    }

    /**
     * 恢复截图分段回复。
     *
     * @return consumer 的处理结果；不满足恢复条件时返回 false，缓存不会被清除
     */
    fun restoreScreenshotReplies(consumer: (List<SpeechItem>) -> Boolean): Boolean {
        if (!isVip()) return false

        val current = resultProvider() ?: return false
        if (current.featureType != ReplyType.SCREENSHOT_REPLY) return false

        val replies = screenshotRepliesProvider()
        if (replies.isEmpty()) return false
        // Clearing is left to the caller, whatever the consumer returns.
        return consumer(replies)
    }
}
