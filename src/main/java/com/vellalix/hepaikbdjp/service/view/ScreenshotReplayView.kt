/*
 * Drives the keyboard's screenshot-reply panel. It shows exactly one of four state pages, lets the
 * user pick an image through a PhotoPicker overlay added to the keyboard container, and hands the
 * chosen local path or remote URL to ScreenshotAnalyser. Returned replies fill a SpeechAdapter
 * list, and the first reply is written into the edit box through InputService. Clicks flow through
 * openPicker and showPicker to startAnalysis, whose callbacks end in applyAnalyseBean or
 * showEmptyMessage, and both of those go through applyState. imageUrl and cacheSceneShotBean live
 * in the companion and are shared across instances, while restoreScreenshotReplies can fill the
 * result page from AiReplyCache on attach or when shown.
 */
package com.vellalix.hepaikbdjp.service.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.SpeechAdapter
import com.vellalix.hepaikbdjp.model.AnalyseBean
import com.vellalix.hepaikbdjp.model.EmojiItem
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.service.model.AiReplyCache
import com.vellalix.hepaikbdjp.service.model.ScreenshotAnalyser
import com.vellalix.hepaikbdjp.service.model.TapDetector
import com.vellalix.hepaikbdjp.service.view.PhotoPickerView as PhotoPicker
import com.vellalix.hepaikbdjp.ui.character.CharacterActivity
import com.vellalix.hepaikbdjp.ui.screenshot.ScreenshotPermissionActivity
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.vellalix.hepaikbdjp.utils.LoginRouter
import com.valmetia.imemodule.R as ImeR
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.singleton.EnvironmentSingleton

/**
 * 截图回复键盘状态：承载初始、扫描、结果、空结果和图片选择覆盖层。
 */
