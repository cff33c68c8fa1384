package com.vellalix.hepaikbdjp.ui.guide

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import java.time.Duration
import localserver.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J22: the keyboard experience page from the home tab, with the embedded keyboard (the app's keyboard is not selected). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h852dp-xxhdpi")
class ExperienceGuideTest {
    private lateinit var server: ReplacementServer

    @Before fun up() {
        server = AppRun.startServer()
    }
    @After fun down() { AppRun.stopServer(server) }

    private fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun openExperience(): ExperienceGuideActivity {
        val main = AppRun.startToMain()
        AppRun.idleUntil { main.findViewById<android.view.View>(R.id.iv_experience_kb)?.isShown == true }
        AppRun.click(main.findViewById(R.id.iv_experience_kb))
        val page = AppRun.launch(checkNotNull(AppRun.takeStarted(ExperienceGuideActivity::class.java)) { "home went to ${AppRun.started()}" }) as ExperienceGuideActivity
        passTime(1000)
        return page
    }

    @Test
    fun copiedMessageGetsThePersonasReplyFromTheServerInTheField() {
        // a user who has seen the page's highlight guide before
        MMKVUtil.setInformation("key_new_bie_experience_showed", true)
        val page = openExperience()
        val chat = page.findViewById<RecyclerView>(R.id.recycler_view)
        // the mock chat comes from the config's example questions
        assertTrue(AppRun.texts(chat).contains("TA在找话题，说明想和你聊天"))
        AppRun.click(chat.findViewById(R.id.tv_open_keyboard))
        passTime(1500)
        val keyboard = page.findViewById<ViewGroup>(R.id.fl_virtual_kb_container)
        AppRun.click(chat.findViewById(R.id.iv_copy))
        assertEquals("TA在找话题，说明想和你聊天", keyboard.findViewById<TextView>(R.id.tv_replay_parse_content).text.toString())

        val personas = keyboard.findViewById<RecyclerView>(R.id.rv_reply)
        val persona = personas.getChildAt(1)
        val name = persona.findViewById<TextView>(R.id.tv_key_name).text.toString()
        val x = persona.left + persona.width / 2f
        val y = persona.top + persona.height / 2f
        val t = SystemClock.uptimeMillis()
        personas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        personas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        val field = page.findViewById<TextView>(R.id.et_bottom)
        assertTrue(AppRun.idleUntil { field.text.isNotEmpty() })
        assertTrue("$name: ${field.text}", field.text.contains("TA在找话题，说明想和你聊天"))
    }

    @Test
    fun firstOpeningShowsTheHighlightGuideOnce() {
        val page = openExperience()
        AppRun.click(page.findViewById<RecyclerView>(R.id.recycler_view).findViewById(R.id.tv_open_keyboard))
        passTime(1500)
        assertTrue(page.guideShowing)
        assertTrue(NewbieGuideManager.newbieShowing)
        // the tap on the highlighted tip moves the guide into the keyboard and stores it as shown
        val overlay = checkNotNull(page.window.decorView.findViewById<ViewGroup>(R.id.fl_guide_container))
        AppRun.click(overlay)
        passTime(500)
        assertTrue(MMKVUtil.getInformation("key_new_bie_experience_showed", false))
    }
}
