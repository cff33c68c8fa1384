/*
 * An input method service that decides which panel the soft keyboard shows (the main input view, a
 * VIP view or a VIP detainment view), runs a newbie guide through a small stage value, and writes,
 * replaces, clears and sends text. guideStage is -1 when no guide is active, 0 while the
 * window-shape guide is pending and 1 while the help-reply guide is shown. showGuide sets the
 * stage, onStartInputView acts on it, and onFinishInputView or finishKeyboardGuide resets it.
 * commitText, cleanEdit and sendEditContent choose between the in-view edit text and
 * currentInputConnection by whether application is null, while replaceContentToEdit and
 * safeRequestHideSelf choose by whether the input view returns an edit text. The companion keeps
 * process-wide state shared with other code: the running service, whether an input view is
 * started, a start listener and the page that owns the experience guide.
 */
package com.vellalix.hepaikbdjp.service

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.app.datasupply.setClickBackBreakGuide
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.logE
import com.vellalix.hepaikbdjp.service.model.AiReplyCache as HelpReplyCache
import com.vellalix.hepaikbdjp.service.view.KbVipView as AiResultView
import com.vellalix.hepaikbdjp.service.view.AudioPlayerHelper
import com.vellalix.hepaikbdjp.service.view.HelpReplyToolBar
import com.vellalix.hepaikbdjp.service.view.KeyType
import com.vellalix.hepaikbdjp.service.view.VipDetainmentPanelView as VipDetainmentView
import com.vellalix.hepaikbdjp.ui.guide.ExperienceGuideActivity
import com.vellalix.hepaikbdjp.ui.guide.KeyboardGuide
import com.vellalix.hepaikbdjp.ui.guide.NewbieGuideManager
import com.vellalix.hepaikbdjp.utils.ToastHelper
import com.valmetia.imemodule.keyboard.viatual.EditTextEvent
import com.valmetia.imemodule.service.ImeService
import com.valmetia.imemodule.singleton.EnvironmentSingleton
import com.valmetia.imemodule.utils.StringUtils

// AI虚拟键盘-输入服务，提供输入法服务主要与软键盘展示相关的功能
class InputService: ImeService() {
    // 帮助回复View
    private var keyboardFeatureView: HelpReplyToolBar? = null
    /**
     * Used instead of building a view when baseContext is null; the first argument is 0 for the
     * keyboard, 1 for the VIP view and 2 for the detainment view, and the second is autoPay (false
     * for the keyboard, true for detainment).
     */
    var kbViewSwitchListener: ((switchView: Int, isVip:Boolean) -> Unit)? = null
    var mActivityGuideView: NewbieGuideManager? = null
    /**
     * Written only by showVipView, so it reflects the most recent VIP view request.
     */
    var vipViewShowsAiResult = false
        private set
    var switchVipSourceIsKey = true
    /**
     * Set by sendEditContent and consumed by the next onStartInputView, so exactly one start
     * callback is skipped.
     */
    private var suppressNextInputViewStart = false
    /**
     * Once true, the -1 branch of onStartInputView returns before reading MMKV again.
     */
    var guideShowed = false
    var mKeyType: KeyType = KeyType.HELP_REPLAY

    private var guideStage = -1

    // 窗口形状
    private val guideShapeControllerLazy = lazy { KeyboardGuide() }
    private val guideShapeController: KeyboardGuide
        get() = guideShapeControllerLazy.value
    /**
     * Keeps showGuideShape from adding the shape twice; only finishKeyboardGuide sets it back to
     * false.
     */
    private var guideShapeShown = false

    // 显示窗口形状引导
    fun showGuideShape() {
        if (guideShapeShown) return
        guideShapeShown = true
        guideShapeController.showGuideShape(mInputView.flGuideContainer)
    }
    /** 输入区可能尚未就绪，获取失败时返回 false */
    fun isInputViewReady(): Boolean = runCatching { mInputView }.isSuccess
    /**
     * Passed to HelpReplyCache when the unlock is abandoned, then cleared.
     */
    var pendingScreenshotUnlockSessionId: String? = null

