/*
 * Tests payment from SubscribeActivity under Robolectric against the local server from ServerRule.
 * A tap places an order on the server, the payment step runs, and on return the app asks about the
 * order. openSubscribePage enters through the /subscribe deep link and returns the
 * ActivityController, so tests can pause, stop, restart and resume the page. leaveAndReturn stands
 * for a trip to a payment app. The tests mark the order paid on the server, leave it unpaid,
 * choose the Alipay row, or switch on pay_login_intercept so that a guest must log in by SMS
 * before any order.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.dialog.LoginAgreementDialog
import com.vellalix.hepaikbdjp.dialog.LoginAgreementDialog2
import com.vellalix.hepaikbdjp.dialog.PaySuccessDialog
import com.vellalix.hepaikbdjp.dialog.SubscribeRetryDialog
import com.vellalix.hepaikbdjp.ui.login.LoginActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Payment from the VIP subscribe page: order from the server, the SDK, then the server's answer. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    /**
     * The getter reads run.server on every use.
     */
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    private fun openSubscribePage(): ActivityController<SubscribeActivity> {
        AppRun.startToMain("/subscribe")
        // The controller is built here rather than through AppRun.launch, because leaveAndReturn
        // needs it to drive the page's lifecycle.
        val controller = Robolectric.buildActivity(SubscribeActivity::class.java,
            checkNotNull(AppRun.takeStarted(SubscribeActivity::class.java))).setup()
        val cards = controller.get().findViewById<RecyclerView>(R.id.recycler_view_buy_option)
        assertTrue(AppRun.idleUntil { (cards.adapter?.itemCount ?: 0) > 0 })
        return controller
    }

    /** The user leaves the app for two seconds (to the payment app) and comes back. */
    private fun leaveAndReturn(controller: ActivityController<SubscribeActivity>) {
        controller.pause().stop()
        // Thread.sleep moves real time, while idleFor moves only the looper's clock, so code timed
        // by either clock sees the page away.
        Thread.sleep(1600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controller.restart().resume()
    }

    @Test
    fun paidOrderOnTheServerMakesTheUserVipOnReturn() {
        val controller = openSubscribePage()
        val page = controller.get()
        AppRun.click(page.findViewById<View>(R.id.tv_vip_action))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is SubscribeRetryDialog })
        // single() requires exactly one order. Marking it paid must succeed before the user
        // returns.
        assertTrue(server.markOrderPaid(server.orderIds().single()))
        leaveAndReturn(controller)
        // On return the page asks about the order. Because it is paid, PaySuccessDialog shows and
        // the user becomes VIP.
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is PaySuccessDialog })
        assertTrue(UserConfigManager.isVip())
        // The monthly product, first on the page: the user is a monthly member.
        assertEquals(4, UserConfigManager.getVipType())
    }

    @Test
    fun unpaidOrderStaysUnpaidOnReturn() {
        val controller = openSubscribePage()
        val page = controller.get()
        AppRun.click(page.findViewById<View>(R.id.tv_vip_action))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is SubscribeRetryDialog })
        leaveAndReturn(controller)
        // One query on return, then the poll ends (-100) and the user info stays non-VIP.
        AppRun.idleUntil(1500) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppRun.idleUntil(1500) { false }
        assertFalse(UserConfigManager.isVip())
        // The retry dialog is still the top dialog after the poll ends.
        assertTrue(AppRun.topDialog(page) is SubscribeRetryDialog)
    }

    @Test
    fun alipayAnswersUnpaid() {
        val controller = openSubscribePage()
        val page = controller.get()
        // A pay-mode row takes the tap, not its label.
        AppRun.click(AppRun.findText(page.window.decorView, "支付宝支付")!!.parent as View)
        AppRun.click(page.findViewById<View>(R.id.tv_vip_action))
        // The served Alipay SDK, with no Alipay app here, answers without paying: retry dialog.
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is SubscribeRetryDialog })
        // Exactly one order is placed even though the SDK answers without paying.
        assertEquals(1, server.orderIds().size)
        assertFalse(UserConfigManager.isVip())
    }

    @Test
    fun whereTheConfigAsksAGuestLogsInBeforeTheOrder() {
        // Switches on the login interception for a guest before the page opens.
        server.setConfig("pay_login_intercept", "true")
        val page = openSubscribePage().get()
        // Closing the login prompt places no order ("取消登录").
        AppRun.click(page.findViewById<View>(R.id.tv_vip_action))
        AppRun.click((AppRun.topDialog(page) as LoginAgreementDialog2).requireView().findViewById(R.id.iv_close))
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast())
        assertTrue(server.orderIds().isEmpty())
        // 600 ms of looper time passes between the two taps. The second tap opens the login prompt
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        AppRun.click(page.findViewById<View>(R.id.tv_vip_action))
        // The phone-login button starts LoginActivity for a result, which is taken below as
        // request.
        AppRun.click((AppRun.topDialog(page) as LoginAgreementDialog2).requireView().findViewById(R.id.fl_phone_login))
        // SMS login (the server's code is the phone's last six digits); its result goes back to the prompt.
        val request = checkNotNull(AppRun.takeStarted(LoginActivity::class.java))
        val login = AppRun.launch(request) as LoginActivity
        login.findViewById<EditText>(R.id.et_mobile).setText("13800138002")
        AppRun.click(login.findViewById<View>(R.id.tv_get_verify))
        // The agreement dialog is tapped through only if it is the top dialog, so the code request
        // goes out either way.
        AppRun.topDialog(login)?.takeIf { it is LoginAgreementDialog }?.let { AppRun.click(it.requireView().findViewById(R.id.tv_btn)) }
        assertTrue(AppRun.idleUntil { AppRun.texts(login).contains("输入验证码") })
        // The code is the phone's last six digits. Entering all six finishes the login without
        // another tap.
        login.findViewById<EditText>(R.id.et_verify_code).setText("138002")
        assertTrue(AppRun.idleUntil { login.isFinishing })
        // The login's result code and intent are passed to the page by hand through its shadow,
        // answering the earlier request.
        shadowOf(page).receiveResult(request, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // Once logged in, the page goes on to place the order. With the order unpaid, the retry
        // dialog shows.
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is SubscribeRetryDialog })
        assertTrue(UserConfigManager.isLogin())
        assertEquals(1, server.orderIds().size)
        assertFalse(UserConfigManager.isVip())
    }
}
