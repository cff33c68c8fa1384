/*
 * Starts the app and switches the keyboard's pinyin mode to handwriting, then binds the keyboard
 * to a chat field and shows the key area. Two strokes are sent as touch events to the handwriting
 * pad. The test waits for candidates in the scrolling row, taps the first one and checks the
 * field, then deletes it.
 */
package com.vellalix.hepaikbdjp.service

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.service.ImeRun.tap
import com.valmetia.imemodule.prefs.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Strokes drawn on the handwriting layout give candidates; the picked one goes into the field. */
@RunWith(RobolectricTestRunner::class)
class HandwritingTest {
    @get:Rule val run = ServerRule()

    /**
     * Sends a down event, four moves at 1/5 to 4/5 of the way and an up event, 10 ms apart up to
     * the up at 60 ms. From x 20 to 140, the moves land at 44, 68, 92 and 116.
     */
    private fun stroke(pad: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        for (i in 1..4) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0))
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0))
    }

    @Test
    fun drawnStrokesGiveCandidatesAndThePickedOneIsCommitted() {
        AppRun.startToMain()
        // The preference is set before binding, so the keyboard is created in handwriting mode.
        AppPrefs.instance.`internal`.pinyinModeRime.value = AppPrefs.PINYIN_MODE_HANDWRITING
        val ime = ImeRun.bind()
        tap(ime.view(R.id.iv_show_input_method_view))
        val keys = ime.view<View>(com.valmetia.imemodule.R.id.pin_yin_container)
        // The pad is matched by class simple name, and single() fails unless exactly one such view
        // exists.
        val pad = ImeRun.find(keys) { it.javaClass.simpleName == "HandwritingPadView" }.single()
        // The candidates are TextViews in the first child of the only horizontal scroll view.
        val row = (ImeRun.find(keys) { it is HorizontalScrollView }.single() as HorizontalScrollView).getChildAt(0) as android.view.ViewGroup
        // 十: a horizontal stroke, then a vertical one through it.
        stroke(pad, 20f, 60f, 140f, 62f)
        stroke(pad, 80f, 10f, 81f, 120f)
        // Empty slots in the row are dropped, so only real candidates count.
        fun candidates() = (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }.filter { it.isNotEmpty() }
        assertTrue(AppRun.idleUntil { candidates().isNotEmpty() })
        assertEquals("十", candidates().first())
        tap(row.getChildAt(0))
        assertEquals("十", ime.chat.field.text.toString())
        // The pad is clear for the next character.
        tap(ImeRun.text(keys, "⌫"))
        // Deleting empties the field again.
        assertEquals("", ime.chat.field.text.toString())
    }
}