    /**
     * The id is dropped even when nothing was cleared, but the toolbar's screenshot replay is
     * reset only when the cache reports a cleared entry.
     */
    fun abandonPendingScreenshotUnlock() {
        val cleared = HelpReplyCache.clearAbandonedScreenshot(pendingScreenshotUnlockSessionId)
        pendingScreenshotUnlockSessionId = null
        if (cleared) {
            keyboardFeatureView?.resetScreenshotReplay()
        }
    }

    /**
     * The field is nulled before remove is called. Unlike hideGuide, nothing is written to MMKV,
     * so the persisted experience flag stays unset.
     */
    fun cancelExperienceGuide() {
        val controller = mActivityGuideView
        mActivityGuideView = null
        controller?.remove()
        keyboardFeatureView?.cancelGuideView()
        finishKeyboardGuide()
    }

    /**
     * Persisting the flag makes later input view starts with stage -1 skip the guide.
     */
    fun hideGuide() {
        mActivityGuideView?.remove()
        finishKeyboardGuide()
        MMKVUtil.setInformation("key_new_bie_experience_showed", true)
    }

    override fun onCreate() {
        super.onCreate()
        // Lets other code reach the running service; onDestroy clears it again.
        inputServiceGlobal = this
    }

    override fun onCreateInputView(): View {
        super.onCreateInputView()
        // A new toolbar wraps mInputView each time the input view is created.
        keyboardFeatureView = HelpReplyToolBar(baseContext, inputService = this, imView = mInputView)
        return mInputView
    }

    override fun onWindowShown() {
        super.onWindowShown()
        X089e143012418729c8ecb692.onKeyboardShown()
        if (!isInputViewReady()) return
        // Posting runs the restore after work already queued on the view; nothing is restored when
        // the view cannot be reached.
        mInputView.post { restorePendingAiReply() }
    }

    override fun onWindowHidden() {
        X089e143012418729c8ecb692.onKeyboardHidden()
        super.onWindowHidden()
    }

    override fun onDestroy() {
        X089e143012418729c8ecb692.onKeyboardHidden()
        inputServiceGlobal = null
        super.onDestroy()
    }

    override fun onFinishCandidatesView(finishingInput: Boolean) {
        super.onFinishCandidatesView(finishingInput)
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        // Cleared first so a start listener posted by onStartInputView does not fire if the view
        // finishes before the post runs.
        hasStartInputView = false
        keyboardFeatureView?.onKeyboardHidden()
        // Only stage 1 is torn down here; a pending stage 0 survives the keyboard closing.
        if (guideStage == 1) {
            // 键盘收起时结束帮助回复引导，并记录新手体验已展示
            mActivityGuideView?.remove()
            finishKeyboardGuide()
            setClickBackBreakGuide(true)
            MMKVUtil.setInformation("key_new_bie_experience_showed", true)
            guideStage = -1
        }
        super.onFinishInputView(finishingInput)
    }

    override fun onStartInputView(editorInfo: EditorInfo, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        AudioPlayerHelper.onInputViewStarted(editorInfo.packageName)
        keyboardFeatureView?.onKeyboardShownAgain()
        restorePendingAiReply()
        hasStartInputView = true
        // Trace: sendEditContent sets the flag, the next start skips kbStartListener and clears
        // it, and the start after that calls the listener again.
        if (!suppressNextInputViewStart) {
            // 发送内容后跳过一次启动回调
            mInputView.post { if (hasStartInputView) kbStartListener?.invoke() }
        } else {
            suppressNextInputViewStart = false
        }
        when (guideStage) {
            0 -> {
                // 先显示窗口引导
                showGuideShape()
            }
            -1 -> {
                // 第一次进入是新手引导时，需要显示窗口形状引导。
                if (guideShowed) return
                // Example: a stored true sets guideShowed, this start returns, and later starts
                // stop at the check above.
                guideShowed = MMKVUtil.getInformation("key_new_bie_experience_showed", false)
                if (guideShowed) return
                // With a guide owner, the shape is shown only if the current activity is an
                // ExperienceGuideActivity whose guide is showing; a failed lookup is logged and
                // the stage stays -1. Without an owner, the help-reply guide starts at stage 1.
                if (hasExperienceGuideOwner()) {
                    try {
                        if (ActivityManager.hasActivity()) {
                            val activity = ActivityManager.currentActivity()
                            if (activity is ExperienceGuideActivity && activity.guideShowing) {
                                guideStage = 0
                                showGuideShape()
                            }
                        }
                    } catch (e: Exception) {
                        logE(e)
                    }
                } else {
                    keyboardFeatureView?.refreshGuideView()
                    guideStage = 1
                }
            }
        }
    }

