package com.vellalix.hepaikbdjp.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ui.login.LoginActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import localserver.ReplacementServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J27: the pay-success flow after a paid order: success dialog, login prompt, mentor dialog. */
@RunWith(RobolectricTestRunner::class)
class J27Test {
    private lateinit var server: ReplacementServer

    @Before fun setUp() {
        server = AppRun.startServer()
    }
    @After fun tearDown() = AppRun.stopServer(server)

    @Test
    fun paidOrderShowsSuccessThenLoginPromptThenMentor() {
        AppRun.startToMain("/subscribe")
        val controller = Robolectric.buildActivity(SubscribeActivity::class.java,
            checkNotNull(AppRun.takeStarted(SubscribeActivity::class.java))).setup()
        val page = controller.get()
        val cards = page.findViewById<RecyclerView>(R.id.recycler_view_buy_option)
        assertTrue(AppRun.idleUntil { (cards.adapter?.itemCount ?: 0) > 0 })
        AppRun.click(page.findViewById<View>(R.id.tv_vip_action))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is SubscribeRetryDialog })
        // Test code stands for the payment provider: the order is paid on the server.
        assertTrue(server.markOrderPaid(server.orderIds().single()))
        controller.pause().stop()
        Thread.sleep(1600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controller.restart().resume()
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is PaySuccessDialog })
        AppRun.click(AppRun.topDialog(page)!!.requireView().findViewById(R.id.tv_submit))
        // Not logged in: the login prompt opens the login screen in bind mode.
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is LoginAgreementDialog2 })
        AppRun.click(AppRun.topDialog(page)!!.requireView().findViewById(R.id.fl_phone_login))
        val loginIntent = shadowOf(page).nextStartedActivityForResult.intent
        AppRun.takeStarted(LoginActivity::class.java)
        val login = AppRun.launch(loginIntent) as LoginActivity
        login.findViewById<EditText>(R.id.et_mobile).setText("13700137000")
        AppRun.click(login.findViewById<View>(R.id.tv_get_verify))
        AppRun.topDialog(login)?.let { AppRun.click(it.requireView().findViewById(R.id.tv_btn)) }
        assertTrue(AppRun.idleUntil { AppRun.texts(login).contains("输入验证码") })
        login.findViewById<EditText>(R.id.et_verify_code).setText("137000")
        assertTrue(AppRun.idleUntil { login.isFinishing })
        shadowOf(page).receiveResult(loginIntent, shadowOf(login).resultCode, null)
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is MentorDialog })
        assertTrue(UserConfigManager.isLogin() && UserConfigManager.isVip())
        AppRun.click(AppRun.topDialog(page)!!.requireView().findViewById(R.id.iv_close))
        assertTrue(page.isFinishing)
    }
}
