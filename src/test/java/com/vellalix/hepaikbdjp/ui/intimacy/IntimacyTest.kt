/*
 * Drives the intimacy screen end to end against a local server. The app is started through its
 * deep link, and the test waits for the stage views to appear. Assertions then read the
 * description text and the values UserConfigManager holds after finishing. The second test starts
 * with the server stopped, so the first load fails; it then swaps in a fresh server and retries
 * from the status line.
 */
package com.vellalix.hepaikbdjp.ui.intimacy

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.datasupply.UserConfigManager
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.mine.MineRun
import localserver.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The intimacy screen — six stages from the server, the chosen one saved there and used by the keyboard. */
@RunWith(RobolectricTestRunner::class)
class IntimacyTest {
    @get:Rule val run = ServerRule()
    /**
     * A getter rather than a stored value, so after the second test assigns a new server to
     * run.server this name refers to the new one.
     */
    private val server get() = run.server

    private fun openIntimacy(): IntimacyActivity {
        AppRun.startToMain("/intimacy")
        return AppRun.launch(AppRun.takeStarted(IntimacyActivity::class.java)!!) as IntimacyActivity
    }

    /** Lets the stage entrance play out. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    /**
     * Searches depth-first in child order and returns the first view whose contentDescription
     * equals name, or null when none does. Stages are found by that description, not by id.
     */
    private fun stage(root: View, name: String): View? =
        if (root.contentDescription == name) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { stage(g.getChildAt(it), name) } }

    @Test
    fun theChosenStageIsSavedOnTheServerForTheKeyboard() {
        val screen = openIntimacy()
        AppRun.idleUntil { stage(screen.window.decorView, "挚爱") != null }
        settle()
        val desc = screen.findViewById<TextView>(R.id.tv_intimacy_desc)
        assertEquals("朋友", desc.text.toString()) // the config's default 45 lies in 31..50

        AppRun.click(stage(screen.window.decorView, "恋人")!!)
        settle()
        assertEquals("恋人", desc.text.toString())
        // Finishing is awaited before the saved values are read. The local intimacy and the user's
        // extra.close must both read 85.
        AppRun.click(screen.findViewById(R.id.btn_finish))
        assertTrue(AppRun.idleUntil { screen.isFinishing })
        // The stage's upper bound, rounded to a multiple of 5, is what the keyboard's intimacy reads.
        assertEquals(85, UserConfigManager.userIntimacy)
        assertEquals(85, UserConfigManager.userBean!!.extra!!.close)
    }

    @Test
    fun stagesThatFailToLoadCanBeLoadedAgain() {
        AppRun.startToMain("/intimacy")
        server.stop()
        val screen = AppRun.launch(AppRun.takeStarted(IntimacyActivity::class.java)!!) as IntimacyActivity
        val status = screen.findViewById<TextView>(R.id.load_status)
        assertTrue(AppRun.idleUntil { status.text.toString() == "加载失败，点击重试" })
        assertFalse(screen.findViewById<View>(R.id.btn_finish).isEnabled)

        // Port 0 lets the new server take any free port. Its base URL is written to the
        // app.net.baseUrl property, so the retry below goes to it.
        run.server = ReplacementServer.start(0).also { System.setProperty("app.net.baseUrl", it.baseUrl()) }
        AppRun.click(status)
        assertTrue(AppRun.idleUntil { status.visibility == View.GONE })
        settle()
        assertTrue(screen.findViewById<View>(R.id.btn_finish).isEnabled)
    }
}