    fun showKeyboard() {
        // Without a base context no view can be built, so the switch goes to the listener with
        // code 0.
        if (baseContext == null) {
            kbViewSwitchListener?.invoke(0, false)
            return
        }
        setInputView(mInputView)
    }

    fun showVipView(autoPay: Boolean = true, showAiResult: Boolean = false) {
        if (!showAiResult) {
            HelpReplyCache.clear()
        }
        // When showAiResult is false the cache was just cleared, so the flag below is false.
        val cachedReply = HelpReplyCache.peek()
        // Example: a cached reply made on the virtual keyboard, shown now while isVirtualKb() is
        // false, gives false even with showAiResult true.
        vipViewShowsAiResult = cachedReply != null &&
            showAiResult &&
            cachedReply.isVirtualKeyboard == isVirtualKb() &&
            cachedReply.aiTip.isNotBlank() &&
            cachedReply.fullReply.isNotBlank()
        // The flag is computed before this check, so it is current even when the listener handles
        // the switch.
        if (baseContext == null) {
            kbViewSwitchListener?.invoke(1, autoPay)
            return
        }
        // 显示VIP页面
        setInputView(AiResultView(baseContext, inputService = this,
            autoPay = autoPay, showAiResult = vipViewShowsAiResult, kbView = mInputView)
        )
    }

    fun showVipDetainmentView() {
        if (baseContext == null) {
            kbViewSwitchListener?.invoke(2, true)
            return
        }
        // 显示VIP挽留页面
        setInputView(VipDetainmentView(baseContext, inputService = this, kbView = mInputView))
    }

