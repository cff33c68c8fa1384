/*
 * Robolectric tests for the bound input method's opening-line tab, run around the ServerRule JUnit
 * rule. Each test starts the app to its main screen, binds the input method and taps the tab. A
 * helper waits for the tab's list of topics, then the test taps topics and reads the chat field.
 * One test checks that a topic's name reaches the field. The other uses up three topics and checks
 * that a fourth tap shows a KbVipView in the window and writes nothing.
 */
package com.vellalix.hepaikbdjp.service

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.service.ImeRun.tap
import com.vellalix.hepaikbdjp.service.view.KbVipView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A topic of the opening-line page gives a line written into the field; locked lines go to the VIP panel. */
@RunWith(RobolectricTestRunner::class)
class PrologueTest {
    @get:Rule val run = ServerRule()

    /**
     * Waits until the input method's content holds a shown RecyclerView with at least one child,
     * then runs the same search again to return the first match, because idleUntil only reports
     * whether the condition came true.
     */
    private fun topics(ime: ImeRun.Ime): RecyclerView {
        AppRun.idleUntil { ImeRun.find(ime.content()!!) { it is RecyclerView && it.isShown && it.childCount > 0 }.isNotEmpty() }
        return ImeRun.find(ime.content()!!) { it is RecyclerView && it.isShown && it.childCount > 0 }.first() as RecyclerView
    }

    @Test
    fun topicGivesAnOpeningLineInTheField() {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        tap(ime.view(R.id.fl_tab_prologue))
        val topic = topics(ime).getChildAt(0)
        // The first text in the topic row is the name that the field is later expected to contain.
        val name = AppRun.texts(topic).first()
        tap(topic)
        assertTrue(AppRun.idleUntil { ime.chat.field.text.contains(name) })
    }

    @Test
    fun lockedLinesOpenTheVipPanelForANonVipUser() {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        tap(ime.view(R.id.fl_tab_prologue))
        val list = topics(ime)
        // Taps topics 0, 1 and 2, clearing the field before each, so that every isNotEmpty check
        // can only pass on the line that this tap wrote.
        repeat(3) {
            ime.service.cleanEdit()
            tap(list.getChildAt(it))
            assertTrue(AppRun.idleUntil { ime.chat.field.text.isNotEmpty() })
        }
        ime.service.cleanEdit()
        // A fourth tap, on topic 0 again, is the one expected to be locked for a non-VIP user.
        tap(list.getChildAt(0))
        assertTrue(AppRun.idleUntil { ImeRun.find(ImeRun.window(ime)) { it is KbVipView }.isNotEmpty() })
        assertEquals("", ime.chat.field.text.toString())
    }
}
