/*
 * Keeps the latest AI reply in MMKV so it can be restored into the input field later; screenshot
 * replies also store a list of items and an optional image URL. save and saveScreenshotReplies
 * write a record under a fresh session id, peek reads it and wipes everything after 24 hours, and
 * a lazily built RecoveryCoordinator decides whether a restore proceeds.
 */
package com.vellalix.hepaikbdjp.service.model

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.model.SpeechItem
import com.vellalix.hepaikbdjp.service.InputService
import java.util.UUID

object AiReplyCache {

    /**
     * Built over this object's own functions, so it reads live MMKV contents on every call.
     */
    private val recoveryCoordinator = lazy {
        RecoveryCoordinator(
            isVip = { X3288217f77c83b70f2b9ba76.isVip() },
            resultProvider = ::peek,
            screenshotRepliesProvider = ::getScreenshotReplies,
            clearCache = ::clear,
        )
    }

    fun getRecoveryCoordinator(): RecoveryCoordinator {
        return recoveryCoordinator.value
    }

    fun getScreenshotReplies(): List<SpeechItem> {
        // Blank V3 items are dropped; legacy strings are read and wrapped only when no V3 items
        // remain.
        return (MMKVUtil.getInformation(SPLIT_ANALYSE_KEY_V3, null as List<SpeechItem>?)
            ?: emptyList())
            .filter { it.speech.isNotBlank() }
            .ifEmpty {
                // Fall back to the older plain-text storage format
                (MMKVUtil.getInformation(LEGACY_SPLIT_KEY, null as List<String>?) ?: emptyList())
                    .filter { it.isNotBlank() }
                    .map { SpeechItem(it) }
            }
    }

    /**
     * Fallback tip for save when the AI tip is null or blank.
     */
    fun getDefaultTip(featureType: ReplyType): String {
        return when (featureType) {
            ReplyType.PROLOGUE -> "一句开场白，藏着TA对你的第一印象。"
            ReplyType.HELP_REPLY, ReplyType.SCREENSHOT_REPLY -> "真正的心意，藏在TA每次主动和回应的细节里。"
        }
    }

    /**
     * Clears everything and returns true only for a live screenshot reply of this session; any
     * other case leaves the cache untouched.
     */
    @Synchronized
    fun acknowledgeScreenshotRestore(sessionId: String?): Boolean {
        if (sessionId.isNullOrBlank()) return false
        val current = peek() ?: return false
        if (current.featureType != ReplyType.SCREENSHOT_REPLY || current.sessionId != sessionId) {
            return false
        }
        clear()
        return true
    }

    /**
     * All four keys go together so no part of an old session leaks into a later restore.
     */
    fun clear() {
        MMKVUtil.remove(RESULT_KEY)
        MMKVUtil.remove(LEGACY_SPLIT_KEY)
        MMKVUtil.remove(SPLIT_ANALYSE_KEY_V3)
        MMKVUtil.remove(SCREENSHOT_IMAGE_URL_KEY)
    }

    /**
     * Same session check as acknowledgeScreenshotRestore, so a reply from a newer session
     * survives.
     */
    @Synchronized
    fun clearAbandonedScreenshot(sessionId: String?): Boolean {
        if (sessionId.isNullOrBlank()) return false
        val current = peek() ?: return false
        if (current.featureType != ReplyType.SCREENSHOT_REPLY || current.sessionId != sessionId) {
            return false
        }
        clear()
        return true
    }

    /**
     * The cache is not cleared here even on success; it stays until a later clear such as
     * acknowledgeScreenshotRestore.
     */
    @Synchronized
    fun consumeScreenshotRepliesIfEligible(
        inputService: InputService,
        consumer: (List<SpeechItem>) -> Boolean,
    ): Boolean {
        if (inputService.isVirtualKb()) return false

        return getRecoveryCoordinator().restoreScreenshotReplies(consumer)
    }

    /**
     * Expires on read: once more than 86,400,000 ms (24 h) have passed since createdAt, the whole
     * cache is cleared and null is returned.
     */
    fun peek(): AiReply? {
        val result = MMKVUtil.getInformation(RESULT_KEY, null as AiReply?) ?: return null
        if (System.currentTimeMillis() - result.createdAt > EXPIRE_MS) {
            clear()
            return null
        }
        return result
    }

    fun peekScreenshotImageUrl(): String? {
        return MMKVUtil.getInformation(SCREENSHOT_IMAGE_URL_KEY, "")
            .takeUnless { it.isNullOrBlank() }
    }

    /**
     * With maxLength 18, a 25-char reply after whitespace collapsing yields its first 18 chars
     * plus "...".
     */
    fun previewReply(maxLength: Int = 18): String {
        return peek()
            ?.fullReply
            ?.replace(Regex("\\s+"), " ")
            ?.trim()
            ?.let { reply ->
                if (reply.length > maxLength) "${reply.take(maxLength)}..." else reply
            }
            ?: "完整回复已生成"
    }

    /**
     * The coordinator clears the cache only if replaceContentToEdit reports success.
     */
    @Synchronized
    fun restoreIfEligible(inputService: InputService): Boolean {
        return getRecoveryCoordinator().restoreReply(inputService::replaceContentToEdit)
    }

    /**
     * Blank replies store nothing; otherwise the record is overwritten with a new random session
     * id.
     */
    fun save(
        featureType: ReplyType,
        aiTip: String?,
        fullReply: String,
        isVirtualKeyboard: Boolean,
    ): String? {
        if (fullReply.isBlank()) return null
        val sessionId = UUID.randomUUID().toString()
        val tip = aiTip.orEmpty().ifBlank { getDefaultTip(featureType) }
        MMKVUtil.setInformation(
            RESULT_KEY,
            AiReply(
                featureType = featureType,
                aiTip = tip,
                fullReply = fullReply,
                isVirtualKeyboard = isVirtualKeyboard,
                sessionId = sessionId,
            )
        )
        return sessionId
    }

    /**
     * save cannot return null here since the first item's speech is non-blank; a blank imageUrl
     * removes any earlier URL.
     */
    fun saveScreenshotReplies(
        aiTip: String?,
        analyseList: List<SpeechItem>,
        isVirtualKeyboard: Boolean,
        imageUrl: String? = null,
    ): String? {
        val cleaned = analyseList.filter { it.speech.isNotBlank() }
        if (cleaned.isEmpty()) return null

        val sessionId = save(
            featureType = ReplyType.SCREENSHOT_REPLY,
            aiTip = aiTip,
            fullReply = cleaned.first().speech,
            isVirtualKeyboard = isVirtualKeyboard,
        )
        MMKVUtil.setInformation(SPLIT_ANALYSE_KEY_V3, ArrayList(cleaned))
        if (!imageUrl.isNullOrBlank()) {
            MMKVUtil.setInformation(SCREENSHOT_IMAGE_URL_KEY, imageUrl)
        } else {
            MMKVUtil.remove(SCREENSHOT_IMAGE_URL_KEY)
        }
        return sessionId
    }

    private const val RESULT_KEY = "keyboard_ai_unlock_result"
    private const val LEGACY_SPLIT_KEY = "keyboard_ai_unlock_screenshot_replies"
    private const val SPLIT_ANALYSE_KEY_V3 = "keyboard_ai_unlock_screenshot_analyse_v3"
    private const val SCREENSHOT_IMAGE_URL_KEY = "keyboard_ai_unlock_screenshot_image_url"
    private const val EXPIRE_MS = 24 * 60 * 60 * 1000L
}
