/*
 * Runs a chat-style screen for trying the keyboard. Preset example questions from the config bean
 * fill a RecyclerView, the user taps a start action, types into a bottom field and gets a canned
 * reply, and a one-time guide is anchored to a tip inside the first example that has tips. When
 * the system IME is not selected, a virtual keyboard view is attached into flVirtualKbContainer;
 * otherwise window insets set the bottom margin so the input stays above the real keyboard.
 * Showing the guide is a chain of posted checks that recheck lifecycle, keyboard visibility and
 * shared flags at every step, with scrollToken invalidating stale attempts.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.app.Xfd15ccb5172d635db4092a80
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.appName
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.logD
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.ChatMessageAdapter2
import com.vellalix.hepaikbdjp.controller.PaySuccessController
import com.vellalix.hepaikbdjp.controller.SpecialPayController
import com.vellalix.hepaikbdjp.databinding.ExperienceGuideBinding
import com.vellalix.hepaikbdjp.dialog.ExitRetentionType
import com.vellalix.hepaikbdjp.dialog.SpecialOfferDialog
import com.vellalix.hepaikbdjp.extend.hideKeyBoard
import com.vellalix.hepaikbdjp.extend.openWeChat
import com.vellalix.hepaikbdjp.model.ChatMessage2
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.service.virtual.KeyboardContainerManager
import com.vellalix.hepaikbdjp.ui.subscribe.PayParams
import com.vellalix.hepaikbdjp.ui.tutorials.TutorialsActivity
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.valmetia.imemodule.singleton.EnvironmentSingleton

/**
 * 体验键盘页
 */
class ExperienceGuideActivity : BaseActivity<ExperienceGuideBinding, GuideViewModel>() {
    /**
     * Set once in initView as the negation of the IME being selected at start. Most checks call
     * isVirtualKeyboard() live instead, but resetVirtualKeyboardContainer and onDestroy still read
     * this flag to decide whether to detach the virtual keyboard.
     */
    private var virtualKeyboard: Boolean = false // 启用虚拟键盘
    /**
     * Caps retryScrollToPosition at 12 attempts; reset to 0 by showGuideIfAllowed, by a successful
     * showExperienceGuide and by resetGuideState.
     */
    private var scrollRetryCount = 0
    /**
     * True from the moment showExperienceGuide creates a guide until its dismiss callback,
     * resetGuide or appendReplyMessage clears it; while true, bottom scrolls and new guide
     * attempts are skipped.
     */
    var guideShowing = false
    /**
     * Set when schedulePreDraw queues a check; the posted block and the pre-draw listener act only
     * while it is still true, so clearing it cancels a queued attempt.
     */
    private var preDrawPending = false
    /**
     * Bottom IME inset from the last applied insets, kept only for the real IME in non-legacy mode
     * and 0 in every other case.
     */
    private var imeBottomInset = 0
    /**
     * Bumped on every scheduled scroll; queued scrolls and pre-draw checks compare the value they
     * captured, so a newer scroll makes older work stale.
     */
    private var scrollToken = 0L
    /**
     * Largest root height seen while no system keyboard view can be shrinking the window;
     * getVisibleKeyboardHeight uses it as the keyboard-free baseline.
     */
    private var fullScreenHeight = 0
    /**
     * The guide currently on screen, removed and nulled by resetGuide.
     */
    private var guideHelper: NewbieGuideManager? = null
    /**
     * Keeps maybeStartGuide from starting a second tryShowGuide chain while one is still in
     * progress.
     */
    private var guideRequested = false
    /**
     * Counts 150 ms reload attempts for the preset questions; loading stops after 20.
     */
    private var dataLoadRetries = 0
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Message list read back from the saved Bundle in onCreate; initView consumes it once and then
     * clears it.
     */
    private var savedMessages: ArrayList<ChatMessage2>? = null
    /**
     * Marks that the guide is wanted but waits until the input field sits above the keyboard;
     * every global layout pass retries through tryShowExperienceGuide.
     */
    private var pendingExperience = false
    /**
     * First preset example; buildReplyMessage copies it to form replies.
     */
    private var lastMessage: ChatMessage2? = null
    /**
     * IME-selected result from the previous check, letting onResume tell that the IME became
     * selected while the user was away.
     */
    private var imeWasSelected = false
    /**
     * For from-type 102, showExperienceGuide holds back until this is true. It is set when the
     * special-offer dialog is skipped, or 300 ms after the dialog is shown.
     */
    private var activitiesCloseHandled = false
    /**
     * Read from the "from_type" extra. 0 makes exitExperience open Xfd15ccb5172d635db4092a80
     * first. 1 makes maybeStartGuide jump to WeChat once and then set it to -1 so the jump does
     * not repeat.
     */
    private var fromType = 0
    /**
     * Created only in initView when fromType is 102; it is used only on the special-offer dialog
     * paths that start from that case.
     */
    private lateinit var specialPayAssist: SpecialPayController
    /**
     * Only INITIAL versus anything else is checked (isExperienceStarted); that split gates the
     * bottom bar, bottom scrolling and the guide.
     */
    private var experienceUiState = ExperienceUiState.INITIAL

    // 推荐问题列表
    private val messageAdapter by lazy { ChatMessageAdapter2() }

    // 虚拟键盘辅助类
    private val virtualKeyboardHelper by lazy { KeyboardContainerManager() }
    /**
     * Identity hash of this instance, passed to InputService to acquire and release the
     * experience-guide hold, so one instance releases only its own hold.
     */
    private val instanceKey = System.identityHashCode(this)
    
