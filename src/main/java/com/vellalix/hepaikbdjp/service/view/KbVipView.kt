/*
 * Builds a keyboard-sized panel that offers a list of purchasable options, an optional AI reply
 * card, a discount countdown and a button that hides the keyboard and opens the subscribe screen.
 * Construction fixes the AI reply state, inflates the layout, fills the options from a cached
 * subscription record and sizes the panel. Becoming visible then either hands control back to the
 * keyboard or reloads the options from the network. Every change of selection goes through
 * selectOption, which saves the old countdown before starting the one for the new option. The
 * countdown is saved and torn down on close and on detach.
 */
package com.vellalix.hepaikbdjp.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.setClickKeyboardSwitchSubscribe
import androidx.core.app.datasupply.trace.TraceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.formatMilliseconds
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.PriceMultiItemAdapter
import com.vellalix.hepaikbdjp.controller.CountdownManager
import com.vellalix.hepaikbdjp.databinding.KeyboardViewToVipBinding
import com.vellalix.hepaikbdjp.model.SubscribeData
import com.vellalix.hepaikbdjp.model.VipProduct
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.service.model.AiReply
import com.vellalix.hepaikbdjp.service.model.AiReplyCache
import com.vellalix.hepaikbdjp.service.model.TapDetector
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeDataLoader
import com.vellalix.hepaikbdjp.utils.RouteHelper
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.singleton.EnvironmentSingleton
import kotlin.math.roundToInt

/**
 * The panel needs an InputService and an InputView, so it cannot be inflated from XML with only
 * the standard view constructors.
 */
