/*
 * Runs the splash start under Robolectric against the local server from ServerRule, checking what
 * is stored in MMKV and which screen starts next. The path goes from the consent dialog
 * (UserAgreementDialog) through loading config and user, to GuideActivity on a fresh start or to
 * the main tab through AppRun.startToMain. The consent tests store key_mm_kv_complete_set_info
 * first and then wait on the dialog, either declining it or recreating the page and agreeing. The
 * error test stops the server before the start so that loading fails, then brings up a replacement
 * server and retries from the error dialog.
 */
package com.vellalix.hepaikbdjp.ui.splash

import androidx.core.app.datasupply.UserConfigManager
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.dialog.CommentHintDialog
import com.vellalix.hepaikbdjp.dialog.UserAgreementDialog
import com.vellalix.hepaikbdjp.ui.guide.GuideActivity
import localserver.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the launcher through consent, device id, config and user to the next screen. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    /**
     * The getter reads run.server on every use, so the replacement server assigned in the error
     * test is the one the test sees.
     */
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    @Test
    fun launcherThroughConsentToMain() {
        val main = AppRun.startToMain()

        // After startToMain, the consent and first-open flags are stored and the cold-start
        // counter is 1, meaning one start so far.
        assertTrue(MMKVUtil.getInformation("key_mm_kv_agree_deal", false))
        assertTrue(MMKVUtil.getInformation("key_is_first_open", false))
        // The guide step name comes from the served config. The user id comes from the served user
        // and is expected to begin with u.
        assertEquals("通用", UserConfigManager.configBean?.guideStep?.name)
        assertTrue(UserConfigManager.userBean?.userId.orEmpty().startsWith("u"))
        assertEquals(1, MMKVUtil.getInformation("key_mm_cold_start_times", 0))
        assertTrue(AppRun.texts(main).containsAll(listOf("首页", "人设市场", "读懂TA", "我的")))
    }

    @Test
    fun freshInstallWithGuideStepGoesToGuideAndConsentIsAskedOnce() {
        val first = AppRun.startSplash()
        // On the first start the splash finishes and hands over to GuideActivity.
        assertTrue(first.isFinishing)
        assertNotNull(AppRun.takeStarted(GuideActivity::class.java))

        // Consent is stored: the next start asks no more and is no longer a first open.
        val second = AppRun.startSplash()
        // The second splash has no UserAgreementDialog among its fragments, so consent is not
        // asked again.
        assertFalse(second.supportFragmentManager.fragments.any { it is UserAgreementDialog })
        assertTrue(second.isFinishing)
        // The flag is read with true as its default, so only a stored false passes this check.
        assertFalse(MMKVUtil.getInformation("key_is_first_open", true))
    }

    @Test
    fun consentDialogShowsTheAgreementAndWaitsForIt() {
        // Stored before the splash is built. The test then expects the splash to wait on the
        // consent dialog rather than finish.
        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        val splash = org.robolectric.Robolectric.buildActivity(SplashActivity::class.java, AppRun.splashIntent()).setup().get()
        // Waits up to 3000 for any dialog. The cast on the next line fails if that dialog is not
        // the consent dialog.
        AppRun.idleUntil(3000) { AppRun.topDialog(splash) != null }
        val dialog = AppRun.topDialog(splash) as UserAgreementDialog
        // The splash itself shows no word behind the dialog.
        assertEquals(emptyList<String>(), AppRun.texts(splash))
        val texts = AppRun.texts(dialog.requireView())
        assertTrue(texts.toString(), texts.any { it.contains("《用户协议》") && it.contains("《隐私政策》") })
        assertTrue(texts.contains("同意"))
        assertFalse(splash.isFinishing)
        // Showing the dialog alone stores no consent.
        assertFalse(MMKVUtil.getInformation("key_mm_kv_agree_deal", false))

        // Declining closes the app without storing consent.
        AppRun.clickText(dialog.requireView(), "不同意")
        // Declining finishes the splash, and the consent flag still reads false.
        assertTrue(splash.isFinishing)
        assertFalse(MMKVUtil.getInformation("key_mm_kv_agree_deal", false))
    }

    @Test
    fun consentIsAskedOnceMoreAfterARotationAndAgreeingGoesOn() {
        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        val controller = org.robolectric.Robolectric.buildActivity(SplashActivity::class.java, AppRun.splashIntent()).setup()
        AppRun.idleUntil(3000) { AppRun.topDialog(controller.get()) != null }
        // recreate rebuilds the activity the way a configuration change does, and the restored
        // dialog fragment comes back with it.
        val splash = controller.recreate().get()
        AppRun.idleUntil(3000) { AppRun.topDialog(splash) != null }
        // The restored dialog lost its listeners and closes; the new page asks again.
        assertEquals(1, splash.supportFragmentManager.fragments.count { it is UserAgreementDialog })
        AppRun.clickText(AppRun.topDialog(splash)!!.requireView(), "同意")
        assertTrue(MMKVUtil.getInformation("key_mm_kv_agree_deal", false))
        // Agreeing stores consent at once, and the splash then goes on and finishes.
        assertTrue(AppRun.idleUntil { splash.isFinishing })
    }

    @Test
    fun userInfoErrorShowsRetryAndRetryLoadsAgain() {
        // The server is down while the app starts: config and user both fail.
        AppRun.stopServer(server)
        // With the server down, the splash shows a CommentHintDialog asking to check the network
        // instead of moving on.
        val splash = AppRun.startSplash()
        val error = AppRun.topDialog(splash) as CommentHintDialog
        assertTrue(AppRun.texts(error.requireView()).contains("请检查网络连接！"))

        // Both the replacement server and app.net.baseUrl are set before the retry tap, so the
        // retry reaches a live server.
        run.server = ReplacementServer.start(0).also { System.setProperty("app.net.baseUrl", it.baseUrl()) }
        AppRun.clickText(error.requireView(), "重试")
        AppRun.idleUntil { splash.isFinishing }
        // The retry loads again, reaches GuideActivity and leaves a loaded user behind.
        assertNotNull(AppRun.takeStarted(GuideActivity::class.java))
        assertNotNull(UserConfigManager.userBean)
    }
}
