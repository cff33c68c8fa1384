package com.vellalix.hepaikbdjp.utils

import android.app.Activity
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.WebViewActivity
import com.vellalix.hepaikbdjp.ui.guide.ExperienceGuideActivity
import com.vellalix.hepaikbdjp.ui.guide.KeyboardGuideActivity
import com.vellalix.hepaikbdjp.ui.intimacy.IntimacyActivity
import com.vellalix.hepaikbdjp.ui.login.LoginActivity
import com.vellalix.hepaikbdjp.ui.settings.SettingsActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeDetailActivity
import com.vellalix.hepaikbdjp.ui.tutorials.TutorialsActivity
import com.vellalix.hepaikbdjp.ui.voicechanger.VoiceChangerGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Links hpai_kb://<package><path> links through Splash open their screens (SchemeNavigator). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @get:Rule val run = ServerRule()
    private val server get() = run.server

    /** Opens [path] from a cold start and launches the screen of [cls] it started; [text] must show there. */
    private fun open(path: String, cls: Class<out Activity>, text: String): Activity {
        AppRun.startToMain(path)
        val intent = checkNotNull(AppRun.takeStarted(cls)) { "$path started ${AppRun.started()}" }
        val screen = AppRun.launch(intent)
        AppRun.idleUntil(3000) { AppRun.texts(screen).any { it.contains(text) } }
        assertTrue("$path: ${AppRun.texts(screen)}", AppRun.texts(screen).any { it.contains(text) })
        return screen
    }

    @Test
    fun linksOpenTheirScreens() {
        open("/settings", SettingsActivity::class.java, "检查更新")
        open("/tutorial", TutorialsActivity::class.java, "如何开启键盘")
        open("/intimacy", IntimacyActivity::class.java, "挚爱")
        open("/tryKeyboard", ExperienceGuideActivity::class.java, "体验合拍AI键盘")
        val subscribe = open("/subscribe?selectedPos=1&sourceIsKey=1", SubscribeActivity::class.java, "月度会员")
        val bundle = subscribe.intent.getBundleExtra("extra_bundle")!!
        assertEquals(1, bundle.getInt("selectedPos"))
        assertEquals(1, bundle.getInt("sourceIsKey"))
        open("/activitySubscribe", SubscribeDetailActivity::class.java, "立即开通")
        val notice = open("/notice_subscribe?id=7&productId=p1&price=6.6&sign_type=0&pay_type=1", SubscribeActivity::class.java, "月度会员")
        assertEquals("p1", notice.intent.getBundleExtra("extra_bundle")!!.getString("productId"))
        open("/voiceChangerKeyboardGuide", VoiceChangerGuideActivity::class.java, "键盘变声怎么用")

        // The login link shows the keyboard-enable guide (the keyboard is not on) under the login screen.
        open("/user_login", KeyboardGuideActivity::class.java, "去启用合拍AI键盘")
        assertNotNull(AppRun.takeStarted(LoginActivity::class.java))

        // agreement_type=1 opens the VIP explanation page from the server's config.
        AppRun.startToMain("/webView_path?agreement_type=1")
        assertEquals("http://legal.example/vipexplain/", AppRun.takeStarted(WebViewActivity::class.java)!!.getStringExtra("param_url"))
        // Without agreement_type there is no address: a toast says so and the main screen stays.
        AppRun.startToMain("/webView_path")
        assertEquals("无效地址", ShadowToast.getTextOfLatestToast())
        assertNull(AppRun.takeStarted(WebViewActivity::class.java))

        // The store link moves the main screen to the persona market tab.
        val main = AppRun.startToMain("/store")
        AppRun.idleUntil(2000) { main.mDataBinding.viewPage.currentItem == 1 }
        assertEquals(1, main.mDataBinding.viewPage.currentItem)
        assertEquals(1, main.mDataBinding.tabLayout.currentTab)
    }

    @Test
    fun linksThatOpenNoScreen() {
        // A notice opened with is_launcher=1 is only traced; an unknown path opens nothing. Either
        // way the main screen opens, marked as started from a link.
        for (path in listOf("/notice_subscribe?id=7&is_launcher=1", "/nowhere")) {
            val main = AppRun.startToMain(path)
            assertTrue(main.intent.getBooleanExtra("is_notification_skip", false))
            assertEquals(path, listOf(SubscribeDetailActivity::class.java.name), AppRun.started().map { it.component!!.className })
        }
    }
}
