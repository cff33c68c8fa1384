/*
 * Runs a scripted practice chat in which each incoming message is worked through in three taps:
 * copy the message, tap the highlighted reply key, then send the reply once it has been typed out.
 * The next incoming message then appears. The current step is held in guideStage (COPY →
 * SELECT_REPLY → SEND → COPY). Taps on the chat list, keyboard, send button, container and
 * highlight mask all go through tryAdvanceStep, which checks isStepDone, the time-based touch
 * block, a debounce, and the isDialogShown/isTyping/isStepPending flags before acting on the
 * stage. Each stage clears isStepDone, and only drawing the next highlight sets it again. Startup
 * runs in order: user info, then keyboard info, then keyboard list, then the first highlight; when
 * the script runs out, a completion dialog ends the page.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.RectF
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.Xfd15ccb5172d635db4092a80
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.recyclerview.widget.RecyclerView

import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.expand.locationInWindow
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.ChatMessageAdapter
import com.vellalix.hepaikbdjp.adapter.EmojiKeyAdapter2
import com.vellalix.hepaikbdjp.databinding.FragmentGuideExperienceBinding
import com.vellalix.hepaikbdjp.extend.copyContentToClipBoard
import com.vellalix.hepaikbdjp.extend.smoothToPosition
import com.vellalix.hepaikbdjp.extend.unDisplayWidth
import com.vellalix.hepaikbdjp.extend.unDisplayHeight
import com.vellalix.hepaikbdjp.model.ChatMessage
import com.vellalix.hepaikbdjp.model.KeyboardInfo
import com.vellalix.hepaikbdjp.view.GridSpaceDecoration
import com.vellalix.hepaikbdjp.view.GuideHighlightView

import kotlin.math.max
import kotlin.math.min

/**
 * Page state is held in plain flags that are read and written on the main thread by listeners,
 * animator callbacks and posted runnables.
 */
class GuideExperienceFragment : BaseLazyFragment<FragmentGuideExperienceBinding, GuideViewModel>() {
    /**
     * Id taken from the gender session; reorderKeyboardList moves the keyboard entry with this id
     * to position 1.
     */
    private var personaId = 0
    /**
     * True while the reply typing animator runs; tryAdvanceStep ignores taps meanwhile.
     */
    private var isTyping = false
    /**
     * Makes finishActivity run its body once, so the follow-up activity is not started twice by
     * skip and dialog callbacks.
     */
    private var isFinishing = false

    // 引导期间禁止手动滑动对话列表
    private val chatScrollBlocker = object : RecyclerView.SimpleOnItemTouchListener() {
        // Only ACTION_MOVE is intercepted, so drags never scroll the list while down/up still
        // reach the items and their click listener.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean =
            e.actionMasked == MotionEvent.ACTION_MOVE
    }
    /**
     * Lock set when a step starts; cleared by fingerRunnable after the next highlight's delay, or
     * by stopFingerHint when a step fails or does nothing.
     */
    private var isStepPending = false
    /**
     * Set only by the typing animator's end or cancel callback; advanceToNextMessage refuses to
     * move on without it.
     */
    private var isReadyForNext = false
    /**
     * Chat position of the incoming message being worked on; the same index points into
     * allMessages, and the reply to it is at currentIndex + 1.
     */
    private var currentIndex = 0
    /**
     * Highlight bounds of the copied message in flGuideContainer coordinates, saved in COPY and
     * reused in SELECT_REPLY as a second cutout and to place the AI bubble.
     */
    private var copyHighlightRect: RectF? = null
    private var isDialogShown = false
    private var typingAnimator: ValueAnimator? = null
    /**
     * True only after the highlight for the current stage has been drawn; tryAdvanceStep drops
     * every tap until then.
     */
    private var isStepDone = false

    /**
     * Any value other than "女" from the activity counts as male.
     */
    private var isMale = false

    /**
     * SystemClock.elapsedRealtime deadline for blocked touches; extendTouchBlock only ever moves
     * it later.
     */
    private var touchBlockUntil = 0L

    override fun getLayoutId(): Int = R.layout.r_b324cbd7cbb63ce2851c72bf
    private val chatAdapter by lazy { createChatAdapter() }
    private val replyAdapter by lazy { createReplyAdapter() }
    /**
     * List handed to chatAdapter at start, holding only the first script message.
     */
    private val visibleMessages = ArrayList<ChatMessage>()
    /**
     * The full scripted conversation for the chosen gender, alternating incoming message and
     * reply.
     */
    private val allMessages = ArrayList<ChatMessage>()
    private var guideStage = GuideStage.COPY

