/*
 * Runs the app against the replacement server from the main screen or a deep-linked subscribe
 * page. It taps through the special offer, retry, promotion, pay-success, login-prompt and mentor
 * dialogs, asserting on the dialog on top of the screen and on the orders the server recorded.
 * Payment is simulated by marking an order paid on the server. The screen is then stopped and
 * restarted, so the app sees the paid order when the user returns. specialOfferOnMain gives every
 * offer test the same starting point.
 */
package com.vellalix.hepaikbdjp.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.app.MainTabActivity
import androidx.core.app.datasupply.UserConfigManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.WebViewActivity
import com.vellalix.hepaikbdjp.ui.login.LoginActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeDetailActivity
import localserver.markOrderPaid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The special offer on the main screen, payment retention, and the pay-success flow (success, login prompt, mentor). */
@RunWith(RobolectricTestRunner::class)
class SpecialOfferTest {
    @get:Rule val run = ServerRule()
    /**
     * This is a getter because the rule assigns its lateinit server only in before(), after the
     * test instance exists; a plain val would read it too early.
     */
    private val server get() = run.server

    /** Main screen with the cold-start membership page closed (its detainment too): the special offer comes up. */
    private fun specialOfferOnMain(): Pair<MainTabActivity, SpecialOfferDialog> {
        // startToMain leaves the cold-start membership page's intent pending, and takeStarted
        // takes it out.
        val main = AppRun.startToMain()
        val activityPage = AppRun.launch(checkNotNull(AppRun.takeStarted(SubscribeDetailActivity::class.java))) as FragmentActivity
        AppRun.click(activityPage.findViewById(R.id.tv_close))
        // Closing the page raises a detainment dialog on it; only that dialog's close button
        // finishes the page.
        AppRun.click(AppRun.topDialog(activityPage)!!.requireView().findViewById(R.id.fl_close))
        assertTrue(activityPage.isFinishing)
        // Pausing and resuming stands for coming back to the main screen, and the special offer is
        // awaited after it.
        AppRun.controller(main).pause().resume()
        assertTrue(AppRun.idleUntil { AppRun.topDialog(main) is SpecialOfferDialog })
        // The price reveal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The dialog is read again after six seconds of looper clock, so callers see it with the
        // reveal finished.
        return main to AppRun.topDialog(main) as SpecialOfferDialog
    }

