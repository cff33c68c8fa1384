/*
 * Exercises the voice changer from the home tab. VoiceChangerActivity2 lists the server's voices
 * in category grids, and VoiceChangerActivity generates speech from typed or dictated text,
 * previews it and sends it. setUp gives every media file a length of one second and installs a
 * launcher activity for the chat app's package. tearDown stops AudioPlayerHelper and clears the
 * dictation property so that neither carries into the next test. Helpers open the list, pick a
 * voice and generate after a pause, each waiting on the views it needs. The tests cover the send
 * delay, input limits and dictation, the subscribe page that opens when free uses run out, and a
 * login prompt that the config can turn on.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.dialog.LoginAgreementDialog2
import com.vellalix.hepaikbdjp.service.view.AudioPlayerHelper
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import org.junit.After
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.net.URL
import java.time.Duration

/**
 * The helpers reach rows through getChildAt, which only sees views that are laid out, so the
 * screen size set here affects which rows exist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class VoiceChangerTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    @Before
    fun setUp() {
        // Every audio the app plays (examples, the generated voice) lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // WeChat, the first configured chat app, is installed.
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registered with a MAIN and LAUNCHER filter so that a launch intent for the package
        // resolves.
        val chat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        pm.addActivityIfNotPresent(chat)
        pm.addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @After
    fun tearDown() {
        // AudioPlayerHelper is an object, so its player lives on past the test unless it is
        // stopped here.
        AudioPlayerHelper.stop()
        // The dictation text is a JVM system property shared across tests, so it is cleared here.
        System.clearProperty("app.speech.text")
    }

    /**
     * Advances the paused main looper by ms, running every task posted or delayed within that
     * time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** From the start: the home tab's voice button, the server's voices by category. */
    private fun openVoices(): VoiceChangerActivity2 {
        val main = AppRun.startToMain()
        AppRun.click(main.findViewById(R.id.fl_voice_changer))
        val page = AppRun.launch(checkNotNull(AppRun.takeStarted(VoiceChangerActivity2::class.java))) as VoiceChangerActivity2
        // Both category grids must exist and hold rows; the idle(20) inside the condition lets
        // posted work run between checks.
        AppRun.idleUntil { idle(20); grids(page).size == 2 && grids(page).all { it.childCount > 0 } }
        return page
    }

    private fun grids(page: VoiceChangerActivity2): List<RecyclerView> {
        val sections = page.findViewById<ViewGroup>(R.id.category_container)
        // The grid is each section's second child; mapNotNull drops any section whose child 1 is
        // not a RecyclerView.
        return (0 until sections.childCount).mapNotNull { (sections.getChildAt(it) as ViewGroup).getChildAt(1) as? RecyclerView }
    }

    /** Taps the [index]-th voice of the first category: its detail page. */
    private fun openVoice(index: Int = 0): VoiceChangerActivity {
        val page = openVoices()
        // index counts the attached rows of the first grid, not the adapter's items.
        AppRun.click(grids(page)[0].getChildAt(index))
        val detail = AppRun.launch(checkNotNull(AppRun.takeStarted(VoiceChangerActivity::class.java))) as VoiceChangerActivity
        // Lets the detail page load its voice before the test acts on it.
        idle(100)
        return detail
    }

    private fun input(detail: VoiceChangerActivity) = detail.findViewById<EditText>(R.id.et_input)

    private fun generate(detail: VoiceChangerActivity, text: String) {
        idle(600) // taps on one button count once per 500 ms
        input(detail).setText(text)
        AppRun.click(detail.findViewById(R.id.tv_start_voice))
        // Returns once the loading overlay is hidden, whether the generation finished or was
        // refused.
        AppRun.idleUntil { !detail.findViewById<View>(R.id.fl_generating_loading).isShown }
    }

    /**
     * Reads the private player field by reflection; the test takes null to mean that no send
     * playback exists yet.
     */
    private fun sendPlayer(): MediaPlayer? = AudioPlayerHelper::class.java.getDeclaredField("player")
        .apply { isAccessible = true }.get(AudioPlayerHelper) as MediaPlayer?

    @Test
    fun voiceFromTheHomeTabIsGeneratedPreviewedAndSentToTheChatApp() {
        val page = openVoices()
        // Keeps only the two category titles and checks their order: 热门 before 搞怪.
        assertEquals(listOf("热门", "搞怪"), AppRun.texts(page).filter { it == "热门" || it == "搞怪" })
        // An example plays: the voice shows its playing bars.
        val first = grids(page)[0].getChildAt(0)
        // A tap on view_play_touch plays the example instead of opening the voice.
        AppRun.click(first.findViewById(R.id.view_play_touch))
        idle(10)
        assertEquals(View.VISIBLE, grids(page)[0].getChildAt(0).findViewById<View>(R.id.audio_bars).visibility)

        // Tapping the second row itself, not its play area, opens the detail page.
        AppRun.click(grids(page)[0].getChildAt(1))
        val detail = AppRun.launch(checkNotNull(AppRun.takeStarted(VoiceChangerActivity::class.java))) as VoiceChangerActivity
        idle(100)
        assertTrue("磁性大叔" in AppRun.texts(detail))
        generate(detail, "明天见")
        // A shown preview button marks a finished generation.
        assertTrue(detail.findViewById<View>(R.id.tv_preview).isShown)
        AppRun.click(detail.findViewById(R.id.tv_preview))

        // Send to WeChat with a 5 s delay: the chat app opens, the voice plays once the delay has passed.
        AppRun.click(detail.findViewById<RecyclerView>(R.id.rv_delay).getChildAt(2))
        // Its result is ignored; the check after the send reads started().last().
        AppRun.started()
        AppRun.click(detail.findViewById(R.id.tv_send))
        assertEquals("com.tencent.mm", AppRun.started().last().component?.packageName)
        // Row 2 of rv_delay is the 5 s delay: at 4900 ms there is no player yet, and at 5100 ms
        // one is playing.
        idle(4900)
        assertNull(sendPlayer())
        idle(200)
        assertTrue(AudioPlayerHelper.isPlaying())
        // What plays is the server's voice for this text: one tone per character.
        val url = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
            .get(shadowOf(sendPlayer()).dataSource) as String
        // The audio is served from the local server's /files/voice/ path.
        assertTrue(url.startsWith(server.baseUrl() + "/files/voice/"))
        // 明天见 has 3 characters, and 8000/6 is 1333 in integer division, so each adds 1333 × 2 =
        // 2666 bytes, 7998 in all; with the 44 extra bytes the total is 8042.
        assertEquals(44 + 3 * (8000 / 6) * 2, URL(url).readBytes().size)
    }

    @Test
    fun emptyTextIsRefusedAndLongTextOrDictationStopsAtTheLimit() {
        val detail = openVoice()
        input(detail).setText("")
        // An empty text is refused with a toast before any generation starts.
        AppRun.click(detail.findViewById(R.id.tv_start_voice))
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast())
        assertFalse(detail.findViewById<View>(R.id.tv_preview).isShown)

        // The field keeps 100 of the 130 characters, and the counter reads 100/100.
        input(detail).setText("好".repeat(130))
        assertEquals(100, input(detail).text.length)
        assertTrue("100/100" in AppRun.texts(detail))

        // Dictation adds what was heard to the typed text, up to the limit.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        input(detail).setText("我说：")
        // The recognizer reads app.speech.text when recording starts, so the property is set
        // before the tap.
        System.setProperty("app.speech.text", "晚上一起吃饭吧")
        AppRun.click(detail.findViewById(R.id.voice_record_button))
        // Partial results stream at one character per 120 ms, so the 7 characters take 840 ms; the
        // second tap then ends the recording.
        idle(2000)
        AppRun.click(detail.findViewById(R.id.voice_record_button))
        // The heard text is added after what was typed instead of replacing it.
        assertEquals("我说：晚上一起吃饭吧", input(detail).text.toString())
        // 600 ms puts the next tap outside the 500 ms window in which repeat taps count once.
        idle(600)
        System.setProperty("app.speech.text", "啊".repeat(120))
        AppRun.click(detail.findViewById(R.id.voice_record_button))
        // 120 characters at one per 120 ms take 14.4 s, and 20 s covers that; with the 10
        // characters already typed the total passes the 100 limit.
        idle(20_000)
        assertEquals(100, input(detail).text.length)
        assertEquals("已达到最大字数", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun afterTheFreeUsesTheSubscribePageOpens() {
        // Voices take the user's free uses of replies (the config's speech_free_times).
        server.setConfig("speech_free_times", "2")
        val detail = openVoice()
        // Each of the two generations uses one of the two free uses and still shows the send
        // button.
        listOf("一", "二").forEach {
            generate(detail, it)
            assertTrue(detail.findViewById<View>(R.id.tv_send).isShown)
        }
        assertEquals(0, UserConfigManager.speechFreeTimes())
        AppRun.started()
        generate(detail, "三")
        // The third generation is refused: no send button appears, and SubscribeActivity starts
        // instead.
        assertFalse(detail.findViewById<View>(R.id.tv_send).isShown)
        assertNotNull(AppRun.takeStarted(SubscribeActivity::class.java))
    }

    @Test
    fun whereTheConfigAsksAGuestLogsInBeforeGenerating() {
        // With this flag on, a guest's tap on generate shows a login prompt instead of generating.
        server.setConfig("voice_changer_login_intercept", "true")
        val detail = openVoice()
        input(detail).setText("明天见")
        AppRun.click(detail.findViewById(R.id.tv_start_voice))
        // The topmost dialog must be a LoginAgreementDialog2; any other type makes the cast fail.
        val prompt = AppRun.topDialog(detail) as LoginAgreementDialog2
        assertTrue("请先登录后使用变声器" in AppRun.texts(prompt.requireView()))
        // A second of idling shows that no generation runs behind the prompt.
        idle(1000)
        assertFalse(detail.findViewById<View>(R.id.tv_preview).isShown)
    }
}
