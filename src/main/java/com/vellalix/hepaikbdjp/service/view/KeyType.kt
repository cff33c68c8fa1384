package com.vellalix.hepaikbdjp.service.view

/**
 * 键盘页面类型：工具栏各标签页与输入法键盘
 */
enum class KeyType {
    // 帮回
    HELP_REPLAY,

    // 帮开场
    HELP_PROLOGUE,

    // 截图回复
    SCREEN_SHOT_REPLAY,

    // 输入法键盘
    INPUTMETHOD,

    // 变声器
    VOICE_CHANGER
}
