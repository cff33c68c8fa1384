/*
 * Shows a discounted VIP offer panel inside the input method, filled from the cached home config's
 * kbVipPayDetainment entry with coupon, price line and an optional countdown. The init block
 * inflates the layout at the panel height, binds the offer and wires the close and unlock clicks.
 * Each time the window becomes visible, the panel re-lays out, fetches home data when the offer is
 * missing, and returns to the keyboard if the user is already VIP. Close, detach and auto-unlock
 * all go through releaseCountdown, which saves and then destroys the shared CountdownManager.
 */
package com.vellalix.hepaikbdjp.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.setClickKeyboardSwitchSubscribe
import androidx.core.app.datasupply.trace.TraceManager

import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.formatMilliseconds
import com.ixrivio.base.utils.sp2px
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.controller.CountdownManager
import com.vellalix.hepaikbdjp.databinding.RE53888f4420148f657b9c0b4Binding
import com.vellalix.hepaikbdjp.model.VipConfig
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.service.view.KbVipView as PanelMetrics
import com.vellalix.hepaikbdjp.ui.home.HomeModel
import com.vellalix.hepaikbdjp.ui.subscribe.VipSubscribeActivity
import com.vellalix.hepaikbdjp.utils.LoginNavigator
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.singleton.EnvironmentSingleton

import kotlin.math.min

/**
 * 输入法内 VIP 优惠挽回弹窗
 */
