/*
 * Opens the keyboard's "more" panel through the settings switch and taps its entries by their
 * text. It checks that the tutorial and persona entries start their activities and that the last
 * clickable entry opens the VIP panel. The intimacy test picks a stage by its content description,
 * checks the chip text, saves, and waits for UserConfigManager.userIntimacy to hold the stage's
 * percentage.
 */
package com.vellalix.hepaikbdjp.service

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.MainTabActivity
import androidx.core.app.datasupply.UserConfigManager
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.service.ImeRun.tap
import com.vellalix.hepaikbdjp.service.ImeRun.item
import com.vellalix.hepaikbdjp.service.view.IntimacyView
import com.vellalix.hepaikbdjp.service.view.KbVipView
import com.vellalix.hepaikbdjp.ui.tutorials.TutorialsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The keyboard's "more" panel and its entries; the intimacy panel saves the chosen stage. */
@RunWith(RobolectricTestRunner::class)
class MorePanelTest {
    @get:Rule val run = ServerRule()

    /**
     * Taps the switch again on each call and returns the list of entries, so every test step
     * starts by tapping it.
     */
    private fun more(ime: ImeRun.Ime): ViewGroup {
        tap(ime.view(R.id.iv_switch_setting))
        return ime.view(R.id.ll_setting_items)
    }

    @Test
    fun morePanelOpensTutorialMarketAndVip() {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        tap(item(more(ime), "使用教程"))
        // takeStarted removes the intent it finds, so the next check looks only at activities
        // started after this one.
        assertNotNull(AppRun.takeStarted(TutorialsActivity::class.java))
        tap(item(more(ime), "人设标签"))
        assertNotNull(AppRun.takeStarted(MainTabActivity::class.java))
        // "Become VIP" is the last entry for a user who is not a lifetime VIP.
        tap(ImeRun.find(more(ime)) { it.hasOnClickListeners() }.last())
        assertTrue(ImeRun.find(ImeRun.window(ime)) { it is KbVipView }.isNotEmpty())
    }

    @Test
    fun intimacyStageIsSavedForTheNextReplies() {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        tap(item(more(ime), "亲密度调节"))
        val panel = ImeRun.find(ime.service.mInputView) { it is IntimacyView }.single()
        // The result is not asserted; if the chip never appears, the single() on the next line
        // fails instead.
        AppRun.idleUntil { ImeRun.find(panel) { it.contentDescription == "恋人" }.isNotEmpty() }
        tap(ImeRun.find(panel) { it.contentDescription == "恋人" }.single())
        // The chip combines the stage's percentage with its name; 85 is the value the save below
        // is expected to store.
        assertEquals("85%恋人", panel.findViewById<TextView>(R.id.tv_intimacy_chip).text.toString())
        tap(panel.findViewById<View>(R.id.tv_save))
        assertTrue(AppRun.idleUntil { UserConfigManager.userIntimacy == 85 })
        // Saving also closes the intimacy panel.
        assertTrue(ImeRun.find(ime.service.mInputView) { it is IntimacyView }.isEmpty())
    }
}