@SuppressLint("ViewConstructor")
class ScreenshotReplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val kbView: InputView
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 内部互斥状态，保证同一时刻只渲染一种截图回复界面。 */
    enum class UiState {
        INITIAL, ANALYZING, RESULT, EMPTY
    }

    /**
     * Companion values outlive any single view, so a new instance still sees an imageUrl left by
     * an earlier one until resetState or a picker selection overwrites it.
     */
    companion object {
        // 当前图片的远端地址，在各实例间共享
        var imageUrl: String? = null
        var cacheSceneShotBean: EmojiItem? = null
    }

    /**
     * Performs the upload-and-analysis request started by startAnalysis; resetState and cancelAll
     * call cancelAnalysis on it.
     */
    private val analyser = ScreenshotAnalyser(context, inputService, kbView)
    /**
     * Starts with an empty list; the tap handler indexes into its data, so positions must be
     * checked against data.size.
     */
    private val speechAdapter = SpeechAdapter(mutableListOf())
    /**
     * Only applyState assigns this; getBottomSurfaceColor, hasResult, trackState, scrollToTop and
     * updateScanAnimation read it.
     */
    private var uiState = UiState.INITIAL

    // 当前使用的本地图片路径
    private var localImagePath: String? = null
    /**
     * Set by refreshAnalysis for non-add items and passed to uploadPicAnalysis; stays null until
     * refreshAnalysis is called.
     */
    private var currentBean: EmojiItem? = null
    /**
     * The last state passed to trace by trackState. It is cleared on detach and by applyState with
     * traceExposure false, so the same page can be reported again later.
     */
    private var lastReportedState: UiState? = null
    /**
     * Called on every applyState with the current hasResult value, including repeated calls that
     * keep the same state.
     */
    var onResultStateChanged: ((Boolean) -> Unit)? = null

    /**
     * Non-null only while an overlay sits in the keyboard container; showPicker refuses to add a
     * second one while this is set.
     */
    private var picker: PhotoPicker? = null
    private var scanAnimator: ValueAnimator? = null
    /**
     * Written on ACTION_DOWN in bindDeleteTouch and compared on release to tell a tap from a long
     * press.
     */
    private var lastTouchDownTime = 0L
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; it is one of the three conditions
     * in isActiveReplay.
     */
    private var attachedToInputView = false
    // 长按删除时由 Handler 连续删除前一个字符。
    private val deleteHandler = object : Handler(Looper.getMainLooper()) {
        // Each message deletes one character before the cursor and reschedules itself 45 ms later,
        // which is about 22 characters per second. The loop stops when there is no input
        // connection, when nothing is left before the cursor, or when removeMessages(0) runs on
        // release or detach.
        override fun handleMessage(msg: Message) {
            val connection = inputService.currentInputConnection ?: return
            if (!TextUtils.isEmpty(connection.getTextBeforeCursor(1, 0))) {
                connection.deleteSurroundingText(1, 0)
                sendEmptyMessageDelayed(0, 45L)
            }
        }
    }

    /**
     * Every page and control reference below is assigned once in init, after the layout has been
     * inflated.
     */
    private val initialState: View
    private val analyzingState: View
    private val resultState: View
    private val emptyState: View
    private val emptyScene: View
    private val analysisScene: View
    private val scanBeam: View
    private val keyboardHolder: View
    private val aiTipText: TextView
    private val emptyMessageText: TextView
    private val resultScrollView: NestedScrollView
    private val recyclerView: RecyclerView
    private val rightButtons: View
    private val screenShotButton: TextView
    private val deleteButton: android.widget.FrameLayout
    private val clearButton: TextView
    private val sendButton: TextView
    private val changeButton: TextView
    private val permissionDeniedPrompt: View

    init {
        clipChildren = false
        // Inflation has to come before all the findViewById calls below, because they look up
        // children of this view.
        View.inflate(context, R.layout.r_1dffc9aaf56130669c759ff1, this)

        initialState = findViewById(R.id.state_initial)
        val initialDesignScene = findViewById<View>(R.id.initial_design_scene)
        // Scales the initial scene to a 375 dp-wide design. For example, a 750 px-wide page at
        // density 2 gives 750 / 750 = 1. In landscape the height ratio against 256 dp also limits
        // the scale: a 300 px-tall page at density 2 gives 300 / 512 ≈ 0.59. Unlike the other two
        // scenes, this scale is not capped at 1.
        initialState.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            val density = resources.displayMetrics.density
            val widthScale = (right - left) / (375f * density)
            // 横屏时缩放同时受可用高度约束。
            val scale = if (EnvironmentSingleton.instance.isLandscape()) {
                minOf(widthScale, (bottom - top) / (256f * density))
            } else {
                widthScale
            }
            // The pivot sits at the horizontal centre of the design (187.5 dp) on the top edge, so
            // the scene shrinks toward its top middle.
            initialDesignScene.pivotX = 187.5f * density
            initialDesignScene.pivotY = 0f
            initialDesignScene.scaleX = scale
            initialDesignScene.scaleY = scale
            // Shifts the scene down by 44 dp times the scale, less the candidate bar height. For
            // example, scale 1, density 2 and heightForCandidates 40 give 88 − 40 = 48 px.
            initialDesignScene.translationY =
                44f * density * scale - EnvironmentSingleton.instance.heightForCandidates
        }
        analyzingState = findViewById(R.id.state_analyzing)
        resultState = findViewById(R.id.state_result)
        emptyState = findViewById(R.id.state_empty)
        emptyScene = findViewById(R.id.empty_design_scene)
        analysisScene = findViewById(R.id.analysis_design_scene)
        scanBeam = findViewById(R.id.iv_analysis_scan_beam)
        // This view is looked up in kbView, not in this layout; visibleSceneHeight uses it to cut
        // off the part of a page covered by the keyboard.
        keyboardHolder = kbView.findViewById(ImeR.id.iv_keyboard_holder)
        // Recomputes the empty scene's scale on every relayout of the empty page.
        emptyState.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            scaleEmptyScene(right - left, bottom - top)
        }
        // Recomputes the scanning scene's scale on every relayout of the scanning page.
        analyzingState.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            scaleAnalysisScene(right - left, bottom - top)
        }

        aiTipText = findViewById(R.id.tv_ai_tip)
        emptyMessageText = findViewById(R.id.tv_empty_message)
        resultScrollView = findViewById(R.id.result_scroll_view)
        recyclerView = findViewById(R.id.rv_screen_shot_replay)
        rightButtons = findViewById(R.id.ll_right_btn)
        screenShotButton = rightButtons.findViewById(R.id.tv_screen_shot)
        deleteButton = rightButtons.findViewById(R.id.fl_delete)
        clearButton = rightButtons.findViewById(R.id.tv_clear)
        sendButton = rightButtons.findViewById(R.id.tv_send)
        deleteButton.setBackgroundResource(R.mipmap.r_52989a9883c75376f4e25c5d)
        clearButton.setBackgroundResource(R.mipmap.r_52989a9883c75376f4e25c5d)
        sendButton.setBackgroundResource(R.mipmap.r_15b953ad09042b78949fb7ed)
        screenShotButton.setTextColor(Color.WHITE)
        listOf(screenShotButton, clearButton, sendButton).forEach { it.setTypeface(null, Typeface.NORMAL) }
        // The cast requires the button's parent to be a LinearLayout. The 5 dp top margin becomes
        // 15 px at density 3.
        screenShotButton.layoutParams = (screenShotButton.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = (5 * resources.displayMetrics.density).toInt()
        }
        changeButton = findViewById(R.id.tv_change)
        permissionDeniedPrompt = findViewById(R.id.permission_denied_prompt)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = speechAdapter
        bindClicks()
        // During init the view is not attached yet, so isActiveReplay is false and no exposure is
        // reported here; onAttachedToWindow reports it later.
        applyState(UiState.INITIAL)
    }

    /**
     * The flag is set first so that isActiveReplay can pass in the calls that follow. Restoring
     * from cache may switch to RESULT, which reports its own exposure; the trailing trackState is
     * then skipped by the lastReportedState check.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToInputView = true
        updateScanAnimation()
        restoreScreenshotReplies()
        trackState()
    }

    /**
     * The flag is cleared first, so cancelAll and any callback still pending see an inactive view.
     * Clearing lastReportedState means the current page is reported again after reattach. Removing
     * the picker is posted rather than done in place.
     */
    override fun onDetachedFromWindow() {
        attachedToInputView = false
        lastReportedState = null
        cancelAll(deferPickerRemoval = true)
        deleteHandler.removeCallbacksAndMessages(null)
        scanAnimator?.cancel()
        scanAnimator = null
        super.onDetachedFromWindow()
    }

    /**
     * 功能面板隐藏时移除图片选择层并取消分析。
     */
    fun onFeatureScreenHidden() {
        // Unlike detach, this removes the picker from its parent immediately.
        cancelAll(deferPickerRemoval = false)
    }

    /**
     * This fires for visibility changes of this view or any ancestor. Cached replies are restored
     * only on VISIBLE, while the scan animation is re-evaluated for every change.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            restoreScreenshotReplies()
        }
        updateScanAnimation()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateScanAnimation()
    }

    /**
     * 记录当前选择的套餐；需要时用已选图片重新分析。
     */
    fun refreshAnalysis(bean: EmojiItem, isNeedAnalysis: Boolean = false) {
        // Add-type items route through LoginRouter to the store and leave currentBean unchanged.
        if (bean.isAddType) {
            LoginRouter.checkLoginGoActivity(context, "/store", CharacterActivity::class.java)
            return
        }
        currentBean = bean
        cacheSceneShotBean = bean
        if (!isNeedAnalysis) return
        // Re-analysis needs a local path or a non-blank shared URL; a blank imageUrl counts as no
        // image.
        if (localImagePath == null && imageUrl.isNullOrBlank()) return
        startAnalysis()
    }

    /**
     * 清空当前图片和结果并回到初始页。
     */
    fun resetToInitialState() {
        resetState(traceExposure = true)
    }

    /**
     * 按当前状态决定键盘底部栏的背景色。
     */
    fun getBottomSurfaceColor(): Int? {
        // Returns ARGB colours for INITIAL and RESULT, and null for ANALYZING and EMPTY.
        return when (uiState) {
            UiState.INITIAL -> 0xFFFDF2F4.toInt()
            UiState.RESULT -> 0xFFFDEEF7.toInt()
            else -> null
        }
    }

    /**
     * 是否已有分析结果。
     */
    val hasResult: Boolean
        get() = uiState == UiState.RESULT

    /**
     * 切换到唯一的状态页，确保多个状态不会同时处于可见状态。
     */
    private fun applyState(state: UiState, traceExposure: Boolean = true) {
        uiState = state
        // The callback runs before the page visibilities change.
        onResultStateChanged?.invoke(hasResult)
        initialState.visibility = if (state == UiState.INITIAL) View.VISIBLE else View.GONE
        analyzingState.visibility = if (state == UiState.ANALYZING) View.VISIBLE else View.GONE
        resultState.visibility = if (state == UiState.RESULT) View.VISIBLE else View.GONE
        emptyState.visibility = if (state == UiState.EMPTY) View.VISIBLE else View.GONE
        // The right-side button column shows only for RESULT and EMPTY.
        rightButtons.visibility = if (state == UiState.RESULT || state == UiState.EMPTY) View.VISIBLE else View.GONE
        updateScanAnimation()
        // With traceExposure false the page is not reported now. Clearing lastReportedState makes
        // the next trackState report it even if it was the last page sent.
        if (traceExposure) trackState() else lastReportedState = null
    }

    /**
     * 上报当前状态页的曝光，同一状态只上报一次。
     */
    private fun trackState() {
        // Reporting requires an active view and a state different from the last one reported.
        // INITIAL → ANALYZING → INITIAL reports INITIAL twice, but two applyState(RESULT) calls in
        // a row report once.
        if (!isActiveReplay() || lastReportedState == uiState) return
        lastReportedState = uiState
        when (uiState) {
            UiState.INITIAL -> X089e143012418729c8ecb692.trace(
                "键盘",
                "截图回复宣传主页"
            )

            UiState.ANALYZING -> X089e143012418729c8ecb692.trace(
                "键盘",
                "截图回复扫描页"
            )

            // RESULT and EMPTY use the same page name and differ only in the last argument.
            UiState.RESULT -> X089e143012418729c8ecb692.trace(
                "键盘",
                "截图回复结果页",
                false,
                "有结果"
            )

            UiState.EMPTY -> X089e143012418729c8ecb692.trace(
                "键盘",
                "截图回复结果页",
                false,
                "无结果"
            )
        }
    }

    /**
     * 解析上传分析返回的列表、默认输入内容和结果状态。
     */
    private fun applyAnalyseBean(bean: AnalyseBean) {
        // This check runs before validAnalyseList, so a blank first speech shows its summary even
        // when later items have text.
        val firstSpeech = bean.analyseList.orEmpty().firstOrNull()
        // 首条回复正文为空时显示其摘要。
        if (firstSpeech?.speech?.isBlank() == true) {
            showEmptyMessage(firstSpeech.summary)
            return
        }

        val items = bean.validAnalyseList()
        if (items.isEmpty()) {
            // If bean.message is also null or blank, showEmptyMessage falls back to its fixed
            // text.
            showEmptyMessage(bean.message.orEmpty())
            return
        }

        // Any non-null imgUrl, even a blank one, overwrites the shared imageUrl. Only a non-blank
        // value clears localImagePath, so a blank imgUrl keeps the local path as the source for
        // the next "change" request.
        bean.imgUrl?.let { imageUrl = it }
        // 有远端图时不再使用本地图片。
        if (!bean.imgUrl.isNullOrBlank()) {
            localImagePath = null
        }
        aiTipText.text = bean.aiTip.orEmpty()
        // The selection is reset before the new data is set, so row 0 is highlighted, and its
        // speech is the text placed in the edit box.
        speechAdapter.setSelectedPosition(0)
        speechAdapter.setNewInstance(ArrayList(items))
        inputService.replaceContentToEdit(items.first().speech)
        applyState(UiState.RESULT)
        scrollToTop()
    }

    /**
     * 分析失败或返回无结果时显示空态；语义化 message 优先于固定兜底文案。
     */
    private fun showEmptyMessage(message: String?) {
        // A null or blank message falls back to the fixed text.
        emptyMessageText.text = message.takeUnless { it.isNullOrBlank() } ?: "对方无任何发言，换一张~"
        applyState(UiState.EMPTY)
        // The page was GONE until applyState, so the scene is scaled again after it has been laid
        // out at its real size.
        emptyState.post { scaleEmptyScene(emptyState.width, emptyState.height) }
    }

    /**
     * 清空本次结果并回到初始页；可选地上报曝光。
     */
    private fun resetState(traceExposure: Boolean) {
        // Stops any running request first, then clears both image sources (including the shared
        // URL) and empties the list.
        analyser.cancelAnalysis()
        localImagePath = null
        imageUrl = null
        speechAdapter.setNewInstance(null)
        applyState(UiState.INITIAL, traceExposure = traceExposure)
    }

    /**
     * 移除图片选择层并取消分析；分析中则回到初始页。
     */
    private fun cancelAll(deferPickerRemoval: Boolean) {
        removePicker(deferRemoval = deferPickerRemoval)
        // Interrupting a scan returns to INITIAL without reporting. In other states the current
        // page stays and only the request is cancelled.
        if (uiState == UiState.ANALYZING) {
            resetState(traceExposure = false)
        } else {
            analyser.cancelAnalysis()
        }
    }

    /**
     * 从缓存恢复截图回复结果，恢复成功后确认。
     */
    private fun restoreScreenshotReplies() {
        // Tip, session id and image URL are read with peek before the consume call runs, so the
        // values come from the same cached entry.
        val cachedBean = AiReplyCache.peek()
        val cachedAiTip = cachedBean?.aiTip.orEmpty()
        val cachedSessionId = cachedBean?.sessionId
        val cachedImageUrl = AiReplyCache.peekScreenshotImageUrl()
        val restored = AiReplyCache.consumeScreenshotRepliesIfEligible(inputService) { replies ->
            if (replies.isEmpty()) return@consumeScreenshotRepliesIfEligible false
            imageUrl = cachedImageUrl
            localImagePath = null
            aiTipText.text = cachedAiTip
            speechAdapter.setSelectedPosition(0)
            speechAdapter.setNewInstance(ArrayList(replies))
            inputService.replaceContentToEdit(replies.first().speech)
            // Clears the pending unlock session on InputService once cached replies are shown.
            inputService.pendingScreenshotUnlockSessionId = null
            applyState(UiState.RESULT)
            true
        }
        if (restored) {
            // 结果提交后再确认恢复。
            post {
                if (isActiveReplay() && uiState == UiState.RESULT) {
                    AiReplyCache.acknowledgeScreenshotRestore(cachedSessionId)
                }
            }
        }
    }

    /**
     * 请求更多照片的访问权限，授权后刷新图片选择层。
     */
    private fun requestMorePhotos() {
        // Nothing happens unless access was expanded. The picker may have been removed before the
        // post runs, in which case the let block is skipped.
        ScreenshotPermissionActivity.requestMorePhotos(context) { expanded ->
            if (expanded) {
                post {
                    picker?.let {
                        it.updatePartialPermission(ScreenshotPermissionActivity.hasPartialPermission(it.context))
                        it.reloadPhotos()
                    }
                }
            }
        }
    }


    /**
     * 按当前状态启动或停止扫描动画。
     */
    private fun updateScanAnimation() {
        // The animation runs only while the view is active, shown and in a visible window, and the
        // state is ANALYZING; in every other case it is cancelled and dropped.
        val visible = isActiveReplay() && isShown && windowVisibility == View.VISIBLE
        if (!visible || uiState != UiState.ANALYZING) {
            scanAnimator?.cancel()
            scanAnimator = null
            return
        }
        val current = scanAnimator
        // A running animator is kept, so repeated calls do not restart the beam from its start
        // offset.
        if (current?.isStarted == true) return

        // The beam moves from −47 dp to 41 dp (88 dp) every 1.1 s and restarts. At density 2 that
        // is −94 px to 82 px.
        val density = resources.displayMetrics.density
        val startOffset = -47f * density
        val endOffset = 41f * density
        scanBeam.translationY = startOffset
        ValueAnimator.ofFloat(startOffset, endOffset).apply {
            duration = 1_100L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { scanBeam.translationY = it.animatedValue as Float }
            start()
        }.also { scanAnimator = it }
    }

    /**
     * 移除图片选择浮层；deferRemoval 为 true 时延后到下一帧从父容器移除。
     */
    private fun removePicker(deferRemoval: Boolean = false) {
        // The field is cleared before release, so any removePicker call made during release finds
        // null and does nothing.
        picker?.let {
            picker = null
            it.release()
            val parent = it.parent as? ViewGroup
            if (deferRemoval && parent != null) {
                // The posted removal only happens if the picker still has the same parent when the
                // post runs.
                it.post {
                    if (it.parent == parent) parent.removeView(it)
                }
            } else {
                parent?.removeView(it)
            }
        }
    }

    /**
     * 点击上传后按登录、授权和可恢复权限状态决定是否打开图片选择器。
     */
    private fun openPicker() {
        // Returns early when checkLoginIntercept returns true.
        if (X3288217f77c83b70f2b9ba76.checkLoginIntercept(context)) return
        // Without permission there are two paths. After an earlier denial, the settings prompt is
        // shown. Otherwise permission is requested, and the picker opens only on a grant while the
        // view is still active, checked again after the post.
        if (!ScreenshotPermissionActivity.hasPermission(context)) {
            // 用户已拒绝授权时提示前往系统设置。
            if (ScreenshotPermissionActivity.wasPermissionDenied(context)) {
                showPermissionPrompt()
                return
            }
            ScreenshotPermissionActivity.request(context) { granted ->
                if (granted && isActiveReplay()) {
                    post { if (isActiveReplay()) showPicker() }
                }
            }
            return
        }
        showPicker()
    }

    /**
     * 构建并展示图库选择组件。
     */
    private fun showPicker() {
        // Guards against a duplicate overlay and against an inactive view.
        if (picker != null || !isActiveReplay()) return
        // The overlay is added to the keyboard container in kbView, filling it and brought to the
        // front, not into this view.
        val container = kbView.findViewById<ViewGroup>(ImeR.id.ll_input_keyboard_container)
        val photoPicker = PhotoPicker(
            context,
            ScreenshotPermissionActivity.hasPartialPermission(context),
            { removePicker() },
            ::requestMorePhotos,
            { image ->
                when (image) {
                    is PhotoPicker.SelectedImage.Local -> {
                        // Each selection sets one source and clears the other, so
                        // uploadPicAnalysis receives only the chosen image.
                        localImagePath = image.path
                        imageUrl = null
                    }

                    is PhotoPicker.SelectedImage.Remote -> {
                        imageUrl = image.url
                        localImagePath = null
                    }
                }
                // The picker is removed before analysis starts, so the scanning page is not
                // covered.
                removePicker()
                startAnalysis()
            }
        )
        container.addView(photoPicker, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        photoPicker.bringToFront()
        picker = photoPicker
    }

    /**
     * 上传当前图片并开始分析。
     */
    private fun startAnalysis(isClick: Boolean = false) {
        // Switching to ANALYZING starts the scan animation. isClick is true only for the "change"
        // button. Both callbacks are dropped if the view has gone inactive by the time they run.
        if (!isActiveReplay()) return
        applyState(UiState.ANALYZING)
        analyser.uploadPicAnalysis(
            localImagePath,
            imageUrl,
            isClick,
            currentBean,
            { if (isActiveReplay()) applyAnalyseBean(it) },
            { if (isActiveReplay()) showEmptyMessage(it) }
        )
    }

    /**
     * 将结果列表滚动回顶部，并在下一次绘制前再校正一次。
     */
    private fun scrollToTop() {
        // Both the RecyclerView and its enclosing NestedScrollView are reset to the top.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        recyclerView.stopScroll()
        layoutManager.scrollToPositionWithOffset(0, 0)
        resultScrollView.scrollTo(0, 0)
        resultScrollView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // One-shot listener: it removes itself first. The correction applies only if the
                // view is still in RESULT with data. Returning true lets the frame draw.
                resultScrollView.viewTreeObserver.removeOnPreDrawListener(this)
                if (uiState == UiState.RESULT && speechAdapter.data.isNotEmpty()) {
                    resultScrollView.scrollTo(0, 0)
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
                return true
            }
        })
    }

    /**
     * 绑定上传、图库、发送、删除和结果切换等操作按钮。
     */
    private fun bindClicks() {
        // The initial upload button, the re-upload button and the screenshot button all go through
        // openPicker, so login and permission checks apply to each of them.
        findViewById<View>(R.id.tv_upload_initial).setOnClickListener {
            trackTap("截图回复宣传主页_上传按钮")
            openPicker()
        }
        findViewById<View>(R.id.tv_reupload).setOnClickListener {
            trackTap("截图回复结果页_上传截图按钮")
            openPicker()
        }
        screenShotButton.setOnClickListener {
            trackTap("截图回复结果页_上传截图按钮")
            openPicker()
        }
        changeButton.setOnClickListener { v ->
            if (checkAntiShake(v.id)) return@setOnClickListener
            // "Change" needs an existing image source and sends isClick = true.
            if (localImagePath == null && imageUrl.isNullOrBlank()) return@setOnClickListener
            trackTap("截图回复结果页_换一批按钮")
            startAnalysis(true)
        }
        // 结果点击走 RecyclerView 命中测试。
        recyclerView.setOnTouchListener(TapDetector { x, y ->
            recyclerView.findChildViewUnder(x, y)?.let { child ->
                val position = recyclerView.getChildAdapterPosition(child)
                // Rejects NO_POSITION (−1) and positions outside the current data. A valid tap
                // moves the highlight and replaces the edit text with that reply.
                if (position in 0 until speechAdapter.data.size) {
                    speechAdapter.notifySelectedPositionChanged(position)
                    inputService.replaceContentToEdit(speechAdapter.data[position].speech)
                }
            }
        })
        // Clears the edit content through InputService.
        clearButton.setOnClickListener { inputService.cleanEdit() }
        sendButton.setOnClickListener {
            trackTap("截图回复结果页_发送按钮")
            inputService.sendEditContent()
        }
        bindDeleteTouch(deleteButton)
        permissionDeniedPrompt.findViewById<View>(R.id.iv_permission_prompt_close).setOnClickListener {
            hidePermissionPrompt()
        }
        permissionDeniedPrompt.findViewById<View>(R.id.tv_permission_prompt_open).setOnClickListener {
            hidePermissionPrompt()
            ScreenshotPermissionActivity.openSettings(context) { granted ->
                if (granted && isActiveReplay()) post { if (isActiveReplay()) showPicker() }
            }
        }
    }

    /**
     * 为删除按钮注册按下、长按连续删除和抬起停止时机。
     */
    private fun bindDeleteTouch(target: View) {
        // The listener returns true for every event, so no click listener on the target ever
        // fires; taps are handled here on release.
        target.setOnTouchListener { _, event ->
            val threshold = ViewConfiguration.getLongPressTimeout()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The first repeat comes 100 ms after the long-press timeout. With a 400 ms
                    // timeout, that is 500 ms after the press.
                    lastTouchDownTime = System.currentTimeMillis()
                    deleteHandler.sendEmptyMessageDelayed(0, threshold.toLong() + 100L)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    deleteHandler.removeMessages(0)
                    // A release within the timeout deletes one character through ImeHelper.
                    // Releases after the repeat began only stop it. With a 400 ms timeout, a press
                    // lasting 400–500 ms deletes nothing.
                    if (System.currentTimeMillis() - lastTouchDownTime <= threshold) {
                        ImeHelper.delete(inputService)
                    }
                }
            }
            true
        }
    }

    /**
     * 展示需要前往系统设置恢复权限的固定提示条。
     */
    private fun showPermissionPrompt() {
        permissionDeniedPrompt.visibility = View.VISIBLE
        // The prompt is brought in front of the state pages it overlaps.
        permissionDeniedPrompt.bringToFront()
    }

    /** 隐藏权限设置提示条。 */
    private fun hidePermissionPrompt() {
        permissionDeniedPrompt.visibility = View.GONE
    }

    /**
     * 视图已附着且当前键盘类型为截图回复时才处理。
     */
    private fun isActiveReplay(): Boolean {
        // All three conditions must hold: the view is attached, it is attached to a window, and
        // the service's key type is SCREEN_SHOT_REPLAY.
        return attachedToInputView && isAttachedToWindow && inputService.mKeyType == KeyType.SCREEN_SHOT_REPLAY
    }

    /**
     * 上报按钮点击埋点。
     */
    private fun trackTap(positionName: String) {
        // Taps pass true as the third argument; result-page exposures pass false, and other pages
        // omit it.
        X089e143012418729c8ecb692.trace(
            "键盘",
            positionName,
            true
        )
    }

    /**
     * 按空态页尺寸缩放空态场景，以左上角为缩放原点。
     */
    private fun scaleEmptyScene(viewWidth: Int, viewHeight: Int) {
        // centered is false, so the empty scene scales from its top-left corner.
        scaleAnalysisSceneFromLayout(emptyScene, emptyState, viewWidth, viewHeight, false)
    }

    /**
     * 按扫描页尺寸缩放扫描场景，以水平中心为缩放原点。
     */
    private fun scaleAnalysisScene(viewWidth: Int, viewHeight: Int) {
        scaleAnalysisSceneFromLayout(analysisScene, analyzingState, viewWidth, viewHeight)
    }

    /**
     * 以 375x248 场景为基准做等比缩放，缩放比例不超过 1。
     */
    private fun scaleAnalysisSceneFromLayout(
        scene: View,
        state: View,
        viewWidth: Int,
        viewHeight: Int,
        centered: Boolean = true
    ) {
        // Zero sizes occur before layout; skipping them avoids a zero scale.
        if (viewWidth <= 0 || viewHeight <= 0) return
        val density = resources.displayMetrics.density
        // Example: a 1080 px width at density 3 gives 1080 / 1125 = 0.96, and a 600 px visible
        // height gives 600 / 744 ≈ 0.81. The scale becomes min(1, 0.96, 0.81) ≈ 0.81.
        val widthScale = viewWidth / (375f * density)
        // 高度按状态页实际可见部分计算。
        val scale = minOf(
            1f,
            widthScale,
            visibleSceneHeight(state, viewHeight) / (248f * density)
        )
        scene.pivotX = if (centered) 187.5f * density else 0f
        scene.pivotY = 0f
        scene.scaleX = scale
        scene.scaleY = scale
    }

    /**
     * 计算状态页在屏幕上可见的高度，不可见时返回 fallbackHeight。
     */
    private fun visibleSceneHeight(state: View, fallbackHeight: Int): Int {
        val stateRect = Rect()
        // When no part of the page is on screen, the layout height is returned unchanged.
        if (!state.getGlobalVisibleRect(stateRect)) return fallbackHeight
        var bottom = stateRect.bottom
        val holderRect = Rect()
        // 键盘占位视图压在状态页上时，只计算其上方的部分。
        if (keyboardHolder.visibility == View.VISIBLE && keyboardHolder.getGlobalVisibleRect(holderRect)) {
            val holderTop = holderRect.top
            // The holder only counts if its top lies at least 1 px below the page top and above
            // the page bottom.
            if (stateRect.top + 1 <= holderTop && holderTop < bottom) {
                bottom = holderTop
            }
        }
        // Example: page top 1000, bottom 1800 and holder top 1500 give 500, which is then clamped
        // to between 1 and fallbackHeight.
        return (bottom - stateRect.top).coerceIn(1, fallbackHeight)
    }

}