@SuppressLint("ViewConstructor")
class KbVipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val autoPay: Boolean = true,
    private val showAiResult: Boolean = false,
    private val inputService: InputService,
    private val kbView: InputView
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Shared by all instances; it is written once, on the first global layout of a panel's
         * root, and keeps the last value measured.
         */
        var kbViewHeight = 0
        /**
         * Panel height in pixels is the keyboard height plus the candidate bar plus the bottom
         * system navigation inset.
         */
        fun panelHeightFor(): Int {
            return EnvironmentSingleton.instance.run {
                normalKeyboardHeight + heightForCandidates + systemNavbarWindowsBottom
            }
        }

        /**
         * 设计稿适配：设计稿宽 375dp，高为 AI 回复态 345dp、普通会员态 300dp，只用 X/Y 统一放缩。
         * 实际放缩比 = min(允许区域宽/designWidth, 允许区域高/designHeight)，允许区域高 = panelHeight minus 系统导航。
         * 以 X=0 Y=0 为原点放缩，不平移 → 顶部对齐。
         */
        private fun fitDesignCanvas(v: KbVipView) {
            val w = v.binding.root.width
            val usable = v.getPanelHeight() - EnvironmentSingleton.instance.systemNavbarWindowsBottom
            // Before the first layout the width is 0, so the fit is skipped until a later post
            // runs after measuring.
            if (w <= 0 || usable <= 0) return

            // Float division against the density-scaled design size. With density 2.75, a width of
            // 1080 and 800 usable pixels outside the AI state: scale = min(1080/1031.25, 800/825)
            // ≈ 0.970. The canvas is laid out at 1114 × 825 and scaled back to about 1080 × 800.
            val designWidth = 375f * v.resources.displayMetrics.density
            val designHeight = (if (v.hasAiResult) {
                345f
            } else {
                300f
            }) * v.resources.displayMetrics.density
            val scale = minOf(w / designWidth, usable / designHeight)
            val w2 = (w / scale).roundToInt()
            val h2 = (designHeight).roundToInt()

            // Layout params are only reassigned when they differ, since each assignment requests a
            // new layout.
            v.binding.designCanvas.layoutParams.let { lp ->
                if (lp.width != w2 || lp.height != h2) {
                    lp.width = w2
                    lp.height = h2
                    v.binding.designCanvas.layoutParams = lp
                }
            }

            v.binding.designCanvas.apply {
                pivotX = 0f
                pivotY = 0f
                scaleX = scale
                scaleY = scale
                translationX = 0f
            }
        }
    }

    private val countdownController: CountdownManager by lazy {
        CountdownManager()
    }
    val optionList = arrayListOf<VipProduct>()
    var selectedOption: VipProduct? = null
    var subscribeLoading = false
    /**
     * Decided once in init and never refreshed, so the card and the canvas height keep the state
     * that was present at construction.
     */
    val aiResult: AiReply?
    val hasAiResult: Boolean
    private val aiResultPreview = AiReplyCache.previewReply()
    private val optionAdapter: PriceMultiItemAdapter by lazy {
        PriceMultiItemAdapter()
    }

    private val binding: KeyboardViewToVipBinding

    /**
     * The order matters: aiResult and binding must be set before styleAiCard, initRecyclerAndData
     * and updateLayoutSize, because all three read them.
     */
    init {
        // A cached reply is only kept when the caller asked for it, it came from the same keyboard
        // type (virtual or not), and both texts are non-blank.
        aiResult = AiReplyCache.peek()?.takeIf { reply ->
            showAiResult && reply.isVirtualKeyboard == inputService.isVirtualKb() &&
                reply.aiTip.isNotBlank() && reply.fullReply.isNotBlank()
        }
        hasAiResult = aiResult != null
        id = R.id.fl_kb_vip_container
        val v = LayoutInflater.from(context).inflate(R.layout.keyboard_view_to_vip, null)
        binding = KeyboardViewToVipBinding.bind(v)
        addView(v, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPanelHeight()))
        styleAiCard()
        initRecyclerAndData()
        updateLayoutSize()
        bindClickListeners()
        TraceManager.trace("键盘弹窗")
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener {
            release()
            // A non-VIP user with a configured detainment product gets the detainment view.
            // Otherwise the keyboard returns, and any pending screenshot unlock is dropped first
            // for non-VIP users.
            val detainment = UserConfigManager.getHomeBean()?.kbVipPayDetainment
            if (detainment?.productId?.isNotBlank() == true && !UserConfigManager.isVip()) {
                inputService.showVipDetainmentView()
            } else {
                if (!UserConfigManager.isVip()) {
                    inputService.abandonPendingScreenshotUnlock()
                }
                inputService.showKeyboard()
            }
        }
        binding.flImmUnlock.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            onUnlockNowClicked()
        }
        binding.recyclerViewBuyOption.setOnTouchListener(TapDetector { x, y ->
            val child = binding.recyclerViewBuyOption.findChildViewUnder(x, y) ?: return@TapDetector

            // Taps are resolved by hit-testing the child under the touch point instead of using
            // item click listeners.
            if (optionAdapter.data.isEmpty()) return@TapDetector

            val pos = binding.recyclerViewBuyOption.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION) return@TapDetector
            // 已选中不重复触发
            if (optionAdapter.getItem(pos).selected) return@TapDetector
            // 非已选中 → 走互斥刷新（内部会更新选项+倒计时 UI）
            selectOption(pos)
        })
    }

    /**
     * Index of the selected option. It is read at delayed-launch time and passed to the subscribe
     * screen.
     */
    var selectedPos = 0

    private fun initRecyclerAndData() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                kbViewHeight = binding.root.height
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        updateAiResultCard()
        binding.recyclerViewBuyOption.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = optionAdapter
        }
        // Only the cached subscription record is used here. When it is missing or has no members,
        // the list stays empty until requestSubscribeData delivers data.
        val bean = MMKVUtil.getInformation("cache_key_subscribe_data", null) as SubscribeData? ?: return
        val list = bean.members
        if (list.isNullOrEmpty()) return
        optionList.clear()
        optionList.addAll(list)
        // selectedPos is reset to 0, so selectOption(0) in refreshOptions sees no change and
        // starts no countdown. That is why startDiscountCountdown is called explicitly afterwards.
        selectedPos = 0
        refreshOptions()
        startDiscountCountdown()
    }

    private fun updateAiResultCard() {
        val reply = aiResult
        // The card and its background always share one visibility. Without a reply, the title
        // falls back to the plain unlock text.
        val visibility = if (reply == null) GONE else VISIBLE
        binding.aiResultCard.visibility = visibility
        binding.ivAiCardBackground.visibility = visibility
        if (reply == null) {
            binding.tvTitle.setText(R.string.str_to_vip_unlock_function)
            binding.tvTitle.setTextColor(Color.parseColor("#252525"))
            return
        }
        binding.tvTitle.text = "回复已生成，解锁即可发送"
        binding.tvTitle.setTextColor(Color.parseColor("#7F4E12"))
        binding.tvAiTip.text = reply.aiTip
        binding.tvReplyPreview.text = aiResultPreview
    }

    private fun styleAiCard() {
        binding.headerBackground.setBackgroundColor(Color.TRANSPARENT)
        binding.ivAiCardBackground.background = createGradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor("#FFF4F1"),
                Color.parseColor("#FFF8F6"),
                Color.parseColor("#FFF7D5"),
                Color.parseColor("#FFF7D1")
            ),
            floatArrayOf(0f, 0.187f, 0.772f, 1f)
        ).apply {
            cornerRadius = 12f * resources.displayMetrics.density
            // The stroke is one density unit rounded down to whole pixels, and never less than 1
            // pixel.
            setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), Color.WHITE)
        }
    }

    /**
     * Index 0 is marked selected first. selectOption then moves the mark if selectedPos points
     * elsewhere.
     */
    private fun refreshOptions() {
        // 默认选中第一个,
        val exchangeType = UserConfigManager.getConfigBean()?.vipPriceExchangeType ?: 0
        optionList.forEachIndexed { index, vipProduct ->
            if (index == 0) {
                vipProduct.selected = true
                selectedOption = vipProduct
            } else {
                vipProduct.selected = false
            }
            vipProduct.layoutType = VipProduct.ITEM_TYPE_PRICE
            // 动态设置布局样式
            vipProduct.layoutType = if (exchangeType == 1) {
                VipProduct.ITEM_TYPE_DAILY_COST
            } else {
                VipProduct.ITEM_TYPE_PRICE
            }
        }

        binding.recyclerViewBuyOption.removeAllViews()
        optionAdapter.setNewInstance(optionList)
        selectOption(selectedPos)
    }

    /**
     * 关闭当前页面, 跳转订阅页面
     */
    private fun onUnlockNowClicked() {
        setClickKeyboardSwitchSubscribe(false)
        // sourceIsKey is 0 when the switch came from a key. Otherwise it is 1, and an analytics
        // event is recorded.
        val simpleSourceIsKey = if (inputService.switchVipSourceIsKey) {
            0
        } else {
            TrackUtil.onEvent("vip_homepage", "keyboardbn_button")
            1
        }
        inputService.safeRequestHideSelf()
        // The subscribe screen is opened 50 ms after the hide request. The same three values go
        // into both the route path and the bundle.
        binding.tvUnlockNow.postDelayed({
            val destinationPath =
                "/subscribe?sourceIsKey=$simpleSourceIsKey&selectedPos=$selectedPos&fromVirtualKeyboard=${inputService.isVirtualKb()}"
            val bundle = Bundle().apply {
                putInt("sourceIsKey", simpleSourceIsKey)
                putInt("selectedPos", selectedPos)
                putBoolean("fromVirtualKeyboard", inputService.isVirtualKb())
            }
            RouteHelper.checkLoginGoActivity(
                context,
                destinationPath,
                SubscribeActivity::class.java,
                bundle
            )
        }, 50)
    }

    fun requestSubscribeData() {
        // Overlapping calls are dropped until the loader's callback clears the flag.
        if (subscribeLoading) return
        subscribeLoading = true
        binding.emptyViewKbVip.visibility = VISIBLE
        val isOpenAppFlag =
            ActivityManager.hasActivity() || MMKVUtil.getInformation("key_mm_launcher_times", null) == null
        binding.emptyViewKbVip.showLoading()
        SubscribeDataLoader().preSubscribeData(
            UserConfigManager.getInstalledAlipay(context),
            if (isOpenAppFlag) 0 else 1
        ) { bean ->
            subscribeLoading = false
            binding.emptyViewKbVip.dismissLoading()
            // A null bean leaves the empty view visible with its loading indicator dismissed. The
            // options are kept as they were.
            if (bean != null) {
                applySubscribeData(bean)
            }
        }
    }

    private fun applySubscribeData(subscribeBean: SubscribeData) {
        val list = subscribeBean.members
        if (list.isNullOrEmpty()) {
            return
        }
        optionList.clear()
        optionList.addAll(list)
        // The empty view is hidden only when the response has at least one member.
        binding.emptyViewKbVip.visibility = GONE
        refreshOptions()
        startDiscountCountdown()
    }

    fun storeCountdown() {
        countdownController.storeCountdownTime()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 兜底清理：View 被移除时保存并清理倒计时
        release()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            updateLayoutSize()
        }
    }

    /**
     * On becoming visible, a VIP user with a reply for the current keyboard type goes straight
     * back to the keyboard, and the reply is restored there. Everyone else gets a refreshed card
     * and a fresh data request.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            updateLayoutSize()
            val reply = AiReplyCache.peek()
            if (UserConfigManager.isVip() && reply?.isVirtualKeyboard == inputService.isVirtualKb()) {
                inputService.showKeyboard()
                inputService.restorePendingAiReply()
            } else {
                updateAiResultCard()
                requestSubscribeData()
            }
        }
    }

    /**
     * Runs on close and again on detach, so it can run twice. Any exception from the countdown
     * manager is printed and swallowed.
     */
    private fun release() {
        try {
            storeCountdown()
            countdownController.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getPanelHeight(): Int = panelHeightFor()

    /**
     * 设置高度
     * */
    private fun updateLayoutSize() {
        val targetHeight = getPanelHeight()
        setViewHeight(this, targetHeight)
        setViewHeight(binding.root, targetHeight)
        // 节点树按真实 dp 缩放适配容器
        binding.designCanvas.post { fitDesignCanvas(this) }
    }

    private fun setViewHeight(view: View, height: Int) {
        // A view without params gets new FrameLayout params of full width and the target height.
        val lp = view.layoutParams ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT || lp.height != height) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = height
            view.layoutParams = lp
        }
    }

    /**
     * 选中指定位置的会员权益项，并刷新倒计时。
     *
     * 做的事（共三步，顺序固定）：
     * 1) 若发生切换，保存上一个选中项的倒计时
     * 2) 只更新内存状态（selected / selectedOption / selectedPos）
     * 3) 局部刷新两条 item + 启动新价格的折扣倒计时
     *
     * @param position 要选中的列表位置（越界会收敛到有效范围）
     */
    fun selectOption(position: Int) {
        try {
            if (optionAdapter.data.isNullOrEmpty()) return
            // Example: with 3 items, selectedPos 5 and position 7, savedPos becomes -1 and the
            // target becomes 2. changed is true, so the countdown is stored and only item 2 is
            // redrawn.
            val targetPosition = position.coerceIn(optionAdapter.data.indices)

            // 上次记录的有效位置；不在列表范围内时 saved=-1，用于局部刷新
            val savedPos = if (selectedPos in optionAdapter.data.indices) selectedPos else -1
            // 是否真的发生了切换
            val changed = savedPos != targetPosition
            if (changed) {
                storeCountdown()
            }
            // 只更新内存状态
            selectedPos = targetPosition
            for ((index, item) in optionAdapter.data.withIndex()) {
                if (index == targetPosition) {
                    selectedOption = item
                }
                item.selected = index == targetPosition
            }

            // 局部刷新：只重绘“旧选中”和“新选中”两条，刷新选中态
            if (savedPos != -1 && changed) {
                optionAdapter.notifyItemChanged(savedPos)
            }
            optionAdapter.notifyItemChanged(targetPosition)
            // 切换了才启动新倒计时
            if (changed) {
                startDiscountCountdown()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createGradientDrawable(
        orientation: GradientDrawable.Orientation,
        colors: IntArray,
        positions: FloatArray
    ): GradientDrawable {
        val drawable = GradientDrawable(orientation, colors)
        // Per-color positions need API 29. Older devices get the same colors spread evenly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColors(colors, positions)
        }
        return drawable
    }

    private fun startDiscountCountdown() {
        // A missing option, or a countdown of 0 or less, hides both countdown views and starts
        // nothing.
        val expire =
            selectedOption?.discountCountdown?.takeIf { it > 0 }
                ?: run {
                    setCountdownVisible(false)
                    return
                }
        setCountdownVisible(true)
        selectedOption?.let { option ->
            countdownController.startCountdown(expire, option.price, true)
            // The callback is registered on each start and writes the remaining time, formatted,
            // into ctTime.
            countdownController.registerCountdownTimeCallback { timeMs ->
                binding.ctTime.text = formatMilliseconds(timeMs)
            }
        }
    }

    private fun setCountdownVisible(visible: Boolean) {
        val vis = if (visible) View.VISIBLE else View.GONE
        binding.tvCountdownFont.visibility = vis
        binding.ctTime.visibility = vis
    }
}