    companion object

    /**
     * Stages are visited in declared order; advanceToNextMessage wraps SEND back to COPY.
     */
    private enum class GuideStage {
        COPY,
        SELECT_REPLY,
        SEND,
    }

    /**
     * Gender must be read from the activity first, because sessionFor and loadChatMessages both go
     * through selectGender.
     */
    @SuppressLint("SetTextI18n")
    override fun onFragmentFirstVisible() {
        (activity as? GuideActivity)?.let { guideActivity ->
            isMale = guideActivity.selectGender != "女"
        }
        val session = GuideContentFactory.sessionFor(selectGender())
        mDataBinding.tvChatName.text = session.chatName
        personaId = session.personaId
        loadChatMessages()
        mDataBinding.includeKb.rvReply.adapter = replyAdapter
        mDataBinding.includeKb.rvReply.addItemDecoration(GridSpaceDecoration(dp2px(6), 3, dp2px(6)))
        mDataBinding.rvChats.adapter = chatAdapter
        mDataBinding.rvChats.addOnItemTouchListener(chatScrollBlocker)
        // The adapter starts with one message; showNextMessage later uses chatAdapter.data.size as
        // the next script index.
        chatAdapter.setNewInstance(visibleMessages)
        updateSkipVisibility()
        // Starts the load chain fetchUserInfo → loadKeyboardInfo → loadKeyboardList, which ends
        // with the first highlight.
        fetchUserInfo()
        bindListeners()
        X089e143012418729c8ecb692.trace("新人流程第四步对话_分素材")
        // A completion dialog restored with this page means the practice was done: it gets its
        // callbacks back.
        if (parentFragmentManager.findFragmentByTag(GuideExperienceCompletionDialog.TAG) != null) finishGuide()
    }

    /**
     * Requests user info with fixed profile values. A null result leaves the retry hint up, and
     * tapping emptyView restarts from here. Any non-null result moves on to the keyboard info.
     */
    private fun fetchUserInfo() {
        mDataBinding.emptyView.setVisibility(View.VISIBLE)
        mDataBinding.emptyView.showLoading()
        mViewModel.getCreateUserInfo(
            selectGender(),
            "2006-05-05",
            18, "", "",
            intArrayOf()
        ).observe(viewLifecycleOwner) {
            if (it == null) {
                mDataBinding.emptyView.dismissLoading()
                mDataBinding.emptyView.setNoDataHint("加载失败，点击重试")
                return@observe
            }
            loadKeyboardInfo()
        }
    }

    /**
     * Result code 0 hides the empty view and loads the keyboard list; any other code shows the
     * retry hint. isAlive is checked first because the callback may arrive after the view is gone.
     */
    private fun loadKeyboardInfo() {
        mDataBinding.emptyView.setVisibility(View.VISIBLE)
        mDataBinding.emptyView.showLoading()
        X4bbb2aa871689494cc1a4de4.getKeyboardInfo {
            if (!isAlive()) return@getKeyboardInfo
            mDataBinding.emptyView.dismissLoading()
            if (it == 0) {
                mDataBinding.emptyView.setVisibility(View.GONE)
                loadKeyboardList()
            } else {
                mDataBinding.emptyView.setNoDataHint("加载失败，点击重试")
            }
        }
    }


