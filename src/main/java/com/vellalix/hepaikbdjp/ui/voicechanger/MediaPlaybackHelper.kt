package com.vellalix.hepaikbdjp.ui.voicechanger

import android.content.Context
import android.media.AudioManager

/**
 * 变声器页面对系统媒体播放的协调：停止外放时归还音频焦点，让其他应用恢复播放。
 */
object MediaPlaybackHelper {

    private val focusListener = AudioManager.OnAudioFocusChangeListener { }

    /**
     * Asks the other apps to pause while the page plays its own audio.
     */
    fun requestFocus(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        @Suppress("DEPRECATION")
        return audioManager.requestAudioFocus(
            focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun stop(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(focusListener)
    }
}
