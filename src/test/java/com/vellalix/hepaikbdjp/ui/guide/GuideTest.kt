/*
 * Drives a fresh install through the onboarding guide under Robolectric: Splash opens the guide,
 * then the welcome page, the intro video, the gender page and the practice page follow in pager
 * order. The main looper is paused, so every delayed step runs only when passTime advances the
 * clock. Each test takes the same path of helpers: startGuide, toGenderPage, the tap on the start
 * button, practice, then repeated tapHighlight. practice must come after the pager has moved to
 * item 3, because it waits for that page's first highlight. AppRun records each started intent,
 * and takeStarted consumes it, so each launch is checked once.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.MainTabActivity
import androidx.core.app.datasupply.UserConfigManager
import androidx.viewpager.widget.ViewPager
import com.feo.kpler.FKerVideoView
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeDetailActivity
import com.vellalix.hepaikbdjp.view.GuideHighlightView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The onboarding guide a fresh install reaches from the launcher (the config has a guide step). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h852dp-xxhdpi")
class GuideTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    /**
     * idleFor moves the paused main looper's clock on by ms and runs every task due by then,
     * including the guide's postDelayed steps.
     */
    private fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** From the launcher, set-up not complete: Splash opens the guide. */
    private fun startGuide(): GuideActivity {
        // Splash must finish before its intent is taken. The check message lists what was started
        // when that intent is not the guide.
        assertTrue(AppRun.startSplash().isFinishing)
        val guide = AppRun.launch(checkNotNull(AppRun.takeStarted(GuideActivity::class.java)) { "Splash went to ${AppRun.started()}" }) as GuideActivity
        // 500 ms lets the welcome page finish its delayed setup before any assertion.
        passTime(500)
        return guide
    }

    /**
     * The first fragment of type F attached to the activity. first() throws if there is none, so
     * calling this before the page exists fails the test.
     */
    private inline fun <reified F> GuideActivity.page(): F = supportFragmentManager.fragments.filterIsInstance<F>().first()

    /** Welcome → intro video (ends by itself) → gender page. */
    private fun toGenderPage(guide: GuideActivity): GenderSelectFragment {
        val pager = guide.findViewById<ViewPager>(R.id.viewpager)
        // The welcome button's text confirms the pager is still on item 0 before the tap.
        assertEquals("看看它有多会聊", guide.findViewById<TextView>(R.id.tv_next).text.toString())
        AppRun.click(guide.findViewById(R.id.tv_next))
        passTime(1000)
        assertEquals(1, pager.currentItem)
        val player = guide.page<GuideStepTwoVideoFragment>().requireView().findViewById<FKerVideoView>(R.id.player_view)
        val video = shadowOf(player.videoView)
        assertEquals("android.resource://com.vellalix.hepaikbdjp/raw/icon_guide_two_video", video.videoURIString)
        // The shadowed player never reaches its end, so the listener the video page registered is
        // called directly. That call is what moves the pager from item 1 to item 2.
        video.onCompletionListener.onCompletion(null) // the intro video plays to its end
        passTime(500)
        assertEquals(2, pager.currentItem)
        // F is inferred from the return type, so this finds the GenderSelectFragment.
        return guide.page()
    }

    /** The practice page's highlight, tapped as the user does; null when none is shown. */
    private fun tapHighlight(practice: GuideExperienceFragment): String? {
        passTime(500) // the user sees the highlight before tapping it
        val container = practice.requireView().findViewById<ViewGroup>(R.id.fl_guide_container)
        // Only direct children of the container are checked. A null return means the practice has
        // no highlight left, and callers treat that as the end of the rounds.
        val highlight = (0 until container.childCount).map { container.getChildAt(it) }.firstOrNull { it is GuideHighlightView } ?: return null
        // The instruction is read before the tap, so it is the text shown with this highlight. It
        // is null when the instruction view is absent.
        val hint = container.findViewById<TextView>(R.id.tv_guide_instruction)?.text?.toString()
        // A DOWN then UP event at (10, 10) in the highlight's own coordinates makes a complete
        // tap.
        highlight.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        highlight.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // 6000 ms gives the page time to run what the tap starts and to show the next highlight,
        // if there is one.
        passTime(6000)
        return hint
    }

    private fun practice(guide: GuideActivity): GuideExperienceFragment {
        val practice = guide.page<GuideExperienceFragment>()
        val container = practice.requireView().findViewById<ViewGroup>(R.id.fl_guide_container)
        // user info goes to the server, the keyboards come back, then the first highlight shows
        assertTrue(AppRun.idleUntil(15_000) { passTime(100); (0 until container.childCount).any { container.getChildAt(it) is GuideHighlightView } })
        return practice
    }

    @Test
    fun freshInstallGoesThroughTheGuideToTheMembershipPage() {
        val guide = startGuide()
        val gender = toGenderPage(guide)
        AppRun.click(gender.requireView().findViewById(R.id.cl_gender_male))
        assertEquals("大白兔奶糖", gender.requireView().findViewById<TextView>(R.id.tv_chat_name).text.toString())
        AppRun.click(gender.requireView().findViewById(R.id.tv_start_experience))
        passTime(500)
        assertEquals(3, guide.findViewById<ViewPager>(R.id.viewpager).currentItem)
        val practice = practice(guide)
        assertEquals("男", UserConfigManager.getUserBean()?.extra?.gender)

        // generateSequence stops at the first null. take(10) caps the loop, so a highlight that
        // never goes away fails the size check instead of looping forever.
        val hints = generateSequence { tapHighlight(practice) }.take(10).toList()
        // three rounds: copy the message, pick the persona, send the typed reply
        assertEquals(hints.toString(), 9, hints.size)
        assertEquals("点击复制箭头指示的对话", hints[0])
        assertTrue(hints[1], hints[1].startsWith("AI判断完成"))
        assertEquals("回复已完成，点击发送", hints[2])
        val chats = practice.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_chats)
        // Each of the three rounds leaves two items in the chat list, making 6.
        assertEquals(6, chats.adapter!!.itemCount)

        // The completion dialog is found by its tag. The cast throws if the dialog is missing.
        val done = guide.supportFragmentManager.findFragmentByTag("GuideExperienceCompletionDialog") as GuideExperienceCompletionDialog
        AppRun.click(done.requireView().findViewById(R.id.tv_action))
        assertTrue(guide.isFinishing)
        val main = checkNotNull(AppRun.takeStarted(MainTabActivity::class.java))
        // typeTrace tells the main screen that it was entered from the end of the newbie guide.
        assertEquals("newbie_guide_go_activities", main.getStringExtra("typeTrace"))
        AppRun.launch(main)
        // The main screen, once launched, goes on to the membership page.
        AppRun.launch(checkNotNull(AppRun.takeStarted(SubscribeDetailActivity::class.java)))
        // The guide marks set-up as complete in MMKV, so Splash will not open the guide again.
        assertTrue(MMKVUtil.getInformation("key_mm_kv_complete_set_info", false))
    }

    @Test
    fun completionDialogStillEndsTheGuideAfterARotation() {
        val guide = startGuide()
        // No gender is clicked, so the default is kept.
        AppRun.click(toGenderPage(guide).requireView().findViewById(R.id.tv_start_experience))
        val practice = practice(guide)
        // Unlike the first test, this loop has no cap. It runs until no highlight is left.
        while (tapHighlight(practice) != null) continue
        // recreate() destroys the activity and builds a new one, as a rotation does. The fragment
        // manager restores the dialog under the same tag.
        val rotated = AppRun.controller(guide).recreate().get() as GuideActivity
        passTime(500)
        val done = rotated.supportFragmentManager.findFragmentByTag("GuideExperienceCompletionDialog") as GuideExperienceCompletionDialog
        AppRun.click(done.requireView().findViewById(R.id.tv_action))
        assertTrue(rotated.isFinishing)
        // takeStarted returns null when the main screen was not started, and the comparison then
        // fails.
        assertEquals("newbie_guide_go_activities", AppRun.takeStarted(MainTabActivity::class.java)?.getStringExtra("typeTrace"))
    }

    @Test
    fun femaleIsTheDefaultAndSkipComesFromTheSecondRound() {
        val guide = startGuide()
        val gender = toGenderPage(guide)
        // The selection already holds female before any click on the gender page.
        assertEquals("女", guide.selectGender)
        AppRun.click(gender.requireView().findViewById(R.id.tv_start_experience))
        val practice = practice(guide)
        assertEquals("女", UserConfigManager.getUserBean()?.extra?.gender)
        assertEquals("小王", practice.requireView().findViewById<TextView>(R.id.tv_chat_name).text.toString())
        val skip = practice.requireView().findViewById<View>(R.id.tv_skip)
        // Skip stays hidden before each of the first three taps. After the third tap, the first
        // round is over.
        repeat(3) { assertFalse(skip.isShown); assertNotNull(tapHighlight(practice)) }
        val chats = practice.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_chats)
        // On failure, the message shows skip's visibility and the chat count.
        assertTrue("skip=${skip.visibility} chats=${chats.adapter!!.itemCount}", skip.isShown)
        AppRun.click(skip)
        assertTrue(guide.isFinishing)
        assertNotNull(AppRun.takeStarted(MainTabActivity::class.java))
    }
}