    private fun loadKeyboardList() {
        try {
            isStepDone = false
            // 得到键盘列表
            val keyboardList = X3288217f77c83b70f2b9ba76.getKeyboardInfoList()
            val list = keyboardList?.toMutableList() ?: mutableListOf()
            reorderKeyboardList(list)
            // Keeps at most nine keys. For example, twelve entries become the first nine after
            // reordering, so the key at position 1 always stays.
            val replyList = if (list.size > 9) list.take(9).toMutableList() else list
            replyAdapter.setNewInstance(null)
            replyAdapter.setNewInstance(replyList)

            // 提示第一步操作，复制第一句消息
            awaitRecyclerItem(mDataBinding.rvChats, currentIndex) { chatItem ->
                chatItem.postDelayed({
                    if (guideStage != GuideStage.COPY || !isAlive()) return@postDelayed
                    val highlightRect = computeHighlightRect(chatItem)
                    showHighlight(chatItem, highlightRect)
                    isStepDone = true
                }, 165)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves the entry whose id matches personaId to index 1 and marks only index 1 as selected.
     * For example, [a, b, c, p] with p matching becomes [a, p, b, c] with only p selected. With no
     * match, the original second entry is selected. Lists shorter than two are left untouched.
     */
    private fun reorderKeyboardList(list: MutableList<KeyboardInfo>) {
        if (list.size < 2) return
        val newbieIndex = list.indexOfFirst { it.id == personaId }
        if (newbieIndex >= 0 && newbieIndex != 1) {
            list.add(1, list.removeAt(newbieIndex))
        }
        list.forEachIndexed { index, item ->
            item.selected = index == 1
        }
    }

    private fun createReplyAdapter(): EmojiKeyAdapter2 = EmojiKeyAdapter2(ArrayList())

    private fun createChatAdapter(): ChatMessageAdapter = ChatMessageAdapter()

    /**
     * Every tap target leads to tryAdvanceStep, so advancing depends on the stage guards there,
     * not on which view was tapped; the touch blockers also drop multi-touch and taps made during
     * a block.
     */
    private fun bindListeners() {
        setTouchBlockers(
            mDataBinding.clContainer,
            mDataBinding.flGuideContainer,
            mDataBinding.rvChats,
            mDataBinding.includeKb.rvReply,
            mDataBinding.includeKb.tvSend,
        )
        chatAdapter.setOnItemClickListener { _, _, _ ->
            if(checkAntiShake(replyAdapter.hashCode(), 500)) return@setOnItemClickListener
            tryAdvanceStep()
        }
        replyAdapter.setOnItemClickListener { _, _, _ ->
            if (checkAntiShake(replyAdapter.hashCode())) return@setOnItemClickListener
            tryAdvanceStep()
        }
        mDataBinding.includeKb.tvSend.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            tryAdvanceStep()
        }
        mDataBinding.clContainer.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            tryAdvanceStep()
        }
        // Retry restarts the whole load chain, not only the step that failed.
        mDataBinding.emptyView.registerOnClickListener { fetchUserInfo() }
        mDataBinding.includeKb.tvPaste.setOnClickListener(::onPasteClick)
        // Skipping leaves straight away; tvSkip is only visible from the second round on (see
        // updateSkipVisibility).
        mDataBinding.tvSkip.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            X089e143012418729c8ecb692.trace("新人流程第四步对话_分素材", "跳过按钮", true)
            finishActivity()
        }
    }

