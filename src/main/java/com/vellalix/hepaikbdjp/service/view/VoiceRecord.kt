package com.vellalix.hepaikbdjp.service.view

import java.io.Serializable

/**
 * 一条“我的变声”记录，经 VoiceChangerHistory 存于 MMKV。
 * historyId 为空时由 VoiceChangerHistory 补上；speechUrl 是去重的依据。
 */
data class VoiceRecord(
    val historyId: String = "",
    val speechUrl: String,
    val voiceId: Int,
    val voiceName: String,
    val avatarUrl: String? = null,
    val durationSeconds: Int = 0,
) : Serializable
