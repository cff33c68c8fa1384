/*
 * Tests the keyboard experience page from the home tab, with its embedded keyboard inside
 * fl_virtual_kb_container. Each test opens the page, opens the keyboard from the mock chat, and
 * advances the main looper's clock with passTime so that delayed work runs. The tests cover a
 * copied message answered by a persona, paste before copy, locked replies swapping in the VIP
 * panels, and the first-opening highlight guide. The guide test alone leaves the MMKV "shown" flag
 * unset. The page's state for these checks lives in MMKV, in NewbieGuideManager and in the page's
 * views.
 */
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
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.service.ImeRun
import com.vellalix.hepaikbdjp.service.view.KbVipView
import com.vellalix.hepaikbdjp.service.view.VipDetainmentPanelView
import com.vellalix.hepaikbdjp.view.GuideHighlightView
import com.valmetia.imemodule.keyboard.InputView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The keyboard experience page from the home tab, with the embedded keyboard (the app's keyboard is not selected). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h852dp-xxhdpi")
class ExperienceGuideTest {
    /**
     * The rule is the ServerRule that every test here runs inside.
     */
    @get:Rule val run = ServerRule()

    /**
     * Moves the looper's clock forward by ms and runs everything that falls due, unlike idleUntil,
     * which waits on a condition.
     */
    private fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Waits for the home entry icon, taps it and launches the started page. If nothing was
     * started, the check fails and names what was started instead. One second is then passed for
     * the page's delayed setup.
     */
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
        // 1.5 seconds lets the embedded keyboard finish opening before its views are used.
        passTime(1500)
        val keyboard = page.findViewById<ViewGroup>(R.id.fl_virtual_kb_container)
        AppRun.click(chat.findViewById(R.id.iv_copy))
        assertEquals("TA在找话题，说明想和你聊天", keyboard.findViewById<TextView>(R.id.tv_replay_parse_content).text.toString())

        val personas = keyboard.findViewById<RecyclerView>(R.id.rv_reply)
        // Uses the second persona in the reply list. Its centre is in the list's coordinates: a
        // child at left 200 with width 100 gives x = 250.
        val persona = personas.getChildAt(1)
        val name = persona.findViewById<TextView>(R.id.tv_key_name).text.toString()
        val x = persona.left + persona.width / 2f
        val y = persona.top + persona.height / 2f
        val t = SystemClock.uptimeMillis()
        // A down and an up at one point, 50 ms apart, reach the list's own touch handling as a
        // tap.
        personas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        personas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        val field = page.findViewById<TextView>(R.id.et_bottom)
        assertTrue(AppRun.idleUntil { field.text.isNotEmpty() })
        // The failure message carries the persona's name and the field text, to show which reply
        // came back.
        assertTrue("$name: ${field.text}", field.text.contains("TA在找话题，说明想和你聊天"))
    }

    @Test
    fun pasteBeforeCopyingAsksToCopyFirst() {
        MMKVUtil.setInformation("key_new_bie_experience_showed", true)
        val page = openExperience()
        AppRun.click(page.findViewById<RecyclerView>(R.id.recycler_view).findViewById(R.id.tv_open_keyboard))
        passTime(1500)
        // The page's own keyboard reads no clipboard: with nothing pasted yet, 粘贴 asks to copy first.
        AppRun.clickText(page.findViewById(R.id.fl_virtual_kb_container), "粘贴")
        assertEquals("复制上方任意一句话再进行粘贴哦", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lockedReplySwapsTheVipPanelsIntoTheKeyboardsPlace() {
        MMKVUtil.setInformation("key_new_bie_experience_showed", true)
        val page = openExperience()
        val chat = page.findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.click(chat.findViewById(R.id.tv_open_keyboard))
        passTime(1500)
        val keyboard = page.findViewById<ViewGroup>(R.id.fl_virtual_kb_container)
        AppRun.click(chat.findViewById(R.id.iv_copy))
        val personas = keyboard.findViewById<RecyclerView>(R.id.rv_reply)
        val field = page.findViewById<TextView>(R.id.et_bottom)
        // a non-VIP user's free replies run out: the next one is locked
        repeat(4) {
            AppRun.click(keyboard.findViewById(R.id.tv_clear))
            val persona = personas.getChildAt(0)
            val t = SystemClock.uptimeMillis()
            personas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, persona.width / 2f, persona.height / 2f, 0))
            personas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, persona.width / 2f, persona.height / 2f, 0))
            AppRun.idleUntil { field.text.isNotEmpty() || keyboard.getChildAt(0) is KbVipView }
        }
        // the VIP panel takes the keyboard's place; closed, the detainment offer; closed, the keyboard again
        val vip = keyboard.getChildAt(0) as KbVipView
        // The locked reply wrote nothing into the field.
        assertEquals("", field.text.toString())
        AppRun.click(vip.findViewById(R.id.iv_close))
        val detainment = keyboard.getChildAt(0) as VipDetainmentPanelView
        AppRun.click(detainment.findViewById(R.id.iv_close))
        assertTrue(keyboard.getChildAt(0) is InputView)
        // A single child left means that each panel replaced the one before it instead of stacking
        // on it.
        assertEquals(1, keyboard.childCount)
    }

    @Test
    fun firstOpeningShowsTheHighlightGuideOnce() {
        val page = openExperience()
        AppRun.click(page.findViewById<RecyclerView>(R.id.recycler_view).findViewById(R.id.tv_open_keyboard))
        passTime(1500)
        // On a first opening, both the page's flag and the shared guide manager's flag report the
        // guide as showing.
        assertTrue(page.guideShowing)
        assertTrue(NewbieGuideManager.newbieShowing)
        // the tap on the highlighted tip moves the guide into the keyboard and stores it as shown
        val overlay = checkNotNull(page.window.decorView.findViewById<ViewGroup>(R.id.fl_guide_container))
        AppRun.click(overlay)
        passTime(500)
        // Tapping the overlay stores the guide as shown, so later openings skip it.
        assertTrue(MMKVUtil.getInformation("key_new_bie_experience_showed", false))
        // in the keyboard: the second persona is highlighted, its tap writes the guide's reply into the field
        tapKeyboardGuide(page)
        assertEquals("要不要我陪你聊聊？", page.findViewById<TextView>(R.id.et_bottom).text.toString())
        // then the send button: its tap sends the reply into the chat
        tapKeyboardGuide(page)
        assertTrue(AppRun.texts(page.findViewById<RecyclerView>(R.id.recycler_view)).contains("要不要我陪你聊聊？"))
        // After the send step no highlight view is left anywhere in the window.
        assertTrue(ImeRun.find(page.window.decorView) { it is GuideHighlightView }.isEmpty())
    }

    /** Taps the page where the keyboard's guide highlights (window coordinates). */
    private fun tapKeyboardGuide(page: ExperienceGuideActivity) {
        // Waits for a highlight view, because each guide step appears after the previous tap has
        // been handled.
        val root = page.window.decorView
        assertTrue(AppRun.idleUntil { ImeRun.find(root) { it is GuideHighlightView }.isNotEmpty() })
        val guide = ImeRun.find(root) { it is GuideHighlightView }.single() as GuideHighlightView
        // Takes the first highlight's rect in the guide view's coordinates and taps its centre on
        // the decor view.
        val rect = guide.guidePage.highLights.first().getRectF(guide)
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0))
        // Half a second lets the guide move to its next step before the caller checks anything.
        passTime(500)
    }
}
