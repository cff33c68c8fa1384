/*
 * Opens the about page from the mine screen and checks its title, the app name and the version
 * line. Nine taps on the page's container start nothing, and the tenth starts BackdoorActivity.
 * The test launches that activity and checks that it shows the userId from UserConfigManager and
 * the package name. It also waits for the params text, which fills in after idling. Tapping the
 * user id row puts the same id on the clipboard.
 */
package com.vellalix.hepaikbdjp.ui

import android.os.Looper
import android.widget.TextView
import androidx.core.app.datasupply.UserConfigManager
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.mine.MineRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The about page and, after ten taps, the backdoor's debug info. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest {
    @get:Rule val run = ServerRule()

    @Test
    fun aboutShowsTheAppAndTenTapsOpenTheBackdoorsDebugInfo() {
        val (_, mine) = MineRun.toMine()
        val about = MineRun.open(mine, R.id.rl_about_keyboard, AboutUsActivity::class.java)
        assertTrue(AppRun.texts(about).containsAll(listOf("关于我们", about.getString(R.string.app_name), "最新版本：1.0.4")))

        // takeStarted returns null after these nine taps, so no start has been recorded before the
        // tenth tap.
        repeat(9) { AppRun.click(about.findViewById(R.id.cl_container)) }
        assertNull(AppRun.takeStarted(BackdoorActivity::class.java))
        AppRun.click(about.findViewById(R.id.cl_container))
        // The click only records an intent, so the activity is built here from the intent that
        // takeStarted consumed.
        val backdoor = AppRun.launch(AppRun.takeStarted(BackdoorActivity::class.java)!!) as BackdoorActivity
        val userId = UserConfigManager.userBean!!.userId!!
        assertEquals(userId, backdoor.findViewById<TextView>(R.id.tv_user_id_value).text.toString())
        assertEquals(backdoor.packageName, backdoor.findViewById<TextView>(R.id.tv_pack_value).text.toString())
        val params = backdoor.findViewById<TextView>(R.id.tv_backdoor_params)
        // The params text is filled after the screen is shown, so the test idles until the
        // expected line appears.
        assertTrue(AppRun.idleUntil { params.text.contains("device_osv : 35") })

        AppRun.click(backdoor.findViewById(R.id.rl_user_id))
        assertEquals(userId, MineRun.clipboardText())
    }
}
