package com.valmetia.imemodule.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.valmetia.imemodule.R
import com.valmetia.imemodule.prefs.AppPrefs

/** What the keys of every layout do to the field. */
internal interface KeyActionListener {
    fun onCommitText(text: String)
    fun onDelete()
    fun onEnter()
}

/**
 * The typing keyboard: shows the layout stored in AppPrefs (26 keys, nine keys, strokes or
 * handwriting) and rebuilds it when the stored layout changes.
 */
@SuppressLint("ViewConstructor")
internal class SkbContainer(
    context: Context,
    private val listener: KeyActionListener
) : FrameLayout(context) {
    private var layoutMode: String? = null
    private var skbView: SkbView? = null
    private var enterLabel = DEFAULT_ENTER_LABEL

    init {
        id = R.id.pin_yin_container
        setBackgroundColor(KeyStyle.KEYBOARD_BACKGROUND)
    }

    /**
     * Shows the stored layout, building it only when it is not the one already shown. The keyboard
     * shown last is the one KeyboardManager switches and clears.
     */
    fun updateSkbLayout() {
        KeyboardManager.instance.setData(this)
        val mode = AppPrefs.instance.`internal`.pinyinModeRime.value
        if (mode == layoutMode && skbView != null) return
        layoutMode = mode
        removeAllViews()
        val view: SkbView = when (mode) {
            AppPrefs.PINYIN_MODE_HANDWRITING -> HandwritingKeyboardView(context, listener)
            AppPrefs.PINYIN_MODE_T9 -> TextKeyboardView(context, TextKeyboardView.T9_ROWS, listener)
            AppPrefs.PINYIN_MODE_STROKE -> TextKeyboardView(context, TextKeyboardView.STROKE_ROWS, listener)
            // "pinyin" and any value this version does not know get the 26 keys.
            else -> TextKeyboardView(context, TextKeyboardView.QWERTY_ROWS, listener)
        }
        view.setEnterLabel(enterLabel)
        addView(view as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        skbView = view
    }

    fun setEnterLabel(label: String) {
        enterLabel = label
        skbView?.setEnterLabel(label)
    }

    /** Drops the handwriting candidates and strokes; the other layouts hold none. */
    fun cleanCandidate() {
        (skbView as? HandwritingKeyboardView)?.clear()
    }

    companion object {
        const val DEFAULT_ENTER_LABEL = "换行"
    }
}
