package com.vellalix.hepaikbdjp.service

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.service.ImeRun.press
import com.vellalix.hepaikbdjp.service.ImeRun.tap
import com.vellalix.hepaikbdjp.service.ImeRun.text
import com.valmetia.imemodule.prefs.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The typing keyboard commits to the chat field, deletes, sends; the layout is changed in the keyboard. */
@RunWith(RobolectricTestRunner::class)
class TypingTest {
    @get:Rule val run = ServerRule()

    @Test
    fun keysTypeDeleteAndSendThenTheLayoutChanges() {
        AppRun.startToMain()
        AppPrefs.instance.`internal`.pinyinModeRime.value = AppPrefs.PINYIN_MODE_26
        val ime = ImeRun.bind()
        tap(ime.view(R.id.iv_show_input_method_view))
        val keys = ime.view<View>(com.valmetia.imemodule.R.id.pin_yin_container)
        "hii".forEach { tap(text(keys, it.toString())) }
        tap(text(keys, "⌫"))
        assertEquals("hi", ime.chat.field.text.toString())
        // The enter key names the field's action and performs it.
        tap(text(keys, "发送"))
        assertEquals(listOf("hi"), ime.chat.sent)

        // More panel → change layout → nine keys.
        tap(ime.view(R.id.iv_switch_setting))
        tap(text(ime.service.mInputView, "切换键盘布局"))
        val modes = ime.service.mInputView.findViewById<RecyclerView>(R.id.rv_im_mode)
        tap(modes.getChildAt(0))
        assertEquals(AppPrefs.PINYIN_MODE_T9, AppPrefs.instance.`internal`.pinyinModeRime.value)
        tap(text(keys, "2\nABC"))
        assertEquals("2", ime.chat.field.text.toString())
    }

    @Test
    fun replyPageDeleteTapRemovesOneCharacterAndHoldRepeats() {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        ime.service.commitText("你好呀朋友")
        val delete = ime.view<View>(R.id.fl_delete)
        press(delete)
        assertEquals("你好呀朋", ime.chat.field.text.toString())
        press(delete, holdMs = 2000)
        assertEquals("", ime.chat.field.text.toString())
        // A selection is deleted where it is, not where its text first occurs.
        ime.service.commitText("好呀，好呀")
        ime.chat.field.setSelection(3, 5)
        press(delete)
        assertEquals("好呀，", ime.chat.field.text.toString())
        // A hold the system takes over (cancelled, not released) stops deleting.
        ime.service.commitText("你好呀朋友")
        press(delete, holdMs = 700, end = MotionEvent.ACTION_CANCEL)
        val left = ime.chat.field.text.toString()
        ImeRun.idle(2000)
        assertEquals("好呀，你好", left.take(5))
        assertEquals(left, ime.chat.field.text.toString())
    }
}
