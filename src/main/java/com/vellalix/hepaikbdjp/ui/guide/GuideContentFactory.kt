/*
 * Builds the guide's chat session and its closing hint from the step-3 and step-4 guide config
 * fetched through X3288217f77c83b70f2b9ba76, choosing the female or male variant by comparing the
 * gender string with the literal treated as female. completionFor runs the step-4 title through
 * parseMarkup, so braces are stripped and the wrapped spans become underline ranges beside the
 * description. sessionFor hands the step-3 conversation to buildSession, which expands each chat
 * turn into a question and answer message pair. Missing config at any level yields empty strings
 * and empty lists rather than nulls.
 */
package com.vellalix.hepaikbdjp.ui.guide

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.ChatConversation
import com.vellalix.hepaikbdjp.model.ChatMessage
import com.vellalix.hepaikbdjp.model.ChatTurn

internal object GuideContentFactory {
    /**
     * Holds text with its brace markers removed, plus the index ranges in that text that were
     * wrapped in braces.
     */
    data class MarkupText(
        val text: String,
        val ranges: List<IntRange>
    )

    /**
     * Any gender other than the exact female literal, null included, gets the male step-4 content.
     */
    fun completionFor(gender: String?): GuideHint {
        val completion =
            if (gender == "女") {
                X3288217f77c83b70f2b9ba76.getConfigBean()?.guideStep?.step4Female
            } else {
                X3288217f77c83b70f2b9ba76.getConfigBean()?.guideStep?.step4Male
            }
        val content = parseMarkup(completion?.title.orEmpty())
        return GuideHint(
            title = content.text,
            underlineRanges = content.ranges,
            description = completion?.desc.orEmpty()
        )
    }

    fun sessionFor(gender: String?): ChatSession {
        val isFemale = gender == "女"
        val guide =
            if (isFemale) {
                X3288217f77c83b70f2b9ba76.getConfigBean()?.guideStep?.step3Female
            } else {
                X3288217f77c83b70f2b9ba76.getConfigBean()?.guideStep?.step3Male
            }
        return buildSession(guide, isFemale)
    }

    /**
     * The female flag swaps both avatars, so either side of the chat can show the user;
     * sideAnswers lists the judgment of every turn, the first included, while mainAnswer repeats
     * only the first turn's judgment.
     */
    private fun buildSession(conversation: ChatConversation?, isFemale: Boolean): ChatSession {
        val chats = conversation?.chats.orEmpty()
        val firstChat = chats.firstOrNull()
        val selfAvatar =
            if (isFemale) R.mipmap.chat_ic_2 else R.mipmap.chat_ic_me
        val peerAvatar =
            if (isFemale) R.mipmap.chat_ic_1 else R.mipmap.chat_ic_lady

        return ChatSession(
            title = conversation?.nickname.orEmpty(),
            question = firstChat?.question.orEmpty(),
            mainAnswer = firstChat?.aiJudgment.orEmpty(),
            sideAnswers = chats.map { it.aiJudgment.orEmpty() },
            avatarResId = peerAvatar,
            personaId = conversation?.personaId ?: 0,
            messages =
                chats.flatMap { chat ->
                    buildMessages(chat, selfAvatar, peerAvatar)
                }
        )
    }

    /**
     * Each turn becomes exactly two messages in order: the question as type 0 with the peer
     * avatar, then the answer as type 1 with the self avatar.
     */
    private fun buildMessages(
        chat: ChatTurn,
        selfAvatar: Int,
        peerAvatar: Int
    ): List<ChatMessage> =
        listOf(
            ChatMessage(
                message = chat.question.orEmpty(),
                avatarResId = peerAvatar,
                messageType = 0
            ),
            ChatMessage(
                message = chat.answer.orEmpty(),
                avatarResId = selfAvatar,
                messageType = 1
            )
        )

    // 去掉 {} 标记, 并记录其中文字在结果文本中的范围
    private fun parseMarkup(source: String): MarkupText {
        val text = StringBuilder()
        val ranges = mutableListOf<IntRange>()
        // Read position in source, always at or past the last consumed closing brace.
        var index = 0

        while (index < source.length) {
            val startBrace = source.indexOf('{', index)
            if (startBrace < 0) {
                text.append(source.substring(index))
                break
            }

            text.append(source.substring(index, startBrace))
            val endBrace = source.indexOf('}', startBrace + 1)
            if (endBrace < 0) {
                // An opening brace with no closing brace is kept literally, together with
                // everything after it, and no range is recorded.
                text.append(source.substring(startBrace))
                break
            }

            // Ranges index into the output text, not the source; for example "a{bc}d" gives "abcd"
            // with range 1 until 3.
            val start = text.length
            text.append(source.substring(startBrace + 1, endBrace))
            // Empty braces such as "{}" vanish from the text without adding an empty range.
            if (text.length > start) {
                ranges.add(start until text.length)
            }
            index = endBrace + 1
        }

        return MarkupText(
            text = text.toString(),
            ranges = ranges
        )
    }
}
