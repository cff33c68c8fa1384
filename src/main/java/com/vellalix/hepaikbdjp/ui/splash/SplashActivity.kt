/*
 * Runs the launch sequence that decides where the app opens. It gates on network or a cached user,
 * then on privacy agreement, then prepares the Android id (asking for legacy storage permission if
 * needed), starts tracing and the SDKs, and observes global config. Each config emission notifies
 * the server and loads user info, and a zero result routes to the main tabs or the guide. Each
 * asynchronous step re-checks isAlive before touching the UI, and the boolean fields stop steps
 * that can be reached twice from running twice.
 */
package com.vellalix.hepaikbdjp.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.MainTabActivity
import androidx.core.app.datasupply.LoginHelper
import androidx.core.app.datasupply.SubscribePaymentHandler
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.tabChangeLiveData
import androidx.core.app.datasupply.trace.TraceManager
import androidx.core.app.sdk.HuaWeiHelper
import androidx.core.app.sdk.JGHelper
import androidx.lifecycle.lifecycleScope
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.AnalysisHelp
import com.ixrivio.base.utils.AndroidIdManager
import com.ixrivio.base.utils.AndroidIdPreparationResult
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.generateUUID
import com.ixrivio.base.utils.globalHandler
import com.ixrivio.base.utils.isNetworkAvailable
import com.ixrivio.base.utils.logD
import com.feo.kpler.FKerVideoCacheUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.FrameContainerBinding as R1d069bffa6b7728525b1a0d6Binding
import com.vellalix.hepaikbdjp.dialog.CommentHintDialog
import com.vellalix.hepaikbdjp.dialog.UserAgreementDialog as PrivacyAgreementDialog
import com.vellalix.hepaikbdjp.ui.guide.GuideActivity
import com.vellalix.hepaikbdjp.ui.guide.VideoCache
import com.vellalix.hepaikbdjp.ui.home.HomeModel
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.vellalix.hepaikbdjp.utils.SchemeHelper
import com.valmetia.inputmethod.core.HandWriting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<R1d069bffa6b7728525b1a0d6Binding, SplashViewModel>() {
    /**
     * Set by the first routeNextScreen call so later config emissions or retries cannot start a
     * second destination.
     */
    private var routingDone = false
    /**
     * True only when the user accepted the dialog in this launch; a stored agreement leaves it
     * false, so config emissions then skip the video prefetch.
     */
    private var agreedToPrivacy = false
    private var networkChecked = false
    private var coldStartRecorded = false
    private var androidIdInitializing = false
    private var androidIdReady = false
    private var videoPrefetched = false

    /**
     * Evaluated once when the instance is constructed, so it reflects whether any activity existed
     * before this one.
     */
    private val isAppColdStart = !ActivityManager.hasActivity()
    /**
     * Kept as one instance so removeCallbacks in retryInitWhenNetworkReady and onDestroy can
     * cancel the pending retry.
     */
    private val retryRunnable = Runnable { deferredNetworkCheck() }

    /**
     * Registered during construction because activity result launchers must be registered before
     * the activity is started. The returned grant map is ignored and the permission is re-checked
     * instead.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { _ ->
        onLegacyStorageResult(AndroidIdManager.hasLegacyStoragePermission(this))
    }

    override fun getLayoutId(): Int {
        // Hides the navigation bar as a side effect, since the base class asks for the layout
        // before building the view.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        return R.layout.r_1d069bffa6b7728525b1a0d6
    }

    override fun initView() {
        // A cached user lets startup continue offline; only with neither network nor user is the
        // error dialog shown.
        when {
            isNetworkAvailable() -> checkAgreementState()
            UserConfigManager.userBean != null -> checkAgreementState()
            else -> checkNetworkOrShowError()
        }
    }

    private fun checkNetworkOrShowError() {
        if (!isAlive()) return
        if (isNetworkAvailable()) {
            checkAgreementState()
        } else {
            showErrorDialog(getString(R.string.str_network_not_available))
        }
    }

    /**
     * Reached from the error dialog's retry button. If still offline it waits 2000 ms and
     * rechecks, which shows the dialog again if the network has not returned.
     */
    private fun retryInitWhenNetworkReady() {
        try {
            networkChecked = true
            if (isNetworkAvailable()) {
                checkAgreementState()
            } else {
                globalHandler.apply {
                    removeCallbacks(retryRunnable)
                    postDelayed(retryRunnable, 2000)
                }
            }
        } catch (e: Exception) {
            finish()
        }
    }

    private fun checkAgreementState() {
        if (!isAlive()) return
        when {
            // With agreement already stored, the launch is recorded as not first and the dialog is
            // skipped.
            MMKVUtil.getInformation("key_mm_kv_agree_deal", false) -> {
                MMKVUtil.setInformation("key_is_first_open", false)
                initializeAndroidId()
            }

            else -> {
                MMKVUtil.setInformation("key_is_first_open", true)
                PrivacyAgreementDialog.show(this) { onPrivacyAgreed() }
            }
        }
    }

    private fun onPrivacyAgreed() {
        if (!isAlive()) return
        agreedToPrivacy = true
        MMKVUtil.setInformation("key_mm_kv_agree_deal", true)
        HandWriting.prewarm()
        initializeAndroidId()
    }

    private fun initializeAndroidId() {
        val nativeId = AndroidIdManager.readSystemAndroidId(this)
        " android: $nativeId".let {
        }
        // This runs from both the stored-agreement path and the fresh-agreement path, and config
        // emissions can repeat; the two flags make sure only one preparation is ever in flight or
        // completed. Retry after a failed step comes here with the id ready: config and user load again.
        if (androidIdInitializing) return
        // When the id is already ready, tracing and SDK setup are not repeated and only the config
        // observation is started again.
        if (androidIdReady) return observeGlobalConfig()
        androidIdInitializing = true
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { AndroidIdManager.prepare(applicationContext) }
            if (!isAlive()) return@launch
            when (result) {
                is AndroidIdPreparationResult.Ready -> onAndroidIdReady()
                AndroidIdPreparationResult.LegacyStoragePermissionRequired -> {
                    try {
                        permissionLauncher.launch(AndroidIdManager.legacyStoragePermissions())
                    } catch (_: Throwable) {
                        onLegacyStorageResult(false)
                    }
                }
            }
        }
    }

    private fun onLegacyStorageResult(permissionGranted: Boolean) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                AndroidIdManager.completeLegacyStorageResolution(
                    applicationContext,
                    permissionGranted,
                )
            }
            // Proceeds whether or not the permission was granted, because
            // completeLegacyStorageResolution receives the outcome.
            if (isAlive()) onAndroidIdReady()
        }
    }

    private fun onAndroidIdReady() {
        // Guards against running tracing and SDK setup twice. It also clears the in-flight flag
        // that initializeAndroidId checks.
        if (androidIdReady) return
        androidIdReady = true
        androidIdInitializing = false
        TraceManager.init(application)
        initThirdPartySdks()
    }

    private fun initThirdPartySdks() {
        JGHelper.init(application)
        AnalysisHelp.init(application) { onAnalysisReady() }
    }

    private fun onAnalysisReady() {
        // The analysis callback's work is moved to the UI thread because LiveData observe must be
        // called on the main thread.
        runOnUiThread {
            if (isAlive()) {
                observeGlobalConfig()
            }
        }
    }

    private fun observeGlobalConfig() {
        // The emitted value is ignored; the handler reads UserConfigManager.configBean instead.
        mViewModel.getGlobalConfig().observe(this) { _ ->
            onGlobalConfigChanged()
        }
    }

    /**
     * Runs on every config emission, so the steps below carry their own once-only guards where
     * repetition matters.
     */
    private fun onGlobalConfigChanged() {
        if (!isAlive()) return
        val guideStep = UserConfigManager.configBean?.guideStep
        MMKVUtil.setInformation("key_mm_step_material", guideStep?.name ?: "")
        // The cold start counter rises once per cold-started instance, for example from 3 to 4.
        // The cold uid joins a new UUID with the current millisecond time.
        if (isAppColdStart && !coldStartRecorded) {
            coldStartRecorded = true
            logD("重置----- sessionId")
            MMKVUtil.setInformation(
                "key_mm_cold_start_times",
                MMKVUtil.getInformation("key_mm_cold_start_times", 0) + 1,
            )
            MMKVUtil.setInformation("key_mm_cold_uid", generateUUID() + System.currentTimeMillis())
        }
        if (agreedToPrivacy) {
            prefetchGuideVideo()
        }
        initSdkAndNotice()
    }

    private fun prefetchGuideVideo() {
        // The once-only flag stops a second download, since this is reached both from config
        // emissions and from openGuideActivity.
        if (videoPrefetched) return
        val guideStep = UserConfigManager.configBean?.guideStep
        if (guideStep != null && guideStep.isUniversal()) return
        videoPrefetched = true
        val videoUrl = guideStep?.step2VideoUrl
        val coverUrl = guideStep?.step2CoverUrl
        VideoCache().downMp4(applicationContext, videoUrl)
        FKerVideoCacheUtils.cacheCover(applicationContext, coverUrl)
    }

    private fun initSdkAndNotice() {
        if (!isAlive()) return
        HuaWeiHelper.preCheckEnv()
        HuaWeiHelper.initJoin(this)
        // Starts the chain server notice, then user info, then onUserInfoLoaded, with each
        // callback value converted to Int.
        SubscribePaymentHandler.noticeServer { onServerNoticed(it.toInt()) }
        mViewModel.preLoadData()
    }

    private fun onServerNoticed(noticeResult: Int) {
        if (!isAlive()) return
        LoginHelper.getUserInfo { onUserInfoLoaded(it.toInt()) }
    }

    /**
     * Zero loads home data only when none is cached, fetches the remaining config, and routes.
     * Codes other than 0, 205 and 206 show the retry dialog.
     */
    private fun onUserInfoLoaded(subscribeResult: Int) {
        if (!isAlive()) return
        TraceManager.firstLauncher()
        when (subscribeResult) {
            0 -> {
                if (UserConfigManager.homeBean == null) {
                    HomeModel().getHomeData(UserConfigManager.getInstalledAlipay(baseContext))
                }
                LoginHelper.getKeyboardInfo()
                LoginHelper.getTopicsInfo()
                LoginHelper.getFeedbackConfig()
                mViewModel.preLoadData()
                routeNextScreen()
            }
            // 205 and 206: the account has been closed
            205, 206 -> showAccountLoggedOutDialog(subscribeResult)
            else -> showErrorDialog("请检查网络连接！")
        }
    }

    private fun showAccountLoggedOutDialog(code: Int) {
        if (!isAlive()) return
        // For 205 the user may exit or cancel the closure, which then routes on. For 206 there is
        // no cancel text, and the confirm button exits.
        CommentHintDialog.show(
            this,
            "温馨提示",
            "当前用户已经注销",
            cancelBtnText = if (code == 205) "退出" else null,
            sureBtnText = if (code == 205) "取消注销" else "退出",
            cancelListener = { exitApp() },
            btnSureListener = { if (code == 205) cancelAccountClosure() else exitApp() },
        )
    }

    private fun exitApp() {
        ActivityManager.appExit()
    }

    private fun cancelAccountClosure() {
        mViewModel.cancelCloseAccount { onCloseAccountCancelled(it.toInt()) }
    }

    private fun onCloseAccountCancelled(code: Int) {
        routeNextScreen()
    }

    private fun showErrorDialog(description: String) {
        if (!isAlive()) return
        // Retry restarts from the network check, so a failed user load repeats the agreement,
        // config and user steps.
        CommentHintDialog.show(
            this,
            "温馨提示",
            description,
            cancelBtnText = "退出",
            sureBtnText = "重试",
            cancelListener = { finishActivity() },
            btnSureListener = { retryInitWhenNetworkReady() },
        )
    }

    private fun finishActivity() {
        finish()
    }

    private fun deferredNetworkCheck() {
        if (!isAlive()) return
        checkNetworkOrShowError()
    }

    /**
     * The checks run in order and the first match wins. A deep link, VIP status or a missing guide
     * step opens the main tabs. Otherwise a non-VIP user whose guide step is set and whose info is
     * not complete goes to the guide. Every other case also opens the main tabs.
     */
    private fun routeNextScreen() {
        if (!isAlive() || routingDone) return
        routingDone = true
        when {
            intent.data != null -> launchMainActivity()
            UserConfigManager.isVip() -> launchMainActivity()
            UserConfigManager.configBean?.guideStep == null -> launchMainActivity()
            !MMKVUtil.getInformation("key_mm_kv_complete_set_info", false) -> openGuideActivity()
            ImeHelper.isIMSAdded(this) &&
                UserConfigManager.canOverlays(this) -> launchMainActivity()

            else -> proceedToMain()
        }
    }

    private fun launchMainActivity() {
        if (!isAlive()) return
        // Resets the main screen to the first tab before it opens.
        tabChangeLiveData.postValue(0)
        val mainIntent = Intent(this, MainTabActivity::class.java)
        // A launch intent carrying data marks the main screen as opened from a notification.
        if (intent.data != null) {
            mainIntent.putExtra("is_notification_skip", true)
        }
        startActivity(mainIntent)
        // Scheme parsing runs after the main activity is started and before this one finishes.
        SchemeHelper.parseScheme(this)
        finish()
    }

    private fun proceedToMain() {
        launchMainActivity()
    }

    private fun openGuideActivity() {
        if (!isAlive()) return
        prefetchGuideVideo()
        GuideActivity.start(this)
        finish()
    }

    /**
     * Async callbacks use this to stop once the activity is finishing or destroyed, so dialogs and
     * navigation are not started on a dead window.
     */
    private fun isAlive(): Boolean = !isFinishing && !isDestroyed

    override fun onDestroy() {
        // Cancels any pending network retry so it cannot fire after destruction.
        globalHandler.removeCallbacks(retryRunnable)
        super.onDestroy()
    }
}
