/*
 * Shows a discounted subscription offer read from a serialized VipConfig.Promotion, with price,
 * coupon and a countdown. The user's choice is reported as an action code: 0 for close or failure,
 * 1 for the pay button. The companion show refuses to add a dialog while the shared dialogShowing
 * flag is true; every failure path and onDestroyView clear the flag. While the dialog is up, both
 * the activity's and the dialog's navigation bars are made transparent. The activity's original
 * values are saved in onStart and restored in onDismiss.
 */
package com.vellalix.hepaikbdjp.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.dialog.FragmentDialogAnimType
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.formatMilliseconds
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.controller.CountdownManager
import com.vellalix.hepaikbdjp.databinding.DiscountOfferBinding as DialogPromotionBinding
import com.vellalix.hepaikbdjp.model.VipConfig

/**
 * 特价订阅弹窗
 */
class PromotionDialog : AbstractFragmentDialog<DialogPromotionBinding>(false, false) {
    companion object {
        /**
         * The promotion travels in the fragment arguments, while the listeners are set only as
         * fields on this instance.
         */
        private const val ARG_PROMOTION = "arg_promotion"
        fun show(
            activity: FragmentActivity?,
            promotion: VipConfig.Promotion,
            onDismissListener: ((action: Int) -> Unit)? = null,
            btnListener: ((action: Int) -> Unit)? = null
        ): PromotionDialog? {
            // The flag is set before the checks below, so every early exit must reset it.
            if (activity == null || activity.isFinishing || dialogShowing) return null
            dialogShowing = true
            // Without a productId, btnListener gets 0 at once and dismissListener is never called.
            if (promotion.productId.isNullOrBlank()) {
                btnListener?.invoke(0)
                dialogShowing = false
                return null
            }
            val target = PromotionDialog().apply {
                this.btnListener = btnListener
                this.dismissListener = onDismissListener
                val args = Bundle()
                args.putSerializable(ARG_PROMOTION, promotion)
                arguments = args
            }
            val manager = activity.supportFragmentManager
            // Calling commit after the state is saved would throw IllegalStateException. In that
            // case the result is reported as 0 and the flag is cleared instead.
            if (!manager.isStateSaved) {
                manager.beginTransaction()
                    .add(target, "pay_detainmentDialog")
                    .commit()
            } else {
                dialogShowing = false
                btnListener?.invoke(0)
            }
            // The instance is returned even when the transaction was skipped and it was never
            // added.
            return target
        }

        /**
         * The flag lives in the companion, so all instances share it. Volatile makes a write
         * visible to other threads.
         */
        @Volatile
        var dialogShowing = false
    }

    override val layoutId = R.layout.dialog_promotion
    override var isBackgroundDim = true
    override var animType = FragmentDialogAnimType.BOTTOM_IN
    override var dimAmount = 0.7f

    private val countdownController by lazy { CountdownManager() }

    private var btnListener: ((action: Int) -> Unit)? = null
    private var dismissListener: ((action: Int) -> Unit)? = null
    /**
     * Holds the last button choice and is passed to dismissListener. A dismissal not caused by
     * either button reports the default 0.
     */
    private var action = 0
    /**
     * A null value means the activity's original navigation bar setting has not been captured yet.
     */
    private var previousActivityNavColor: Int? = null
    private var previousActivityNavContrast: Boolean? = null
    private var previousActivityNavDividerColor: Int? = null

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun initView() {
        // Set again for as long as the view exists; onDestroyView clears it.
        dialogShowing = true
        val binding = mDataBinding ?: return
        // The as? cast yields null when the argument is missing or has another type.
        val bean = arguments?.getSerializable(ARG_PROMOTION) as? VipConfig.Promotion
        // The failure is reported as 0 and the dialog closes without building the view.
        if (bean == null) {
            dialogShowing = false
            btnListener?.invoke(0)
            disMissDialog()
            return
        }
        X089e143012418729c8ecb692.trace("未支付并退出支付页返回应用_特价弹窗")
        setupEdgeToEdge(binding.root)

        // 数字字体
        val dinPro = Typeface.createFromAsset(requireContext().assets, "fonts/D-DIN-PRO-700-Bold.otf")
        binding.tvPrice.setTypeface(dinPro)
        binding.tvCoupon.setTypeface(dinPro)
        binding.tvPriceLabel.text = "${getVipName(bean.vipType)}会员折后价"
        // For vipType 8 the unit is empty. For vipType 4 it is "/" followed by getVipName(4).
        binding.tvPriceUnit.text = if (bean.vipType == 8) "" else "/${getVipName(bean.vipType)}"
        binding.tvPrice.text = bean.price.floatDecimalTwo()
        binding.tvCoupon.text = bean.couponValue.floatDecimalTwo()

        startDiscountCountdown(binding, bean)

        binding.ivClose.setOnClickListener {
            // action is set before dismissing, so onDismiss passes 0 to dismissListener.
            action = 0
            btnListener?.invoke(0)
            disMissDialog()
        }

        binding.ivBtn.setOnClickListener {
            X089e143012418729c8ecb692.trace(
                "未支付并退出支付页返回应用_特价弹窗",
                "未支付并退出支付页返回应用_弹窗支付按钮",
                true
            )
            // btnListener gets 1 at once, and dismissListener later gets 1 from onDismiss.
            action = 1
            btnListener?.invoke(1)
            disMissDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.MyKeyboardSortDialogStyle)
    }

