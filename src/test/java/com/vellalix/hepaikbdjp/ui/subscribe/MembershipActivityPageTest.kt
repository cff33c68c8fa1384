/*
 * Covers SubscribeDetailActivity, which the main tab starts during AppRun.startToMain, under
 * Robolectric with the local server from ServerRule. openActivityPage waits for the product list
 * to fill before any test acts. The tests check the two product cards and an unpaid order, the
 * detainment dialog on close, the background music and its audio focus, and the free-experience
 * prompt. That prompt shows after a minute of idle time, survives a recreate, and shows on return
 * after ninety seconds away. Leaving toward ExperienceGuideActivity carries from_type 102 from the
 * close path and 103 from the prompt.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import android.graphics.Rect
import android.media.AudioManager
import android.os.Looper
import android.view.View
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.dialog.DetainmentDialog
import com.vellalix.hepaikbdjp.dialog.FreeExperienceUnlockedDialog
import com.vellalix.hepaikbdjp.dialog.SubscribeRetryDialog
import com.vellalix.hepaikbdjp.ui.guide.ExperienceGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The membership activity page MainTabActivity opens at a cold start (config switch on). */
@RunWith(RobolectricTestRunner::class)
class MembershipActivityPageTest {
    /**
     * The getter reads run.server on every use, so it always returns the rule's current server.
     */
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    private fun openActivityPage(): SubscribeDetailActivity {
        AppRun.startToMain()
        // checkNotNull fails here if startToMain did not start the page. launch builds the
        // activity from the intent that was taken.
        val page = AppRun.launch(checkNotNull(AppRun.takeStarted(SubscribeDetailActivity::class.java))) as SubscribeDetailActivity
        val cards = page.findViewById<RecyclerView>(R.id.recycler_view_buy_option)
        // A null adapter counts as 0, so the wait goes on until products arrive.
        assertTrue(AppRun.idleUntil { (cards.adapter?.itemCount ?: 0) > 0 })
        return page
    }

    @Test
    fun coldStartPageShowsTwoProductsAndBenefitsAndPaysUnpaid() {
        val page = openActivityPage()
        val cards = page.findViewById<RecyclerView>(R.id.recycler_view_buy_option)
        assertEquals(2, cards.adapter!!.itemCount)
        // Both product cards are laid out and shown on the screen.
        assertTrue(AppRun.idleUntil {
            // Each of the two children must be shown, have a height above 0 and have a visible
            // rect. getGlobalVisibleRect returns false for a view that is wholly off screen.
            cards.childCount == 2 && (0 until 2).all { cards.getChildAt(it).run { isShown && height > 0 && getGlobalVisibleRect(Rect()) } }
        })
        assertTrue(AppRun.texts(page).containsAll(listOf("无限次回复", "全部人设", "会员权益")))
        // The unlock tap places exactly one order. With no payment made, the retry dialog shows
        // and the user stays non-VIP.
        AppRun.click(page.findViewById<View>(R.id.fl_unlock_btn))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is SubscribeRetryDialog })
        assertEquals(1, server.orderIds().size)
        assertFalse(UserConfigManager.isVip())
    }

    @Test
    fun closingOffersTheDetainmentOnceThenGoesToTheExperiencePage() {
        val page = openActivityPage()
        AppRun.click(page.findViewById<View>(R.id.tv_close))
        // The first close shows DetainmentDialog and keeps the page open. Closing that dialog then
        // finishes the page.
        assertTrue(AppRun.topDialog(page) is DetainmentDialog)
        assertFalse(page.isFinishing)
        AppRun.click(AppRun.topDialog(page)!!.requireView().findViewById(R.id.fl_close))
        assertTrue(page.isFinishing)
        // from_type is 102 on this close path, while the prompt's path below gives 103.
        assertEquals(102, AppRun.takeStarted(ExperienceGuideActivity::class.java)!!.getIntExtra("from_type", 0))
        assertTrue(UserConfigManager.satisfyExperienceFlow)
    }

    @Test
    fun musicFromTheConfigPlaysAndItsToggleStopsIt() {
        AppRun.startToMain()
        // The device's media player stands for the served file: it knows its length.
        val url = UserConfigManager.configBean!!.activityPage!!.musicUrl!!
        // ShadowMediaPlayer needs media info for this data source before it can prepare it.
        // MediaInfo(60_000, 0) gives a length of 60 s and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val page = AppRun.launch(checkNotNull(AppRun.takeStarted(SubscribeDetailActivity::class.java)))
        val audio = shadowOf(page.getSystemService(AudioManager::class.java))
        val music = page.findViewById<View>(R.id.iv_music)
        // Playback is detected through the audio focus request the page makes.
        assertTrue(AppRun.idleUntil { audio.lastAudioFocusRequest != null })
        // The description names what the toggle will do next, so while the music plays it offers
        // to turn the music off.
        assertEquals("关闭背景音乐", music.contentDescription)
        AppRun.click(music)
        assertEquals("开启背景音乐", music.contentDescription)
        // Turning the music off abandons the audio focus request.
        assertNotNull(audio.lastAbandonedAudioFocusRequest)
    }

    @Test
    fun freeExperiencePromptAfterAMinuteIdleOpensTheExperience() {
        val page = openActivityPage()
        // After 59 s of idle no prompt has shown. Two more seconds, 61 s in all, cross the
        // one-minute mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertFalse(AppRun.topDialog(page) is FreeExperienceUnlockedDialog)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val prompt = AppRun.topDialog(page) as FreeExperienceUnlockedDialog
        AppRun.click(prompt.requireView().findViewById(R.id.tv_experience))
        assertTrue(page.isFinishing)
        assertEquals(103, AppRun.takeStarted(ExperienceGuideActivity::class.java)!!.getIntExtra("from_type", 0))
    }

    @Test
    fun freeExperiencePromptStillOpensTheExperienceAfterARotation() {
        val page = openActivityPage()
        // 61 s is past the minute, so the prompt is up before the recreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(AppRun.topDialog(page) is FreeExperienceUnlockedDialog)
        // recreate returns a new activity instance, and the prompt found on that instance must
        // still open the experience.
        val rotated = AppRun.controller(page).recreate().get() as SubscribeDetailActivity
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = AppRun.topDialog(rotated) as FreeExperienceUnlockedDialog
        AppRun.click(prompt.requireView().findViewById(R.id.tv_experience))
        assertTrue(rotated.isFinishing)
        assertEquals(103, AppRun.takeStarted(ExperienceGuideActivity::class.java)!!.getIntExtra("from_type", 0))
    }

    @Test
    fun freeExperiencePromptOnReturnAfterNinetySecondsAway() {
        val page = openActivityPage()
        val controller = AppRun.controller(page)
        // The system clock moves 90 s while the page is stopped, so the time away counts once the
        // page resumes.
        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90))
        controller.restart().resume()
        // Due at once; tried again 0.5 s later when the page was not yet fully resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val prompt = AppRun.topDialog(page) as FreeExperienceUnlockedDialog
        // Closing the prompt is an exit request: the detainment comes next.
        AppRun.click(prompt.requireView().findViewById(R.id.iv_close))
        // The detainment follows the prompt's close and is waited for, because it may arrive on a
        // later looper turn.
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is DetainmentDialog })
    }
}
