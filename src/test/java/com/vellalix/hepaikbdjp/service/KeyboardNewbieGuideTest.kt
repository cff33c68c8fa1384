package com.vellalix.hepaikbdjp.service

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.app.hubert.guide.core.GuideLayout
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first time the keyboard shows, it guides the user through a first reply; then never again. */
@RunWith(RobolectricTestRunner::class)
class KeyboardNewbieGuideTest {
    @get:Rule val run = ServerRule()

    /** The guide's highlight on screen now, tapped on the keyboard's view in its highlighted area. */
    private fun tapHighlight(ime: ImeRun.Ime) {
        assertTrue(AppRun.idleUntil { ImeRun.find(ime.service.mInputView.flGuideContainer) { it is GuideLayout }.isNotEmpty() })
        val guide = ImeRun.find(ime.service.mInputView.flGuideContainer) { it is GuideLayout }.first() as GuideLayout
        val rect = guide.guidePage.highLights.first().getRectF(guide)
        val (x, y) = rect.centerX() to rect.centerY()
        val t = SystemClock.uptimeMillis()
        val keyboard = ime.service.mInputView
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        ImeRun.idle()
    }

    @Test
    fun firstKeyboardStartGuidesTheFirstReplyOnce() {
        AppRun.startToMain()
        val ime = ImeRun.bind(guideSeen = false)
        // The guide's sample message is put on the clipboard and the second persona highlighted.
        tapHighlight(ime)
        assertEquals("要不要我陪你聊聊？", ime.chat.field.text.toString())
        // The send button is pointed at next; a tap on it sends the reply and ends the guide.
        tapHighlight(ime)
        assertEquals(listOf("要不要我陪你聊聊？"), ime.chat.sent)
        assertTrue(MMKVUtil.getInformation("key_new_bie_experience_showed", false))

        val again = ImeRun.bind(guideSeen = false)
        ImeRun.idle()
        assertEquals(View.GONE, again.service.mInputView.flGuideContainer.visibility)
    }

    @Test
    fun keyboardHiddenDuringTheGuideEndsItForGood() {
        AppRun.startToMain()
        val ime = ImeRun.bind(guideSeen = false)
        assertTrue(AppRun.idleUntil { ImeRun.find(ime.service.mInputView.flGuideContainer) { it is GuideLayout }.isNotEmpty() })
        // The user leaves the chat app mid-guide and comes back: no guide, and none later.
        ImeRun.reshow(ime)
        assertTrue(ImeRun.find(ImeRun.window(ime)) { it is GuideLayout }.isEmpty())
        assertTrue(MMKVUtil.getInformation("key_new_bie_experience_showed", false))
        assertEquals("", ime.chat.field.text.toString())
    }
}
