package com.vellalix.hepaikbdjp.ui.guide

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.MainTabActivity
import com.app.hubert.guide.core.GuideLayout
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.service.ImeRun
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens
import com.vellalix.hepaikbdjp.ui.home.HomeFragment
import com.vellalix.hepaikbdjp.ui.mykeyboard.MyKeyboardSortDialog
import com.vellalix.hepaikbdjp.view.GuideHighlightView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The highlight guides over home, my-keyboard, the persona market and the keyboard's opening-line page, each shown once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h852dp-xxhdpi")
class HighlightGuidesTest {
    @get:Rule val run = ServerRule()

    private fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun guideOn(root: View): GuideLayout? = ImeRun.find(root) { it is GuideLayout }.firstOrNull() as GuideLayout?

    /** A finger down and up on [view] at ([x], [y]) of it. */
    private fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        passTime(500)
    }

    /** Taps the highlighted area of the guide page shown under [root]. */
    private fun tapHighlight(root: View) {
        val guide = checkNotNull(guideOn(root)) { "no guide shown" }
        val rect = guide.guidePage.highLights.first().getRectF(guide)
        touch(guide, rect.centerX(), rect.centerY())
    }

    private fun home(main: MainTabActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    @Test
    fun homeGuideOpensTheExperiencePageAndShowsOnce() {
        val main = AppRun.startToMain()
        passTime(500)
        // A fresh user: the experience button is highlighted; its tap opens the experience page.
        tapHighlight(main.window.decorView)
        assertNotNull(AppRun.takeStarted(ExperienceGuideActivity::class.java))
        assertNull(guideOn(main.window.decorView))
        assertTrue(MMKVUtil.getInformation("key_new_bie_home_showed", false))

        // The next start of the app: no guide.
        NewbieGuideManager.newbieGuideHome = false
        val again = AppRun.startToMain()
        passTime(500)
        assertNull(guideOn(again.window.decorView))
    }

    @Test
    fun myKeyboardGuideWalksDragDeleteAndSaveOnce() {
        MMKVUtil.setInformation("key_new_bie_home_showed", true)
        val main = AppRun.startToMain()
        AppRun.click(home(main).requireView().findViewById(R.id.tv_manager_keyboard))
        val dialog = AppRun.topDialog(main) as MyKeyboardSortDialog
        assertTrue(AppRun.idleUntil { passTime(50); guideOn(dialog.requireView()) != null })
        assertTrue(MMKVUtil.getInformation("key_new_bie_my_keyboard_showed", false))
        val pages = generateSequence { guideOn(dialog.requireView())?.guidePage?.also { tapHighlight(dialog.requireView()) } }.take(5).toList()
        assertEquals(3, pages.size)
        assertFalse(NewbieGuideManager.newbieShowing)
        // The dialog stays for the user's keyboards, and the next time it opens there is no guide.
        assertTrue(dialog.isAdded)
        dialog.dismiss()
        passTime(500)
        AppRun.click(home(main).requireView().findViewById(R.id.tv_manager_keyboard))
        val again = AppRun.topDialog(main) as MyKeyboardSortDialog
        passTime(2000)
        assertNull(guideOn(again.requireView()))
    }

    @Test
    fun addCharacterGuideOverTheMarketGoesOnATapAndShowsOnce() {
        MMKVUtil.setInformation("key_new_bie_home_showed", true)
        val (main, _) = CharacterScreens.openMarket()
        val decor = main.window.decorView
        assertTrue(AppRun.idleUntil { passTime(50); ImeRun.find(decor) { it is GuideHighlightView }.isNotEmpty() })
        val guide = ImeRun.find(decor) { it is GuideHighlightView }.first()
        touch(guide, 10f, 10f)
        assertTrue(ImeRun.find(decor) { it is GuideHighlightView }.isEmpty())
        assertFalse(NewbieGuideManager.newbieShowing)
        assertTrue(MMKVUtil.getInformation(AddCharacterGuide.KEY_SHOW, false))

        NewbieGuideManager.newbieGuidePersonal = false
        val (again, _) = CharacterScreens.openMarket()
        passTime(1000)
        assertTrue(ImeRun.find(again.window.decorView) { it is GuideHighlightView }.isEmpty())
    }

    /** The keyboard on its opening-line page, the first time: the guide overlay shows in its container. */
    private fun openingLineGuide(): Pair<ImeRun.Ime, FrameLayout> {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        val container: FrameLayout = ime.service.mInputView.flGuideContainer
        ImeRun.tap(ime.view(R.id.fl_tab_prologue))
        assertTrue(container.isShown)
        return ime to container
    }

    @Test
    fun keyboardsOpeningLineGuideShowsOnceAndGoesOnATap() {
        val (_, container) = openingLineGuide()
        ImeRun.tap(container.getChildAt(0))
        assertFalse(container.isShown)
        assertTrue(MMKVUtil.getInformation("key_guide_prologue_showed", false))

        // Later, in the next chat: the page opens without it.
        val again = ImeRun.bind()
        ImeRun.tap(again.view(R.id.fl_tab_prologue))
        assertFalse(again.service.mInputView.flGuideContainer.isShown)
    }

    @Test
    fun keyboardsOpeningLineGuideGoesWithItsPage() {
        val (ime, container) = openingLineGuide()
        // Leaving for the reply page without a tap takes the dim overlay away too.
        ImeRun.tap(ime.view(R.id.fl_tab_reply))
        assertFalse(container.isShown)
    }
}