    /**
     * Guards run cheapest-first, and the 350 ms touch block and isStepPending are set before any
     * stage work. The lock is released by the fingerRunnable scheduled by the next highlight. If
     * the SEND step does nothing (typing not finished) or anything throws, stopFingerHint releases
     * it at once so a later tap can try again.
     */
    private fun tryAdvanceStep() {
        try {
            if (!isStepDone) return
            if (isTouchBlocked()) return
            if (checkAntiShake("GuideExperienceFragment_next_step", 350)) return
            if (isDialogShown || isTyping || isStepPending) return
            extendTouchBlock()
            isStepPending = true
            try {
                // Deselects the persona key on every step; startCopyStage selects it again. An
                // exception from a list with fewer than two keys is only logged.
                replyAdapter.data[1].selected = false
                replyAdapter.notifyItemChanged(1, replyAdapter.data[1])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            when (guideStage) {
                GuideStage.COPY -> startCopyStage()
                GuideStage.SELECT_REPLY -> startSendStage()
                GuideStage.SEND -> if (!onSendStep()) {
                    stopFingerHint()
                }
            }
        } catch (e: Exception) {
            stopFingerHint()
            e.printStackTrace()
        }
    }


    /**
     * The stage moves to SELECT_REPLY before the highlight is drawn, so showHighlight and
     * showGuideMask pick the reply-key wording and the extra cutout. On failure the lock is
     * released and the exception goes back to tryAdvanceStep's catch.
     */
    private fun startCopyStage() {
        try {
            isStepDone = false
            // 复制消息内容
            guideStage = GuideStage.SELECT_REPLY
            selectSecondReply()
            val curMessage = chatAdapter.data[currentIndex]
            mDataBinding.ivFinger.context.copyContentToClipBoard(curMessage.message, false)
            mDataBinding.includeKb.tvParseContent.text = curMessage.message

            copyMessageToInput()

            X089e143012418729c8ecb692.trace("新人流程第四步对话_分素材", "复制对话", true, getRoundLabel())
        } catch (e: Exception) {
            stopFingerHint()
            throw e
        }
    }

    /**
     * getOrNull lets a missing message become null text instead of throwing. The reply key at
     * position 1 is then highlighted, and isStepDone is set only if the stage is still
     * SELECT_REPLY.
     */
    private fun copyMessageToInput() {
        val message = chatAdapter.data.getOrNull(currentIndex)?.message
        context?.copyContentToClipBoard(message, false)
        mDataBinding.includeKb.tvParseContent.text = message
        awaitRecyclerItem(mDataBinding.includeKb.rvReply, 1) {
            if (guideStage == GuideStage.SELECT_REPLY && isAdded) {
                showHighlight(it)
                isStepDone = true
            }
        }
    }

    /**
     * Returns false while the reply is still typing, which makes tryAdvanceStep release its lock.
     */
    private fun onSendStep(): Boolean {
        X089e143012418729c8ecb692.trace("新人流程第四步对话_分素材", "发送按钮", true, getRoundLabel())
        return advanceToNextMessage()
    }

    /**
     * SEND is set before typing starts, so the send highlight drawn when typing ends uses the SEND
     * instruction and bubble layout.
     */
    private fun startSendStage() {
        try {
            isStepDone = false
            // 选人设键发送
            guideStage = GuideStage.SEND
            X089e143012418729c8ecb692.trace("新人流程第四步对话_分素材", "点击人设", true, getRoundLabel())
            generateReply()
        } catch (e: Exception) {
            stopFingerHint()
            throw e
        }
    }

    private fun generateReply() {
        typeOutMessage()
    }

    /**
     * Appends the typed reply allMessages[currentIndex + 1], then showNextMessage appends the next
     * incoming message, so each round adds two rows. For example, currentIndex 0 adds entry 1,
     * then entry 2, and currentIndex becomes 2. If the reply index is past the script, the guide
     * finishes instead and true is returned.
     */
    private fun advanceToNextMessage(): Boolean {
        if (!isReadyForNext) return false
        val nextIndex = currentIndex + 1
        if (nextIndex < 0 || nextIndex >= allMessages.size) {
            finishGuide()
            return true
        }
        isReadyForNext = false
        isStepDone = false
        guideStage = GuideStage.COPY

        // 切换对话
        chatAdapter.addData(allMessages[nextIndex])
        // Empties the input field that the typing animation filled.
        mDataBinding.includeKb.tvContent.text = ""

        // 隐藏手指和提示
        mDataBinding.ivFinger.clearAnimation()
        mDataBinding.ivFinger.visibility = View.GONE
        mDataBinding.clDialog.visibility = View.GONE
        clearGuideContainer()

        showNextMessage()
        return true
    }

    /**
     * Types the reply one character per 100 ms; for example, 12 characters take 1200 ms. If no
     * scripted reply exists, the pasted text is typed instead. Both callbacks return early unless
     * this animator is still typingAnimator. End highlights the send button and sets isStepDone.
     * Cancel only resets the flags and releases the lock.
     */
    private fun typeOutMessage() {
        val targetIndex = currentIndex + 1
        cancelTyping()
        clearGuideContainer()
        mDataBinding.ivFinger.clearAnimation()
        mDataBinding.ivFinger.visibility = View.GONE
        mDataBinding.clDialog.visibility = View.GONE
        isReadyForNext = false
        mDataBinding.includeKb.tvContent.startBlinking()
        val replyText = allMessages.getOrNull(targetIndex)?.message
            ?: mDataBinding.includeKb.tvParseContent.text?.toString()
            .orEmpty()
        // An empty text gives a zero duration, so the end callback follows straight away.
        val duration = replyText.length * 100L
        // The binding is captured once so animator callbacks use this view's binding; isAlive
        // still guards them.
        val binding = mDataBinding
        val animator = ValueAnimator.ofInt(0, replyText.length)
        typingAnimator = animator
        isTyping = true
        animator.addUpdateListener { animation ->
            if (!isAlive()) return@addUpdateListener
            val value = animation.animatedValue as Int
            binding.includeKb.tvContent.text = replyText.take(value)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                if (typingAnimator !== animation || !isAlive()) return
                typingAnimator = null
                isReadyForNext = true
                isTyping = false
                binding.includeKb.tvContent.stopBlinking()
                stopFingerHint()
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (typingAnimator !== animation || !isAlive()) return
                typingAnimator = null
                isReadyForNext = true
                isTyping = false
                binding.includeKb.tvContent.stopBlinking()
                showHighlight(binding.includeKb.tvSend)
                isStepDone = true
            }
        })
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * Listeners are removed before cancel, so the cancel callback in typeOutMessage does not run
     * and isReadyForNext is left as it was.
     */
    private fun cancelTyping() {
        typingAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }
        typingAnimator = null
        isTyping = false
    }

    /**
     * The adapter size gives the next script index: after rows 0 and 1 it appends entry 2 and sets
     * currentIndex to 2. The finger hint waits for the scroll to finish plus 144 ms.
     */
    private fun showNextMessage() {
        val pos = chatAdapter.data.size
        if (pos < 0 || pos >= allMessages.size) {
            finishGuide()
            return
        }
        val newMessage = allMessages[pos]
        chatAdapter.addData(newMessage)
        chatAdapter.notifyDataSetChanged()
        currentIndex = chatAdapter.data.size - 1
        updateSkipVisibility()
        mDataBinding.rvChats.smoothToPosition(chatAdapter.data.size - 1) {
            mDataBinding.ivFinger.postDelayed({
                if (!isAlive()) return@postDelayed
                showFingerOnChat()
            }, 144)
        }
    }
    /**
     * Replaces any pending runnable and blocks touches for the same delay, so the next step is
     * accepted no sooner than 220 ms after a highlight appears.
     */
    private fun scheduleFinger(delayMs: Long = 220L) {
        mDataBinding.ivFinger.removeCallbacks(fingerRunnable)
        extendTouchBlock(delayMs)
        mDataBinding.ivFinger.postDelayed(fingerRunnable, delayMs)
    }

    /**
     * Looks for the row through the layout manager first, then through the adapter's message view.
     * If neither is found, only the lock is released and isStepDone stays false.
     */
    private fun showFingerOnChat() {
        try {
            val layoutManager = mDataBinding.rvChats.layoutManager
            val targetView = layoutManager?.findViewByPosition(currentIndex)
                ?: chatAdapter.getViewByPosition(currentIndex, R.id.tv_message)
            if (targetView != null) {
                val highlightRect = computeHighlightRect(targetView)
                showHighlight(targetView, highlightRect)
                isStepDone = true
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        stopFingerHint()
    }

    /**
     * Placed 12 dp below the saved copy highlight; with no saved rect the top falls back to 165 dp
     * + 12 dp.
     */
    private fun showAiJudgment() {
        val bubble = LayoutInflater.from(requireContext())
            .inflate(R.layout.r_39dc57fdba3d6346aedb0044, mDataBinding.flGuideContainer, false)
        bubble.findViewById<TextView>(R.id.tv_ai_content).text = GuideContentFactory
            .sessionFor(selectGender())
            .aiJudgmentForMessageIndex(currentIndex)

        val highlightBottom = copyHighlightRect?.bottom?.toInt() ?: dp2px(165)
        val bubbleTop = highlightBottom + dp2px(12)
        mDataBinding.flGuideContainer.addView(
            bubble,
            FrameLayout.LayoutParams(dp2px(345), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = dp2px(10)
                topMargin = bubbleTop
            }
        )
    }

    /**
     * A zero width or height (not yet laid out) falls back to unDisplayWidth/unDisplayHeight.
     * Without a given rect, the view's own window bounds are highlighted. The instruction text
     * follows the current stage, so the stage must already be updated before this is called.
     */
    private fun showHighlight(referToView: View, highlightRectInWindow: RectF? = null) {
        val width = referToView.width.takeIf { it != 0 } ?: referToView.unDisplayWidth()
        val height = referToView.height.takeIf { it != 0 } ?: referToView.unDisplayHeight()
        mDataBinding.ivFinger.clearAnimation()
        mDataBinding.ivFinger.visibility = View.GONE
        mDataBinding.clDialog.visibility = View.GONE
        val itemWindowLocation = referToView.locationInWindow()
        val rectF = highlightRectInWindow
            ?: RectF(itemWindowLocation[0].toFloat(), itemWindowLocation[1].toFloat(), (itemWindowLocation[0] + width).toFloat(), (itemWindowLocation[1] + height).toFloat())
        val desc = when (guideStage) {
            GuideStage.COPY -> "点击复制箭头指示的对话"
            GuideStage.SELECT_REPLY -> "AI判断完成，点击“${getReplyName()}”生成回复"
            GuideStage.SEND -> "回复已完成，点击发送"
        }
        showGuideMask(referToView, rectF, desc)
        scheduleFinger()
    }

    /**
     * Highlights the union of avatar and message bounds. For example, avatar (10,100)-(50,140) and
     * message (60,95)-(300,160) give (10,95)-(300,160). A row lacking either view falls back to
     * its full bounds.
     */
    private fun computeHighlightRect(itemView: View): RectF {
        val avatar = itemView.findViewById<View>(R.id.iv_ai_avatar)
        val message = itemView.findViewById<View>(R.id.tv_message)
        if (avatar != null && message != null) {
            val avatarLocation = avatar.locationInWindow()
            val messageLocation = message.locationInWindow()
            return RectF(
                min(avatarLocation[0], messageLocation[0]).toFloat(),
                min(avatarLocation[1], messageLocation[1]).toFloat(),
                max(avatarLocation[0] + avatar.width, messageLocation[0] + message.width).toFloat(),
                max(avatarLocation[1] + avatar.height, messageLocation[1] + message.height).toFloat(),
            )
        }
        val location = itemView.locationInWindow()
        return RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + itemView.width).toFloat(),
            (location[1] + itemView.height).toFloat(),
        )
    }

    /**
     * Key 1 is the persona key placed by reorderKeyboardList; a blank or missing name reads as
     * "人设".
     */
    private fun getReplyName(): String {
        val replyName = replyAdapter.data.getOrNull(1)?.name
        return if (replyName.isNullOrBlank()) "人设" else replyName
    }

    /**
     * Two rows per round: indexes 0–1 give round 1, and 2–3 give round 2.
     */
    private fun getRoundLabel(): String = "第${currentIndex / 2 + 1}轮"

    /**
     * The window rect is moved into container coordinates in place, so the caller's RectF is
     * changed. In SELECT_REPLY the mask cuts out both the reply key and the saved message rect on
     * a semi-transparent black background.
     */
    private fun showGuideMask(
        referToView: View,
        rectF: RectF,
        instruction: String?,
    ) {
        mDataBinding.flGuideContainer.visibility = View.VISIBLE
        mDataBinding.flGuideContainer.removeAllViews()
        val containerLocation = mDataBinding.flGuideContainer.locationInWindow()
        rectF.left -= containerLocation[0]
        rectF.right -= containerLocation[0]
        rectF.top -= containerLocation[1]
        rectF.bottom -= containerLocation[1]
        if (guideStage == GuideStage.COPY) copyHighlightRect = RectF(rectF)
        val guidePage = HighLight.Shape.ROUND_RECTANGLE.let { shape ->
            GuidePage.newInstance()
                .addHighLight(rectF, shape, dp2px(10))
                .apply {
                    if (guideStage == GuideStage.SELECT_REPLY) {
                        copyHighlightRect?.let {
                            addHighLight(it, shape, dp2px(10))
                        }
                    }
                }
                .setBackgroundColor(0xB3000000.toInt())
        }
        val guideView = GuideHighlightView(referToView.context, guidePage)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Taps both inside and outside the cutout try to advance; the guards in tryAdvanceStep
        // decide.
        guideView.setHighTouchListener { _, _ ->
            tryAdvanceStep()
        }
        guideView.setHighOutTouchListener { _, _ ->
            tryAdvanceStep()
        }
        mDataBinding.flGuideContainer.addView(guideView, params)
        if (guideStage == GuideStage.SELECT_REPLY) showAiJudgment()
        if (instruction != null) {
            showInstructionBubble(rectF, instruction)
        }
    }

    /**
     * In COPY and SELECT_REPLY the arrow starts 8 dp right of the target, clamped to [0, container
     * width − 56 dp], and its top is 4 dp above the target centre but never below 0. At density 1,
     * a target right edge of 300 in a 360-wide container gives 308, clamped to 304. In SEND it
     * sits 40 dp above the target, ending 10 dp left of it.
     */
    private fun showInstructionBubble(targetRect: RectF, instruction: String) {
        val bubble = LayoutInflater.from(requireContext())
            .inflate(R.layout.r_a5796ee83b2dfcaac4e81f56, mDataBinding.flGuideContainer, false)
        bubble.findViewById<TextView>(R.id.tv_guide_instruction).text = instruction

        val bubbleWidth = dp2px(56)
        val isSend = guideStage == GuideStage.SEND
        //不在发送阶段，指令框居中右侧
        val (bubbleLeft, bubbleTop) =
            when (guideStage) {
                GuideStage.COPY, GuideStage.SELECT_REPLY -> {
                    val nextLeft = (targetRect.right.toInt() + dp2px(8)).coerceIn(0, mDataBinding.flGuideContainer.width - bubbleWidth)
                    Pair(nextLeft, (targetRect.centerY().toInt() - dp2px(4)).coerceAtLeast(0))
                }

                GuideStage.SEND -> {
                    val nextLine = targetRect.top.toInt() - dp2px(40)
                    val nextLeft = (targetRect.left.toInt() - dp2px(10) - bubbleWidth).coerceIn(0, mDataBinding.flGuideContainer.width - bubbleWidth)
                    Pair(nextLeft, nextLine)

                }
            }

        val arrow = bubble.findViewById<View>(R.id.iv_guide_arrow)
        val textView = bubble.findViewById<TextView>(R.id.tv_guide_instruction)
        if (guideStage != GuideStage.SEND) {
            val params = textView.layoutParams as FrameLayout.LayoutParams
            // The text box spans from the container start to the end of the 56 dp bubble column,
            // with end gravity, so the single line ends where that column ends.
            params.width = bubbleWidth + bubbleLeft
            params.gravity = Gravity.START or Gravity.TOP
            params.topMargin = dp2px(59)
            textView.gravity = Gravity.END
            textView.maxLines = 1
        }

        // SEND swaps in a 56 dp arrow image placed below the text, with the text moved to the top.
        if (isSend) {
            (arrow as ImageView).setImageResource(R.mipmap.r_0e24330d035bf976cad750f7)
            (arrow.layoutParams as FrameLayout.LayoutParams).apply {
                width = dp2px(56)
                height = dp2px(56)
                topMargin = dp2px(24)
            }
            (textView.layoutParams as FrameLayout.LayoutParams).topMargin = 0
        }

        (arrow.layoutParams as FrameLayout.LayoutParams).leftMargin = bubbleLeft
        arrow.requestLayout()
        mDataBinding.flGuideContainer.addView(
            bubble,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = bubbleTop
            },
        )

    }

    /**
     * Removes the mask, arrows and AI bubble together and hides the container.
     */
    private fun clearGuideContainer() {
        mDataBinding.flGuideContainer.removeAllViews()
        mDataBinding.flGuideContainer.visibility = View.GONE
    }

    /**
     * Index 1 is the persona key; an exception from a shorter list is only logged.
     */
    private fun selectSecondReply() {
        try {
            replyAdapter.data[1].selected = true
            replyAdapter.notifyItemChanged(1, replyAdapter.data[1])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs once the finger delay ends, so tryAdvanceStep accepts a step again.
     */
    private val fingerRunnable = Runnable {
        isStepPending = false
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun openGoActivities() {
        val context = activity ?: return
        startActivity(Intent(context, Xfd15ccb5172d635db4092a80::class.java).apply {
            putExtra("typeTrace", "newbie_guide_go_activities")
        })
    }

    /**
     * Only the first scripted message is shown at start; the rest are appended round by round.
     */
    private fun loadChatMessages() {
        visibleMessages.clear()
        allMessages.clear()
        allMessages.addAll(
            GuideContentFactory.sessionFor(selectGender()).messages
        )
        visibleMessages.addAll(allMessages.take(1))
    }

    /**
     * isDialogShown takes the return value of show, so the page is locked only when a dialog
     * actually appeared; otherwise the step lock is released. Closing the dialog, by auto skip or
     * by button, traces which one happened and finishes the page.
     */
    private fun finishGuide() {
        if (isDialogShown) return
        clearGuideContainer()
        if (chatAdapter.data.isNotEmpty()) {
            mDataBinding.rvChats.smoothToPosition(chatAdapter.data.size - 1)
        }
        isDialogShown = GuideExperienceCompletionDialog.show(
            activity,
            { traceDialogEnd() },
            { autoSkip ->
                X089e143012418729c8ecb692.trace(
                    "新人流程第四步对话_分素材",
                    "结束弹窗",
                    true,
                    if (autoSkip) "自动跳转" else "手动点击按钮"
                )
                finishActivity()
            }
        )
        if (!isDialogShown) {
            stopFingerHint()
        }
    }

    private fun traceDialogEnd() {
        X089e143012418729c8ecb692.trace("新人流程第四步对话_分素材", "结束弹窗")
    }

    /**
     * Cancels the pending release and clears the lock at once.
     */
    private fun stopFingerHint() {
        mDataBinding.ivFinger.removeCallbacks(fingerRunnable)
        isStepPending = false
    }

    /**
     * max keeps a longer block intact. For example, a block until T+400 stays after a call at T+10
     * with 350 ms, because T+360 is earlier.
     */
    private fun extendTouchBlock(delayMs: Long = 350L) {
        touchBlockUntil = max(
            touchBlockUntil,
            SystemClock.elapsedRealtime() + delayMs,
        )
    }

    /**
     * Multi-touch events are always consumed. ACTION_DOWN is consumed while blocked, so the whole
     * gesture and its click are dropped; all other events pass through.
     */
    private fun setTouchBlockers(vararg views: View) {
        val listener = View.OnTouchListener { _, event ->
            when {
                event == null -> false
                event.pointerCount > 1 -> true
                isTouchBlocked() && event.actionMasked == MotionEvent.ACTION_DOWN -> true
                else -> false
            }
        }
        views.forEach { it.setOnTouchListener(listener) }
    }

    private fun isTouchBlocked(): Boolean =
        SystemClock.elapsedRealtime() < touchBlockUntil

    private fun finishActivity() {
        if (isFinishing) return
        isFinishing = true
        openGoActivities()
        activity?.finish()
    }
    /**
     * Typing and the pending runnable are stopped before super.onDestroyView so no callback
     * touches the old views.
     */
    override fun onDestroyView() {
        val binding = mDataBinding
        cancelTyping()
        binding.ivFinger.removeCallbacks(fingerRunnable)
        binding.ivFinger.clearAnimation()
        binding.includeKb.tvContent.stopBlinking()
        super.onDestroyView()
    }

    /**
     * Both the view lifecycle owner and the view must exist; callbacks that arrive after
     * onDestroyView see false.
     */
    private fun isAlive(): Boolean = viewLifecycleOwnerLiveData.value != null && view != null

    /**
     * A config flag set to false hides the button; a missing config does not. Otherwise the button
     * shows from currentIndex 2, the second round, on.
     */
    fun updateSkipVisibility() {
        if (X3288217f77c83b70f2b9ba76.getConfigBean()?.newbieGuideLastStepSkipEnable == false) {
            mDataBinding.tvSkip.visibility = View.GONE
            return
        }
        mDataBinding.tvSkip.visibility = if(currentIndex >= 2) View.VISIBLE else View.GONE
    }

    private fun selectGender(): String = if (isMale) "男" else "女"

    private fun onPasteClick(view: View) {}

    /**
     * Scrolls to the position, then checks on each pre-draw until the holder exists and passes its
     * itemView. After three failed retries (the fourth pre-draw) it passes the RecyclerView
     * itself. Returning false skips that frame while requestLayout asks for another pass. The
     * listener removes itself once it is done or the view is gone.
     */
    private fun awaitRecyclerItem(recyclerView: RecyclerView, position: Int, onReady: (View) -> Unit) {
        recyclerView.scrollToPosition(position)
        var retryCount = 0
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (!isAlive()) {
                    recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
                recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let { targetView ->
                    recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    onReady(targetView)
                    return true
                }
                if (++retryCount > 3) {
                    recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    onReady(recyclerView)
                    return false
                }
                recyclerView.requestLayout()
                return false
            }
        }
        recyclerView.viewTreeObserver.addOnPreDrawListener(listener)
        recyclerView.requestLayout()
    }

}