    @Test
    fun specialOfferUnpaidThenRetentionPromotionPaidOnReturnShowsSuccessAndMentor() {
        val (main, offer) = specialOfferOnMain()
        // These are the texts of the server's offer when no test sets one;
        // twoDecimalPriceRevealEndsAtTheFinalPrice replaces the offer with setHomeOffer.
        assertTrue(AppRun.texts(offer.requireView()).containsAll(listOf("新人专属特惠", "12.9", "首月立省7元", "全部人设")))
        AppRun.click(offer.requireView().findViewById(R.id.tv_btn))
        // No WeChat here: the order stays unpaid and the retry dialog shows; "stay" brings the promotion.
        assertTrue(AppRun.idleUntil { AppRun.topDialog(main) is SubscribeRetryDialog })
        // single() fails unless the tap placed exactly one order.
        assertEquals("vip_month_flow", server.orderProduct(server.orderIds().single()))
        AppRun.click(AppRun.topDialog(main)!!.requireView().findViewById(R.id.iv_close))
        // 200 ms of looper clock lets anything the close posted with a delay run before the
        // promotion is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(main) is PromotionDialog })
        // A monthly offer: its price reads per month.
        assertTrue(AppRun.texts(AppRun.topDialog(main)!!.requireView()).containsAll(listOf("月会员折后价", "/月")))
        AppRun.click(AppRun.topDialog(main)!!.requireView().findViewById(R.id.iv_btn))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(main) is SubscribeRetryDialog })
        // This is the second order of the test; the flow order from the special offer came first.
        val order = server.orderIds().last()
        assertEquals("vip_month_promo", server.orderProduct(order))
        // The app does not yet know the order is paid; it learns on return.
        assertFalse(UserConfigManager.isVip())
        // Test code stands for the payment provider while the user is away.
        assertTrue(server.markOrderPaid(order))
        // The screen is stopped while 2.6 s of wall-clock time pass, then restart and resume stand
        // for the user coming back.
        AppRun.controller(main).pause().stop()
        Thread.sleep(2600)
        AppRun.controller(main).restart().resume()
        assertTrue(AppRun.idleUntil { AppRun.topDialog(main) is PaySuccessDialog })
        assertTrue(UserConfigManager.isVip())
        assertEquals(4, UserConfigManager.vipType)
        // Confirming the success dialog moves on to the login prompt, because the user is a guest.
        AppRun.click(AppRun.topDialog(main)!!.requireView().findViewById(R.id.tv_submit))
        // A guest: the login prompt; declined, the mentor dialog follows.
        assertTrue(AppRun.idleUntil { AppRun.topDialog(main) is LoginAgreementDialog2 })
        AppRun.click(AppRun.topDialog(main)!!.requireView().findViewById(R.id.iv_close))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(main) is MentorDialog })
        // Its banner opens the mentor page the config links.
        AppRun.click(AppRun.topDialog(main)!!.requireView().findViewById(R.id.iv_img))
        // The banner's tap starts WebViewActivity, and takeStarted takes it from the pending
        // intents.
        val web = checkNotNull(AppRun.takeStarted(WebViewActivity::class.java))
        // configBean was loaded from the server during start-up, so it is not null here.
        assertEquals(UserConfigManager.configBean!!.adHomeBannerLinkUrl, web.getStringExtra(WebViewActivity.PARAM_URL))
    }

    @Test
    fun twoDecimalPriceRevealEndsAtTheFinalPrice() {
        // The reveal counts from 19.99 down to 9.99 and stops there.
        server.setHomeOffer("special_flow", """{"title": "新人专属特惠", "productId": "vip_month_flow", "price": 9.99,
            "coupon_value": 10.0, "residue": 12, "discount_description": "首月立省10元", "type": 4, "sign_type": 0,
            "permissions": [{"title": "无限次回复", "vip_user_per": true, "free_user_per": false}]}""")
        // 19.99 equals the price 9.99 plus coupon_value 10.0.
        val (_, offer) = specialOfferOnMain()
        // The message argument prints every shown text when 9.99 is missing.
        assertTrue(AppRun.texts(offer.requireView()).toString(), AppRun.texts(offer.requireView()).contains("9.99"))
    }

    @Test
    fun closedSpecialOfferOrdersNothingAndDoesNotReturn() {
        val (main, offer) = specialOfferOnMain()
        AppRun.click(offer.requireView().findViewById(R.id.iv_close))
        // The same pause and resume that brings the offer up in specialOfferOnMain; here nothing
        // may come up.
        AppRun.controller(main).pause().resume()
        // The condition is always false, so the full 500 ms of looping runs.
        AppRun.idleUntil(500) { false }
        assertTrue(AppRun.topDialog(main) == null)
        assertTrue(server.orderIds().isEmpty())
    }

    @Test
    fun paidOrderShowsSuccessThenLoginPromptThenMentor() {
        // The deep link sends Splash on to SubscribeActivity after the main screen, so its intent
        // stays pending.
        AppRun.startToMain("/subscribe")
        // The page is built here instead of through AppRun.launch, so the test holds its
        // controller for pause, stop and restart.
        val controller = Robolectric.buildActivity(SubscribeActivity::class.java,
            checkNotNull(AppRun.takeStarted(SubscribeActivity::class.java))).setup()
        val page = controller.get()
        val cards = page.findViewById<RecyclerView>(R.id.recycler_view_buy_option)
        // The buy button is tapped only once the server's purchase options have filled the list.
        assertTrue(AppRun.idleUntil { (cards.adapter?.itemCount ?: 0) > 0 })
        AppRun.click(page.findViewById<View>(R.id.tv_vip_action))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is SubscribeRetryDialog })
        // Test code stands for the payment provider: the order is paid on the server.
        assertTrue(server.markOrderPaid(server.orderIds().single()))
        controller.pause().stop()
        Thread.sleep(1600)
        // While the page is stopped, 1.6 s of wall-clock time and 2 s of looper clock pass before
        // it returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controller.restart().resume()
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is PaySuccessDialog })
        AppRun.click(AppRun.topDialog(page)!!.requireView().findViewById(R.id.tv_submit))
        // Not logged in: the login prompt opens the login screen in bind mode.
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is LoginAgreementDialog2 })
        AppRun.click(AppRun.topDialog(page)!!.requireView().findViewById(R.id.fl_phone_login))
        // The prompt starts login for a result; the page's shadow keeps that intent so the result
        // can be delivered to the page later.
        val loginIntent = shadowOf(page).nextStartedActivityForResult.intent
        // The same intent is removed from AppRun's pending list, so a later nextStarted does not
        // launch login a second time.
        AppRun.takeStarted(LoginActivity::class.java)
        val login = AppRun.launch(loginIntent) as LoginActivity
        login.findViewById<EditText>(R.id.et_mobile).setText("13700137000")
        AppRun.click(login.findViewById<View>(R.id.tv_get_verify))
        // A dialog may or may not come up after asking for the code; when one does, its button is
        // tapped.
        AppRun.topDialog(login)?.let { AppRun.click(it.requireView().findViewById(R.id.tv_btn)) }
        assertTrue(AppRun.idleUntil { AppRun.texts(login).contains("输入验证码") })
        // Login finishes with no further tap once the code is entered.
        login.findViewById<EditText>(R.id.et_verify_code).setText("137000")
        assertTrue(AppRun.idleUntil { login.isFinishing })
        // The page and the login screen were built separately, so the test hands the login's
        // result code back to the page itself.
        shadowOf(page).receiveResult(loginIntent, shadowOf(login).resultCode, null)
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is MentorDialog })
        assertTrue(UserConfigManager.isLogin() && UserConfigManager.isVip())
        AppRun.click(AppRun.topDialog(page)!!.requireView().findViewById(R.id.iv_close))
        // Closing the mentor dialog also finishes the subscribe page.
        assertTrue(page.isFinishing)
    }
}