    /**
     * Container cleanup is wrapped because mInputView may be unavailable; the guide state is reset
     * either way.
     */
    fun finishKeyboardGuide() {
        try {
            mInputView.flGuideContainer.removeAllViews()
            mInputView.flGuideContainer.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        guideShapeShown = false
        guideStage = -1
        mActivityGuideView = null
    }

    /**
     * Stage 0 is shown at once only while an input view is started; otherwise the next
     * onStartInputView shows it.
     */
    fun showGuide(activityGuideView: NewbieGuideManager?, guideFlag: Int) {
        if (activityGuideView == null) return
        this.mActivityGuideView = activityGuideView
        this.guideStage = guideFlag
        // 立即显示窗口引导
        if (guideFlag == 0 && hasStartInputView) showGuideShape()
        else if (guideFlag == 1) keyboardFeatureView?.refreshGuideView()
    }

    fun refreshKeyboardFeatureData() {
        keyboardFeatureView?.refreshCurrentFeatureData()
    }

    fun isHelpReplyMainViewVisible(): Boolean {
        // A null toolbar counts as not visible.
        return mKeyType == KeyType.HELP_REPLAY && keyboardFeatureView?.isHelpReplyMainViewVisible() == true
    }

    fun commitText(text: String?) {
        // Null or empty text is ignored; only the connection path passes text through
        // StringUtils.converted2FlowerTypeface.
        if (text.isNullOrEmpty()) return
        if (application == null) {
            EditTextEvent(mInputView.getEditText()).commitText(text)
        } else {
            currentInputConnection.commitText(StringUtils.converted2FlowerTypeface(text), 1)
        }
    }

    // 清除输入框内容
    fun cleanEdit() {
        if (application == null) {
            try {mInputView.getEditText()?.setText("")} catch (e: Exception) { e.printStackTrace()}
        }
        try {
            // Int.MAX_VALUE before and then after the cursor removes all surrounding text; a null
            // connection throws here and is caught.
            currentInputConnection.deleteSurroundingText(Int.MAX_VALUE, 0)
            currentInputConnection.deleteSurroundingText(0, Int.MAX_VALUE)
        } catch (e: Exception) {e.printStackTrace() }
    }

    fun isVirtualKb(): Boolean {
        return runCatching { mInputView.getEditText() }.getOrNull() != null
    }

    /**
     * Returns false for blank content. The edit-text path succeeds only if the text reads back
     * equal to content.
     */
    fun replaceContentToEdit(content: String): Boolean {
        if (content.isBlank()) return false
        if (isVirtualKb()) {
            val editText = runCatching { mInputView.getEditText() }.getOrNull() ?: return false
            return runCatching {
                editText.setText(content)
                editText.setSelection(editText.text.length)
                editText.text.toString() == content
            }.getOrDefault(false)
        }
        val inputConnection = currentInputConnection ?: return false
        return runCatching {
            // The batch groups the deletes and commit as one change, and the finally always closes
            // it; the result is commitText's return value.
            inputConnection.beginBatchEdit()
            try {
                inputConnection.deleteSurroundingText(Int.MAX_VALUE, 0)
                inputConnection.deleteSurroundingText(0, Int.MAX_VALUE)
                inputConnection.commitText(StringUtils.converted2FlowerTypeface(content), 1)
            } finally {
                inputConnection.endBatchEdit()
            }
        }.getOrDefault(false)
    }

    /**
     * Called on window show and input view start; the cache decides whether anything is restored.
     */
    fun restorePendingAiReply(): Boolean =
        HelpReplyCache.restoreIfEligible(this)

    /** 输入区未就绪或为虚拟键盘时不请求隐藏，失败时返回 false */
    fun safeRequestHideSelf(flags: Int = InputMethodManager.HIDE_NOT_ALWAYS): Boolean {
        if (!isInputViewReady() || isVirtualKb()) return false
        return runCatching {
            // true means the hide was requested, not that the window has hidden.
            requestHideSelf(flags)
            true
        }.getOrDefault(false)
    }

    fun sendEditContent() {
        // Set before sending so the next onStartInputView skips kbStartListener once; that
        // callback resets the flag, or it is reset here when nothing is sent.
        suppressNextInputViewStart = true
        if (application == null) {
            mInputView.getEditText()?.onEditorAction(EditorInfo.IME_ACTION_SEND)
        } else {
            val inputConnection = currentInputConnection
            // Send only when at least one character sits before or after the cursor; an empty
            // field resets the flag so the next start is not skipped.
            if (inputConnection != null && (!TextUtils.isEmpty(inputConnection.getTextBeforeCursor(1, 0))
                        || !TextUtils.isEmpty(inputConnection.getTextAfterCursor(1, 0)))
            ) {
                inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND)
            } else {
                suppressNextInputViewStart = false
            }
        }
    }
    /**
     * 0 when no input view is started; otherwise the measured root height, or, before layout, the
     * configured height plus the navigation bar inset, e.g. 0 measured, 800 configured and 48
     * inset give 848.
     */
    fun visibleKeyboardPanelHeight(): Int {
        if (!hasStartInputView) return 0
        val inputView = runCatching { mInputView }.getOrNull() ?: return 0
        val real = inputView.mSkbRoot.height
        if (real > 0) return real
        val config = inputView.keyboardPanelHeight
        return config + EnvironmentSingleton.getInstance().systemNavbarWindowsBottom
    }
    /**
     * With an Activity context the toast is shown directly and the callback runs at once, ignoring
     * delay; otherwise, or if that check throws, the view's own toast handles delay and callback.
     */
    fun showToast(content: String, delay: Long = 600L, callback: (() -> Unit)? = null) {
        try {
            if (mInputView.getContext() is Activity) {
                ToastHelper.showShort(content)
                callback?.invoke()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            mInputView.showToast(content, delay, callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        // 持有新手体验引导的页面标识
        private var experienceGuideOwnerId: Int? = null

        /**
         * Set true at the end of onStartInputView and false in onFinishInputView.
         */
        var hasStartInputView = false
        var kbStartListener: (() -> Unit)? = null
        var inputServiceGlobal: InputService? = null

        fun acquireExperienceGuide(ownerId: Int) {
            experienceGuideOwnerId = ownerId
        }

        fun hasExperienceGuideOwner(): Boolean = experienceGuideOwnerId != null

        fun releaseExperienceGuide(ownerId: Int) {
            if (experienceGuideOwnerId == ownerId) experienceGuideOwnerId = null
        }
    }
}
