/*
 * Three kinds of generated reply: help, prologue and screenshot.
 */
package com.vellalix.hepaikbdjp.service.model

/**
 * 回复类型
 */
enum class ReplyType {
    HELP_REPLY,
    PROLOGUE,
    SCREENSHOT_REPLY
}