    private fun getVipName(vipType: Int): String {
        // Any code not listed here, such as 0 or 5, falls to the else branch.
        return when (vipType) {
            4 -> "月"
            3 -> "季度"
            2 -> "半年"
            1 -> "年"
            8 -> "终身"
            6 -> "天"
            7 -> "次"
            else -> "周"
        }
    }

    private fun startDiscountCountdown(binding: DialogPromotionBinding, bean: VipConfig.Promotion) {
        val countdownSeconds = bean.discountCountdown
        // A zero or negative countdown shows zero time and starts no timer.
        if (countdownSeconds <= 0) {
            updateDiscountCountdown(binding, 0L)
            return
        }
        // Seconds are converted to milliseconds for the first display. For example, 90 shows as
        // 90_000 ms before the first tick.
        updateDiscountCountdown(binding, countdownSeconds * 1_000L)
        countdownController.startCountdown(countdownSeconds, bean.price, true)
        // The callback is given the remaining time in milliseconds.
        countdownController.registerCountdownTimeCallback { remain ->
            updateDiscountCountdown(binding, remain)
        }
    }

    private fun updateDiscountCountdown(binding: DialogPromotionBinding, remainMillis: Long) {
        val timeText = remainMillis.formatMilliseconds()
        // Missing parts fall back to "00". For example, the text "05:09" gives hour "05", minute
        // "09" and second "00".
        val timeParts = timeText.split(":")
        binding.tvCountdownHour.text = timeParts.getOrNull(0) ?: "00"
        binding.tvCountdownMinute.text = timeParts.getOrNull(1) ?: "00"
        binding.tvCountdownSecond.text = timeParts.getOrNull(2) ?: "00"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown state is stored when the view goes away, and clearing the flag lets show
        // add a new dialog.
        countdownController.storeCountdownTime()
        dialogShowing = false
    }

    override fun onDestroy() {
        countdownController.onDestroy()
        super.onDestroy()
    }

    /**
     * The activity's navigation bar is restored before the listener learns the action.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        restoreActivityNavigationBar()
        dismissListener?.invoke(action)
        dismissListener = null
    }

    override fun onStart() {
        super.onStart()
        // Only the activity window captures its original values; the dialog window is just made
        // transparent.
        activity?.window?.let { window ->
            applyTransparentNavigationBar(window, captureOriginalColor = true)
        }
        dialog?.window?.let { window ->
            applyTransparentNavigationBar(window, captureOriginalColor = false)
        }
    }

    private fun applyTransparentNavigationBar(window: android.view.Window, captureOriginalColor: Boolean) {
        // The values are captured only while unset. Because onStart can run again, this keeps the
        // first originals instead of the already transparent values.
        if (captureOriginalColor && previousActivityNavColor == null) {
            previousActivityNavColor = window.navigationBarColor
            // isNavigationBarContrastEnforced exists from API 29 and navigationBarDividerColor
            // from API 28, hence the version checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                previousActivityNavContrast = window.isNavigationBarContrastEnforced
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                previousActivityNavDividerColor = window.navigationBarDividerColor
            }
        }
        if (!captureOriginalColor) {
            // Only the dialog window draws behind the system bars; setupEdgeToEdge pads its
            // content back inside them.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }

    private fun restoreActivityNavigationBar() {
        val activity = activity ?: return
        val window = activity.window ?: return
        // Only captured values are restored; on older APIs the null fields are skipped.
        previousActivityNavColor?.let {
            window.navigationBarColor = it
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            previousActivityNavDividerColor?.let { window.navigationBarDividerColor = it }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            previousActivityNavContrast?.let { window.isNavigationBarContrastEnforced = it }
        }
        // The fields are reset so a later onStart captures fresh originals.
        previousActivityNavColor = null
        previousActivityNavContrast = null
        previousActivityNavDividerColor = null
    }

    private fun setupEdgeToEdge(root: View) {
        // The root is padded by the system bar insets, so content stays clear of the bars. The
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
        // This asks for insets to be dispatched again, so the listener runs even if insets were
        // already delivered.
        ViewCompat.requestApplyInsets(root)
    }
}
