package com.vellalix.hepaikbdjp.service

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.service.ImeRun.tap
import com.vellalix.hepaikbdjp.service.view.AudioPlayerHelper
import com.vellalix.hepaikbdjp.service.view.VoicChangerView
import com.vellalix.hepaikbdjp.service.view.VoiceChangerHistory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource
import ui.voice.playback.icons.LineWaveView
import java.time.Duration

/** The keyboard's voice changer: the typed words made into a voice by the server, kept in "my voices", played, sent, deleted. */
@RunWith(RobolectricTestRunner::class)
class KeyboardVoiceTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    @Before fun start() {
        // The device plays any audio it is given: one second long.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After fun stop() {
        AudioPlayerHelper.stop()
    }

    private fun voicePage(): Pair<ImeRun.Ime, VoicChangerView> {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        tap(ime.view(R.id.iv_voice_changer))
        val page = ime.content() as VoicChangerView
        // The voices come from the server; the first is chosen.
        assertTrue(AppRun.idleUntil { AppRun.texts(page).contains("甜美少女") })
        return ime to page
    }

    /**
     * A tap, then the clock passes. Robolectric's Interpolator never reports the end of a scroll
     * bar's fade, so a fade that starts while frames run redraws forever at one instant: the lists
     * shown are kept without scroll bars.
     */
    private fun click(view: View) {
        view.performClick()
        ImeRun.find(view.rootView) { it is ScrollView }.forEach { it.isVerticalScrollBarEnabled = false }
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [words] into the chat field and taps "change voice". */
    private fun generate(ime: ImeRun.Ime, page: VoicChangerView, words: String) {
        ime.service.commitText(words)
        click(ImeRun.item(page, "开始变声"))
    }

    @Test
    fun typedWordsBecomeAVoiceToPlaySendAndDelete() {
        val (ime, page) = voicePage()
        generate(ime, page, "今晚一起吃饭吗")
        assertTrue(AppRun.idleUntil { VoiceChangerHistory.load().size == 1 && AppRun.texts(page).contains("发送") })
        val record = VoiceChangerHistory.load().single()
        assertEquals(1, record.voiceId)
        assertTrue(record.speechUrl.startsWith(server.baseUrl()) && record.speechUrl.endsWith(".wav"))
        assertEquals("", ime.chat.field.text.toString())
        // Play: the card shows it playing; a second tap stops it.
        val row = ImeRun.item(page, "1''")
        click(row)
        assertTrue(ImeRun.find(page) { it is LineWaveView }.isNotEmpty())
        click(row)
        assertTrue(ImeRun.find(page) { it is LineWaveView }.isEmpty())
        // Send: the voice plays aloud for the chat app's voice key.
        click(ImeRun.item(page, "发送"))
        assertTrue(AppRun.idleUntil { AudioPlayerHelper.isPlaying() })
        assertTrue(AppRun.texts(ime.service.mInputView).contains("请调高音量并关闭耳机，立即按住语音键录制"))
        // Delete, confirmed.
        click(ImeRun.find(page) { it.id == R.id.iv_delete }.single())
        click(ImeRun.item(page, "同意"))
        assertEquals(0, VoiceChangerHistory.load().size)
        assertTrue(AppRun.texts(page).contains("这里现在是空空如也"))
    }

    @Test
    fun nothingTypedAsksForWordsFirst() {
        val (ime, page) = voicePage()
        click(ImeRun.item(page, "开始变声"))
        assertTrue(AppRun.texts(ime.service.mInputView).contains("请先在输入框输入文字"))
        assertEquals(0, VoiceChangerHistory.load().size)
    }

    @Test
    fun freeUsesRunOutIntoTheSubscribePageForANonVipUser() {
        val (ime, page) = voicePage()
        listOf("早安", "午安", "晚安").forEachIndexed { i, words ->
            generate(ime, page, words)
            assertTrue(AppRun.idleUntil { VoiceChangerHistory.load().size == i + 1 })
        }
        AppRun.started()
        generate(ime, page, "想你了")
        // 202: no voice is made; the app opens its voice-changer subscribe page.
        val subscribe = "hpai_kb://${ime.service.packageName}/voiceChangerSubscribe"
        assertTrue(AppRun.idleUntil { AppRun.started().any { it.action == Intent.ACTION_VIEW && it.dataString == subscribe } })
        assertEquals(3, VoiceChangerHistory.load().size)
    }
}
