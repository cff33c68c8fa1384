/*
 * Two states, MIC and STOP, listed under the voice-related heading.
 */
package com.vellalix.hepaikbdjp.service.view

/**
 * 语音相关
 */
enum class Mode {
    MIC,
    STOP
}
