package com.valmetia.imemodule.keyboard

import com.valmetia.imemodule.prefs.AppPrefs
import com.valmetia.imemodule.prefs.behavior.SkbMenuMode
import java.lang.ref.WeakReference

/**
 * Switches the typing layout and clears its candidates, for the keyboard of the input view shown
 * last. The layout is kept in AppPrefs, so a keyboard made later starts with it.
 */
class KeyboardManager private constructor() {
    private var skbContainer: WeakReference<SkbContainer>? = null

    internal fun setData(container: SkbContainer) {
        skbContainer = WeakReference(container)
    }

    fun switchKbMode(mode: SkbMenuMode) {
        AppPrefs.instance.`internal`.pinyinModeRime.value = when (mode) {
            SkbMenuMode.Custom -> AppPrefs.PINYIN_MODE_T9
            SkbMenuMode.Pinyin26Jian -> AppPrefs.PINYIN_MODE_26
            SkbMenuMode.PinyinStroke -> AppPrefs.PINYIN_MODE_STROKE
            SkbMenuMode.PinyinHandWriting -> AppPrefs.PINYIN_MODE_HANDWRITING
        }
        skbContainer?.get()?.updateSkbLayout()
    }

    fun cleanCandidate() {
        skbContainer?.get()?.cleanCandidate()
    }

    companion object {
        @JvmField
        val instance = KeyboardManager()

        @JvmStatic
        fun getInstance(): KeyboardManager = instance
    }
}
