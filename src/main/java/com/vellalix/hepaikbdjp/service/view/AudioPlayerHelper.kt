/*
 * A singleton that holds at most one MediaPlayer. prepare stops any earlier clip, records the
 * target package and prepares the URL asynchronously; once the clip is ready, the prepared
 * listener requests audio focus and starts playback. Completion, an error or stop() then tears the
 * player down. Every callback first checks that its player is still the current one, so a clip
 * replaced or stopped before it was ready never plays or tears down its successor.
 * onInputViewStarted ends playback when the keyboard reappears in an app other than the target.
 */
package com.vellalix.hepaikbdjp.service.view

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.ui.voicechanger.MediaPlaybackHelper

/**
 * 变声发送：把生成的变声音频用扬声器外放，让目标应用按住语音键录下来。
 * 一次只持有一段音频；prepare 后准备好即播放，播完自动释放。
 */
object AudioPlayerHelper {

    private var player: MediaPlayer? = null
    /**
     * Kept so stop() can call MediaPlaybackHelper.stop without a Context argument. Only the
     * application context is stored here.
     */
    private var appContext: Context? = null

    /** 音频要送往的应用包名；为空表示用户手动切换应用。 */
    private var targetPackage: String? = null

    fun prepare(context: Context, url: String, packageName: String? = null) {
        // The previous player is released, and its callbacks cleared, before the new one takes its
        // place.
        stop()
        appContext = context.applicationContext
        // A blank package counts as no target, so onInputViewStarted then leaves playback alone.
        targetPackage = packageName?.takeIf { it.isNotBlank() }
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            mediaPlayer.setDataSource(context.applicationContext, android.net.Uri.parse(url))
            mediaPlayer.setOnPreparedListener {
                // A stop or a newer prepare in the meantime leaves this player unused. Other apps'
                // music is paused so the recording picks up only the voice.
                if (player === it) {
                    MediaPlaybackHelper.requestFocus(context.applicationContext)
                    it.start()
                }
            }
            mediaPlayer.setOnCompletionListener {
                if (player === it) stop()
            }
            mediaPlayer.setOnErrorListener { errorPlayer, what, extra ->
                logD("voice send playback failed: $what/$extra")
                if (player === errorPlayer) stop()
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                true
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            logD("voice send prepare failed: ${e.message}")
            // setDataSource or setAudioAttributes can throw; stop() then releases the half-set-up
            // player already stored in player.
            stop()
        }
    }

    /**
     * 键盘在某个应用里重新弹出时调用：若不是音频要送往的应用，说明用户已放弃发送，停止外放。
     */
    fun onInputViewStarted(packageName: String?) {
        val target = targetPackage ?: return
        // A null package name and the target app itself both leave playback running.
        if (player != null && packageName != null && packageName != target) {
            stop()
        }
    }

    /**
     * Reading isPlaying can throw on a player in an invalid state. Such a throw, like having no
     * player, reads as false.
     */
    fun isPlaying(): Boolean = runCatching { player?.isPlaying == true }.getOrDefault(false)

    fun stop() {
        targetPackage = null
        val old = player ?: return
        // player is cleared before teardown, so any callback of the old player that still arrives
        // fails its identity check and does nothing.
        player = null
        appContext?.let { MediaPlaybackHelper.stop(it) }
        try {
            // Only a playing player is stopped, and any exception is ignored because release
            // follows either way.
            if (old.isPlaying) old.stop()
        } catch (_: Exception) {
        }
        old.setOnPreparedListener(null)
        old.setOnCompletionListener(null)
        old.setOnErrorListener(null)
        old.release()
    }
}
