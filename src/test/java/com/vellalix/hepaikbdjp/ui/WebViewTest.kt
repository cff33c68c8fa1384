/*
 * Checks that WebViewActivity, opened from two entry points, loads the URL that UserConfigManager
 * holds for that entry. From settings, the agreement row's started intent is launched by hand.
 * From the mine screen, the online service entry is opened through MineRun. Each page must show
 * its title, and the Robolectric shadow of its WebView must report the expected last loaded URL.
 * No page content is fetched.
 */
package com.vellalix.hepaikbdjp.ui

import android.webkit.WebView
import androidx.core.app.datasupply.UserConfigManager
import com.ixrivio.base.view.BaseTitleBar
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.mine.MineRun
import com.vellalix.hepaikbdjp.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page screen loads the page it is given, under its title. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    @get:Rule val run = ServerRule()

    @Test
    fun agreementsAndOnlineServiceLoadTheirPages() {
        val (_, mine) = MineRun.toMine()
        val settings = MineRun.open(mine, R.id.iv_setting, SettingsActivity::class.java)
        AppRun.click(settings.findViewById(R.id.rl_user_agreement))
        val agreement = AppRun.launch(AppRun.takeStarted(WebViewActivity::class.java)!!)
        assertTrue(AppRun.texts(agreement).contains("用户协议"))
        // The shadow records the URL passed to the WebView, so the assertion compares the request
        // that was made, not any rendered page.
        assertEquals(UserConfigManager.userAgreementUrl, shadowOf(agreement.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        val service = MineRun.open(mine, R.id.fl_online_service, WebViewActivity::class.java)
        assertTrue(AppRun.texts(service).contains("在线客服"))
        assertEquals(UserConfigManager.serviceUrl(), shadowOf(service.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