@SuppressLint("ViewConstructor")
class VipDetainmentPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val kbView: InputView
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: RE53888f4420148f657b9c0b4Binding
    /**
     * Created on first use; releaseCountdown saves its time and destroys it.
     */
    private val countdownController by lazy { CountdownManager() }
    private var dataLoaded = false
    /**
     * Stops overlapping home-data requests; it is cleared in the request callback.
     */
    private var homeRequesting = false
    /**
     * Set once auto-unlock succeeds, so later visibility changes do not repeat it.
     */
    private var unlockDone = false

    init {
        id = R.id.fl_kb_vip_detainment_container
        val view = LayoutInflater.from(context).inflate(R.layout.r_e53888f4420148f657b9c0b4, null)
        binding = RE53888f4420148f657b9c0b4Binding.bind(view)
        // The height comes from KbVipView's panel height, imported as PanelMetrics; the width
        // fills the parent.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, getPanelHeight()))
        refreshLayout()
        bindPromotion()
        // Close saves and stops the countdown, drops any pending screenshot unlock, then shows the
        // keyboard again.
        binding.ivClose.setOnClickListener {
            releaseCountdown()
            inputService.abandonPendingScreenshotUnlock()
            inputService.showKeyboard()
        }
        // checkAntiShake on the view id filters repeated taps before the click is traced and the
        // subscribe page is opened.
        binding.flImmUnlock.setOnClickListener { v ->
            if (checkAntiShake(v.id)) return@setOnClickListener
            TraceManager.trace("键盘挽留弹窗", isClick = true)
            openSubscribePage()
        }

        TraceManager.trace("键盘挽留弹窗")
    }
    private fun setPriceSpan(bean: VipConfig.Promotion) {
        val rawPrice = bean.dayPrice
        val pricePart: String
        val periodPart: String
        // Without dayPrice, the text is the formatted total price plus the plan's period suffix.
        // With dayPrice, currency signs and 元 are stripped and no suffix is added.
        if (rawPrice.isNullOrBlank()) {
            periodPart = vipPeriodSuffix(bean.vipType)
            pricePart = floatDecimalTwo(bean.price) + periodPart
        } else {
            pricePart = rawPrice.replace("￥", "").replace("¥", "").replace("元", "")
            periodPart = ""
        }
        // With no period and no slash, for example dayPrice "¥0.5" giving "0.5", the whole text is
        // shown at 36sp with its padding removed.
        if (periodPart.isBlank() && !pricePart.contains("/")) {
            binding.tvPrice.setTextSize(36f)
            binding.tvPrice.setText(pricePart)
            binding.tvPrice.setPadding(0, 0, 0, 0)
            return
        }
        val spannable = SpannableString(pricePart)
        // Example: "0.5/天" gives slashIndex 3, so "0.5" is drawn at 36sp and "/天" keeps the
        // TextView's size. A match at index 0 gets no span.
        var slashIndex = pricePart.indexOf("/")
        if (slashIndex == -1) {
            slashIndex = pricePart.indexOf(periodPart)
        }
        if (slashIndex != -1 && slashIndex > 0) {
            spannable.setSpan(
                AbsoluteSizeSpan(sp2px(36f)),
                0,
                slashIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvPrice.setText(spannable)
    }

    /**
     * 套餐名称
     */
    fun vipTypeName(type: Int): String = when (type) {
        // Types 1 to 7 have names; any other value, including 8, reads 终身会员.
        1 -> "年会员"
        2 -> "半年度会员"
        3 -> "季度会员"
        4 -> "月会员"
        5 -> "周会员"
        6 -> "天会员"
        7 -> "次会员"
        else -> "终身会员"
    }

    /**
     * 周期后缀
     */
    fun vipPeriodSuffix(type: Int): String = when (type) {
        // Any type not listed, including 6, gets /天.
        1 -> "/年"
        2 -> "/半年"
        3 -> "/季度"
        4 -> "/月"
        5 -> "/周"
        7 -> "/次"
        8 -> "/终身"
        else -> "/天"
    }

    /**
     * Shows the countdown row only for a positive discountCountdown. It starts the countdown with
     * the plan price and writes each tick, formatted from milliseconds, into ctTime.
     */
    fun bindCountdown(bean: VipConfig.Promotion) {
        val countdown = bean.discountCountdown
        if (countdown > 0) {
            binding.countdownContainer.visibility = View.VISIBLE
            val price = bean.price
            countdownController.startCountdown(countdown, price, true)
            countdownController.registerCountdownTimeCallback { millis ->
                binding.ctTime.text = millis.toLong().formatMilliseconds()
            }
        } else {
            binding.countdownContainer.visibility = View.GONE
        }
    }

    fun bindPromotion() {
        val bean = UserConfigManager.getHomeBean()
        // With no cached home bean or no detainment offer, the views are left untouched.
        val detainment = bean?.kbVipPayDetainment ?: return
        binding.tvCoupon.text = floatDecimalTwo(detainment.couponValue)
        binding.tvPrice.text = floatDecimalTwo(detainment.price)
        binding.tvDiscountDesc.text = vipTypeName(detainment.vipType) + "折后价"
        // setPriceSpan then replaces the plain price text set above.
        setPriceSpan(detainment)
        bindCountdown(detainment)
        if (!dataLoaded) {
            dataLoaded = true
        }
    }

    fun getPanelHeight(): Int = PanelMetrics.panelHeightFor()

    fun setFixedHeight(v: View, targetHeight: Int) {
        val lp = v.layoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, targetHeight)
        // layoutParams are reassigned only when the width or height differs, since assigning them
        // requests a new layout.
        if (lp.width != LayoutParams.MATCH_PARENT || lp.height != targetHeight) {
            lp.width = LayoutParams.MATCH_PARENT
            lp.height = targetHeight
            v.layoutParams = lp
        }
    }

    fun refreshLayout() {
        updateLayout()
    }

    fun updateLayout() {
        val targetHeight = getPanelHeight()
        setFixedHeight(this, targetHeight)
        setFixedHeight(binding.root, targetHeight)
        val navBottom = EnvironmentSingleton.instance.systemNavbarWindowsBottom
        // The bottom padding keeps the content above the system navigation bar.
        binding.root.setPadding(0, 0, 0, navBottom)
        scaleDesignCanvas()
    }

    fun scaleDesignCanvas() {
        // Before the first measure the size is 0, so scaling waits for onSizeChanged.
        if (width <= 0 || height <= 0) return
        val density = resources.displayMetrics.density
        val navBottom = EnvironmentSingleton.instance.systemNavbarWindowsBottom
        val designWidth = 375f * density
        val designHeight = density * 300f
        val actualHeight = (height - navBottom).coerceAtLeast(0)
        // The design canvas is scaled to fit a 375×300 dp box into the space above the nav bar,
        // anchored top-left and then centred horizontally. Example: 1080×900 px, density 3 and no
        // nav bar give designWidth 1125 and designHeight 900, so scale is min(0.96, 1.0) = 0.96
        // and translationX is (1080 − 1080)/2 = 0.
        val scale = min(width / designWidth, actualHeight / designHeight)
        val canvas = binding.designCanvas
        canvas.pivotX = 0f
        canvas.pivotY = 0f
        canvas.scaleX = scale
        canvas.scaleY = scale
        canvas.translationX = (width - designWidth * scale) / 2f
    }
    fun storeCountdown() {
        countdownController.storeCountdownTime()
    }
    /**
     * Exceptions from saving or destroying the countdown are printed and swallowed, so callers
     * carry on.
     */
    fun releaseCountdown() {
        try {
            storeCountdown()
            countdownController.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 收起键盘后跳转订阅页
     */
    fun openSubscribePage() {
        // sourceIsKey is 1 only when switchVipSourceIsKey is false, and only then is the
        // vip_homepage event logged.
        var sourceIsKey = 0
        setClickKeyboardSwitchSubscribe(false)
        if (!inputService.switchVipSourceIsKey) {
            TrackUtil.onEvent("vip_homepage", "keyboardbn_button")
            sourceIsKey = 1
        }
        // The keyboard is asked to hide first; navigation is posted 50 ms later with the route,
        // the source flag and the trace label.
        inputService.safeRequestHideSelf(2)
        val source = sourceIsKey
        binding.flImmUnlock.postDelayed({
            val path = "/vip_detainment_subscribe?sourceIsKey=$source"
            val bundle = Bundle()
            bundle.putInt("sourceIsKey", source)
            bundle.putString("trace_type", "键盘挽留弹窗")
            LoginNavigator.checkLoginGoActivity(context, path, VipSubscribeActivity::class.java, bundle)
        }, 50)
    }

    /**
     * Re-applies the height, nav padding and canvas scaling on attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateLayout()
    }

    /**
     * Detaching saves and stops the countdown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseCountdown()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scaleDesignCanvas()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            updateLayout()
            val bean = UserConfigManager.getHomeBean()
            // A missing offer triggers a fetch that binds on completion; otherwise the cached
            // offer is rebound.
            if (bean?.kbVipPayDetainment == null) {
                requestHomeData()
            } else {
                bindPromotion()
            }
            // This runs on every change to VISIBLE; unlockDone limits it to one success.
            tryAutoUnlock()
        }
    }

    fun requestHomeData() {
        if (homeRequesting) return
        homeRequesting = true
        // The callback clears the in-flight flag and rebinds whatever offer is now cached.
        HomeModel().getHomeData(UserConfigManager.getInstalledAlipay(context)) {
            homeRequesting = false
            bindPromotion()
        }
    }

    /**
     * For a VIP user, stops the countdown and returns to the keyboard; unlockDone is set only if
     * neither call throws.
     */
    fun tryAutoUnlock() {
        if (unlockDone) return
        if (UserConfigManager.isVip) {
            try {
                releaseCountdown()
                inputService.showKeyboard()
                unlockDone = true
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }


}
