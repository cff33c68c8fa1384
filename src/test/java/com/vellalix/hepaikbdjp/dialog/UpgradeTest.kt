/*
 * Sets the server's latest version, then runs start-up to the main screen and checks the
 * UpdateDialog that the check raises. The download is checked on the progress bar, on the file
 * written under the cache directory and on the installer intent. A dismissal stores a time under a
 * preferences key, and a later start-up does not show the dialog again.
 */
package com.vellalix.hepaikbdjp.dialog

import android.content.Intent
import android.widget.ProgressBar
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The server offers a newer version: the main screen shows its notes and downloads the package from the server. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    @get:Rule val run = ServerRule()
    private val server get() = run.server

    @Test
    fun newerVersionShowsNotesAndDownloads() {
        // 10500 is above the app's own 10400, which makes 1.0.5 newer.
        server.setLatestVersion(10500, "1.0.5")
        val main = AppRun.startToMain()
        AppRun.idleUntil { AppRun.topDialog(main) is UpdateDialog }
        // idleUntil's result is not checked here; if the dialog never showed, this cast fails.
        val dialog = AppRun.topDialog(main) as UpdateDialog
        val view = dialog.requireView()
        assertTrue(AppRun.texts(view).containsAll(listOf("最新版本：1.0.5", "修复已知问题", "立即更新", "暂不更新")))

        AppRun.clickText(view, "立即更新")
        val apk = File(RuntimeEnvironment.getApplication().cacheDir, "net_download/app-1.0.5.apk")
        AppRun.idleUntil { view.findViewById<ProgressBar>(R.id.progress_bar_h).progress == 100 }
        // The assert reports the actual progress when the download stopped short of 100.
        assertEquals(100, view.findViewById<ProgressBar>(R.id.progress_bar_h).progress)
        assertEquals("local package /files/apk/app-1.0.5.apk", apk.readText())
        // The package goes to the installer.
        val install = AppRun.started().last { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun anOptionalUpgradeShowsOnceADayAndNoneWhenUpToDate() {
        // The app is 1.0.4 (10400), as the server's latest: no dialog.
        val upToDate = AppRun.startToMain()
        // The short 2 s wait looks for a dialog that should not appear.
        AppRun.idleUntil(2000) { AppRun.topDialog(upToDate) is UpdateDialog }
        assertFalse(AppRun.topDialog(upToDate) is UpdateDialog)

        server.setLatestVersion(10500, "1.0.5")
        val first = AppRun.startToMain()
        AppRun.idleUntil { AppRun.topDialog(first) is UpdateDialog }
        AppRun.clickText((AppRun.topDialog(first) as UpdateDialog).requireView(), "暂不更新")
        // Dismissing the dialog stores when it happened; this third start-up comes soon after and
        // finds that time.
        assertTrue(MMKVUtil.getInformation("key_mm_kv_last_update_time", 0L) > 0)

        val again = AppRun.startToMain()
        AppRun.idleUntil(2000) { AppRun.topDialog(again) is UpdateDialog }
        assertFalse(AppRun.topDialog(again) is UpdateDialog)
    }
}
