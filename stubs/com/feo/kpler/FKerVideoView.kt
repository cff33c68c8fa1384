/*
 * Stand-in for the video view of the player library com.feo.kpler (not in the repository nor
 * served here), built on Android's VideoView/MediaPlayer: local or remote playback (remote through
 * the video cache when enabled), cover image, optional controller, mute, progress callbacks.
 */
package com.feo.kpler

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import media.video.cache.proxy.loader.VideoCacheHolder

class FKerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The platform view that plays the video. */
    val videoView = VideoView(context)
    private val coverView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val handler = Handler(Looper.getMainLooper())
    private var listener: FKerVideoProgressListener? = null
    private var mediaPlayer: MediaPlayer? = null
    private var useCache = false
    private var muted = false

    /** Width of the video in pixels, 0 until it is prepared. */
    var videoWidth = 0
        private set

    /** Height of the video in pixels, 0 until it is prepared. */
    var videoHeight = 0
        private set

    private val progressTask = object : Runnable {
        override fun run() {
            if (videoView.isPlaying) {
                listener?.onProgress(videoView.currentPosition, videoView.duration)
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        coverView.visibility = GONE
        videoView.setOnPreparedListener { mp ->
            mediaPlayer = mp
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight
            applyVolume()
            coverView.visibility = GONE
            FKLogUtils.d("prepared ${videoWidth}x$videoHeight")
            handler.removeCallbacks(progressTask)
            handler.post(progressTask)
            listener?.start()
        }
        videoView.setOnCompletionListener {
            FKLogUtils.d("complete")
            listener?.complete()
        }
        videoView.setOnErrorListener { _, what, extra ->
            FKLogUtils.d("error what=$what extra=$extra")
            handler.removeCallbacks(progressTask)
            true
        }
    }

    /** Releases the player when [owner] is destroyed. */
    fun attach(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) release()
        })
    }

    fun registerProgressListener(listener: FKerVideoProgressListener) {
        this.listener = listener
    }

    /** Replaces (or with null, drops) the playback listener. */
    fun setListenerListener(listener: FKerVideoProgressListener?) {
        this.listener = listener
    }

    /** Whether remote videos are played from (and saved to) the video cache. */
    fun setUseCache(useCache: Boolean) {
        this.useCache = useCache
    }

    /** Shows the system playback controller over the video, or hides it. */
    fun showController(show: Boolean) {
        videoView.setMediaController(if (show) MediaController(context).also { it.setAnchorView(this) } else null)
    }

    /**
     * Shows the cover at [url], sized [width]x[height], until the video starts; [onShown] runs
     * once the cover is on screen.
     */
    fun setCoverUrl(url: String?, width: Int, height: Int, onShown: () -> Unit) {
        if (url.isNullOrBlank()) return
        val cached = FKerVideoCacheUtils.coverCache.get(url)
        if (cached != null) {
            showCover(cached)
            onShown()
            return
        }
        var request = Glide.with(this).load(url)
        if (width > 0 && height > 0) request = request.override(width, height)
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean = true

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?,
                dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                FKerVideoCacheUtils.coverCache.put(url, resource)
                if (mediaPlayer == null) showCover(resource)
                onShown()
                return true
            }
        }).into(coverView)
    }

    /** Plays a remote video. */
    fun start(url: String) {
        val source = if (useCache) VideoCacheHolder.getInstance()?.getProxyUrl(url) ?: url else url
        FKLogUtils.d("start $source")
        prepareFor(Uri.parse(source))
    }

    /** Plays a local (file, content or android.resource) video. */
    fun startLocalUri(uri: Uri) {
        FKLogUtils.d("startLocalUri $uri")
        prepareFor(uri)
    }

    /** Plays the current video again from its start. */
    fun replay() {
        videoView.seekTo(0)
        videoView.start()
    }

    /** Pauses on the app's request (page hidden, dialog shown...). */
    fun activePause() {
        videoView.pause()
    }

    /** Goes on playing after [activePause]; also lets a video being prepared start. */
    fun activeResume() {
        videoView.start()
    }

    fun soundOn() {
        muted = false
        applyVolume()
    }

    fun soundOff() {
        muted = true
        applyVolume()
    }

    private fun prepareFor(uri: Uri) {
        mediaPlayer = null
        videoWidth = 0
        videoHeight = 0
        handler.removeCallbacks(progressTask)
        videoView.setVideoURI(uri)
        videoView.start()
    }

    private fun showCover(drawable: Drawable) {
        coverView.setImageDrawable(drawable)
        coverView.visibility = VISIBLE
    }

    private fun applyVolume() {
        val volume = if (muted) 0f else 1f
        try {
            mediaPlayer?.setVolume(volume, volume)
        } catch (e: IllegalStateException) {
            // The player was already released by the VideoView.
            FKLogUtils.d("volume not applied: ${e.message}")
        }
    }

    private fun release() {
        handler.removeCallbacks(progressTask)
        listener = null
        mediaPlayer = null
        videoView.stopPlayback()
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 500L
    }
}
