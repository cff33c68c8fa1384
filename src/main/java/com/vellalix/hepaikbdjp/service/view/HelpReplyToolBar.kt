/*
 * Builds the toolbar that sits on an InputView's candidate bar and switches the content area
 * between the reply, prologue, screenshot-reply, voice-changer and plain input-method modes. Tab
 * and icon clicks all lead into switchKeyType. It stores the mode in the companion's shared fields
 * and in inputService.mKeyType, restyles the tabs through updateTabs, then shows either a
 * LoginPromptView or the view from loadFeatureView. loadFeatureView builds each feature view once,
 * caches it by mode name and reuses it. updateScreenShotBackground then restyles the content
 * container for the active mode.
 */
package com.vellalix.hepaikbdjp.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692

import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.service.view.KeyboardContextFactory as FeatureContextFactory
import com.vellalix.hepaikbdjp.service.view.KeyboardSettingView as HelpSettingsView
import com.vellalix.hepaikbdjp.view.TriangleView
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.keyboard.KeyboardManager

@SuppressLint("ViewConstructor")
class HelpReplyToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val inputService: InputService,
    imView: InputView,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kept in the companion, so the mode outlives any single toolbar, and a toolbar created later
     * starts in the mode that was active before.
     */
    companion object {
        /**
         * The mode now on screen. switchKeyType sets it for every mode, INPUTMETHOD included.
         */
        var currentKeyType: KeyType = KeyType.HELP_REPLAY
        /**
         * The last feature mode shown. INPUTMETHOD is never stored here, so the keyboard icon can
         * toggle back to the feature that was showing before the system keyboard.
         */
        var savedKeyType = KeyType.HELP_REPLAY
    }

    private lateinit var helpReplyLayout: LinearLayout
    private lateinit var switchSettingIcon: ImageView
    private lateinit var changeImIcon: ImageView
    private lateinit var inputMethodIcon: ImageView
    private val inputView: InputView = imView

    private lateinit var voiceChangerIcon: ImageView
    private lateinit var replyTab: FrameLayout
    private lateinit var prologueTab: FrameLayout
    private lateinit var screenShotTab: FrameLayout

    private lateinit var replyTabText: TextView
    private lateinit var prologueTabText: TextView
    private lateinit var screenShotTabText: TextView
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Feature views keyed by KeyType.name, so switching tabs reuses a view and keeps its state
     * instead of inflating it again.
     */
    private val viewCache = HashMap<String, View>()

    // Children the input view already had before this toolbar was added
    private val imViewChildren = HashSet<View>()

    /**
     * The snapshot loop runs after addCandidateToolBarView, so whatever that call adds counts as
     * already present. Only views added to the input view later are treated as foreign by
     * isHelpReplyMainViewVisible.
     */
    init {
        View.inflate(context, R.layout.r_886c6b8f53116a53b68b7cb6, this)
        imView.addCandidateToolBarView(this)
        for (i in 0 until imView.childCount) {
            imViewChildren.add(inputView.getChildAt(i))
        }
        // The cast assumes addCandidateToolBarView gave this view LinearLayout params. Any other
        // params type throws here, during construction.
        val layoutParams = layoutParams as LinearLayout.LayoutParams
        layoutParams.height = LayoutParams.MATCH_PARENT
        setLayoutParams(layoutParams)
        helpReplyLayout = findViewById(R.id.ll_help_reply)

        switchSettingIcon = findViewById(R.id.iv_switch_setting)
        changeImIcon = findViewById(R.id.iv_change_im)
        inputMethodIcon = findViewById(R.id.iv_show_input_method_view)
        voiceChangerIcon = findViewById(R.id.iv_voice_changer)
        replyTab = findViewById(R.id.fl_tab_reply)
        prologueTab = findViewById(R.id.fl_tab_prologue)
        screenShotTab = findViewById(R.id.fl_tab_screen_shot)
        replyTabText = findViewById(R.id.tv_reply)
        prologueTabText = findViewById(R.id.tv_prologue)
        screenShotTabText = findViewById(R.id.tv_tab_screen_shot)

        setClickListeners()
    }

    /**
     * Every view passed in here must carry RelativeLayout params, or the cast throws. Assigning
     * layoutParams again is what makes the new size and margins apply.
     */
    fun setLayoutMargins(view: View, width: Int, height: Int, left: Int, right: Int) {
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.leftMargin = left
        layoutParams.rightMargin = right
        view.layoutParams = layoutParams
    }

    /**
     * selectedIndex follows tab order: 0 reply, 1 prologue, 2 screenshot. The screenshot tab is
     * only listed when enabled. An index of -1, or one past the list, selects nothing and leaves
     * the pointer where it was.
     */
    fun updateTabs(selectedIndex: Int) {
        val panelPointer = findViewById<View>(R.id.panel_pointer)
        updateScreenShotBackground()

        val tabs = mutableListOf(replyTab, prologueTab)
        val texts = mutableListOf(replyTabText, prologueTabText)
        if (X3288217f77c83b70f2b9ba76.isScreenShotReplayTabEnabled()) {
            tabs.add(screenShotTab)
            texts.add(screenShotTabText)
        }

        tabs.forEachIndexed { index, tab ->
            val isSelected = index == selectedIndex
            tab.background = null
            val textView = texts[index]
            // A selected tab hides its text and shows a per-tab image instead. Unselected tabs get
            // plain coloured text and no background.
            textView.setTextColor(if (isSelected) Color.TRANSPARENT else 0xFF764859.toInt())
            textView.setBackgroundResource(if (isSelected) getTabBackground(index) else 0)

            val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = dp2px(if (index == 2) 56 else 55)
            layoutParams.height = dp2px(getTabHeight(index))
            textView.layoutParams = layoutParams

            if (isSelected) {
                // Posted so that tab.left and tab.width hold laid-out values. For example, with a
                // layout left of 20, a tab left of 100, a width of 60 and dp2px(11) equal to 33,
                // the pointer sits at 20 + 100 + 30 − 33 = 117.
                tab.post {
                    // Center the pointer under the selected tab
                    panelPointer.translationX =
                        helpReplyLayout.left + tab.left + tab.width / 2f - dp2px(11)
                }
            }
        }
    }

    private fun getTabBackground(index: Int) = when (index) {
        0 -> R.mipmap.r_6ddd811da133b7e8092db9c6
        1 -> R.mipmap.r_0545fe65c87fea6285b78c26
        else -> R.mipmap.r_4d68166fa9e9fc87bc6dcc02
    }

    private fun getTabHeight(index: Int) = when (index) {
        0 -> 20
        1 -> 19
        else -> 18
    }

    /**
     * Every tab and the voice-changer icon go through changeKeyTypeFromTab. The settings icon
     * opens the settings view, and the keyboard icon toggles between the system keyboard and
     * savedKeyType.
     */
    private fun setClickListeners() {
        switchSettingIcon.setOnClickListener { onSwitchSettingClick(it) }
        voiceChangerIcon.setOnClickListener {
            changeKeyTypeFromTab(it, KeyType.VOICE_CHANGER)
        }
        replyTab.setOnClickListener {
            changeKeyTypeFromTab(it, KeyType.HELP_REPLAY)
        }
        prologueTab.setOnClickListener {
            changeKeyTypeFromTab(it, KeyType.HELP_PROLOGUE)
        }
        screenShotTab.setOnClickListener {
            changeKeyTypeFromTab(it, KeyType.SCREEN_SHOT_REPLAY)
        }

        inputMethodIcon.setOnClickListener {
            // A GONE content container means INPUTMETHOD is showing, so the click restores the
            // last feature. Otherwise it switches to the system keyboard.
            if (inputView.flContentContainer.visibility == View.GONE) {
                switchKeyType(savedKeyType)
            } else {
                switchKeyType(KeyType.INPUTMETHOD)
            }
        }
    }

    fun changeKeyTypeFromTab(view: View, keyType: KeyType) {
        // Returns early when checkAntiShake(view.id, 500) reports true, or when the tab is already
        // current, so the current view is not rebuilt.
        if (checkAntiShake(view.id, 500) || currentKeyType == keyType) return
        switchKeyType(keyType)
    }

    /**
     * Screenshot work is told to stop before the settings view opens. The settings view is built
     * with this toolbar and is not kept here.
     */
    fun onSwitchSettingClick(view: View) {
        hideScreenShotFeature()
        HelpSettingsView(context, null, 0, inputService, inputView, this)
    }

    /**
     * Splits the width left after 144dp among the visible tabs, within 40dp–70dp. For example, at
     * a scale where dp2px(n) is 3n and width is 1080, (1080 − 432) / 3 = 216, which is clamped to
     * 210. At width 600 with two tabs, 84 is raised to 120.
     */
    fun updateTabWidths() {
        val tabs = mutableListOf(replyTab, prologueTab)
        if (X3288217f77c83b70f2b9ba76.isScreenShotReplayTabEnabled()) {
            tabs.add(screenShotTab)
        }

        val maxWidth = dp2px(70)
        val availableWidth = width - dp2px(144)
        val tabWidth = (availableWidth / tabs.size).coerceIn(dp2px(40), maxWidth)

        tabs.forEach {
            val params = it.layoutParams as LinearLayout.LayoutParams
            params.width = tabWidth
            params.marginStart = 0
            it.layoutParams = params
        }
    }

    /**
     * Fixes the bar at 50dp tall with 44dp icon slots and hides the change-IM icon. It then
     * rebuilds the current mode, because the tab widths and the pointer both depend on this
     * layout.
     */
    fun resetLayoutSize() {
        val layoutParams = helpReplyLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = dp2px(50)
        helpReplyLayout.layoutParams = layoutParams

        updateTabWidths()

        setLayoutMargins(inputMethodIcon, dp2px(44), dp2px(50), 0, 0)
        setLayoutMargins(voiceChangerIcon, dp2px(44), dp2px(50), 0, 0)
        setLayoutMargins(switchSettingIcon, dp2px(44), dp2px(50), 0, dp2px(4))
        changeImIcon.visibility = View.GONE

        switchKeyType(currentKeyType)
    }

    /**
     * Adds a bubble to the parent of the content container, just under the toolbar, with its
     * triangle aimed at targetView. The bubble is removed after 3 s, and only then does onDismiss
     * run. A failure, such as a parent that is not a RelativeLayout, is printed and skips
     * onDismiss, which ends any tip chain.
     */
    private fun showBubbleTip(
        targetView: View,
        content: String,
        rightMargin: Int,
        onDismiss: (() -> Unit)? = null
    ) {
        try {
            val container = inputView.flContentContainer.parent as RelativeLayout
            val bubbleView =
                LayoutInflater.from(context).inflate(R.layout.r_22de93f5af43403cc0cc7b94, null)
            val triangle: TriangleView = bubbleView.findViewById(R.id.vw_triangle)
            val bubbleContent: FrameLayout = bubbleView.findViewById(R.id.fl_bubble_content)
            val textView: TextView = bubbleView.findViewById(R.id.tv_bubble_content)

            val location = IntArray(2)
            targetView.getLocationInWindow(location)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // Starts 12dp above the toolbar's measured bottom, so the bubble's triangle overlaps
            // the bar.
            layoutParams.topMargin = measuredHeight - dp2px(12)
            container.addView(bubbleView, layoutParams)

            val triangleParams = triangle.layoutParams as RelativeLayout.LayoutParams
            // Centres the 12dp-wide triangle on the target's window x. With x = 300, a width of
            // 132 and dp2px(6) equal to 18, that gives 300 + 66 − 18 = 348.
            triangleParams.leftMargin = location[0] + targetView.width / 2 - dp2px(6)
            triangle.layoutParams = triangleParams

            val contentParams = bubbleContent.layoutParams as RelativeLayout.LayoutParams
            contentParams.rightMargin = rightMargin
            bubbleContent.layoutParams = contentParams

            textView.text = content
            // The delayed removal is posted on inputMethodIcon whatever the target is, so it runs
            // on that view's handler.
            inputMethodIcon.postDelayed({
                removeBubble(container, bubbleView, onDismiss)
            }, 3000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeBubble(container: RelativeLayout, view: View, onDismiss: (() -> Unit)?) {
        container.removeView(view)
        onDismiss?.invoke()
    }

    /**
     * Falls back to HELP_REPLAY when the screenshot tab is disabled. The leave-mode hooks must run
     * before currentKeyType is overwritten, since they test the old value.
     */
    fun switchKeyType(keyType: KeyType) {
        var activeKeyType = keyType
        if (activeKeyType == KeyType.SCREEN_SHOT_REPLAY && !X3288217f77c83b70f2b9ba76.isScreenShotReplayTabEnabled()) {
            activeKeyType = KeyType.HELP_REPLAY
        }
        if (currentKeyType == KeyType.SCREEN_SHOT_REPLAY && activeKeyType != KeyType.SCREEN_SHOT_REPLAY) {
            hideScreenShotFeature()
        }
        if (currentKeyType == KeyType.VOICE_CHANGER && keyType != KeyType.VOICE_CHANGER) {
            (viewCache["VOICE_CHANGER"] as? VoicChangerView)?.onKeyboardHidden()
        }
        currentKeyType = activeKeyType
        // The container is cleared and the shared icons are reset to their idle images before the
        // when block. Only the branch for the new mode then sets its own state.
        inputView.flContentContainer.removeAllViews()
        inputService.mKeyType = activeKeyType
        val selectedIndex: Int
        if (activeKeyType != KeyType.INPUTMETHOD) {
            inputView.flContentContainer.visibility = View.VISIBLE
        }
        inputView.hideInputMethodView()
        inputMethodIcon.setImageResource(R.mipmap.r_85ea80b3db58ec0192a9bee9)
        voiceChangerIcon.setImageResource(R.mipmap.r_adcc61915fa30fd87fb01cd9)
        KeyboardManager.getInstance().cleanCandidate()

        when (currentKeyType) {
            KeyType.HELP_REPLAY -> {
                currentKeyType = KeyType.HELP_REPLAY
                savedKeyType = KeyType.HELP_REPLAY
                selectedIndex = 0
            }

            KeyType.HELP_PROLOGUE -> {
                currentKeyType = KeyType.HELP_PROLOGUE
                savedKeyType = KeyType.HELP_PROLOGUE
                selectedIndex = 1
            }

            KeyType.SCREEN_SHOT_REPLAY -> {
                currentKeyType = KeyType.SCREEN_SHOT_REPLAY
                savedKeyType = KeyType.SCREEN_SHOT_REPLAY
                selectedIndex = 2
            }

            // The system keyboard hides the content container, so feature views stay cached but
            // detached.
            KeyType.INPUTMETHOD -> {
                inputView.showInputMethodView()
                inputMethodIcon.setImageResource(R.mipmap.r_729a022605381f71f0f125f8)
                inputView.flContentContainer.visibility = View.GONE
                inputView.flContentContainer.removeAllViews()
                currentKeyType = KeyType.INPUTMETHOD
                selectedIndex = -1
            }

            KeyType.VOICE_CHANGER -> {
                currentKeyType = KeyType.VOICE_CHANGER
                savedKeyType = KeyType.VOICE_CHANGER
                voiceChangerIcon.setImageResource(R.mipmap.r_5bc057665feefc6f141e586f)
                selectedIndex = -1
            }
        }

        updateTabs(selectedIndex)

        // With no user info, every mode except voice changer shows a login prompt in place of its
        // feature view. The INPUTMETHOD mode loads nothing, because its selectedIndex is -1.
        if (activeKeyType != KeyType.VOICE_CHANGER && X3288217f77c83b70f2b9ba76.userInfoIsEmpty()) {
            inputView.flContentContainer.removeAllViews()
            inputView.flContentContainer.addView(
                LoginPromptView(
                    context,
                )
            )
        } else if (selectedIndex != -1 || activeKeyType == KeyType.VOICE_CHANGER) {
            loadFeatureView()
        }
    }

    /**
     * Builds the view for currentKeyType only on a cache miss, sharing one feature context from
     * FeatureContextFactory per build. INPUTMETHOD yields null, which leaves the container empty
     * and the cache untouched.
     */
    fun loadFeatureView() {
        var view = viewCache[currentKeyType.name]
        if (view == null) {
            val featureContext = FeatureContextFactory.create(context, inputService, inputView)
            view = when (currentKeyType) {
                KeyType.HELP_REPLAY -> ReplyKeyboardView(featureContext, null, 0, inputService, inputView)
                KeyType.HELP_PROLOGUE -> HelpPrologueView(featureContext, null, 0, inputService, inputView)
                KeyType.SCREEN_SHOT_REPLAY -> ScreenshotReplayView(
                    featureContext,
                    null,
                    0,
                    inputService,
                    inputView
                ).apply {
                    // The screenshot view reports result changes back here. The background is only
                    // restyled while that mode is still current, so a late callback cannot restyle
                    // another mode.
                    onResultStateChanged = { _ ->
                        if (currentKeyType == KeyType.SCREEN_SHOT_REPLAY) {
                            updateScreenShotBackground()
                        }
                    }
                }

                KeyType.VOICE_CHANGER -> VoicChangerView(featureContext, inputService, inputView, this)
                else -> null
            }
        }
        inputView.flContentContainer.removeAllViews()
        if (view != null) {
            inputView.flContentContainer.addView(view)
            viewCache[currentKeyType.name] = view
        }
        updateScreenShotBackground()
    }

    /**
     * Only flips the stored mode to HELP_REPLAY and does not rebuild the content.
     * onAttachedToWindow calls switchKeyType straight after this.
     */
    fun updateScreenShotTabVisibility() {
        screenShotTab.visibility =
            if (X3288217f77c83b70f2b9ba76.isScreenShotReplayTabEnabled()) VISIBLE else GONE
        if (!X3288217f77c83b70f2b9ba76.isScreenShotReplayTabEnabled() && currentKeyType == KeyType.SCREEN_SHOT_REPLAY) {
            currentKeyType = KeyType.HELP_REPLAY
            savedKeyType = KeyType.HELP_REPLAY
        }
    }

    fun hideScreenShotFeature() {
        val view = viewCache[KeyType.SCREEN_SHOT_REPLAY.name] as? ScreenshotReplayView
        view?.onFeatureScreenHidden()
    }

    /**
     * The rounded content panel and the pointer show for reply and prologue, and for screenshot
     * mode only once its view has a result. The bottom colour is null for INPUTMETHOD, and for
     * screenshot mode before its view exists.
     */
    fun updateScreenShotBackground() {
        val view = viewCache[KeyType.SCREEN_SHOT_REPLAY.name] as? ScreenshotReplayView
        val hasVisibleReplyContent = view?.hasResult == true
        val keepContentPanel = currentKeyType == KeyType.HELP_REPLAY ||
            currentKeyType == KeyType.HELP_PROLOGUE ||
            (currentKeyType == KeyType.SCREEN_SHOT_REPLAY && hasVisibleReplyContent)
        val backgroundColor = when (currentKeyType) {
            KeyType.HELP_REPLAY, KeyType.HELP_PROLOGUE -> 0xFFFDEEF7.toInt()
            KeyType.SCREEN_SHOT_REPLAY -> view?.getBottomSurfaceColor()
            KeyType.VOICE_CHANGER -> Color.WHITE
            else -> null
        }
        inputView.setContentBottomBackgroundColor(backgroundColor)

        val container = inputView.flContentContainer
        val layoutParams = container.layoutParams as RelativeLayout.LayoutParams
        val sideMargin = if (currentKeyType == KeyType.VOICE_CHANGER) dp2px(4) else 0
        // Params are only reassigned when a margin really changes, so calling this on every switch
        // does not ask for a new layout each time.
        if (layoutParams.leftMargin != sideMargin || layoutParams.rightMargin != sideMargin) {
            layoutParams.leftMargin = sideMargin
            layoutParams.rightMargin = sideMargin
            container.layoutParams = layoutParams
        }
        container.setBackgroundResource(
            if (keepContentPanel) R.drawable.r_d7e8fec0dc76fd6e75e73c6d else 0,
        )
        container.clipToOutline = keepContentPanel
        container.clipChildren = keepContentPanel

        val isMainReplyPage = currentKeyType == KeyType.HELP_REPLAY || currentKeyType == KeyType.HELP_PROLOGUE
        val horizontalPadding = if (isMainReplyPage) dp2px(4) else 0
        val topPadding = if (isMainReplyPage) dp2px(6) else 0
        container.setPadding(horizontalPadding, topPadding, horizontalPadding, 0)
        findViewById<View>(R.id.panel_pointer).visibility = if (keepContentPanel) VISIBLE else GONE
    }

    fun cancelGuideView() {
        (viewCache[KeyType.HELP_REPLAY.name] as? ReplyKeyboardView)?.cancelGuideView()
    }

    /**
     * True only when the reply view is the single visible child of a shown content container, and
     * every input-view child added after construction is detached or hidden.
     */
    fun isHelpReplyMainViewVisible(): Boolean {
        return inputService.mKeyType == KeyType.HELP_REPLAY &&
            isAttachedToWindow &&
            isShown &&
            inputView.isAttachedToWindow &&
            inputView.isShown &&
            inputView.flContentContainer.visibility == View.VISIBLE &&
            inputView.flContentContainer.childCount == 1 &&
            (inputView.flContentContainer.getChildAt(0) as? ReplyKeyboardView)?.let {
                it.isAttachedToWindow && it.isShown
            } == true &&
            (0 until inputView.childCount).all { index ->
                val child = inputView.getChildAt(index)
                child in imViewChildren || !child.isAttachedToWindow || !child.isShown
            }
    }

    fun intimacyNotify() {
    }

    /**
     * Shows nothing when the screenshot tab is disabled, so this is the last step of the tip
     * chain.
     */
    fun showScreenShotTip() {
        if (!X3288217f77c83b70f2b9ba76.isScreenShotReplayTabEnabled()) {
            return
        }
        showBubbleTip(
            screenShotTab,
            "上传截图，读懂TA，生成更会聊的回复",
            -dp2px(80),
        )
    }

    /**
     * If the reply view is not cached yet, it tries once more after 100 ms. When the mode is still
     * not reply by then, or no view exists, the experience guide is cancelled. Only the first path
     * records the trace.
     */
    fun refreshGuideView() {
        if (currentKeyType == KeyType.HELP_REPLAY) {
            val view = viewCache[currentKeyType.name] as? ReplyKeyboardView
            if (view != null) {
                view.showGuideView {
                    X089e143012418729c8ecb692.trace("键盘内截图帮回", "气泡引导")
                    showSwitchSettingTip()
                }
            } else {
                postDelayed({
                    val replyView = viewCache[KeyType.HELP_REPLAY.name] as? ReplyKeyboardView
                    if (currentKeyType == KeyType.HELP_REPLAY && replyView != null) {
                        replyView.showGuideView {
                            showSwitchSettingTip()
                        }
                    } else {
                        inputService.cancelExperienceGuide()
                    }
                }, 100)
            }
        } else {
            inputService.cancelExperienceGuide()
        }
    }

    /**
     * The tip is aimed at the keyboard icon. Its dismissal, 3 s later, then triggers the
     * screenshot tip.
     */
    fun showSwitchSettingTip() {
        showBubbleTip(
            inputMethodIcon,
            "点击键盘图标切换输入法",
            -dp2px(30),
        ) {
            showScreenShotTip()
        }
    }

    fun refreshCurrentFeatureData() {
        // Posted so that the refresh runs after the current event, and is skipped if the toolbar
        // has detached by then.
        post {
            refreshFeatureView()
        }
    }

    /**
     * The current mode's cache entry is dropped, so switchKeyType builds a fresh view. Screenshot
     * mode keeps its cached view and its result, and a voice-changer view is told it was hidden
     * before it is dropped.
     */
    private fun refreshFeatureView() {
        if (!isAttachedToWindow || currentKeyType == KeyType.INPUTMETHOD) {
            return
        }
        if (currentKeyType != KeyType.SCREEN_SHOT_REPLAY) {
            (viewCache.remove(currentKeyType.name) as? VoicChangerView)?.onKeyboardHidden()
        }
        switchKeyType(currentKeyType)
    }

    fun resetScreenshotReplay() {
        (viewCache[KeyType.SCREEN_SHOT_REPLAY.name] as? ScreenshotReplayView)?.resetToInitialState()
    }

    fun resetKeyType() {
        currentKeyType = KeyType.HELP_REPLAY
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateScreenShotTabVisibility()
        // Size the tabs once the toolbar has been laid out with a usable width
        globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (width > dp2px(138)) {
                    resetLayoutSize()
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (globalLayoutListener === this) {
                        globalLayoutListener = null
                    }
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        // Rebuilds the content for the shared mode on each attach, using the fallback from
        // updateScreenShotTabVisibility.
        switchKeyType(currentKeyType)
    }

    fun onKeyboardHidden() {
        (viewCache["VOICE_CHANGER"] as? VoicChangerView)?.onKeyboardHidden()
    }

    fun onKeyboardShownAgain() {
        (viewCache["VOICE_CHANGER"] as? VoicChangerView)?.onKeyboardShownAgain()
    }

    fun noticeChangeViewType(keyType: KeyType) {
        switchKeyType(keyType)
    }

    /**
     * When the window shows again and a user now exists, a leftover login prompt is replaced by
     * rebuilding the current mode.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            try {
                val child = inputView.flContentContainer.getChildAt(0)
                if (child != null && X3288217f77c83b70f2b9ba76.getUserBean() != null) {
                    if (child is LoginPromptView) {
                        switchKeyType(currentKeyType)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }
}
