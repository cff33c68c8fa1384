/*
 * Shows a guide over the current screen, with no dimming. It plays a bundled video while a switch
 * turns on in step with it, then closes. The player's start and complete callbacks drive the
 * switch and count loops, so the video plays at most twice before the guide exits. Pausing the
 * activity stops the video and sets wasPaused. That flag blocks further replays and makes the next
 * onResume close the guide. A tap on the container or the back key also closes it.
 */
package com.vellalix.hepaikbdjp.ui.settings

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.utils.getAppName
import com.feo.kpler.FKerVideoProgressListener
import com.feo.kpler.FKerVideoView
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.utils.AnimUtils
import com.vellalix.hepaikbdjp.ui.settings.PopupLayoutAdjuster as GuideLayoutAdjuster

class KeyboardGuideActivity : FragmentActivity() {
    /**
     * With maxLoops at 1, the first completion (0 < 1) replays the video and the second (1 < 1 is
     * false) exits.
     */
    private var loopCount = 0
    private var playing = true
    private var wasPaused = false
    private val maxLoops = 1
    private lateinit var containerLayout: FrameLayout
    private lateinit var guideLayout: ConstraintLayout
    private lateinit var imSwitch: SwitchCompat
    private lateinit var fingerView: ImageView
    private lateinit var playerView: FKerVideoView

    private fun exitGuide() = stopAndFinish()

    private fun setupPlayer() {
        val videoUri = Uri.parse("android.resource://$packageName/${R.raw.he_pai_kb_open_music}")
        playerView = findViewById(R.id.player_view)
        playerView.visibility = View.INVISIBLE
        playerView.attach(this)
        playerView.registerProgressListener(object : FKerVideoProgressListener {
            override fun complete() {
                if (loopCount < maxLoops) {
                    imSwitch.isChecked = false
                    // The switch turns off at once and back on 1200 ms later, repeating the same
                    // toggle that start() performs.
                    imSwitch.postDelayed({ imSwitch.isChecked = true }, 1200)
                    if (!wasPaused) playerView.replay()
                } else exitGuide()
                loopCount++
            }

            override fun start() {
                playing = true
                imSwitch.postDelayed({ imSwitch.isChecked = true }, 1200)
            }

            override fun onProgress(currentPosition: Int, duration: Int) {}
        })
        playerView.startLocalUri(videoUri)
        playerView.activeResume()
        playerView.showController(false)
    }

    /**
     * Any exception during teardown is printed, and finish() still runs.
     */
    private fun stopAndFinish() {
        try {
            fingerView.clearAnimation()
            playerView.videoView.suspend()
            containerLayout.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }

    private fun bindTexts() {
        findViewById<AppCompatTextView>(R.id.tv_app_name).text = getAppName()
        val desc = findViewById<AppCompatTextView>(R.id.tv_desc)
        val appName = getAppName()
        desc.text =
            "【1】找到【$appName】，打开开关\n【2】点击界面返回键，返回应用\n安全承诺：不会收集您的密码和信用卡信息，请放心点击确认"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.r_59fbaa34e5f841a0c326dcec)
        // A dim amount of 0 leaves the content behind the window undimmed. The attributes are
        // reassigned so the change takes effect.
        window.attributes.also { it.dimAmount = 0f; window.attributes = it }
        containerLayout = findViewById(R.id.fl_container)
        guideLayout = findViewById(R.id.cl_guide)
        // The adjuster instance is not kept, so any effect it has comes from its constructor.
        GuideLayoutAdjuster(containerLayout, guideLayout, window.decorView)
        containerLayout.setOnClickListener { stopAndFinish() }
        // This empty listener consumes clicks on the guide card, so they are not passed on to a
        // parent's click handling.
        findViewById<ConstraintLayout>(R.id.cl_guide).setOnClickListener {}
        setupPlayer()
        bindTexts()
        fingerView = findViewById(R.id.iv_finger)
        imSwitch = findViewById(R.id.sw_im)
        imSwitch.isChecked = false
        AnimUtils.breathAnim(fingerView)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        return if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            exitGuide(); true
        } else super.onKeyDown(
            keyCode,
            event
        )
    }

    override fun onPause() {
        super.onPause()
        playerView.activePause()
        // The video is suspended rather than only paused, because wasPaused makes the next resume
        // close the guide instead of continuing playback.
        playerView.videoView.suspend()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Coming back after any pause, such as a trip to another app, ends the guide.
        if (wasPaused) exitGuide()
    }
}
