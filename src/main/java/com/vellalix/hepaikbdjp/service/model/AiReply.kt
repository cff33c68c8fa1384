package com.vellalix.hepaikbdjp.service.model

import java.io.Serializable

/**
 * 待解锁的 AI 回复，存于 MMKV（AiReplyCache），开通 VIP 后写回输入框
 */
data class AiReply(
    val featureType: ReplyType,
    val aiTip: String,
    val fullReply: String,
    // 生成时是否为应用内虚拟键盘
    val isVirtualKeyboard: Boolean,
    val sessionId: String,
    val createdAt: Long = System.currentTimeMillis(),
) : Serializable
