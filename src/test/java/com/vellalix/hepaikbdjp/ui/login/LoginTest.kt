/*
 * Covers the login screen's routes, reached through app start: SMS code, binding a second number
 * while logged in, refused inputs, WeChat and Huawei without their apps, one-tap login with the
 * SIM number, and Huawei ID login on a device set up to report Huawei. Each successful case waits
 * for the page to finish, then checks its result code and the login and VIP state in
 * UserConfigManager. Shadows set before openLogin shape what the screen offers, so they must come
 * first.
 */
package com.vellalix.hepaikbdjp.ui.login

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.content.pm.PackageInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.sdk.HuaWeiHelper
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.dialog.LoginAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Login, reached by the deep link /user_login through the app's start. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val run = ServerRule()

    private fun openLogin(): LoginActivity {
        AppRun.startToMain("/user_login")
        // checkNotNull fails the test at once if app start did not open LoginActivity for the deep
        // link.
        return AppRun.launch(checkNotNull(AppRun.takeStarted(LoginActivity::class.java))) as LoginActivity
    }

    /** Types the number, asks for the code (agreeing first), and types [code]. */
    private fun smsLogin(page: LoginActivity, mobile: String, code: String) {
        page.findViewById<EditText>(R.id.et_mobile).setText(mobile)
        AppRun.click(page.findViewById<View>(R.id.tv_get_verify))
        // The agreement dialog is tapped through only when it is the top dialog. When there is no
        // dialog, or another one is on top, nothing is clicked.
        AppRun.topDialog(page)?.takeIf { it is LoginAgreementDialog }?.let { AppRun.click(it.requireView().findViewById(R.id.tv_btn)) }
        // The code-entry text appearing marks that the request for a code went through. No submit
        // tap follows the code, and the tests then wait on the outcome.
        assertTrue(AppRun.idleUntil { AppRun.texts(page).contains("输入验证码") })
        page.findViewById<EditText>(R.id.et_verify_code).setText(code)
    }

    @Test
    fun smsCodeFromServerLogsInAndReloadsKeyboards() {
        val page = openLogin()
        // In each accepted case here the code is the number's last six digits: 13800138000 gives
        // 138000. The 123456 in the next test is refused.
        smsLogin(page, "13800138000", "138000")
        assertTrue(AppRun.idleUntil { page.isFinishing })
        assertEquals(900, shadowOf(page).resultCode)
        assertTrue(UserConfigManager.isLogin())
        assertFalse(UserConfigManager.isVip())
        // The keyboard list fills after login without the test doing anything, so it is awaited
        // rather than read at once.
        assertTrue(AppRun.idleUntil { !UserConfigManager.getKeyboardInfoList().isNullOrEmpty() })
    }

    @Test
    fun wrongCodeOrBadNumberIsRefused() {
        val page = openLogin()
        // The seven-digit number is refused synchronously: the toast is read right after the tap,
        // without idling.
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
        // Launched straight from an intent while already logged in. An SMS login here binds the
        // new number to the same account, as the unchanged userXid shows.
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
        // No Huawei package or account is set up in this test, so this button ends in the retry
        // toast.
        AppRun.click(page.findViewById<View>(R.id.ll_huawei_login))
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "登录失败，请重试" })
        assertFalse(page.isFinishing)
        assertFalse(UserConfigManager.isLogin())
    }

    @Test
    fun oneTapLoginWithTheSimNumber() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply {
            // The screen shows this number as 138****8005. The +86 prefix and the dashes are
            // dropped, and the middle four digits of 13800138005 are masked.
            setLine1Number("+86 138-0013-8005")
            setSimOperator("46000")
        }
        val page = openLogin()
        assertTrue(AppRun.idleUntil { AppRun.texts(page).contains("138****8005") })
        assertTrue(AppRun.texts(page).containsAll(listOf("中国移动提供认证服务", "一键登录")))
        AppRun.click(page.findViewById<View>(R.id.tv_login))
        AppRun.topDialog(page)?.takeIf { it is LoginAgreementDialog }?.let { AppRun.click(it.requireView().findViewById(R.id.tv_btn)) }
        assertTrue(AppRun.idleUntil { page.isFinishing })
        assertEquals(900, shadowOf(page).resultCode)
        assertTrue(UserConfigManager.isLogin())
        assertFalse(UserConfigManager.isVip())
    }

    @Test
    fun huaweiLoginWithTheDevicesHuaweiId() {
        val app = RuntimeEnvironment.getApplication()
        // Both values are saved first and put back in finally, so the Huawei device settings do
        // not outlast this test even when an assertion fails.
        val (manufacturer, brand) = Build.MANUFACTURER to Build.BRAND
        ShadowBuild.setManufacturer("HUAWEI")
        ShadowBuild.setBrand("HUAWEI")
        try {
            // The HMS Core package and an account of its type are what this test sets up before
            // expecting the Huawei button to be shown.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
            shadowOf(AccountManager.get(app)).addAccount(Account("xiaoyu@example.com", "com.huawei.hwid"))
            val page = openLogin()
            val huawei = page.findViewById<View>(R.id.ll_huawei_login)
            assertTrue(huawei.isShown)
            AppRun.click(huawei)
            AppRun.topDialog(page)?.takeIf { it is LoginAgreementDialog }?.let { AppRun.click(it.requireView().findViewById(R.id.tv_btn)) }
            assertTrue(AppRun.idleUntil { page.isFinishing })
            // Huawei login finishes with result code 903, where the SMS and one-tap routes give
            // 900.
            assertEquals(903, shadowOf(page).resultCode)
            assertTrue(UserConfigManager.isLogin())
            assertFalse(UserConfigManager.isVip())
        } finally {
            ShadowBuild.setManufacturer(manufacturer)
            ShadowBuild.setBrand(brand)
            // Runs after the restore, so whatever it derives from the device is derived again from
            // the original values.
            HuaWeiHelper.preCheckEnv()
        }
    }
}
