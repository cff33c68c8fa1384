/*
 * Plays the step-two guide video once the fragment first becomes visible. A one-shot global layout
 * listener waits for the container's layout so its measured size can be passed with the cover,
 * then registers the progress listener and loads the video from config. Each step and each posted
 * runnable checks isPageActive again, which needs the resumed flag and both the fragment's and its
 * view's lifecycles at RESUMED, so work arriving on a paused or torn-down page is dropped. When
 * playback starts, the player is scaled to fill the container and shown 200 ms later with the
 * countdown; progress updates the remaining time, and completion asks GuideActivity to advance.
 * The pause, resume and destroy hooks drive the player, and onDestroyView removes the listener and
 * pending runnables before suspending the video view.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewTreeObserver
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.ixrivio.base.BaseLazyFragment
import com.feo.kpler.FKLogUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.RealCaseVideoBinding as REa443ab16d78438bd585bab9Binding
import java.util.Locale

class GuideStepTwoVideoFragment : BaseLazyFragment<REa443ab16d78438bd585bab9Binding, GuideViewModel>() {

    override fun getLayoutId(): Int = R.layout.r_ea443ab16d78438bd585bab9

    /**
     * Held so onDestroyView can remove it if the view goes away before the first layout pass.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Both runnables are kept so cancelPendingCallbacks can remove them from the player's queue.
     */
    private var showVideoRunnable: Runnable? = null
    private var delayedCountdownRunnable: Runnable? = null
    /**
     * Set true in onResume before super and false first thing in onPause and onDestroyView, so
     * callbacks during teardown already see the page as inactive.
     */
    private var isResumed = false

    /**
     * All three conditions must hold; the view lifecycle check is false whenever no view exists.
     */
    private val isPageActive: Boolean
        get() = isResumed &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

    @SuppressLint("SetTextI18n")
    override fun onFragmentFirstVisible() {
        val dataBinding = mDataBinding
        dataBinding.playerView.attach(this)
        dataBinding.playerView.isVisible = false
        X089e143012418729c8ecb692.trace("新人流程第二步视频_分素材")

        //getViewTreeObserver()获取的是当前View所处的视图树信息
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (dataBinding.rflVideoContainer.viewTreeObserver.isAlive) {
                    // Removed on the first call, so playback is started by one layout pass only.
                    dataBinding.rflVideoContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                layoutListener = null

                //页面不活跃时，不执行后续操作
                if (!isPageActive) {
                    return
                }
                startPlayVideo(dataBinding)
            }
        }
        dataBinding.rflVideoContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)
        layoutListener = listener
    }

    private fun startPlayVideo(dataBinding: REa443ab16d78438bd585bab9Binding) {
        //页面不活跃时，不执行后续操作
        if (!isPageActive) {
            return
        }
        //设置player日志输出
        FKLogUtils.openDebug(true)
        //监听播放事件
        dataBinding.playerView.registerProgressListener(object : com.feo.kpler.FKerVideoProgressListener {
            // Runs when the player starts, which may happen again after a resume.
            override fun start() {
                //页面不活跃时，不执行后续操作
                if (!isPageActive) {
                    return
                }
                //取消所有待执行回调
                cancelPendingCallbacks(dataBinding)
                //铺满容器
                val showVideoRunnable = Runnable {
                    if (isPageActive) {
                        scaleVideoToFill(dataBinding)
                    }
                }
                dataBinding.playerView.post(showVideoRunnable)
                this@GuideStepTwoVideoFragment.showVideoRunnable = showVideoRunnable
                //显示视频
                val delayedCountdownRunnable = Runnable {
                    if (isPageActive) {
                        dataBinding.playerView.isVisible = true
                        dataBinding.tvVideoCountdown.isVisible = true
                    }
                }
                dataBinding.playerView.postDelayed(delayedCountdownRunnable, 200)
                this@GuideStepTwoVideoFragment.delayedCountdownRunnable = delayedCountdownRunnable
            }

            override fun onProgress(currentPosition: Int, duration: Int) {
                if (!isPageActive) {
                    // Pauses the player if progress still arrives while the page is not active.
                    dataBinding.playerView.activePause()
                    return
                }
                dataBinding.tvVideoCountdown.text = formatCountdown(currentPosition, duration)
            }

            override fun complete() {
                // Set even when the page is inactive, but the guide only advances from an active
                // page.
                dataBinding.tvVideoCountdown.text = "00:00"
                if (isPageActive) {
                    (activity as? GuideActivity)?.advanceFromGuideTwoVideo()
                }
            }
        })
        loadGuideVideo(dataBinding)
    }

    private fun loadGuideVideo(dataBinding: REa443ab16d78438bd585bab9Binding) {
        if (!isPageActive) {
            return
        }
        // Returns silently if there is no config or guide step, leaving the player hidden.
        val guideStep = X3288217f77c83b70f2b9ba76.getConfigBean()?.guideStep ?: return
        val videoUrl = guideStep.step2VideoUrl.orEmpty()
        val universalForEveryone = guideStep.isUniversal
        // Universal videos skip the cache lookup; otherwise the path saved by VideoCache under
        // this URL, if any, is used.
        val cachedVideoUrl = if (universalForEveryone) null else VideoCache.videoCacheMap[videoUrl]
        val coverUrl = guideStep.step2CoverUrl

        val videoView = dataBinding.playerView

        // 设置封面并启用缓存
        videoView.setCoverUrl(
            coverUrl,
            dataBinding.rflVideoContainer.measuredWidth,
            dataBinding.rflVideoContainer.measuredHeight
        ) {
            //回调时页面仍活跃则显示播放器
            if (isPageActive) {
                dataBinding.playerView.isVisible = true
            }
        }
        videoView.setUseCache(!universalForEveryone)
        //页面不活跃时，不执行后续操作
        if (!isPageActive) {
            // Checked again before playback starts, so nothing plays on a page that became
            // inactive during setup.
            return
        }
        // A universal URL goes to startLocalUri as it is, with caching off; otherwise a non-blank
        // cached path is played locally, and if there is none the URL is streamed.
        if (universalForEveryone) {
            videoView.startLocalUri(Uri.parse(videoUrl))
        } else if (cachedVideoUrl.isNullOrBlank()) {
            //没有缓存，直接播放
            videoView.start(videoUrl)
        } else {
            //有缓存，播放缓存视频
            videoView.startLocalUri(Uri.parse(cachedVideoUrl))
        }
        videoView.showController(false)
    }

    override fun onPause() {
        isResumed = false
        mDataBinding.playerView.activePause()
        super.onPause()
    }

    override fun onResume() {
        isResumed = true
        super.onResume()
        mDataBinding.playerView.activeResume()
    }

    override fun onDestroyView() {
        isResumed = false
        val dataBinding = mDataBinding
        //移除全局布局监听器
        layoutListener?.let { listener ->
            if (dataBinding.rflVideoContainer.viewTreeObserver.isAlive) {
                dataBinding.rflVideoContainer.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
        layoutListener = null
        //取消所有待执行回调
        cancelPendingCallbacks(dataBinding)
        //移除监听器引用
        dataBinding.playerView.setListenerListener(null)
        //暂停播放
        dataBinding.playerView.activePause()
        //释放播放资源
        dataBinding.playerView.videoView.suspend()
        super.onDestroyView()
    }

    /**
     * Uses the larger of the two ratios, so the video covers the container and any overflow is
     * cropped. For a 1080x1920 container and a 1080x608 video the ratios are 1.0 and about 3.16,
     * so both axes scale by about 3.16. It skips if any size is still zero, meaning layout has not
     * happened.
     */
    private fun scaleVideoToFill(dataBinding: REa443ab16d78438bd585bab9Binding) {
        val container = dataBinding.rflVideoContainer
        val videoView = dataBinding.playerView.videoView
        if (container.width == 0 || container.height == 0 || videoView.width == 0 || videoView.height == 0) {
            return
        }
        val scale = maxOf(
            container.width.toFloat() / videoView.width,
            container.height.toFloat() / videoView.height
        )
        videoView.scaleX = scale
        videoView.scaleY = scale
    }

    //取消所有待执行回调
    private fun cancelPendingCallbacks(dataBinding: REa443ab16d78438bd585bab9Binding) {
        showVideoRunnable?.let(dataBinding.playerView::removeCallbacks)
        delayedCountdownRunnable?.let(dataBinding.playerView::removeCallbacks)
        showVideoRunnable = null
        delayedCountdownRunnable = null
    }

    /**
     * Rounds the remaining time up to whole seconds and clamps negatives to zero. For duration
     * 65000 and position 4500, 60500 + 999 = 61499 integer-divided by 1000 gives 61, which formats
     * as 01:01. Locale.US keeps the digits ASCII.
     */
    private fun formatCountdown(currentPosition: Int, duration: Int): String {
        val remainingSeconds = ((duration - currentPosition).coerceAtLeast(0) + 999L) / 1_000L
        val minutes = remainingSeconds / 60L
        val seconds = remainingSeconds % 60L
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
