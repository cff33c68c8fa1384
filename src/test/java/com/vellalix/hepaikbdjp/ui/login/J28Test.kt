package com.vellalix.hepaikbdjp.ui.login

import android.view.View
import android.widget.EditText
import androidx.core.app.datasupply.UserConfigManager
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.dialog.LoginAgreementDialog
import localserver.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J28: login, reached by the deep link /user_login through the app's start. */
@RunWith(RobolectricTestRunner::class)
class J28Test {
    private lateinit var server: ReplacementServer

    @Before fun setUp() {
        server = AppRun.startServer()
    }
    @After fun tearDown() = AppRun.stopServer(server)

    private fun openLogin(): LoginActivity {
        AppRun.startToMain("/user_login")
        return AppRun.launch(checkNotNull(AppRun.takeStarted(LoginActivity::class.java))) as LoginActivity
    }

    /** Types the number, asks for the code (agreeing first), and types [code]. */
    private fun smsLogin(page: LoginActivity, mobile: String, code: String) {
        page.findViewById<EditText>(R.id.et_mobile).setText(mobile)
        AppRun.click(page.findViewById<View>(R.id.tv_get_verify))
        AppRun.topDialog(page)?.takeIf { it is LoginAgreementDialog }?.let { AppRun.click(it.requireView().findViewById(R.id.tv_btn)) }
        assertTrue(AppRun.idleUntil { AppRun.texts(page).contains("输入验证码") })
        page.findViewById<EditText>(R.id.et_verify_code).setText(code)
    }

    @Test
    fun smsCodeFromServerLogsInAndReloadsKeyboards() {
        val page = openLogin()
        smsLogin(page, "13800138000", "138000")
        assertTrue(AppRun.idleUntil { page.isFinishing })
        assertEquals(900, shadowOf(page).resultCode)
        assertTrue(UserConfigManager.isLogin())
        assertFalse(UserConfigManager.isVip())
        assertTrue(AppRun.idleUntil { !UserConfigManager.getKeyboardInfoList().isNullOrEmpty() })
    }

    @Test
    fun wrongCodeOrBadNumberIsRefused() {
        val page = openLogin()
        page.findViewById<EditText>(R.id.et_mobile).setText("1380013")
        AppRun.click(page.findViewById<View>(R.id.tv_get_verify))
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast())
        smsLogin(page, "13800138000", "123456")
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        assertFalse(page.isFinishing)
        assertFalse(UserConfigManager.isLogin())
    }

    @Test
    fun loggedInUserBindsPhone() {
        smsLogin(openLogin(), "13800138001", "138001")
        assertTrue(AppRun.idleUntil { UserConfigManager.isLogin() })
        val xid = UserConfigManager.getUserBean()!!.userXid
        val again = AppRun.launch(android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        smsLogin(again as LoginActivity, "13900139000", "139000")
        assertTrue(AppRun.idleUntil { again.isFinishing })
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(xid, UserConfigManager.getUserBean()!!.userXid)
        assertEquals(900, shadowOf(again).resultCode)
    }

    @Test
    fun wechatAndHuaweiWithoutTheirAppsStayLoggedOut() {
        val page = openLogin()
        AppRun.click(page.findViewById<View>(R.id.ll_wechat_login))
        AppRun.topDialog(page)?.takeIf { it is LoginAgreementDialog }?.let { AppRun.click(it.requireView().findViewById(R.id.tv_btn)) }
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "登录失败，暂未安装微信！" })
        AppRun.click(page.findViewById<View>(R.id.ll_huawei_login))
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "登录失败，请重试" })
        assertFalse(page.isFinishing)
        assertFalse(UserConfigManager.isLogin())
    }
}
