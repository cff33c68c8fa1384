/*
 * Builds a keyboard panel with a grid of reply presets, a field filled from the clipboard, and
 * delete, clear and send keys, all working through an InputService and an InputView. On attach it
 * sets the adapter, rebuilds the preset list from X3288217f77c83b70f2b9ba76 (fetching through
 * X4bbb2aa871689494cc1a4de4 when the list is empty) and wires its listeners. On detach it undoes
 * that work and stops repeated deletion. A walkthrough guide copies a configured text to the
 * clipboard, highlights the second list item, commits a second configured text, then points at the
 * send button. If that item is not yet laid out, the guide retries before each draw, up to 12
 * times, then cancels.
 */
package com.vellalix.hepaikbdjp.service.view

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.view.rounded.RoundedTextView
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.GuideAdapter
import com.vellalix.hepaikbdjp.extend.copyContentToClipBoard
import com.vellalix.hepaikbdjp.extend.getClipBoardContent
import com.vellalix.hepaikbdjp.model.KeyboardInfo
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.service.model.ReplyRequester as ReplyModel
import com.vellalix.hepaikbdjp.service.model.TapDetector
import com.vellalix.hepaikbdjp.ui.character.CharacterActivity
import com.vellalix.hepaikbdjp.ui.guide.KeyboardGuide
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.vellalix.hepaikbdjp.utils.RouteUtils
import com.vellalix.hepaikbdjp.utils.ToastHelper
import com.vellalix.hepaikbdjp.view.SpacingItemDecoration
import com.valmetia.imemodule.keyboard.InputView

