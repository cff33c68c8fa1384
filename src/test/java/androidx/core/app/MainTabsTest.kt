/*
 * Robolectric tests that start the app up to its main tab activity, with ServerRule providing the
 * server, and check the main screen. They cover the tab bar and pages built from the config, the
 * subscribe page opened on a cold start, tab changes pushed through tabChangeLiveData, the
 * two-press back exit, the special offer that follows an offer trigger, and the return to the
 * splash screen after a system restore. Each test begins with AppRun.startToMain, and the views
 * are read through the activity's data binding.
 */
package androidx.core.app

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.tabChangeLiveData
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.dialog.SpecialOfferDialog
import com.vellalix.hepaikbdjp.ui.character.CharacterFragment
import com.vellalix.hepaikbdjp.ui.home.HomeFragment
import com.vellalix.hepaikbdjp.ui.mine.MineFragment
import com.vellalix.hepaikbdjp.ui.screenshot.ScreenshotFragment
import com.vellalix.hepaikbdjp.ui.splash.SplashActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeDetailActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** The main tabs screen from the config: tabs, switching, cold-start subscribe page, offers, double back. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @get:Rule val run = ServerRule()
    private val server get() = run.server

    /**
     * Reads each tab's label from the second child of its tab view, which is the layout these
     * assertions rely on.
     */
    private fun tabTexts(main: MainTabActivity) = (0 until main.mDataBinding.tabLayout.childCount).map {
        ((main.mDataBinding.tabLayout.getChildAt(it) as android.view.ViewGroup).getChildAt(1) as TextView).text.toString()
    }

    @Test
    fun tabsFromConfigSwitchAndDoubleBackExits() {
        val main = AppRun.startToMain()
        // The config's main_tabs [0, 1, 2, 3].
        assertEquals(listOf("首页", "人设市场", "读懂TA", "我的"), tabTexts(main))
        // Compares fragment classes by position, so the pages must come in the same order as the
        // tabs.
        val pages = (0 until 4).map { (main.mDataBinding.viewPage.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(it).javaClass }
        assertEquals(listOf(HomeFragment::class.java, CharacterFragment::class.java, ScreenshotFragment::class.java, MineFragment::class.java), pages)
        // The config switch is on: each cold start opens the subscribe page.
        val subscribe = AppRun.takeStarted(SubscribeDetailActivity::class.java)
        // The !! fails the test if no subscribe activity was started. The flag must also arrive as
        // an extra of that intent.
        assertTrue(subscribe!!.getBooleanExtra("enable_free_experience_prompt", false))

        // The click goes to the tab view, which is the label's parent, not to the text itself.
        AppRun.click(AppRun.findText(main.mDataBinding.tabLayout, "我的")!!.parent as View)
        assertEquals(3, main.mDataBinding.viewPage.currentItem)

        // The first press only shows the toast. The second, with no clock change in between,
        // finishes the activity.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun tabBusMovesBarAndPage() {
        val main = AppRun.startToMain()
        tabChangeLiveData.postValue(3)
        // postValue delivers on the main looper, so the test idles for up to 2 s until the pager
        // follows, then checks both the bar and the pager.
        AppRun.idleUntil(2000) { main.mDataBinding.viewPage.currentItem == 3 }
        assertEquals(3, main.mDataBinding.tabLayout.currentTab)
        assertEquals(3, main.mDataBinding.viewPage.currentItem)
    }

    @Test
    fun backPressesMoreThanTwoSecondsApartDoNotExit() {
        val main = AppRun.startToMain()
        main.onBackPressed()
        // 2.5 s on the shadow clock puts the second press outside the two-press window, so it acts
        // as a new first press.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500))
        main.onBackPressed()
        assertFalse(main.isFinishing)
    }

    @Test
    fun closingThePayRetentionBringsTheSpecialOfferForNonVip() {
        val main = AppRun.startToMain()
        AppRun.idleUntil { UserConfigManager.homeBean != null }
        assertFalse(UserConfigManager.isVip())
        // The server's home data has no activities-close offer: that trigger shows nothing.
        UserConfigManager.activitiesClose = true
        // Pausing and resuming runs the activity's resume path, which is where the offer flags are
        // read.
        AppRun.controller(main).pause().resume()
        assertFalse(AppRun.topDialog(main) is SpecialOfferDialog)

        // What the pay-retention dialog sets when its user closes it; the server has that offer.
        UserConfigManager.detainmentDialogClose = true
        AppRun.controller(main).pause().resume()
        // The dialog can appear only after the server answers, so the test waits for up to 3 s.
        AppRun.idleUntil(3000) { AppRun.topDialog(main) is SpecialOfferDialog }
        assertTrue(AppRun.topDialog(main) is SpecialOfferDialog)
        // One trigger, one dialog: the flags are cleared.
        assertFalse(UserConfigManager.detainmentDialogClose || UserConfigManager.activitiesClose)
    }

    @Test
    fun restoredByTheSystemGoesBackToSplash() {
        AppRun.startToMain()
        // A saved state carrying IS_EXCEPTION_START makes setup run as a restore. The activity
        // must then finish and start the splash screen instead of showing its tabs.
        val saved = Bundle().apply { putInt(MainTabActivity.IS_EXCEPTION_START, 100) }
        val restored = Robolectric.buildActivity(MainTabActivity::class.java).setup(saved).get()
        assertTrue(restored.isFinishing)
        assertNotNull(AppRun.takeStarted(SplashActivity::class.java))
    }
}
