package com.vellalix.hepaikbdjp.ui.guide

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.app.MainTabActivity
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.feo.kpler.FKerVideoView
import com.ixrivio.base.utils.MMKVUtil
import com.valmetia.imemodule.prefs.AppPrefs
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.dialog.SpecialOfferDialog
import com.vellalix.hepaikbdjp.service.ImeRun
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.ui.voicechanger.VoiceChangerGuideActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Enabling and switching to the app's keyboard (the system's input-method settings stand in Robolectric's), then the layout picker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h852dp-xxhdpi")
class KeyboardGuideTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    private val app get() = RuntimeEnvironment.getApplication()
    private val imeId get() = ComponentName(app, InputService::class.java).flattenToShortString()

    private fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The user switches the app's keyboard on in the system's input-method settings. */
    private fun enableKeyboard() {
        val info = InputMethodInfo(app.packageName, InputService::class.java.name, "keyboard", null)
        shadowOf(app.getSystemService(InputMethodManager::class.java)).apply {
            setInputMethodInfoList(listOf(info))
            setEnabledInputMethodInfoList(listOf(info))
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS, imeId)
    }

    /** The user picks [id] in the system's keyboard picker: it becomes the default and the system says so. */
    private fun pickKeyboard(id: String = imeId) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, id)
        app.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        passTime(100)
    }

    /** From the keyboard's voice-changer link through Splash: the voice-changer guide's "去开启键盘" opens the keyboard guide. */
    private fun openGuide(atMain: () -> Unit = {}): KeyboardGuideActivity {
        AppRun.startToMain("/voiceChangerKeyboardGuide")
        atMain()
        val voice = AppRun.launch(checkNotNull(AppRun.takeStarted(VoiceChangerGuideActivity::class.java)) { "went to ${AppRun.started()}" })
        AppRun.clickText(voice.window.decorView, "去开启键盘")
        val guide = AppRun.launch(checkNotNull(AppRun.takeStarted(KeyboardGuideActivity::class.java))) as KeyboardGuideActivity
        passTime(500)
        return guide
    }

    private fun video(guide: KeyboardGuideActivity) =
        shadowOf(guide.findViewById<FKerVideoView>(R.id.player_view).videoView).videoURIString

    @Test
    fun enableSwitchAndPickNineKeysWhichTheKeyboardThenTypes() {
        val guide = openGuide()
        // Step one: the video shows how to add the keyboard; step two waits.
        assertEquals("android.resource://${app.packageName}/${R.raw.he_pai_add_keyboard}", video(guide))
        assertFalse(guide.findViewById<View>(R.id.rl_second).isClickable)
        AppRun.click(guide.findViewById(R.id.rl_first))
        assertTrue(AppRun.started().any { it.action == Settings.ACTION_INPUT_METHOD_SETTINGS })

        // Back from the system settings with the keyboard switched on: step two, its video.
        AppRun.controller(guide).pause().stop()
        enableKeyboard()
        AppRun.controller(guide).restart().resume()
        passTime(500)
        assertEquals("android.resource://${app.packageName}/${R.raw.he_pai_change_im}", video(guide))
        assertTrue(guide.findViewById<View>(R.id.rl_second).isClickable)

        pickKeyboard()
        assertTrue(guide.isFinishing)
        val picker = AppRun.launch(checkNotNull(AppRun.takeStarted(KeyboardModeActivity::class.java))) as KeyboardModeActivity
        val modes = picker.findViewById<RecyclerView>(R.id.rv_im_mode)
        assertEquals(listOf("九宫格键盘", "全拼键盘", "笔画键盘", "手写键盘"), AppRun.texts(modes))
        // The 26-key layout is the keyboard's default.
        assertTrue(modes.getChildAt(1).findViewById<View>(R.id.iv_select).isShown)
        AppRun.click(modes.getChildAt(0))
        assertTrue(modes.getChildAt(0).findViewById<View>(R.id.iv_select).isShown)
        assertFalse(modes.getChildAt(1).findViewById<View>(R.id.iv_select).isShown)
        AppRun.click(picker.findViewById(R.id.tv_start))
        assertTrue(picker.isFinishing)
        assertTrue(AppRun.takeStarted(ExperienceGuideActivity::class.java) != null)

        // In a chat app, the keyboard's typing page has the nine keys.
        val ime = ImeRun.bind()
        ImeRun.tap(ime.view(R.id.iv_show_input_method_view))
        val keys = ime.view<View>(com.valmetia.imemodule.R.id.pin_yin_container)
        ImeRun.tap(ImeRun.text(keys, "2\nABC"))
        assertEquals("2", ime.chat.field.text.toString())
    }

    @Test
    fun onlyTheAppsKeyboardEndsTheGuideAndTheLayoutPickerComesOnce() {
        // A user who picked a layout before and enabled the keyboard, but uses another one.
        MMKVUtil.setInformation("key_first_c_im", false)
        enableKeyboard()
        pickKeyboard("com.example.other/.OtherIme")
        val guide = openGuide()
        // Straight to step two.
        assertEquals("android.resource://${app.packageName}/${R.raw.he_pai_change_im}", video(guide))
        pickKeyboard("com.example.third/.ThirdIme")
        assertFalse(guide.isFinishing)
        pickKeyboard()
        assertTrue(guide.isFinishing)
        assertNull(AppRun.takeStarted(KeyboardModeActivity::class.java))
        assertTrue(AppRun.takeStarted(ExperienceGuideActivity::class.java) != null)
    }

    @Test
    fun openedForTheExperiencePageItReturnsThereElseBackGoesToTheMainScreen() {
        val guide = openGuide()
        AppRun.click(guide.findViewById(R.id.iv_back))
        assertTrue(guide.isFinishing)
        assertTrue(AppRun.takeStarted(MainTabActivity::class.java) != null)
        AppRun.controller(guide).pause().stop().destroy()

        // Opened by the experience page's WeChat entry: after the switch, the layout picker goes back to that page.
        KeyboardGuideActivity.start(guide, KeyboardGuideActivity.PERMISSION_FROM_GUIDE_EXPERIENCE)
        val forPage = AppRun.launch(checkNotNull(AppRun.takeStarted(KeyboardGuideActivity::class.java))) as KeyboardGuideActivity
        enableKeyboard()
        pickKeyboard()
        assertTrue(forPage.isFinishing)
        val picker = AppRun.launch(checkNotNull(AppRun.takeStarted(KeyboardModeActivity::class.java)))
        AppRun.click(picker.findViewById(R.id.tv_start))
        assertTrue(picker.isFinishing)
        assertNull(AppRun.takeStarted(ExperienceGuideActivity::class.java))
        assertNull(AppRun.takeStarted(MainTabActivity::class.java))
    }

    @Test
    fun leavingTheMembershipPageShowsTheSpecialOfferOnceToANonMember() {
        // A campaign offer in the server's home data; the user left the membership page (SubscribeDetailActivity.goExperienceGuide).
        server.setHomeOffer("special_activities_close", """{"title": "活动限时特惠", "activities_direction": "活动结束前最后一次",
            "productId": "vip_month_close", "price": 15.9, "coupon_value": 14.0, "residue": 8, "type": 4, "sign_type": 0,
            "permissions": [{"title": "无限次回复", "vip_user_per": true, "free_user_per": false}]}""")
        val guide = openGuide {
            AppRun.idleUntil { UserConfigManager.homeBean != null }
            UserConfigManager.activitiesClose = true
        }
        val offer = AppRun.topDialog(guide) as SpecialOfferDialog
        assertTrue(AppRun.texts(offer.requireView()).contains("活动限时特惠"))
        assertFalse(UserConfigManager.activitiesClose)
        AppRun.click(offer.requireView().findViewById(R.id.iv_close))
        passTime(500)
        AppRun.controller(guide).pause().resume()
        passTime(500)
        assertNull(AppRun.topDialog(guide))
    }
}