@SuppressLint("ViewConstructor")
public class ReplyKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val kbView: InputView
) : FrameLayout(context, attrs, defStyleAttr) {

    private val parseContentView: TextView
    private val pasteView: TextView
    private val replyRecyclerView: RecyclerView
    /**
     * Assigned in init with kbView, parseContentView and inputService; it handles taps on every
     * list item except the "+" entry.
     */
    private lateinit var replayModel: ReplyModel

    /** 发送按钮，也是发送引导的目标。 */
    private val sendView: RoundedTextView

    private val deleteView: FrameLayout
    private val clearView: TextView
    /**
     * Created lazily, so no guide object exists until the first guide call or cancelGuideView.
     */
    private val guideView by lazy { KeyboardGuide() }
    private var clipboardManager: ClipboardManager? = null

    /** 体验引导是否仍在等待第二条回复就绪并显示高亮。 */
    private var guideShowing = false
    /**
     * Counts pre-draw retries scheduled since the last guide start or successful placement;
     * scheduleGuideTargetCheck cancels the guide once it reaches 12.
     */
    private var guideRetryCount = 0
    /**
     * Kept so onDetachedFromWindow can unregister the exact listener instance added in
     * bindClickListeners.
     */
    private var clipChangeListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    /** 引导结束回调。 */
    private var guideFinishListener: (() -> Unit)? = null

    /**
     * Time of the last ACTION_DOWN on the delete key, used on ACTION_UP to tell a short press from
     * a hold.
     */
    private var lastTouchTime: Long = 0L
    /**
     * Each message with what 0 deletes one character and, while text remains, posts itself again
     * after 45 ms, so holding delete removes about 22 characters per second until
     * removeMessages(0) is called on up, cancel or detach.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // When application is null, deletion targets the editText of inputService.mInputView
            // and returns after one step; an exception falls through to the input-connection path
            // below.
            if (inputService.application == null) {
                try {
                    val editText = inputService.mInputView.editText
                    if ((editText?.text?.toString()?.length ?: 0) > 0) {
                        ImeHelper.delete(inputService)
                        sendEmptyMessageDelayed(0, 45) // 发送 空消息
                    }
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val ic = inputService.currentInputConnection ?: return
            // Stops the repeat once there is no character before the cursor, or when no input
            // connection exists.
            if (!TextUtils.isEmpty(ic.getTextBeforeCursor(1, 0))) {
                ic.deleteSurroundingText(1, 0)
                sendEmptyMessageDelayed(0, 45L) // 发送 空消息
            }
        }
    }

    init {
        // inflate attaches the layout to this view, and every findViewById below depends on it.
        inflate(context, R.layout.r_8e4ffe83488aeb5479635f09, this)
        parseContentView = findViewById<TextView>(R.id.tv_replay_parse_content)
        pasteView = findViewById<TextView>(R.id.tv_paste)
        replyRecyclerView = findViewById<RecyclerView>(R.id.rv_reply)
        // Spacing values go through dpToPx, so on a density of 3.0 each 6 dp becomes 18 px.
        replyRecyclerView.addItemDecoration(SpacingItemDecoration(dpToPx(6), 3, dpToPx(6)))// 添加间隔线
        replayModel = ReplyModel(kbView, parseContentView, inputService)
        sendView = findViewById<RoundedTextView>(R.id.tv_send)
        deleteView = findViewById<FrameLayout>(R.id.fl_delete)
        clearView = findViewById<TextView>(R.id.tv_clear)
    }

    // 引导目标未就绪时注册，下一次绘制前重新尝试定位。
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        X089e143012418729c8ecb692.trace("键盘", "帮回键盘页面")

        // The lazily created adapter is the same instance on every attach, so list data survives
        // detach and reattach.
        replyRecyclerView.adapter = vpReplyAdapter
        syncReplyList()
        bindClickListeners()
        // Posting defers showSecondGuide until the current layout pass ends; it does nothing
        // unless guideShowing is set.
        vpReplyAdapter.guideShowListener = {
            replyRecyclerView.post { showSecondGuide() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeGuideCheckListener()
        // Also unregisters the clipboard listener from bindClickListeners and drops any queued
        // delete step.
        if (::replayModel.isInitialized) replayModel.cleanRequest()
        clipChangeListener?.let { clipboardManager?.removePrimaryClipChangedListener(it) }
        if (handler.hasMessages(0)) {
            handler.removeMessages(0)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            // If the cache is empty and user info exists, the list is fetched and rebuilt whatever
            // result code the callback gets; with no user info nothing happens.
            if ((X3288217f77c83b70f2b9ba76.keyboardInfoList ?: ArrayList()).isEmpty()) { // 数据为空，用户信息不为空 重新请求
                if (!X3288217f77c83b70f2b9ba76.userInfoIsEmpty()) {
                    X4bbb2aa871689494cc1a4de4.getKeyboardInfo {
                        refreshReplyList()
                    }
                }
            } else {
                refreshReplyList()
            }
        }
    }

    fun setParseContent() {
        fillParseContentFromClipboard()
    }

    /**
     * 开始体验引导，引导结束时回调 [guideFinishListener]。
     */
    fun showGuideView(guideFinishListener: () -> Unit) {
        // Any leftover pre-draw listener is removed and the retry count reset before guideShowing
        // is set, so a stale retry cannot act on this new run.
        this.guideFinishListener = guideFinishListener
        guideRetryCount = 0
        removeGuideCheckListener()
        guideShowing = true
        // 等待下一帧，再把引导文本复制进剪切板并定位第二条。
        parseContentView.post {
            // orEmpty yields an empty token when the config, list or entry is missing; a blank
            // token skips the copy but the guide still continues.
            val token = X3288217f77c83b70f2b9ba76.configBean?.guideAutoReply?.getOrNull(0).orEmpty()
            if (token.isNotBlank()) context?.let { copyContentToClipBoard(it, token, false) }

            continueGuideAfterCopy()
        }
    }

    private fun continueGuideAfterCopy() {
        // 内容已入剪切板，显示第二条高亮。
        showSecondGuide()
    }

    /** 在回复列表第二条上显示引导高亮。 */
    private fun showSecondGuide() {
        if (!guideShowing) return
        // With fewer than two items it returns without scheduling a retry, leaving guideShowing
        // true until guideShowListener fires or the guide is cancelled.
        val token = vpReplyAdapter.data.getOrNull(1) ?: return
        val lm = replyRecyclerView.layoutManager
        // Looks in the layout manager first, then falls back to the view holder for adapter
        // position 1.
        val target = lm?.findViewByPosition(1)
            ?: replyRecyclerView.findViewHolderForAdapterPosition(1)?.itemView
        if (target == null || !target.isAttachedToWindow) {
            // 第二条尚未布局：先滚动到该位置，再重试。
            replyRecyclerView.scrollToPosition(1)
            scheduleGuideTargetCheck()
            return
        }
        val placed = guideView.showSecond(
            guideLayoutContainer = kbView.flGuideContainer,
            tarView = target,
            bean = token,
            dismissListener = {
                // 提交引导回复文本，然后指向发送按钮。
                val token = X3288217f77c83b70f2b9ba76.configBean?.guideAutoReply?.getOrNull(1).orEmpty()

                inputService.commitText(token)
                showSendGuide()
            },
        )
        // A placed highlight clears guideShowing, so later guideShowListener calls do not show it
        // again; a failed placement counts as one more retry.
        if (placed) {
            guideShowing = false
            guideRetryCount = 0
            removeGuideCheckListener()
        } else {
            scheduleGuideTargetCheck()
        }
    }

    private fun showSendGuide() {
        // Cancelling ends the guide without sending; dismissing sends the text only if the send
        // button's label is not blank.
        guideView.showSend(
            guideLayoutContainer = kbView.flGuideContainer,
            tarView = sendView,
            cancelListener = {
                dismissGuide(withSend = false)
            },
            dismissListener = {
                dismissGuide(withSend = true)
            }
        )
    }

    private fun dismissGuide(withSend: Boolean) {
        // The callback is captured and cleared before any side effect, so onFinish runs at most
        // once per guide even if dismissal repeats.
        val onFinish = guideFinishListener
        guideFinishListener = null
        inputService.hideGuide()
        if (withSend && !sendView.text.toString().isBlank()) ImeHelper.sendText(inputService)
        onFinish?.invoke()
    }

    /**
     * Unlike dismissGuide, this drops guideFinishListener without calling it.
     */
    fun cancelGuideView() {
        removeGuideCheckListener()
        guideShowing = false
        guideRetryCount = 0
        guideFinishListener = null
        guideView.clearGuide(kbView.flGuideContainer)
    }

    /** 移除尚未触发的预绘制监听。 */
    private fun removeGuideCheckListener() {
        val listener = preDrawListener ?: return
        // A dead observer cannot be used, so removal is attempted only while it is alive, but the
        // field is cleared either way.
        if (replyRecyclerView.viewTreeObserver.isAlive) {
            replyRecyclerView.viewTreeObserver.removeOnPreDrawListener(listener)
        }
        preDrawListener = null
    }

    /** 第二条未就绪时，在下一次绘制前重试，最多 12 次，超过则取消引导。 */
    private fun scheduleGuideTargetCheck() {
        if (!isAttachedToWindow) {
            cancelGuideView()
            inputService.cancelExperienceGuide()
            return
        }
        // Counts 0 through 11 each schedule a retry, so the 13th call cancels the guide both here
        // and in the service.
        if (guideRetryCount >= 12) {
            cancelGuideView()
            inputService.cancelExperienceGuide()
            return
        }
        guideRetryCount++
        removeGuideCheckListener()
        // Posting registers the listener after the current frame; the check inside exits if the
        // guide was cancelled or the list detached in the meantime.
        replyRecyclerView.post {
            if (!guideShowing || !replyRecyclerView.isAttachedToWindow) return@post
            val observer = replyRecyclerView.viewTreeObserver
            if (!observer.isAlive) {
                cancelGuideView()
                inputService.cancelExperienceGuide()
                return@post
            }
            // The listener fires once: it removes itself, clears the field only if it is still the
            // current one, retries, and returns true so the draw proceeds.
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (observer.isAlive) observer.removeOnPreDrawListener(this)
                    if (preDrawListener === this) preDrawListener = null
                    showSecondGuide()
                    return true
                }
            }
            preDrawListener = listener
            observer.addOnPreDrawListener(listener)
            // invalidate forces a draw pass, so onPreDraw fires even when nothing else changes.
            replyRecyclerView.invalidate()
        }
    }

    private fun fillParseContentFromClipboard() {
        // Reads the clipboard twice, once to test for blank text and once to fill the field.
        if (getClipBoardContent(context).isBlank()) {
            inputService.showToast("请先复制内容到剪切板")
        } else {
            parseContentView.text = getClipBoardContent(context)
        }
    }

    private fun bindClickListeners() {
        // An empty click listener absorbs taps on the panel background.
        setOnClickListener {}// 防止穿透响应

        // Returning true keeps the whole gesture here. Repeating starts at the long-press timeout
        // plus 100 ms; with a 400 ms timeout it starts at 500 ms. A release within 400 ms deletes
        // once, and one between 400 and 500 ms deletes nothing.
        deleteView.setOnTouchListener { _, event ->
            val longPressTime: Int = ViewConfiguration.getLongPressTimeout()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()
                    handler.sendEmptyMessageDelayed(0, longPressTime + 100L)
                    deleteView.setBackgroundResource(R.drawable.r_71f72cb073a6cbea776220ca)
                }

                MotionEvent.ACTION_CANCEL -> {
                    deleteView.setBackgroundResource(R.drawable.r_42b368afe4635564b0b6e100)
                    handler.removeMessages(0)
                }

                MotionEvent.ACTION_UP -> {
                    deleteView.setBackgroundResource(R.drawable.r_42b368afe4635564b0b6e100)
                    val currentTimeMillis = System.currentTimeMillis()
                    handler.removeMessages(0)
                    if (currentTimeMillis - lastTouchTime <= longPressTime) {// 短按删除
                        ImeHelper.delete(inputService)
                    }
                }
            }
            true
        }
        clearView.setOnClickListener {
            inputService.cleanEdit()
        }
        sendView.setOnClickListener {
            inputService.sendEditContent()
        }
        // The tapped child is dimmed to half opacity for 72 ms as press feedback.
        replyRecyclerView.setOnTouchListener(TapDetector { x, y ->
            val childAt = replyRecyclerView.findChildViewUnder(x, y) ?: return@TapDetector
            val data = vpReplyAdapter.data
            if (data.isEmpty()) return@TapDetector
            childAt.alpha = 0.5f
            childAt.postDelayed({ childAt.alpha = 1f }, 72L)
            val childAdapterPosition = replyRecyclerView.getChildAdapterPosition(childAt)
            if (childAdapterPosition != RecyclerView.NO_POSITION) {
                val model = vpReplyAdapter.getItem(childAdapterPosition)
                // id -1 marks the "+" entry added by refreshReplyList; it hides the keyboard,
                // records two trace events and goes to /store through a login check.
                if (model.id == -1) {
                    inputService.requestHideSelf(InputMethodManager.HIDE_NOT_ALWAYS)
                    X089e143012418729c8ecb692.trace("键盘", "键盘_人设市场入口", true, "帮回键盘页加号")
                    X089e143012418729c8ecb692.trace("键盘", "键盘_人设市场入口进人设市场主页", false, "帮回键盘页加号")
                    RouteUtils.checkLoginGoActivity(context, "/store", CharacterActivity::class.java)
                } else {
                    replayModel.itemOnClick(vpReplyAdapter, childAdapterPosition, model)
                }
            }
        })
        pasteView.setOnClickListener {
            // On the virtual keyboard the clipboard is not read; a hint toast appears only while
            // the placeholder text is still showing.
            if (inputService.isVirtualKb()) {

                if (isParseHintShown()) {
                    ToastHelper.showShort("复制上方任意一句话再进行粘贴哦")
                }
            } else {
                setParseContent()
            }
        }
        parseContentView.setOnClickListener {
            if (inputService.isVirtualKb()) {
                if (isParseHintShown()) {
                    ToastHelper.showShort("复制上方任意一句话再进行粘贴哦")
                }
            } else {
                setParseContent()
            }
        }

        // 监听剪切板内容是否变化；如果变了，替换文案，使其填充到 “点击粘贴Ta说的话”
        clipboardManager = getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Ignored on the virtual keyboard; otherwise the first clip item's text, when not empty,
        // replaces the field's content.
        val onPrimaryClipChangedListener: ClipboardManager.OnPrimaryClipChangedListener =
            ClipboardManager.OnPrimaryClipChangedListener {
                if (inputService.isVirtualKb()) return@OnPrimaryClipChangedListener
                clipboardManager?.primaryClip?.let { clip ->
                    if (clip.itemCount > 0) {
                        clip.getItemAt(0).text?.let {
                            if (it.isNotEmpty()) parseContentView.text = it
                        }
                    }
                }
            }
        clipChangeListener = onPrimaryClipChangedListener
        clipboardManager?.addPrimaryClipChangedListener(onPrimaryClipChangedListener)
    }


    private val personalSettingList: MutableList<KeyboardInfo> by lazy { mutableListOf() }
    private val vpReplyAdapter: GuideAdapter by lazy { GuideAdapter(mutableListOf()) }

    /**
     * The placeholder is matched against both the string resource and the literal text.
     */
    private fun isParseHintShown(): Boolean {
        val text = parseContentView.text?.toString()
        return text == context.getString(R.string.str_click_parse_it_say) ||
                text == "点击粘贴Ta说的话"
    }

    private fun refreshReplyList() {
        try {
            val keyboardInfoList = X3288217f77c83b70f2b9ba76.keyboardInfoList ?: ArrayList()
            // The adapter is emptied before personalSettingList is changed, then gets the rebuilt
            // list back; any exception is printed and swallowed.
            vpReplyAdapter.setNewInstance(null)
            personalSettingList.clear()
            personalSettingList.addAll(keyboardInfoList)
            // 开启人设时，在末尾追加加号入口
            if (X3288217f77c83b70f2b9ba76.showCharacter) {
                // For example, 5 presets with showCharacter on give 6 items, the last with id -1
                // and name "+".
                personalSettingList.add(KeyboardInfo().also { it.id = -1; it.name = "+" })
            }
            vpReplyAdapter.setNewInstance(personalSettingList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun loadKeyboardInfo() {
        X4bbb2aa871689494cc1a4de4.getKeyboardInfo {
            // The list is rebuilt only when the callback's result code is 0.
            if (it == 0) {
                refreshReplyList()
            }
        }
    }

    private fun syncReplyList() {
        // Unlike onWindowVisibilityChanged, this fetches on an empty cache without checking user
        // info.
        if ((X3288217f77c83b70f2b9ba76.keyboardInfoList ?: ArrayList()).isEmpty()) {
            loadKeyboardInfo()
        } else {
            refreshReplyList()
        }
    }

    /**
     * The result is truncated, so a density of 2.75 times 6 dp gives 16.5, stored as 16 px.
     */
    private fun dpToPx(dpVal: Int): Int =
        (resources.displayMetrics.density * dpVal).toInt()

    companion object
}
