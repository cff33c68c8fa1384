/*
 * Exercises the Mine tab, reached through MineRun from app start. It checks the profile texts and
 * copying the user id, switching to female mode with a check made straight against the server, and
 * each link's screen. It also checks a lifetime purchase whose paid order turns the tab into its
 * lifetime state. That test creates the order through the subscribe page, marks it paid on the
 * local server, then sends the page to the background and back before reopening the app.
 */
package com.vellalix.hepaikbdjp.ui.mine

import android.os.Looper
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.AboutUsActivity
import com.vellalix.hepaikbdjp.ui.WebViewActivity
import com.vellalix.hepaikbdjp.ui.feedback.FeedbackActivity
import com.vellalix.hepaikbdjp.ui.settings.SettingsActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.vellalix.hepaikbdjp.ui.userinfo.UserInfoEditActivity
import localserver.markOrderPaid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Mine tab (profile, VIP entry, male/female mode saved on the server, links). */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @get:Rule val run = ServerRule()
    /**
     * A getter, so it always reads the rule's current server.
     */
    private val server get() = run.server

    @Test
    fun mineShowsTheServersUserAndSavesTheModeThere() {
        val (_, mine) = MineRun.toMine()
        val view = mine.requireView()
        val userId = UserConfigManager.userBean!!.userId!!
        val texts = AppRun.texts(view)
        // The texts list is the failure message, so a miss shows everything that was on the tab.
        assertTrue(texts.toString(), texts.containsAll(listOf("游客", userId, "成为会员", "会员尊享10+权益", "立即开通")))

        AppRun.click(view.findViewById(R.id.ll_user_id))
        assertEquals(userId, MineRun.clipboardText())

        AppRun.click(view.findViewById(R.id.mode_female))
        // The change is saved asynchronously, so the gender is awaited. The later post sends only
        // the app's common parameters, so its answer reflects the server's copy of the user, not
        // the app's memory.
        assertTrue(AppRun.idleUntil { UserConfigManager.userBean?.extra?.gender == "女" })
        // The mode buttons, held while the change was on its way, take taps again.
        assertTrue(AppRun.idleUntil { view.findViewById<android.view.View>(R.id.mode_male).isEnabled })
        // The server keeps it: the user it sends next is female too.
        assertEquals("女", MineRun.post(server.baseUrl(), "/keyboard/user/info", emptyMap())
            .getJSONObject("data").getJSONObject("extra").getString("gender"))
    }

    @Test
    fun mineLinksOpenTheirScreens() {
        val (_, mine) = MineRun.toMine()
        val privacy = MineRun.open(mine, R.id.rl_privacy_agreement, WebViewActivity::class.java)
        assertEquals(UserConfigManager.privacyAgreement, privacy.intent.getStringExtra(WebViewActivity.PARAM_URL))
        // Each MineRun.open idles a second before its tap, so these opens in a row each get
        // through.
        val service = MineRun.open(mine, R.id.fl_online_service, WebViewActivity::class.java)
        assertEquals(UserConfigManager.serviceUrl(), service.intent.getStringExtra(WebViewActivity.PARAM_URL))
        assertNotNull(MineRun.open(mine, R.id.iv_setting, SettingsActivity::class.java))
        assertNotNull(MineRun.open(mine, R.id.fl_kb_pre_set, UserInfoEditActivity::class.java))
        assertNotNull(MineRun.open(mine, R.id.fl_feedback, FeedbackActivity::class.java))
        assertNotNull(MineRun.open(mine, R.id.rl_about_keyboard, AboutUsActivity::class.java))
        // A logged-out user's avatar asks to log in first.
        AppRun.click(mine.requireView().findViewById(R.id.iv_user_avatar))
        assertTrue(AppRun.topDialog(mine.requireActivity()) is com.vellalix.hepaikbdjp.dialog.LoginAgreementDialog2)
    }

    @Test
    fun aLifetimeVipIsShownAsSuchAndNotOfferedSubscribe() {
        val (_, mine) = MineRun.toMine()
        AppRun.click(mine.requireView().findViewById(R.id.tv_open_vip))
        // Built from the started intent with buildActivity, so the test keeps the controller and
        // can drive the page's lifecycle below.
        val subscribe = Robolectric.buildActivity(SubscribeActivity::class.java,
            AppRun.takeStarted(SubscribeActivity::class.java)!!).setup()
        val cards = subscribe.get().findViewById<RecyclerView>(R.id.recycler_view_buy_option)
        assertTrue(AppRun.idleUntil { (cards.adapter?.itemCount ?: 0) == 4 })
        // The lifetime card; its order is paid (by this test, as the payment provider would).
        cards.scrollToPosition(3)
        // Scrolling first binds the fourth card's view holder, which is awaited here before it is
        // looked up and tapped.
        AppRun.idleUntil { cards.findViewHolderForAdapterPosition(3) != null }
        AppRun.click(cards.findViewHolderForAdapterPosition(3)!!.itemView)
        assertTrue(AppRun.idleUntil { server.orderIds().isNotEmpty() })
        // single() also checks that exactly one order was created by the tap.
        assertTrue(server.markOrderPaid(server.orderIds().single()))
        // The page goes to the background, wall-clock and looper time pass, and it returns to the
        // foreground. The vipType check after resume expects the paid order to be picked up by
        // then.
        subscribe.pause().stop()
        Thread.sleep(1600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        subscribe.restart().resume()
        assertTrue(AppRun.idleUntil { UserConfigManager.vipType == 8 })

        // The app opened again shows the membership as lifelong.
        val (_, again) = MineRun.toMine()
        val texts = AppRun.texts(again.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("尊敬的终身会员", "会员永久有效")))
        assertFalse(texts.contains("立即续费"))
        AppRun.click(again.requireView().findViewById(R.id.rl_become_vip))
        assertEquals("您已开通终身VIP", ShadowToast.getTextOfLatestToast())
        // Null means the tap started no subscribe page; the toast alone answers it.
        assertNull(AppRun.takeStarted(SubscribeActivity::class.java))
    }
}
