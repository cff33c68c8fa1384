package com.vellalix.hepaikbdjp.ui.splash

import androidx.core.app.MainTabActivity
import com.ixrivio.base.const_.JsonUtils
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.dialog.CommentHintDialog
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user whose account is closing gets the dialog at start; cancelling the closure goes on to main. */
@RunWith(RobolectricTestRunner::class)
class ClosedAccountTest {

    @get:Rule val run = ServerRule()
    private val server get() = run.server

    @Before
    fun start() {
        // A first run makes the device's user; then the account is closed on the server.
        AppRun.startToMain()
        assertEquals(0, logoff(1))
    }

    /** Posts user/logoff for this device, as the account-closure screen does; returns the server's code. */
    private fun logoff(status: Int): Int {
        val body = JsonUtils.getCommonParamJSONObject().put("status", status).toString()
        val conn = URL(server.baseUrl() + "/keyboard/user/logoff").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(conn.inputStream.bufferedReader().readText()).getInt("code")
    }

    @Test
    fun cancellingTheClosureGoesOnToMain() {
        val splash = AppRun.startSplash()
        val dialog = AppRun.topDialog(splash) as CommentHintDialog
        val texts = AppRun.texts(dialog.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("当前用户已经注销", "退出", "取消注销")))

        AppRun.clickText(dialog.requireView(), "取消注销")
        AppRun.idleUntil { splash.isFinishing }
        assertNotNull(AppRun.takeStarted(MainTabActivity::class.java))
        // The server has the account open again: the next start goes straight on.
        assertTrue(AppRun.startSplash().isFinishing)
    }

    @Test
    fun exitLeavesTheAccountClosed() {
        val splash = AppRun.startSplash()
        AppRun.clickText((AppRun.topDialog(splash) as CommentHintDialog).requireView(), "退出")
        assertTrue(splash.isFinishing)
        assertNull(AppRun.takeStarted(MainTabActivity::class.java))

        val again = AppRun.startSplash()
        assertFalse(again.isFinishing)
        assertTrue(AppRun.texts((AppRun.topDialog(again) as CommentHintDialog).requireView()).contains("取消注销"))
    }
}
