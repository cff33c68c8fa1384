/*
 * Copies a message to the clipboard, presses the first persona chip and waits for the reply in the
 * chat field, counting UserConfigManager.speechFreeTimes. A user starts with 3 free uses, and each
 * written reply spends one: 3 becomes 2 after one reply and 0 after three. The fourth press writes
 * nothing and shows the VIP panel instead. Pressing with nothing copied, or as a guest when the
 * config asks for login, spends nothing.
 */
package com.vellalix.hepaikbdjp.service

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.service.ImeRun.press
import com.vellalix.hepaikbdjp.service.view.KbVipView
import com.vellalix.hepaikbdjp.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The other person's copied message, a persona chip, the server's reply written into the chat field. */
@RunWith(RobolectricTestRunner::class)
class PasteReplyTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    /**
     * Idling after setting the clip lets the keyboard see the new clipboard text before the next
     * step.
     */
    private fun copy(text: String) {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("chat", text))
        ImeRun.idle()
    }

    @Test
    fun copiedMessageAndPersonaGiveTheReplyInTheField() {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        copy("今天加班好累啊")
        assertEquals("今天加班好累啊", ime.view<TextView>(R.id.tv_replay_parse_content).text.toString())
        // A draft is already in the field. The check below only requires the copied message to
        // appear in the field, so it does not show whether the draft is replaced or kept.
        ime.service.commitText("旧草稿")
        val list = ime.view<RecyclerView>(R.id.rv_reply)
        press(list, list.getChildAt(0))
        assertTrue(AppRun.idleUntil { ime.chat.field.text.contains("今天加班好累啊") })
        // One reply spent one free use: 3 → 2.
        assertEquals(2, UserConfigManager.speechFreeTimes())
    }

    @Test
    fun freeUsesRunOutIntoTheVipPanelForANonVipUser() {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        copy("在干嘛")
        val list = ime.view<RecyclerView>(R.id.rv_reply)
        // The field is cleared before each press so that the isNotEmpty wait sees only the new
        // reply.
        repeat(3) {
            ime.service.cleanEdit()
            press(list, list.getChildAt(0))
            assertTrue(AppRun.idleUntil { ime.chat.field.text.isNotEmpty() })
        }
        assertEquals(0, UserConfigManager.speechFreeTimes())
        ime.service.cleanEdit()
        press(list, list.getChildAt(0))
        // 201: nothing is written; the keyboard shows the VIP panel in its place.
        assertTrue(AppRun.idleUntil { ImeRun.find(ImeRun.window(ime)) { it is KbVipView }.isNotEmpty() })
        assertEquals("", ime.chat.field.text.toString())
    }

    @Test
    fun nothingCopiedAsksToCopyFirst() {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        val list = ime.view<RecyclerView>(R.id.rv_reply)
        // Nothing was copied, so no request is made: the field stays empty and the counter stays
        // at 3.
        press(list, list.getChildAt(0))
        ImeRun.idle()
        assertEquals("", ime.chat.field.text.toString())
        assertEquals(3, UserConfigManager.speechFreeTimes())
    }

    @Test
    fun whereTheConfigAsksAGuestIsSentToLoginFirst() {
        // Set before AppRun.startToMain so that the app has this config when the keyboard starts.
        server.setConfig("intellect_replay_check", "true")
        AppRun.startToMain()
        val ime = ImeRun.bind()
        copy("在干嘛")
        val list = ime.view<RecyclerView>(R.id.rv_reply)
        press(list, list.getChildAt(0))
        // The press starts LoginActivity instead of asking for a reply, and the free count is left
        // at 3.
        assertNotNull(AppRun.takeStarted(LoginActivity::class.java))
        ImeRun.idle()
        assertEquals("", ime.chat.field.text.toString())
        assertEquals(3, UserConfigManager.speechFreeTimes())
    }
}
