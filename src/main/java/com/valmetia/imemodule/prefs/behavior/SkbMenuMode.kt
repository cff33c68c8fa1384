package com.valmetia.imemodule.prefs.behavior

/**
 * The keyboard layouts a user can pick. KeyboardManager.switchKbMode stores each as its
 * AppPrefs pinyinModeRime value: Custom is the nine-key (T9) layout.
 */
enum class SkbMenuMode {
    Custom,
    Pinyin26Jian,
    PinyinStroke,
    PinyinHandWriting,
}
