package com.vellalix.hepaikbdjp.ui.settings

import android.os.Looper
import androidx.core.app.datasupply.UserConfigManager
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.mine.MineRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Account closure from settings — the agree box, the server closing the account, the app exiting. */
@RunWith(RobolectricTestRunner::class)
class AccountCloseTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    /** A user signed in (with Huawei, in settings) on the closure screen. */
    private fun openClosure(): Triple<androidx.core.app.MainTabActivity, SettingsActivity, AccountCloseActivity> {
        MineRun.huaweiDevice()
        val (main, mine) = MineRun.toMine()
        val settings = MineRun.open(mine, R.id.iv_setting, SettingsActivity::class.java)
        AppRun.click(settings.findViewById(R.id.rl_huawei))
        check(AppRun.idleUntil { UserConfigManager.isLogin() })
        AppRun.click(settings.findViewById(R.id.tv_close_account))
        val close = AppRun.launch(AppRun.takeStarted(AccountCloseActivity::class.java)!!) as AccountCloseActivity
        return Triple(main, settings, close)
    }

    private fun userInfoCode(): Int = MineRun.post(server.baseUrl(), "/keyboard/user/info", emptyMap()).getInt("code")

    @Test
    fun closingNeedsTheAgreeBoxThenTheServerClosesAndTheAppExits() {
        val (main, settings, close) = openClosure()
        // What closing means, and what the agree box stands for.
        assertTrue(AppRun.texts(close).containsAll(listOf("注销后将退出应用，此账号将无法继续使用。", "我已知晓并同意注销账号")))
        // Unticked, the button does nothing.
        AppRun.click(close.findViewById(R.id.tv_close_account))
        AppRun.idleUntil(1000) { false }
        assertEquals(0, userInfoCode())
        assertFalse(close.isFinishing)

        AppRun.click(close.findViewById(R.id.view_agree))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.click(close.findViewById(R.id.tv_close_account))
        assertTrue(AppRun.idleUntil { close.isFinishing })
        assertTrue(main.isFinishing && settings.isFinishing)
        assertEquals(205, userInfoCode())
    }

    @Test
    fun aRefusedClosureKeepsTheAppOpen() {
        val (main, _, close) = openClosure()
        // The account was closed meanwhile from another device, so the server refuses this one.
        assertEquals(0, MineRun.post(server.baseUrl(), "/keyboard/user/logoff", mapOf("status" to 1)).getInt("code"))
        AppRun.click(close.findViewById(R.id.view_agree))
        AppRun.click(close.findViewById(R.id.tv_close_account))
        AppRun.idleUntil(2000) { false }
        assertFalse(close.isFinishing || main.isFinishing)

        // A request that fails says so and stays too.
        server.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.click(close.findViewById(R.id.tv_close_account))
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "注销失败,请重试！" })
        assertFalse(close.isFinishing)
    }
}