    /**
     * Decides virtual or real keyboard mode from IME selection, sets up the list, insets and the
     * virtual keyboard, then fills the list from saved state or the config. It applies the INITIAL
     * or started layout without popping a keyboard, and records the root height after the first
     * layout.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initView() {
        fromType = intent.getIntExtra("from_type", 0)
        imeWasSelected = isImeSelected()
        virtualKeyboard = !imeWasSelected
        logStage("init_start")
        // From-type 102 needs the pay controller before the special-offer dialog can be shown.
        if (fromType == GE_TYPE_SUBSCRIBE_ACTIVITIES) {
            specialPayAssist = SpecialPayController(this)
            showActivitiesCloseDialog()
        }
        X089e143012418729c8ecb692.trace("体验键盘页面", "带欢迎内容页面", false)
        X089e143012418729c8ecb692.trace("新体验键盘页")
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mDataBinding.recyclerView.adapter = messageAdapter
        mDataBinding.recyclerView.itemAnimator = null
        mDataBinding.ivBack.bringToFront()
        // Any change in the bottom bar's bounds, such as a new margin or a visibility toggle,
        // queues a scroll so the newest message stays in view.
        mDataBinding.flBottom.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                scheduleScrollToBottom()
            }
        }
        initWindowInsets()
        attachVirtualKeyboard()
        // 加载预置推荐问题
        if (!savedMessages.isNullOrEmpty()) {
            messageAdapter.addData(savedMessages!!)
            lastMessage = savedMessages?.firstOrNull()
            savedMessages = null
        } else {
            loadGuideData()
        }
        bindListeners()
        // 更新键盘显示状态
        updateKeyboardMode(false)
        mDataBinding.tvTitle.text = "体验" + appName
        // Posted so the root has been measured before it is used as a height baseline.
        mDataBinding.root.post {
            updateFullHeight()
            logStage("init_laid_out")
        }
    }

    /**
     * Wires list-item child clicks, the send action of the bottom field, and the back and tutorial
     * buttons.
     */
    private fun bindListeners() {
        // Clicks rejected by checkAntiShake for the view id are ignored. Only the start-experience
        // and go-to-WeChat children are handled.
        messageAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id.checkAntiShake()) return@setOnItemChildClickListener
            if (view.id == R.id.tv_open_keyboard) {
                X089e143012418729c8ecb692.trace("新体验键盘页", "开始体验按钮", true)
                onKeyboardOpened()
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.tv_go_wx) {
                openWeChat()
                return@setOnItemChildClickListener
            }
        }
        mDataBinding.etBottom.imeOptions = EditorInfo.IME_ACTION_SEND
        mDataBinding.etBottom.inputType = InputType.TYPE_CLASS_TEXT
        // Send trims the text; an empty result is consumed without adding anything. Otherwise the
        // state becomes MESSAGE_SENT, the start action is hidden, a right-side message is added,
        // the field is cleared, and a reply follows 700 ms later.
        mDataBinding.etBottom.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    val message = ChatMessage2()
                    message.messageType = ChatMessage2.RIGHT_ONE_MESSAGE
                    val content = mDataBinding.etBottom.text.trim().toString()
                    if (content.isEmpty()) {
                        guideShowing = false
                        return@setOnEditorActionListener true
                    }
                    experienceUiState = ExperienceUiState.MESSAGE_SENT
                    messageAdapter.openKeyboardActionVisible = false
                    message.title = content
                    messageAdapter.addData(message)
                    scheduleScrollToBottom()
                    mDataBinding.etBottom.setText("")
                    // appendReplyMessage checks isFinishing and isDestroyed itself, because the
                    // activity may end during the 700 ms delay.
                    mDataBinding.etBottom.postDelayed({
                        appendReplyMessage()
                    }, 700)
                    true
                }
                else -> false
            }
        }
        mDataBinding.ivBack.setOnClickListener {
            X089e143012418729c8ecb692.trace("体验键盘页面", "带欢迎内容页面点返回按钮", true)
            X089e143012418729c8ecb692.trace("体验键盘页面", "欢迎内容_返回")
            exitExperience()
        }
        mDataBinding.tvLookTutorials.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            TutorialsActivity.start(this)
        }
    }

    /**
     * Hides the InputService window first. openWeChat(this) inside this function resolves to the
     * imported extension, because this private version takes no argument. Without the IME added
     * and selected, KeyboardGuideActivity is opened with 104 instead.
     */
    private fun openWeChat() {
        InputService.inputServiceGlobal?.requestHideSelf(2)
        X089e143012418729c8ecb692.trace("体验键盘页面", "打开微信按钮", true)
        X089e143012418729c8ecb692.trace("新体验键盘页", "打开微信按钮", true)
        if (ImeHelper.isIMSAdded(this) && ImeHelper.isSelectedInputMethod(this)) {
            openWeChat(this)
        } else {
            KeyboardGuideActivity.start(this, 104)
        }
    }

    private fun isVirtualKeyboard() : Boolean {
        return !isImeSelected()
    }

    /**
     * Prefers the measured obscured height. Otherwise it takes the InputService panel height,
     * capped at the root height, and counts it only if the window has not already shrunk by half
     * of it.
     */
    private fun getVisibleKeyboardHeight(): Int {
        val insetHeight = getBottomObscuredHeight()
        if (insetHeight > 0) {
            return insetHeight
        }
        val panelHeight = InputService.inputServiceGlobal
            ?.visibleKeyboardPanelHeight()
            ?.coerceAtMost(mDataBinding.root.height) ?: 0
        if (panelHeight <= 0) {
            return 0
        }
        val keyboardMovedHeight = (fullScreenHeight - mDataBinding.root.height).coerceAtLeast(0)
        // Example: panel 800, baseline 2000, root 2000 gives a shrink of 0, which is below 400, so
        // 800 is returned. If the root had shrunk to 1300, the shrink of 700 is at least 400 and 0
        // is returned, since the resize already makes room for the keyboard.
        return if (keyboardMovedHeight < panelHeight / 2) {
            panelHeight
        } else {
            0
        }
    }

    /**
     * Adds the config's quesExample list to the list once, assigning a row type to each, then
     * either enters guide mode or scrolls to the top depending on the state.
     */
    private fun loadGuideData() {
        if (messageAdapter.data.isNotEmpty()) {
            logStage("guide_data_already_loaded count=${messageAdapter.data.size}")
            enterGuideMode()
            return
        }
        val message = X3288217f77c83b70f2b9ba76.getConfigBean()?.quesExample
        if (message.isNullOrEmpty()) {
            // Logs only the first and the last possible attempt, not every retry.
            if (dataLoadRetries == 0 || dataLoadRetries == 19) {
                logStage("guide_data_unavailable retry=$dataLoadRetries")
            }
            scheduleDataRetry()
            return
        }
        dataLoadRetries = 0
        lastMessage = message[0]
        // Types are written onto the config list's own elements. Index 0 is always LEFT_MORE;
        // later items are LEFT_MORE only when they have tips, otherwise LEFT_ONE.
        message.forEachIndexed { index, chatMessage ->
            chatMessage.messageType = when {
                index != 0 -> {
                    if (!chatMessage.tips.isNullOrEmpty()) {
                        ChatMessage2.LEFT_MORE_MESSAGE
                    } else {
                        ChatMessage2.LEFT_ONE_MESSAGE
                    }
                }
                else -> ChatMessage2.LEFT_MORE_MESSAGE
            }
        }
        messageAdapter.addData(message)
        logStage("guide_data_loaded count=${messageAdapter.data.size}")
        // In INITIAL state the list only scrolls to the top; a started experience goes on to the
        // guide.
        if (isExperienceStarted()) {
            enterGuideMode()
        } else {
            refreshGuideList()
        }
    }

    /**
     * At most 20 retries, 150 ms apart, about 3 seconds in total, and none after the activity
     * starts finishing.
     */
    private fun scheduleDataRetry() {
        if (dataLoadRetries >= 20 || isFinishing || isDestroyed) {
            return
        }
        dataLoadRetries++
        mDataBinding.root.postDelayed({
            loadGuideData()
        }, 150)
    }

    /**
     * Legacy mode (real IME on API 29 or lower) lets the system fit windows and resize. Other
     * cases draw edge-to-edge with ADJUST_NOTHING and set the bottom margin from insets.
     */
    private fun applyWindowInsetsMode() {
        val legacyInsetMode = isLegacyInsetMode()
        WindowCompat.setDecorFitsSystemWindows(window, legacyInsetMode)
        // The soft input starts hidden for the virtual keyboard or before the experience starts,
        // and visible once a real-IME experience is running.
        val startupSoftInputMode = if (isVirtualKeyboard() || !isExperienceStarted()) {
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        } else {
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        }
        val adjustMode = if (legacyInsetMode) {
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        } else {
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }
        window.setSoftInputMode(startupSoftInputMode or adjustMode)
        mDataBinding.root.requestLayout()
        ViewCompat.requestApplyInsets(mDataBinding.root)
    }

    /**
     * The baseline only grows, and only while no system input view could be shrinking the root, so
     * a shrunk height never lowers it.
     */
    private fun updateFullHeight() {
        if (isVirtualKeyboard() || !InputService.hasStartInputView) {
            fullScreenHeight = maxOf(
                fullScreenHeight,
                mDataBinding.root.height,
            )
        }
    }

    /**
     * Each layout pass refreshes the baseline and the bottom margin, and retries a pending guide.
     * onDestroy removes the listener.
     */
    private fun registerGlobalLayoutListener() {
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updateFullHeight()
            updateBottomMargin()
            tryShowExperienceGuide()
        }.also {
            mDataBinding.root.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    /**
     * Order matters: the soft input mode is set before the insets listener, which runs applyInsets
     * right away, and before the layout listener that depends on both.
     */
    private fun initWindowInsets() {
        applyWindowInsetsMode()
        setupInsetsListener()
        registerGlobalLayoutListener()
    }

    private fun logStage(stage: String) {
    }

    /**
     * Root bottom in the window minus the bottom of the visible frame. Values up to a quarter of
     * the root height count as 0. Example: root at y=0, height 2000, visible bottom 1200 gives
     * 800, above 500, so 800 is returned; visible bottom 1880 gives 120 and returns 0.
     */
    private fun getBottomObscuredHeight(): Int {
        val rootView = mDataBinding.root
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screen = IntArray(2)
        rootView.getLocationInWindow(screen)
        val obscuredHeight = screen[1] + rootView.height - rect.bottom
        return if (obscuredHeight > rootView.height / 4) {
            obscuredHeight
        } else {
            0
        }
    }

    /**
     * 输入框是否已完整显示在键盘上方
     */
    private fun isKeyboardShown(): Boolean {
        val rootView = mDataBinding.root
        // While any of these views awaits layout their positions may be stale, so the answer is no
        // until the next pass.
        if (rootView.isLayoutRequested
            || mDataBinding.flBottom.isLayoutRequested
            || mDataBinding.recyclerView.isLayoutRequested
        ) {
            return false
        }
        val imeVisible = ViewCompat.getRootWindowInsets(rootView)
            ?.isVisible(WindowInsetsCompat.Type.ime()) == true
        // The keyboard counts as missing only when the insets report no IME, nothing obscures the
        // bottom, and (outside legacy mode or with zero panel height) no panel height applies
        // either.
        val keyboardMissing = !imeVisible
            && getBottomObscuredHeight() <= 0
            && (!isLegacyInsetMode() || getVisibleKeyboardHeight() <= 0)
        if (keyboardMissing || !mDataBinding.etBottom.isShown) {
            return false
        }
        val inputRect = Rect()
        val visibleFrame = Rect()
        if (!mDataBinding.etBottom.getGlobalVisibleRect(inputRect)) {
            return false
        }
        // A clipped input field is treated as not shown.
        if (inputRect.height() != mDataBinding.etBottom.height) {
            return false
        }
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val obscuredHeight = getBottomObscuredHeight()
        val location = IntArray(2)
        rootView.getLocationInWindow(location)
        val rootBottom = location[1] + rootView.height
        // Uses the visible frame when the window is measurably obscured. Otherwise it subtracts
        // the panel height (legacy) or the IME inset from the root bottom. Example: root bottom
        // 2000 with inset 800 gives 1200, so the field must end at or above 1200.
        val visibleBottom = if (obscuredHeight > 0) {
            visibleFrame.bottom
        } else {
            rootBottom - (if (isLegacyInsetMode()) getVisibleKeyboardHeight() else imeBottomInset)
        }
        return inputRect.bottom <= visibleBottom
    }

    /**
     * Installs the insets listener, applies the current insets at once, then asks for a fresh
     * dispatch. Insets are returned unconsumed.
     */
    private fun setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(mDataBinding.root) { _, insets ->
            applyInsets(insets)
            insets
        }
        ViewCompat.getRootWindowInsets(mDataBinding.root)?.let {
            applyInsets(it)
        }
        ViewCompat.requestApplyInsets(mDataBinding.root)
    }

    /**
     * Stores the navigation bar height into EnvironmentSingleton on every dispatch, then
     * recomputes the bottom margin.
     */
    private fun applyInsets(insets: WindowInsetsCompat) {
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        EnvironmentSingleton.getInstance()
            .setSystemNavbarWindowsBottom(navBarHeight)
        // The inset is kept only for a visible real IME in non-legacy mode; legacy mode measures
        // the keyboard through getVisibleKeyboardHeight instead.
        imeBottomInset = if (imeVisible && !isLegacyInsetMode() && !isVirtualKeyboard()) {
            imeBottom
        } else {
            0
        }
        updateBottomMargin()
    }

    /**
     * Legacy means the real IME on API 29 (Q) or lower; the virtual keyboard is never legacy.
     */
    private fun isLegacyInsetMode(): Boolean {
        return !isVirtualKeyboard() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
    }

    /**
     * In virtual mode the margin is 0. In legacy mode it is the measured panel height; otherwise
     * it is the larger of the IME inset and the obscured height.
     */
    private fun updateBottomMargin() {
        val bottomMargin = if (isVirtualKeyboard()) {
            0
        } else if (isLegacyInsetMode()) {
            getVisibleKeyboardHeight()
        } else {
            maxOf(imeBottomInset, getBottomObscuredHeight())
        }
        val layoutParams = mDataBinding.flBottom.layoutParams as ViewGroup.MarginLayoutParams
        // Writes and scrolls only on change; since the global layout listener calls this method,
        // an unconditional write would lay out again and call it once more.
        if (layoutParams.bottomMargin != bottomMargin) {
            layoutParams.bottomMargin = bottomMargin
            mDataBinding.flBottom.layoutParams = layoutParams
            scheduleScrollToBottom()
        }
    }

    /**
     * In INITIAL state it hides the bottom bar and the IME, shows the start action and scrolls to
     * the top. Once started it shows the bar, optionally attaches and pops the keyboard, then
     * enters guide mode after the bar is laid out.
     */
    private fun updateKeyboardMode(showKeyboard: Boolean) {
        val keyboardMode = isExperienceStarted()
        messageAdapter.openKeyboardActionVisible = !keyboardMode
        mDataBinding.flBottom.visibility = if (keyboardMode) View.VISIBLE else View.GONE
        mDataBinding.recyclerView.visibility = View.VISIBLE
        if (!keyboardMode) {
            mDataBinding.etBottom.clearFocus()
            hideSoftInput()
            refreshGuideList()
            return
        }
        // Only onKeyboardOpened passes true here; refreshes pass false so that resuming does not
        // pop the keyboard through this path.
        if (showKeyboard) {
            attachVirtualKeyboard()
            popKeyboard()
        }
        // The posted block rechecks the state, since the activity may finish or the state may
        // change before it runs.
        mDataBinding.flBottom.post {
            if (isFinishing || isDestroyed || !isExperienceStarted()) {
                return@post
            }
            enterGuideMode()
        }
    }

    private fun hideSoftInput() {
        WindowInsetsControllerCompat(window, mDataBinding.root)
            .hide(WindowInsetsCompat.Type.ime())
    }

    /**
     * Entry point called from kbStartListener. It applies only to the real IME, a started
     * experience, no guide on screen, and a guide that has not been shown yet per
     * key_new_bie_experience_showed.
     */
    private fun startGuideIfVisible() {
        if (isFinishing || isDestroyed || isVirtualKeyboard() || !isExperienceStarted() || guideShowing || MMKVUtil.getInformation(
                "key_new_bie_experience_showed",
                false
            )
        ) {
            return
        }
        // Marks the guide as wanted and tries now; if the keyboard is not yet in place, the global
        // layout listener keeps retrying.
        pendingExperience = true
        updateBottomMargin()
        tryShowExperienceGuide()
    }

    /**
     * Holds the request until isKeyboardShown passes, then hands off on a post. If any
     * precondition has stopped holding, the request is dropped.
     */
    private fun tryShowExperienceGuide() {
        if (!pendingExperience) {
            return
        }
        if (!isFinishing
            && !isDestroyed
            && !isVirtualKeyboard()
            && isExperienceStarted()
            && !guideShowing
            && !MMKVUtil.getInformation("key_new_bie_experience_showed", false)
        ) {
            // Still pending; the next global layout pass calls this again.
            if (!isKeyboardShown()) {
                return
            }
            pendingExperience = false
            mDataBinding.flBottom.post {
                showGuideIfAllowed()
            }
        } else {
            // Conditions no longer hold, so the pending request is dropped for good.
            pendingExperience = false
        }
    }

    /**
     * 显示引导
     */
    private fun showGuideIfAllowed() {
        if (isFinishing || isDestroyed || isVirtualKeyboard() || guideShowing) {
            return
        }
        // Clears the chain flags so this attempt starts fresh, queues a bottom scroll, then moves
        // on.
        preDrawPending = false
        guideRequested = false
        scrollRetryCount = 0
        scheduleScrollToBottom()
        maybeStartGuide()
    }

    /**
     * Needs a non-empty list. If the guide was already shown, from-type 1 jumps to WeChat once
     * instead. guideRequested lets only one chain run at a time.
     */
    private fun maybeStartGuide() {
        if (messageAdapter.data.isEmpty()) {
            return
        }
        // With the guide already shown, from-type 1 hides the IME window and opens WeChat, then
        // sets fromType to -1 so this happens once.
        if (MMKVUtil.getInformation("key_new_bie_experience_showed", false)) {
            if (fromType == 1) {
                fromType = -1
                InputService.inputServiceGlobal?.requestHideSelf(2)
                ImeHelper.toWechat(this)
            }
            return
        }
        if (guideRequested) {
            return
        }
        guideRequested = true
        tryShowGuide()
    }

    /**
     * Parks the request if the real keyboard is not in place, and gives up if the help-reply view
     * is not visible. Otherwise it queues one pre-draw check unless one is already pending.
     */
    private fun tryShowGuide() {
        if (deferExperienceIfHidden()) {
            return
        }
        // In virtual mode a missing help view resets everything; with the real IME only the
        // in-flight flags are cleared.
        if (!isHelpReplyVisible()) {
            if (isVirtualKeyboard()) {
                resetGuideState()
            } else {
                preDrawPending = false
                guideRequested = false
            }
            return
        }
        // preDrawPending keeps duplicate pre-draw checks from stacking up.
        if (preDrawPending || guideShowing || isFinishing || isDestroyed) {
            return
        }
        preDrawPending = true
        schedulePreDraw()
    }

    /**
     * Returns true after turning the attempt into a pending one that the global layout listener
     * retries; the virtual keyboard never defers.
     */
    private fun deferExperienceIfHidden(): Boolean {
        if (isVirtualKeyboard() || isKeyboardShown()) {
            return false
        }
        pendingExperience = true
        preDrawPending = false
        guideRequested = false
        return true
    }

    /**
     * Asks whichever keyboard is active whether its help-reply main view is visible; a null
     * InputService counts as not visible.
     */
    private fun isHelpReplyVisible(): Boolean {
        return if (isVirtualKeyboard()) {
            virtualKeyboardHelper.isHelpReplyMainViewVisible()
        } else {
            InputService.inputServiceGlobal?.isHelpReplyMainViewVisible() == true
        }
    }

    /**
     * Captures scrollToken, waits one post, then waits for the next pre-draw so the guide is
     * measured after any queued scroll has been laid out.
     */
    private fun schedulePreDraw() {
        val token = scrollToken
        mDataBinding.recyclerView.post {
            if (!isHelpReplyVisible()) {
                resetGuideState()
                return@post
            }
            if (!preDrawPending || guideShowing || isFinishing || isDestroyed) {
                return@post
            }
            // A scroll was queued after this check began, so tryShowGuide runs again to capture
            // the newer token.
            if (token != scrollToken) {
                preDrawPending = false
                tryShowGuide()
                return@post
            }
            val observer = mDataBinding.recyclerView.viewTreeObserver
            if (!observer.isAlive) {
                resetGuideState()
                return@post
            }
            // The listener removes itself on its first call and returns true, so the frame still
            // draws.
            observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (observer.isAlive) {
                        observer.removeOnPreDrawListener(this)
                    }
                    if (!isHelpReplyVisible()) {
                        resetGuideState()
                        return true
                    }
                    if (!preDrawPending || guideShowing) {
                        return true
                    }
                    if (token != scrollToken) {
                        preDrawPending = false
                        tryShowGuide()
                        return true
                    }
                    // Clears the chain flags before showing, so the next attempt starts from
                    // scratch.
                    preDrawPending = false
                    guideRequested = false
                    showExperienceGuide()
                    return true
                }
            })
        }
    }

    /**
     * Anchors the guide to rl_message of the first tip inside the first LEFT_MORE row that has
     * tips. It retries through posts while that view is unbound, unmeasured or not fully in view.
     */
    private fun showExperienceGuide() {
        if (!isExperienceStarted()) {
            return
        }
        if (deferExperienceIfHidden()) {
            return
        }
        if (!isHelpReplyVisible()) {
            resetGuideState()
            return
        }
        logStage("frome Type: " + fromType + "   102  " + activitiesCloseHandled)
        clearFocusIfVirtual()
        // For from-type 102 the guide waits until the special-offer step is handled; the pay
        // callbacks call this method again.
        if (fromType == GE_TYPE_SUBSCRIBE_ACTIVITIES && !activitiesCloseHandled) {
            return
        }
        var guideShowingOnInput = false
        var targetIndex = -1
        // Returns when the guide was already shown, is on screen, or no row qualifies.
        if (!MMKVUtil.getInformation("key_new_bie_experience_showed", false) && !guideShowing && messageAdapter.data.isNotEmpty()) {
            for ((index, message) in messageAdapter.data.withIndex()) {
                if (message.messageType == ChatMessage2.LEFT_MORE_MESSAGE && !message.tips.isNullOrEmpty()) {
                    targetIndex = index
                    break
                }
            }
            if (targetIndex < 0) {
                return
            }
        } else {
            return
        }
        // An unbound row is scrolled to by its index. The other retries below only post another
        // tryShowGuide after isTargetVisibleInList may have scrolled.
        val layoutManager = mDataBinding.recyclerView.layoutManager as? LinearLayoutManager
        val targetView = layoutManager?.findViewByPosition(targetIndex)
        if (targetView == null) {
            retryScrollToPosition(targetIndex)
            return
        }
        val tipsView = targetView.findViewById<LinearLayout>(R.id.ll_tips)
        // Rows without tip children cannot host the anchor yet, so the attempt is retried.
        if (tipsView == null || tipsView.childCount == 0) {
            retryScrollToPosition()
            return
        }
        val firstTip = tipsView.getChildAt(0)
        val anchorView = firstTip.findViewById<View>(R.id.rl_message) ?: return
        if (anchorView.width <= 0 || anchorView.height <= 0) {
            retryScrollToPosition()
            return
        }
        // This call may scroll the list itself and then return false, so the retry measures again.
        if (!isTargetVisibleInList(anchorView)) {
            retryScrollToPosition()
            return
        }
        scrollRetryCount = 0
        guideShowing = true
        val helper = NewbieGuideManager(this, anchorView)
        guideHelper = helper
        // The real IME is told the guide at step 0 before it appears; step 1 follows from the
        // helper's second callback.
        if (!isVirtualKeyboard()) {
            InputService.inputServiceGlobal?.showGuide(helper, 0)
        }
        // The first callback clears guideShowing on dismiss. The second forwards the guide to the
        // active keyboard, once only, through guideShowingOnInput.
        helper.showExperienceGuide({
            guideShowing = false
        }, { controller ->
            if (!guideShowingOnInput) {
                if (isVirtualKeyboard()) {
                    virtualKeyboardHelper.showGuide(guideHelper)
                } else {
                    InputService.inputServiceGlobal?.showGuide(guideHelper, 1)
                }
                guideShowingOnInput = true
            }
        })
    }

    /**
     * In virtual mode the field's focus is dropped and the system IME is hidden, so only the
     * virtual keyboard stays up.
     */
    private fun clearFocusIfVirtual() {
        if (isVirtualKeyboard()) {
            mDataBinding.etBottom.clearFocus()
            hideSoftInput()
        }
    }

    /**
     * 滚动到指定位置后重试显示引导
     */
    private fun scrollToGuideMessage(targetIndex: Int?) {
        // Gives up and resets when the help-reply view is gone.
        if (!isHelpReplyVisible()) {
            resetGuideState()
            return
        }
        // An offset of paddingTop puts the row's top at the list's top padding.
        if (targetIndex != null) {
            val layoutManager = mDataBinding.recyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(
                targetIndex,
                mDataBinding.recyclerView.paddingTop,
            )
        }
        tryShowGuide()
    }

    /**
     * 目标是否完整显示在列表中，不在时滚动列表
     */
    private fun isTargetVisibleInList(target: View): Boolean {
        // Detached or hidden targets are never treated as visible.
        if (!target.isAttachedToWindow || !target.isShown) {
            return false
        }
        val recyclerLocation = IntArray(2)
        val targetLocation = IntArray(2)
        mDataBinding.recyclerView.getLocationInWindow(recyclerLocation)
        target.getLocationInWindow(targetLocation)
        val recyclerTop = recyclerLocation[1]
        val recyclerBottom = recyclerTop + mDataBinding.recyclerView.height
        val targetTop = targetLocation[1]
        val targetBottom = targetTop + target.height
        val safePadding = resources.getDimensionPixelSize(R.dimen.dp_8)
        // Scrolls by the distance needed to clear a dp_8 margin on the overflowing side. Example
        // with dp_8 as 24 px: list 200..1200, target 1150..1350 gives 1350-1200+24 = 174.
        val scrollY = when {
            targetTop < recyclerTop + safePadding -> targetTop - recyclerTop - safePadding
            targetBottom > recyclerBottom - safePadding -> targetBottom - recyclerBottom + safePadding
            else -> 0
        }
        // After scrolling, false is still returned; the caller retries and measures again.
        if (scrollY != 0) {
            mDataBinding.recyclerView.scrollBy(0, scrollY)
            return false
        }
        val visibleRect = Rect()
        val visible = target.getGlobalVisibleRect(visibleRect) &&
            visibleRect.width() == target.width &&
            visibleRect.height() == target.height
        return visible
    }

    /**
     * Up to 12 posted retries; the count is reset by showGuideIfAllowed, by success and by
     * resetGuideState.
     */
    private fun retryScrollToPosition(index: Int? = null) {
        if (!isHelpReplyVisible()) {
            resetGuideState()
            return
        }
        // The limit stops the retries without resetting the other chain flags.
        if (scrollRetryCount >= 12 || isFinishing || isDestroyed) {
            return
        }
        scrollRetryCount++
        mDataBinding.recyclerView.post {
            scrollToGuideMessage(index)
        }
    }

    /**
     * Nothing scrolls while a guide is on screen, before the experience starts, or when the list
     * is empty.
     */
    private fun scheduleScrollToBottom() {
        if (guideShowing || !isExperienceStarted()) {
            return
        }
        if (messageAdapter.data.size - 1 < 0) {
            return
        }
        // The new token invalidates scrolls and pre-draw checks queued earlier.
        scrollToken++
        val token = scrollToken
        mDataBinding.recyclerView.post {
            scrollExperienceToBottom(token)
        }
    }

    /**
     * Scrolls to the end now if the list is laid out; otherwise it waits for one layout change,
     * with the same staleness and lifecycle checks in both paths.
     */
    private fun scrollExperienceToBottom(token: Long) {
        val recyclerView = mDataBinding.recyclerView
        // A pending layout would make the scroll use old sizes, so the scroll waits for the next
        // layout change.
        if (!ViewCompat.isLaidOut(recyclerView) || recyclerView.isLayoutRequested) {
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (guideShowing || token != scrollToken || !isExperienceStarted() || isFinishing || isDestroyed) {
                        return
                    }
                    // RecyclerView clamps scrollBy to its end, so Int.MAX_VALUE lands on the last
                    // row.
                    mDataBinding.recyclerView.scrollBy(0, Int.MAX_VALUE)
                }
            })
            return
        }
        if (guideShowing || token != scrollToken || !isExperienceStarted() || isFinishing || isDestroyed) {
            return
        }
        mDataBinding.recyclerView.scrollBy(0, Int.MAX_VALUE)
    }

    /**
     * Offset 0 shows the first row at the top edge.
     */
    private fun scrollToTop() {
        val layoutManager = mDataBinding.recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Once the experience has started the list follows the bottom; before that it goes to the top.
     * The token bump there cancels any bottom scroll still queued.
     */
    private fun refreshGuideList() {
        if (messageAdapter.data.isEmpty()) {
            return
        }
        if (isExperienceStarted()) {
            scheduleScrollToBottom()
            return
        }
        scrollToken++
        mDataBinding.recyclerView.post {
            scrollToTop()
        }
    }

    /**
     * Both KEYBOARD_OPEN and MESSAGE_SENT count as started.
     */
    private fun isExperienceStarted(): Boolean {
        return experienceUiState != ExperienceUiState.INITIAL
    }

    /**
     * Applies the started-state hint and tracking, then scrolls to the bottom and tries the guide.
     */
    private fun enterGuideMode() {
        if (!isExperienceStarted()) {
            return
        }
        // A guide already on screen is torn down before a new attempt.
        if (guideShowing) {
            resetGuide()
        }
        TrackUtil.onEvent("guide", "shurufa")
        mDataBinding.etBottom.hint = "请粘贴问题后，选择回复方式"
        mDataBinding.recyclerView.visibility = View.VISIBLE
        TrackUtil.onEventSC(true, "启用键盘体验页面", "切换输入法成功")
        scheduleScrollToBottom()
        maybeStartGuide()
    }

    /**
     * Called after a successful payment. With the IME selected it reapplies the mode, popping the
     * keyboard only if started; otherwise KeyboardGuideActivity opens with 103.
     */
    private fun startKeyboardExperience() {
        if (isImeSelected()) {
            updateKeyboardMode(isExperienceStarted())
            return
        }
        KeyboardGuideActivity.start(this, GE_TYPE_FREE_EXPERIENCE_PROMPT)
    }

    /**
     * 活动关闭时弹出特惠弹窗
     */
    private fun showActivitiesCloseDialog() {
        // VIP users, a handled state, no pending close event or no special offer all mark the step
        // handled, so the guide is not held back.
        if (X3288217f77c83b70f2b9ba76.isVip() || activitiesCloseHandled) {
            activitiesCloseHandled = true
            return
        }
        if (!X3288217f77c83b70f2b9ba76.activitiesClose) {
            activitiesCloseHandled = true
            return
        }
        val homeBean = X3288217f77c83b70f2b9ba76.getHomeBean()
        if (homeBean?.specialOfferActivitiesClose == null) {
            activitiesCloseHandled = true
            return
        }

        // The step is marked handled 300 ms after the dialog is shown, which lets a later
        // showExperienceGuide proceed.
        mDataBinding.ivBack.postDelayed({
            markActivitiesCloseShown()
        }, 300)
        SpecialOfferDialog.show(
            this,
            specialPayAssist.paymentManager,
            ExitRetentionType.ACTIVITIES_CLOSE,
            { onPaySuccess() },
            { _, payment -> onPaymentSelected(payment) },
            { confirmed -> onPayDialogConfirm(confirmed) }
        )
        // Cleared after showing so the dialog is not shown again for the same close event.
        X3288217f77c83b70f2b9ba76.activitiesClose = false
    }

    private fun markActivitiesCloseShown() {
        activitiesCloseHandled = true
    }

    /**
     * Releases the pay controller, shows the success screen, and starts the keyboard experience
     * when that screen calls back.
     */
    private fun onPaySuccess() {
        specialPayAssist.release()
        logD(" _______________- *********************  paySuccessListener ")
        PaySuccessController(this) {
            startKeyboardExperience()
        }.showPaySuccess()
    }

    /**
     * Only a confirmed dialog retries the guide.
     */
    private fun onPayDialogConfirm(confirmed: Boolean) {
        if (confirmed) {
            showExperienceGuide()
        }
    }

    /**
     * A selected payment shows the retention step first and retries the guide when it calls back.
     */
    private fun onPaymentSelected(payment: PayParams) {
        specialPayAssist.showPayDetainment(payment) {
            showExperienceGuide()
        }
    }

    /**
     * Copies title, prompt and tips of the first example into a new LEFT_MORE reply, with tips in
     * a fresh list. Without tips, it falls back to a one-line default reply that includes the app
     * name.
     */
    private fun buildReplyMessage(): ChatMessage2 {
        val message = lastMessage
        // The first LEFT_MORE row with tips is still the preset one, so these copies never move
        // the guide anchor.
        if (message != null && !message.tips.isNullOrEmpty()) {
            return ChatMessage2().apply {
                messageType = ChatMessage2.LEFT_MORE_MESSAGE
                title = message.title
                prompt = message.prompt
                tips = message.tips?.toMutableList()
            }
        }
        return ChatMessage2().apply {
            messageType = ChatMessage2.LEFT_ONE_MESSAGE
            title = getString(
                R.string.str_experience_keyboard_default_reply,
                appName,
            )
        }
    }

    /**
     * Clears guideShowing when a guide is up, so the bottom scroll after the new reply is not
     * skipped.
     */
    private fun appendReplyMessage() {
        if (isFinishing || isDestroyed) {
            return
        }
        try {
            if(guideShowing){
                guideShowing = false
                messageAdapter.addData(buildReplyMessage())
                scheduleScrollToBottom()
                return
            } else {
                messageAdapter.addData(buildReplyMessage())
                scheduleScrollToBottom()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only in a started experience with the bottom bar visible. The virtual keyboard keeps
     * the system IME off the field; the real IME clears the virtual container, focuses the field
     * and asks for the soft input.
     */
    private fun popKeyboard() {
        if (isExperienceStarted() && !isFinishing && !isDestroyed && mDataBinding.flBottom.visibility == View.VISIBLE) {
            val virtualKeyboard = isVirtualKeyboard()
            val imsAdded = ImeHelper.isIMSAdded(this)
            val selected = ImeHelper.isSelectedInputMethod(this)
            val vip = X3288217f77c83b70f2b9ba76.isVip()
            logStage("pop_keyboard virtual=${virtualKeyboard} vip=${vip} imsAdded=${imsAdded} selected=${selected}")
            if (!virtualKeyboard && X3288217f77c83b70f2b9ba76.isVip() && (!imsAdded || !selected)) {
                KeyboardGuideActivity.start(this)
                finish()
                return
            }
            // showSoftInputOnFocus = false keeps the system keyboard from opening when the field
            // gains focus.
            if (virtualKeyboard) {
                if (mDataBinding.flVirtualKbContainer.childCount == 0) {
                    attachVirtualKeyboard()
                }
                mDataBinding.etBottom.showSoftInputOnFocus = false
                mDataBinding.etBottom.clearFocus()
                hideSoftInput()
                logStage("pop_keyboard_virtual_ready children=${mDataBinding.flVirtualKbContainer.childCount}")
            } else {
                resetVirtualKeyboardContainer()
                mDataBinding.etBottom.showSoftInputOnFocus = true
                if (!mDataBinding.etBottom.hasFocus()) {
                    mDataBinding.etBottom.requestFocus()
                }
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(mDataBinding.etBottom, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Runs only from INITIAL. It switches to KEYBOARD_OPEN, takes the guide hold unless the guide
     * was already shown, then shows the bar and pops the keyboard.
     */
    private fun onKeyboardOpened() {
        if (isExperienceStarted() || isFinishing || isDestroyed) {
            return
        }
        experienceUiState = ExperienceUiState.KEYBOARD_OPEN
        if (!MMKVUtil.getInformation("key_new_bie_experience_showed", false)) {
            InputService.acquireExperienceGuide(instanceKey)
        }
        updateKeyboardMode(true)
    }

    /**
     * Both added and selected are required; either one missing means virtual mode.
     */
    private fun isImeSelected(): Boolean {
        return ImeHelper.isIMSAdded(this) && ImeHelper.isSelectedInputMethod(this)
    }

    /**
     * Only in virtual mode and only into an empty container, so repeated calls never add a second
     * keyboard.
     */
    private fun attachVirtualKeyboard() {
        if (!isVirtualKeyboard() || mDataBinding.flVirtualKbContainer.childCount != 0) {
            return
        }
        val container = mDataBinding.flVirtualKbContainer
        val editText = mDataBinding.etBottom
        virtualKeyboardHelper.addKeyboardView(this, container, editText)
        
        // In virtual mode, tapping a message copies its prompt into the virtual keyboard.
        messageAdapter.msgClickListener = { prompt ->
            copyToKeyboard(prompt)
        }
    }

    private fun copyToKeyboard(content: String) {
        virtualKeyboardHelper.copyContentToKb(content)
    }

    /**
     * Detaches the virtual keyboard, empties the container, restores MATCH_PARENT by WRAP_CONTENT,
     * and drops the message-click hook.
     */
    private fun resetVirtualKeyboardContainer() {
        val container = mDataBinding.flVirtualKbContainer
        // The flag or any child present means a keyboard may be attached and must be detached.
        val attached = virtualKeyboard || container.childCount > 0
        if (attached) {
            virtualKeyboardHelper.detach()
        }
        container.removeAllViews()
        val layoutParams = container.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        container.layoutParams = layoutParams
        container.requestLayout()
        messageAdapter.msgClickListener = null
        // After a detach, this activity's insets listener is installed again on the root.
        if (attached) {
            setupInsetsListener()
        }
        logStage("virtual_keyboard_host_reset layoutHeight=${container.layoutParams.height} children=${container.childCount}")
        container.post {
            logHostLayout(container)
        }
    }

    private fun logHostLayout(container: FrameLayout) {
        val containerHeight = container.height
        val bottomHeight = mDataBinding.flBottom.height
        logStage("virtual_keyboard_host_reset_laid_out height=$containerHeight bottomHeight=$bottomHeight")
    }

    /**
     * Runs on every resume. It restores list visibility, adapter and hint, reloads with a fresh
     * retry budget if the list is empty, then reapplies the mode without popping.
     */
    private fun refreshMessageList() {
        mDataBinding.recyclerView.visibility = View.VISIBLE
        mDataBinding.etBottom.hint = "请粘贴问题后，选择回复方式"
        if (mDataBinding.recyclerView.adapter !== messageAdapter) {
            mDataBinding.recyclerView.adapter = messageAdapter
        }
        if (messageAdapter.data.isEmpty()) {
            dataLoadRetries = 0
            loadGuideData()
        }
        updateKeyboardMode(false)
        ViewCompat.requestApplyInsets(mDataBinding.root)
    }

    /**
     * Clears every chain flag and tears down any guide, so the next attempt starts from nothing.
     */
    private fun resetGuideState() {
        pendingExperience = false
        preDrawPending = false
        guideRequested = false
        scrollRetryCount = 0
        resetGuide()
    }

    /**
     * The field is nulled before remove, and both keyboards cancel their part of the guide.
     */
    private fun resetGuide() {
        val helper = guideHelper
        guideHelper = null
        helper?.remove()
        virtualKeyboardHelper.cancelGuide()
        InputService.inputServiceGlobal?.cancelExperienceGuide()
        guideShowing = false
    }

    /**
     * Unknown or missing state names fall back to INITIAL. The saved message list is kept for
     * initView to consume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        experienceUiState = savedInstanceState
            ?.getString(STATE_EXPERIENCE_UI)
            ?.let { runCatching { ExperienceUiState.valueOf(it) }.getOrNull() }
            ?: ExperienceUiState.INITIAL
        savedMessages = savedInstanceState?.getSerializable(STATE_EXPERIENCE_DATA) as? ArrayList<ChatMessage2>
        super.onCreate(savedInstanceState)
    }

    /**
     * In legacy mode the window-fitting and soft input settings are applied again after creation.
     */
    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isLegacyInsetMode()) {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            applyWindowInsetsMode()
        }
    }

    /**
     * Registers the keyboard-start callback and reapplies the insets mode. In a started experience
     * it attaches or pops the keyboard.
     */
    override fun onResume() {
        super.onResume()
        InputService.kbStartListener = kbStartListener
        val imeSelected = isImeSelected()
        // True only when the IME was not selected at the last check but is now; keyboard feature
        // data is then prepared and the service refreshed.
        val imeSelectedAfterStartup = imeSelected && !imeWasSelected
        imeWasSelected = imeSelected
        if (imeSelectedAfterStartup) {
            X4bbb2aa871689494cc1a4de4.prepareKeyboardFeatureData {
                InputService.inputServiceGlobal?.refreshKeyboardFeatureData()
            }
        }
        // The guide hold is taken again on each resume while the guide is still unshown.
        if (isExperienceStarted() && !MMKVUtil.getInformation("key_new_bie_experience_showed", false)) {
            InputService.acquireExperienceGuide(instanceKey)
        }
        logStage("resume_before_restore")
        applyWindowInsetsMode()
        if (!isFinishing && !isDestroyed) {
            refreshMessageList()
            if (isExperienceStarted()) {
                attachVirtualKeyboard()
                popKeyboard()
                // If the real input view has already started, the start callback would not fire
                // again, so it is invoked directly.
                if (!isVirtualKeyboard() && InputService.hasStartInputView) {
                    kbStartListener.invoke()
                }
            }
            mDataBinding.root.post {
                logStage("resume_after_restore")
            }
        }
        // A guide on screen is torn down once the IME is no longer selected.
        if (!ImeHelper.isSelectedInputMethod(this) && guideShowing){
            resetGuideState()
        }
    }

    /**
     * Unregisters the keyboard-start callback and tears down any guide; in virtual mode the system
     * IME is hidden too.
     */
    override fun onPause() {
        logStage("pause")
        super.onPause()
        // Cleared only while it is still this instance's callback, so another instance's
        // registration stays.
        if (InputService.kbStartListener === kbStartListener) {
            InputService.kbStartListener = null
        }
        resetGuideState()
        if (isVirtualKeyboard()) {
            mDataBinding.etBottom.clearFocus()
            hideSoftInput()
        }
    }

    /**
     * Saves the state name and an ArrayList copy of the adapter data, which onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_EXPERIENCE_UI, experienceUiState.name)
        // Wrapped in ArrayList so putSerializable gets a Serializable list.
        outState.putSerializable(STATE_EXPERIENCE_DATA, ArrayList(messageAdapter.data))
        super.onSaveInstanceState(outState)
    }

    /**
     * Back always leaves through exitExperience; other keys return false without reaching super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitExperience()
            return true
        }
        return false
    }

    /**
     * Hides the keyboard and the guide before finishing. Only from-type 0 opens
     * Xfd15ccb5172d635db4092a80 first.
     */
    private fun exitExperience() {
        hideKeyBoard(this, mDataBinding.etBottom)
        resetGuide()
        if (fromType == 0) {
            startActivity(Intent(this, Xfd15ccb5172d635db4092a80::class.java))
        }
        finish()
    }

    /**
     * Unregisters the callback if it is ours, releases this instance's guide hold, detaches the
     * virtual keyboard, and removes the layout listener while the observer is alive.
     */
    override fun onDestroy() {
        logStage("destroy")
        if (InputService.kbStartListener === kbStartListener) {
            InputService.kbStartListener = null
        }
        InputService.releaseExperienceGuide(instanceKey)
        if (virtualKeyboard || mDataBinding.flVirtualKbContainer.childCount > 0) {
            virtualKeyboardHelper.detach()
        }
        globalLayoutListener?.let {
            if (mDataBinding.root.viewTreeObserver.isAlive) {
                mDataBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
        }
        super.onDestroy()
    }

    /**
     * Sets up ImmersionBar with dark status-bar text here, alongside returning the layout.
     */
    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.experience_guide
    }

    // 输入法视图创建后尝试显示引导
    private val kbStartListener: () -> Unit = {
        mDataBinding.root.post {
            // Posted so the check runs after the current callback returns, on the main thread.
            startGuideIfVisible()
        }
    }

    /**
     * From-type 102 holds the guide for the special-offer step, and 103 is passed to
     * KeyboardGuideActivity; the two keys are Bundle names.
     */
    companion object {
        const val GE_TYPE_SUBSCRIBE_ACTIVITIES = 102; // 订阅页，弹出关闭活动

        const val GE_TYPE_FREE_EXPERIENCE_PROMPT = 103// 启用键盘引导入口

        private const val STATE_EXPERIENCE_UI = "state_experience_ui"
        private const val STATE_EXPERIENCE_DATA = "state_experience_data"

        /**
         * A null context is ignored; fromType travels in the "from_type" extra read by initView.
         */
        fun start(context: Context?, fromType: Int = 0) {
            if (null == context) return
            val intent = Intent(context, ExperienceGuideActivity::class.java)
            intent.putExtra("from_type", fromType)
            context.startActivity(intent)
        }
    }

    /**
     * INITIAL lasts until the start action; KEYBOARD_OPEN follows it, and MESSAGE_SENT is set on
     * the first send.
     */
    enum class ExperienceUiState {
        INITIAL,
        KEYBOARD_OPEN,
        MESSAGE_SENT,
    }
}
