/*
 * Plays looping background music from a URL and decides, from several independent conditions,
 * whether it should sound right now. The public calls and the MediaPlayer and audio-focus
 * callbacks each change a flag in the shared PlaybackState and then call updatePlayback, which
 * requests or abandons focus and starts or pauses the player to match shouldPlay. Every change
 * also tells onSoundEnabled whether the sound should appear enabled. The player prepares
 * asynchronously, so nothing plays before the prepared callback. release must be the last call,
 * because afterwards every entry point returns early.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * 支付页背景音乐播放器
 *
 * 支持开关
 *   - 用户关闭：直接停止播放
 *   - 用户重新打开：恢复播放
 *
 * 支持挂起
 *   - 切出：暂停播放
 *   - 回来：继续播放
 *   - 支付中：暂停播放
 *   - 失败：停止播放
 */
class BackgroundMusicPlayer(
    context: Context,
    musicUrl: String?,
    enabled: Boolean,
    private val onSoundEnabled: (Boolean) -> Unit
) {
    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Focus callbacks on API 26+ are delivered through this main-thread handler, and release
     * clears its pending messages.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val playbackState = PlaybackState(userEnabled = enabled)
    /**
     * A null or blank URL becomes empty, and an empty URL turns off both playback and toggling.
     */
    private val musicUrl = musicUrl?.trim().orEmpty()

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Tracks whether start() was called without a later pause, so updatePlayback only calls start
     * or pause when shouldPlay actually changes.
     */
    private var isPlaying = false
    /**
     * True between requesting and abandoning focus. The focus listener ignores callbacks while it
     * is false, and abandonAudioFocus only calls AudioManager when it is true.
     */
    private var focusRequested = false
    /**
     * Set after a player error. While it is true the sound is reported as disabled, and toggle
     * rebuilds the player.
     */
    private var playbackFailed = false

    /**
     * Loss of focus only marks focus as blocked, so updatePlayback pauses. A block is cleared by
     * regaining focus, by returning to the foreground, or by toggle.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (!playbackState.released && focusRequested) {
            when (focusChange) {
                // Ducking is treated like a transient loss, which matches
                // setWillPauseWhenDucked(true): the music pauses instead of playing quieter.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    playbackState.hasFocus = false
                    playbackState.focusBlocked = true
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    playbackState.hasFocus = false
                    playbackState.focusBlocked = true
                    // A permanent loss also gives the focus up, which clears focusRequested so
                    // later callbacks are ignored until focus is requested again.
                    abandonAudioFocus()
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    playbackState.hasFocus = true
                    playbackState.focusBlocked = false
                }
            }
            updatePlayback()
        }
    }

    private val audioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_MEDIA)
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        .build()

    /**
     * This is built only on API 26 and above, and older versions use the deprecated listener
     * calls. So the requireNotNull calls below run only where this value is non-null.
     */
    private val audioFocusRequest: AudioFocusRequest? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(focusChangeListener, mainHandler)
                .build()
        } else {
            null
        }

    init {
        if (this.musicUrl.isNotEmpty()) {
            startPlayer()
        }
        // The initial state is reported even without a URL, and in that case it is false. Playback
        // still waits for setForeground(true) and for preparation to finish.
        onSoundEnabled(shouldReportSoundEnabled())
    }

    fun toggle() {
        if (playbackState.released || musicUrl.isEmpty()) return

        // When sound shows as off because of a failure or a focus block, a tap always turns it on
        // rather than flipping userEnabled. For example, userEnabled true with focusBlocked true
        // shows as off, so the tap clears the block and lets updatePlayback ask for focus again.
        if (playbackFailed || playbackState.focusBlocked) {
            playbackState.userEnabled = true
            playbackState.focusBlocked = false
            if (playbackFailed) {
                // The failed player was released, so a new one must be built and prepared before
                // anything can play.
                startPlayer()
            }
        } else {
            playbackState.userEnabled = !playbackState.userEnabled
        }
        updatePlayback()
    }

    fun setPaymentActive(active: Boolean) {
        if (playbackState.released) return

        playbackState.paymentActive = active
        updatePlayback()
    }

    fun setForeground(foreground: Boolean) {
        if (playbackState.released) return
        // Coming back to the foreground clears a focus block, so updatePlayback will request focus
        // again.
        if (foreground && !playbackState.foreground) {
            playbackState.focusBlocked = false
        }
        playbackState.foreground = foreground
        updatePlayback()
    }

    val userEnabled: Boolean
        get() = playbackState.userEnabled

    fun release() {
        // released is set first so that any callback arriving during teardown is ignored.
        playbackState.released = true
        releasePlayer()
        abandonAudioFocus()
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun startPlayer() {
        playbackFailed = false
        // prepared is reset before the player is rebuilt, so updatePlayback cannot start a player
        // that has not finished preparing.
        playbackState.prepared = false
        releasePlayer()

        try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.apply {
                setAudioAttributes(audioAttributes)
                isLooping = true
                setOnPreparedListener { preparedPlayer ->
                    if (mediaPlayer === preparedPlayer && !playbackState.released) {
                        playbackState.prepared = true
                        updatePlayback()
                    }
                }
                setOnErrorListener { failedPlayer, _, _ ->
                    if (mediaPlayer === failedPlayer && !playbackState.released) {
                        onPlaybackFailed()
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also fire
                    // a completion callback.
                    true
                }
                setDataSource(musicUrl)
                prepareAsync()
            }
        } catch (e: Exception) {
            // Exceptions from setDataSource or prepareAsync end up here, just like asynchronous
            // player errors.
            onPlaybackFailed()
        }
    }

    private fun updatePlayback() {
        if (playbackState.released) return

        // Focus is requested only when every other condition wants sound. A blocked state is not
        // retried here, so a refused request is not repeated on every update.
        if (playbackState.wantsPlayback && !playbackState.hasFocus && !playbackState.focusBlocked) {
            requestAudioFocus()
        }

        try {
            when {
                playbackState.shouldPlay && !isPlaying -> {
                    mediaPlayer?.start()
                    isPlaying = true
                }
                !playbackState.shouldPlay && isPlaying -> {
                    mediaPlayer?.pause()
                    isPlaying = false
                }
            }
        } catch (e: Exception) {
            // A start or pause failure is handled like a player error. Returning here skips the
            // report below, because onPlaybackFailed already sent one.
            onPlaybackFailed()
            return
        }

        // Focus is given up whenever sound is not wanted, for example during payment or in the
        // background.
        if (!playbackState.wantsPlayback) {
            abandonAudioFocus()
        }
        onSoundEnabled(shouldReportSoundEnabled())
    }

    private fun onPlaybackFailed() {
        playbackFailed = true
        playbackState.prepared = false
        releasePlayer()
        abandonAudioFocus()
        onSoundEnabled(shouldReportSoundEnabled())
    }

    /**
     * This reflects the user's choice, not whether audio is audible: during payment or in the
     * background it still reports true.
     */
    private fun shouldReportSoundEnabled(): Boolean =
        musicUrl.isNotEmpty() && playbackState.userEnabled && !playbackFailed && !playbackState.focusBlocked

    private fun requestAudioFocus() {
        try {
            focusRequested = true
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.requestAudioFocus(requireNotNull(audioFocusRequest))
            } else {
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(
                    focusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
            // Any result other than granted counts as blocked, so updatePlayback does not ask
            // again until the block is cleared.
            playbackState.hasFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            playbackState.focusBlocked = !playbackState.hasFocus
        } catch (e: Exception) {
            playbackState.hasFocus = false
            playbackState.focusBlocked = true
        }
    }

    private fun abandonAudioFocus() {
        if (focusRequested) {
            focusRequested = false
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioManager.abandonAudioFocusRequest(requireNotNull(audioFocusRequest))
                } else {
                    @Suppress("DEPRECATION")
                    audioManager.abandonAudioFocus(focusChangeListener)
                }
            } catch (e: Exception) {
                // ignore
            }
        }
        // hasFocus is cleared even when no request was outstanding.
        playbackState.hasFocus = false
    }

    private fun releasePlayer() {
        mediaPlayer?.apply {
            // The listeners are detached before release so the old player cannot call back into
            // this class.
            setOnPreparedListener(null)
            setOnErrorListener(null)
            release()
        }
        mediaPlayer = null
        isPlaying = false
    }
}
