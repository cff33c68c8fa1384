/*
 * Drives the settings screen under Robolectric against the local server that ServerRule holds, and
 * each test reaches settings from the mine tab through MineRun. The upgrade tests compare the
 * shown version with what the server reports and change the server's latest version during the
 * test. One of them checks that a failed check does not stop a later one. The first test also
 * counts taps on a hidden view to reach BackdoorActivity. The bind test signs in through the
 * rl_huawei row, then checks the bound labels, the copied id, the hand-off to the login screen for
 * a phone bind, and logout.
 */
package com.vellalix.hepaikbdjp.ui.settings

import android.os.Looper
import android.view.View
import androidx.core.app.datasupply.UserConfigManager
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.dialog.UpdateDialog
import com.vellalix.hepaikbdjp.ui.BackdoorActivity
import com.vellalix.hepaikbdjp.ui.login.LoginActivity
import com.vellalix.hepaikbdjp.ui.mine.MineRun
import com.vellalix.hepaikbdjp.ui.mine.MineRun.shownText
import localserver.ReplacementServer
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Settings (upgrade check, backdoor entry, Huawei bind, logout). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * ServerRule owns the server for each test. The getter on the next line reads run.server on
     * every use, so a test that assigns a new server to run.server is seen by later calls to
     * server.
     */
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    private fun openSettings(): SettingsActivity {
        val (_, mine) = MineRun.toMine()
        return MineRun.open(mine, R.id.iv_setting, SettingsActivity::class.java)
    }

    @Test
    fun upgradeCheckComparesWithTheServersVersionAndTenTapsOpenTheBackdoor() {
        val settings = openSettings()
        val root = settings.window.decorView
        // A guest's vip-id row shows userId. After sign-in, the bind test expects the same row to
        // show userXid instead.
        assertEquals(UserConfigManager.userBean!!.userId, root.shownText(R.id.tv_copy_vip_id))
        assertEquals("当前版本：1.0.4", root.shownText(R.id.tv_update_tip))

        AppRun.click(root.findViewById(R.id.rl_version_update))
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "已是最新版本" })
        // Version code 10500 named 1.0.5 is above the installed 1.0.4. The next check must
        // therefore offer UpdateDialog, and the tip changes to the new-version wording.
        server.setLatestVersion(10500, "1.0.5")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.click(root.findViewById(R.id.rl_version_update))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(settings) is UpdateDialog })
        assertEquals("发现新版本：1.0.5", root.shownText(R.id.tv_update_tip))

        // Nine taps must leave BackdoorActivity unstarted and the tenth must start it. takeStarted
        // is null after nine, so the count is not reached early.
        repeat(9) { AppRun.click(root.findViewById(R.id.vw_back_door)) }
        assertNull(AppRun.takeStarted(BackdoorActivity::class.java))
        AppRun.click(root.findViewById(R.id.vw_back_door))
        assertNotNull(AppRun.takeStarted(BackdoorActivity::class.java))
    }

    @Test
    fun upgradeCheckRunsAgainAfterAnError() {
        val settings = openSettings()
        val row = settings.findViewById<View>(R.id.rl_version_update)
        server.stop()
        // With the server stopped, the failed check shows the same up-to-date toast that a real
        // up-to-date answer shows.
        AppRun.click(row)
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "已是最新版本" })

        // Port 0 lets the new server take a free port. Setting app.net.baseUrl points the app at
        // that server, and assigning run.server makes the server getter return it.
        run.server = ReplacementServer.start(0).also { System.setProperty("app.net.baseUrl", it.baseUrl()) }
        server.setLatestVersion(10500, "1.0.5")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The same row must start a new check after the failure, and this time it must find the
        // newer version and show the dialog.
        AppRun.click(row)
        assertTrue(AppRun.idleUntil { AppRun.topDialog(settings) is UpdateDialog })
    }

    @Test
    fun huaweiSignInBindsTheAccountAndLogoutForgetsIt() {
        // Set up before openSettings, so the device setup is in place when settings is built.
        MineRun.huaweiDevice()
        val settings = openSettings()
        val root = settings.window.decorView
        // The close-account entry is hidden for a guest. The test checks it again after sign-in,
        // when it must be shown.
        assertFalse(root.findViewById<View>(R.id.tv_close_account).isShown)
        // A guest sees each bind row named, and not bound.
        assertTrue(AppRun.texts(root).containsAll(listOf("手机号", "华为账号")))
        assertEquals("未绑定", root.shownText(R.id.tv_phone))

        AppRun.click(root.findViewById(R.id.rl_huawei))
        assertTrue(AppRun.idleUntil { UserConfigManager.isLogin() })
        // userXid must be non-null once signed in. It becomes the id that is shown and copied
        // below.
        val xid = UserConfigManager.userBean!!.userXid!!
        assertEquals("已绑定", root.shownText(R.id.tv_huawei))
        // The bound row is disabled, so tapping it again cannot bind a second time.
        assertFalse(root.findViewById<View>(R.id.rl_huawei).isEnabled)
        assertEquals(xid, root.shownText(R.id.tv_copy_vip_id))
        assertTrue(root.findViewById<View>(R.id.tv_close_account).isShown)
        AppRun.click(root.findViewById(R.id.rl_vip_id))
        assertEquals(xid, MineRun.clipboardText())
        // No phone yet: its row binds one on the login screen.
        assertEquals("未绑定", root.shownText(R.id.tv_phone))
        AppRun.click(root.findViewById(R.id.rl_phone))
        // The login screen must start in bind mode. The extra is read with false as its default,
        // so a missing extra fails the check.
        assertTrue(AppRun.takeStarted(LoginActivity::class.java)!!.getBooleanExtra(LoginActivity.ENTRANCE_IS_BIND, false))

        AppRun.click(root.findViewById(R.id.tv_logout))
        // Logout finishes settings and signs the user out, and the latest toast carries the logout
        // label.
        assertTrue(AppRun.idleUntil { settings.isFinishing })
        assertFalse(UserConfigManager.isLogin())
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast())
    }
}
