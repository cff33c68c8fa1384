package com.valmetia.imemodule.prefs

import com.ixrivio.base.utils.MMKVUtil

/**
 * The keyboard module's stored settings, kept through the app's MMKVUtil store.
 */
class AppPrefs private constructor() {

    /** A stored string setting; reading gives [defaultValue] until one is written. */
    class StringPreference(private val key: String, private val defaultValue: String) {
        var value: String
            get() = MMKVUtil.getInformation(key, defaultValue)
            set(value) = MMKVUtil.setInformation(key, value)
    }

    class Internal {
        /** The typing layout: one of the PINYIN_MODE_* values. */
        val pinyinModeRime = StringPreference("ime_pinyin_mode_rime", PINYIN_MODE_26)
    }

    val `internal` = Internal()

    companion object {
        const val PINYIN_MODE_T9 = "t9_pinyin"
        const val PINYIN_MODE_26 = "pinyin"
        const val PINYIN_MODE_STROKE = "stroke"
        const val PINYIN_MODE_HANDWRITING = "handwriting"

        val instance = AppPrefs()
    }
}
