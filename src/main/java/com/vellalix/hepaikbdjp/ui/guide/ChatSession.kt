package com.vellalix.hepaikbdjp.ui.guide

import com.vellalix.hepaikbdjp.model.ChatMessage

/**
 * 新手引导的脚本聊天（GuideContentFactory.sessionFor）：预览（性别页）与练习（体验页）共用。
 * sideAnswers holds one AI judgment per round; messages holds two per round (question, answer).
 */
data class ChatSession(
    val title: String,
    val question: String,
    val mainAnswer: String,
    val sideAnswers: List<String>,
    val avatarResId: Int,
    val personaId: Int,
    val messages: List<ChatMessage>
) {
    val chatName: String get() = title

    val previewMessage: String get() = question

    val aiJudgment: String get() = mainAnswer

    val previewAvatarRes: Int get() = avatarResId

    /**
     * The judgment of the round the message at [index] belongs to (messages 0-1 are round 1).
     */
    fun aiJudgmentForMessageIndex(index: Int): String =
        sideAnswers.getOrNull(index / 2) ?: mainAnswer
}
