/*
 * Walks the user through two steps: enabling this app's input method, then switching to it, with a
 * looping instruction video for each step. Each onResume checks whether the input method is added
 * and selected to pick the step to show, or leaves the guide when it is already selected. A
 * receiver for INPUT_METHOD_CHANGED runs a stored callback that does the same check when the
 * switch happens. The from_type extra decides where exit and completion lead. An optional special
 * offer dialog hands control back through restorePlayback.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View

import androidx.core.app.Xfd15ccb5172d635db4092a80
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.net.toUri

import com.ixrivio.base.ActivityManager
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.getAppName
import com.ixrivio.base.utils.logD
import com.ixrivio.base.viewmodel.BaseViewModel
import com.feo.kpler.FKerVideoProgressListener
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.controller.PaySuccessController
import com.vellalix.hepaikbdjp.controller.SpecialPayController
import com.vellalix.hepaikbdjp.databinding.ActivityKeyboardGuideBinding
import com.vellalix.hepaikbdjp.dialog.ExitRetentionType
import com.vellalix.hepaikbdjp.dialog.SpecialOfferDialog
import com.vellalix.hepaikbdjp.ui.settings.KeyboardGuideActivity as KeyboardSettingActivity
import com.vellalix.hepaikbdjp.ui.guide.ExperienceGuideActivity as KeyboardExperienceActivity
import com.vellalix.hepaikbdjp.ui.tutorials.TutorialsActivity
import com.vellalix.hepaikbdjp.utils.GuideStarter
import com.vellalix.hepaikbdjp.utils.ImeHelper

class KeyboardGuideActivity : BaseActivity<ActivityKeyboardGuideBinding, BaseViewModel<*>>() {

    /**
     * isFromPermissionFlow treats 103 and 104 as the permission flow. markSatisfyExperienceFlow
     * reacts only to 102. Any other value, including the default 0, takes the non-permission path.
     */
    companion object {
        const val PERMISSION_FROM_GUIDE_EXPERIENCE = 104
        const val PERMISSION_FROM_KEYBOARD_VIP = 103
        const val PERMISSION_FROM_ACTIVITIES = 102


        /**
         * With a null context the safe call does nothing. type travels as from_type and is read
         * back in initView with a default of 0.
         */
        fun start(context: Context?, type: Int = 0) {
            context?.startActivity(Intent(context, KeyboardGuideActivity::class.java).putExtra("from_type", type))
        }
    }


    private var fromType = 0

    private var switchKeyboardClicked = false
    /**
     * Refreshed on every onResume. restorePlayback reads it to decide whether the picker is still
     * needed.
     */
    private var imsAdded = false
    /**
     * True while the offer dialog is up, so onResume does not auto-open the picker. Cleared in
     * restorePlayback.
     */
    private var specialOfferShowing = false
    private var enableClicked = false


    private lateinit var specialPayAssist: SpecialPayController


    /**
     * The receiver invokes this with a safe call, so a broadcast that arrives before initView
     * assigns it has no effect.
     */
    private var inputMethodChangedCallback: (() -> Unit)? = null

    /**
     * Holds the elapsedRealtime milliseconds of the last picker request and starts at 0.
     */
    private var lastShowTime = 0L


    private val inputMethodReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.intent.action.INPUT_METHOD_CHANGED") {
                X089e143012418729c8ecb692.trace("设置输入法", "成功切换输入法", true)
                inputMethodChangedCallback?.invoke()
            }
        }
    }

    override fun getLayoutId(): Int {
        // Status bar styling is applied as a side effect of supplying the layout id.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_keyboard_guide
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        X089e143012418729c8ecb692.trace("开启键盘引导页面")
        fromType = intent.getIntExtra("from_type", 0)
        mDataBinding.playerView.attach(this)
        // This must be assigned before showSpecialOfferIfNeeded reads specialPayAssist, or the
        // lateinit access throws.
        specialPayAssist = SpecialPayController(this)

        // Acts only once this app's input method is actually selected. While key_first_c_im is
        // still true (its default), it opens KeyboardModeActivity and clears the flag. Later times
        // mark the flow and may open the experience screen. In both cases the guide finishes.
        inputMethodChangedCallback = {
            try {
                if (ImeHelper.isSelectedInputMethod(this)) {
                    MMKVUtil.apply {
                        if (getInformation("key_first_c_im", true)) {
                            KeyboardModeActivity.start(this@KeyboardGuideActivity, isFromPermissionFlow())
                            setInformation("key_first_c_im", false)
                        } else {
                            markSatisfyExperienceFlow()
                            openKeyboardSetupIfNeeded()
                        }
                    }

                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mDataBinding.tvFirst.text = "第一步 去启用" + getAppName()
        mDataBinding.tvSecond.text = "第二步 切换到" + getAppName()
        mDataBinding.ivBack.setOnClickListener {

            markSatisfyExperienceFlow()
            exitGuide()
        }
        mDataBinding.tvLookTutorials.setOnClickListener {

            TutorialsActivity.start(this)
        }
        mDataBinding.rlFirst.setOnClickListener { view ->
            if (checkAntiShake(view.id)) return@setOnClickListener

            X089e143012418729c8ecb692.trace("开启键盘引导页面", "启用键盘按钮", true)
            enableClicked = true
            GuideStarter.openInputMethodSettings(this)
            // The player is hidden and paused while the user is away in settings. On return,
            // onResume starts the matching clip through playVideo.
            mDataBinding.playerView.visibility = View.INVISIBLE
            mDataBinding.playerView.activePause()
        }
        mDataBinding.rlSecond.setOnClickListener {
            X089e143012418729c8ecb692.trace("开启键盘引导页面", "切换键盘按钮", true)
            switchKeyboardClicked = true
            // Uses the debounced opener, so repeated taps and the delayed auto-open from onResume
            // cannot stack picker requests.
            showInputMethodDebounced()
        }
        mDataBinding.playerView.registerProgressListener(object : FKerVideoProgressListener {
            override fun start() {
            }

            override fun complete() {
                // Replaying on completion makes each clip loop.
                mDataBinding.playerView.replay()
            }

            override fun onProgress(currentPosition: Int, duration: Int) {
            }

        })

        val filter = IntentFilter().apply {
            addAction("android.intent.action.INPUT_METHOD_CHANGED")
        }
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(inputMethodReceiver, filter)
    }


    private fun showSpecialOfferIfNeeded() {
        // VIP users skip the offer and go straight to restorePlayback.
        if (X3288217f77c83b70f2b9ba76.isVip) {
            restorePlayback()
            return
        }


        if (X3288217f77c83b70f2b9ba76.activitiesClose) {
            if (X3288217f77c83b70f2b9ba76.homeBean?.specialOfferActivitiesClose != null) {
                try {
                    mDataBinding.playerView.soundOff()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                specialOfferShowing = true
                // The second callback sets this, so the dismiss callback skips restorePlayback.
                // The showPayDetainment completion lambda calls restorePlayback instead.
                var paid = false
                SpecialOfferDialog.show(
                    this,
                    specialPayAssist.paymentManager,
                    ExitRetentionType.ACTIVITIES_CLOSE,
                    {
                        // Releases the controller first, then shows the pay success screen, whose
                        // completion restores playback.
                        specialPayAssist.release()
                        logD(" _______________- *********************  paySuccessListener ")
                        PaySuccessController(this) {
                            restorePlayback()
                        }.showPaySuccess()
                    },
                    { _, config ->
                        paid = true
                        specialPayAssist.showPayDetainment(config) {
                            restorePlayback()
                        }
                    },
                    {
                        if (!paid) {
                            restorePlayback()
                        }
                    },
                )
            }

            // activitiesClose is cleared whether or not the dialog was shown, so the check runs at
            // most once per time the flag is set.
            X3288217f77c83b70f2b9ba76.activitiesClose = false
        }
    }

    /**
     * Same condition as the inner check in showSpecialOfferIfNeeded. onResume uses it to hold back
     * the picker when a dialog is about to appear.
     */
    fun hasSpecialOffer(): Boolean =
        X3288217f77c83b70f2b9ba76.activitiesClose && X3288217f77c83b70f2b9ba76.homeBean?.specialOfferActivitiesClose != null

    /**
     * Greys out and disables step one, enables step two at full opacity, and switches the video to
     * the change-keyboard clip.
     */
    fun showStepTwoState() {
        mDataBinding.rlFirst.apply {
            setBackgroundResource(R.drawable.bg_guide_step_done)
            isClickable = false
        }
        mDataBinding.ivFirstToPermission.setImageResource(R.mipmap.ic_guide_step_done)
        mDataBinding.tvFirst.setTextColor(0xFF8B8B8B.toInt())

        mDataBinding.rlSecond.apply {
            alpha = 1f
            setBackgroundResource(R.drawable.bg_guide_step_active)
            isClickable = true
        }
        val recombineVideoUri = "android.resource://${packageName}/${R.raw.he_pai_change_im}".toUri()
        playVideo(recombineVideoUri)
        mDataBinding.ivSecondToPermission.visibility = View.VISIBLE
    }

    /**
     * Only the non-permission path continues to the experience activity. Permission-flow callers
     * just get the guide finished.
     */
    fun openKeyboardSetupIfNeeded() {
        if (!isFromPermissionFlow()) {
            startActivity(Intent(this, KeyboardExperienceActivity::class.java))
        }
    }

    /**
     * Finishes the settings-package activity that shares this class name; it is imported under an
     * alias to avoid the clash.
     */
    fun closeSettingsActivity() {
        ActivityManager.finishActivity(KeyboardSettingActivity::class.java)
    }

    // Ignores requests that come within 800 ms of the last one
    fun showInputMethodDebounced() {
        val now = SystemClock.elapsedRealtime()
        // Example: last request at 5,000 and a call at 5,500 gives a difference of 500, so the
        // call returns. A call at 5,900 gives 900, so it proceeds and stores 5,900.
        if (now - lastShowTime < 800) return
        lastShowTime = now
        ImeHelper.showInputMethod(this)
    }

    fun playVideo(uri: Uri) {
        mDataBinding.playerView.apply {
            startLocalUri(uri)
            activeResume()
            showController(false)
            // The player becomes visible 300 ms after playback starts. onPause hides it again.
            postDelayed({
                visibility = View.VISIBLE
            }, 300)
        }
        X089e143012418729c8ecb692.trace("设置输入法", "切换输入法引导视频")
    }

    fun restorePlayback() {
        specialOfferShowing = false
        try {
            mDataBinding.playerView.soundOn()
            // Reopens the picker only when the input method is added but not yet selected, that
            // is, while the user is on step two.
            if (imsAdded && !ImeHelper.isSelectedInputMethod(this)) {
                showInputMethodDebounced()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun exitGuide() {
        // Permission flows simply finish. Other flows start Xfd15ccb5172d635db4092a80 first, then
        // finish.
        if (isFromPermissionFlow()) {
            finish()
        } else {
            startActivity(Intent(this, Xfd15ccb5172d635db4092a80::class.java))
            finish()
        }
    }

    fun isFromPermissionFlow(): Boolean {
        return fromType == PERMISSION_FROM_KEYBOARD_VIP ||
                fromType == PERMISSION_FROM_GUIDE_EXPERIENCE
    }

    fun markSatisfyExperienceFlow() {
        // Only from_type 102 sets the shared satisfyExperienceFlow flag; other types leave it
        // untouched.
        if (fromType == PERMISSION_FROM_ACTIVITIES) {
            X3288217f77c83b70f2b9ba76.satisfyExperienceFlow = true
        }
    }

    override fun onDestroy() {
        try {
            unregisterReceiver(inputMethodReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through exitGuide like ivBack does, but it does not call
        // markSatisfyExperienceFlow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitGuide()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Hidden while paused. playVideo on the next resume makes it visible again.
        mDataBinding.playerView.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        closeSettingsActivity()
        // Re-checked on every resume because the user may have changed input method settings in
        // between.
        imsAdded = ImeHelper.isIMSAdded(this)

        if (imsAdded) {
            if (enableClicked) {
                enableClicked = false
            }
            // If the input method is already selected, the guide exits here. This skips the
            // first-time KeyboardModeActivity branch of the callback.
            if (ImeHelper.isSelectedInputMethod(this)) {
                openKeyboardSetupIfNeeded()
                finish()
                return
            }
            // Auto-opens the picker after 120 ms, but not while an offer is pending or showing.
            if (!hasSpecialOffer() && !specialOfferShowing) {
                mDataBinding.tvSecond.postDelayed({ showInputMethodDebounced() }, 120)
            }
            showStepTwoState()
        } else {
            // Step one state: restores active styling, plays the add-keyboard clip, and makes step
            // two half transparent and unclickable.
            mDataBinding.tvFirst.alpha = 1f
            mDataBinding.rlFirst.isClickable = true
            mDataBinding.rlFirst.setBackgroundResource(R.drawable.bg_guide_step_active)
            mDataBinding.tvFirst.setTextColor(0xFFFEE9FD.toInt())
            mDataBinding.ivFirstToPermission.setImageResource(R.mipmap.ic_guide_step_go)
            mDataBinding.ivFirstToPermission.visibility = View.VISIBLE
            val recombineVideoUri = "android.resource://$packageName/${R.raw.he_pai_add_keyboard}".toUri()
            playVideo(recombineVideoUri)
            mDataBinding.rlSecond.apply {
                alpha = 0.5f
                setBackgroundResource(R.drawable.bg_guide_step_active)
                isClickable = false
            }
            mDataBinding.ivSecondToPermission.visibility = View.VISIBLE
        }
        // Runs on every resume, after the step UI has been set up.
        showSpecialOfferIfNeeded()
    }


}
