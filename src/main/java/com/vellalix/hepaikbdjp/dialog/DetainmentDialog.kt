/*
 * Shows a bottom sheet that offers a discounted membership, built from the detainment entry of
 * X3288217f77c83b70f2b9ba76.getHomeBean(), with prices, agreement links and optional countdowns.
 * show() checks the activity and the offer, copies the callbacks onto a new instance and adds it
 * through a fragment transaction; initView later fills the views and wires the buttons. A button
 * click records action and calls btnListener before dismissing, and onDismiss then passes that
 * same action to dismissListener. onDestroyView stores the discount countdown and onDestroy
 * cancels both timers.
 */
package com.vellalix.hepaikbdjp.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.dialog.FragmentDialogAnimType
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.formatMilliseconds
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.controller.CountdownManager
import com.vellalix.hepaikbdjp.databinding.R45be3dc6fe86e294412befd6Binding
import com.vellalix.hepaikbdjp.model.VipConfig
import com.vellalix.hepaikbdjp.ui.WebViewActivity
import com.vellalix.hepaikbdjp.utils.CustomTypefaceSpan
import kotlin.math.roundToInt

/**
 * 描述：
 * 拉回弹窗
 */
class DetainmentDialog : AbstractFragmentDialog<R45be3dc6fe86e294412befd6Binding>(
    false,
    false
) {

    companion object {
        /**
         * Returns null when the activity is null or finishing, or when the offer or its productId
         * is missing; in that last case btnListener gets 0, as if the user had closed the dialog.
         * If the fragment manager has already saved state, the dialog is not added, btnListener
         * gets 0, and the unattached instance is still returned.
         */
        fun show(
            activity: FragmentActivity?,
            isActivities: Boolean = false,
            onDismissListener: ((btnStatus: Int) -> Unit)? = null,
            btnListener: ((Int) -> Unit)? = null,
            tracePageName: String? = null,
        ): DetainmentDialog? {
            if (activity == null || activity.isFinishing) return null
            val detainmentBean = X3288217f77c83b70f2b9ba76.getHomeBean()?.detainment
            if (detainmentBean == null || detainmentBean.productId.isNullOrBlank()) {
                btnListener?.invoke(0)
                return null
            }
            val dialog = DetainmentDialog()
            dialog.isActivities = isActivities
            dialog.btnListener = btnListener
            dialog.dismissListener = onDismissListener
            dialog.tracePageName = tracePageName
            val fm = activity.supportFragmentManager
            // commit() throws IllegalStateException after state has been saved, so the add only
            // happens while it is still allowed.
            if (!fm.isStateSaved()) {
                fm.beginTransaction().add(dialog, "detainmentDialog").commit()
            } else {
                btnListener?.invoke(0)
            }
            return dialog
        }
    }

    private var btnListener: ((Int) -> Unit)? = null
    private var dismissListener: ((Int) -> Unit)? = null

    /**
     * Kept in a field so that onDestroy can cancel the close-button delay if the dialog goes away
     * before the timer finishes.
     */
    private var countDownTimer: CountDownTimer? = null

    private var isActivities = false
    private var tracePageName: String? = null

    //0:关闭 1:确认
    private var action = 0

    override var isBackgroundDim: Boolean = true

    override val layoutId: Int = R.layout.r_45be3dc6fe86e294412befd6

    override var animType: FragmentDialogAnimType = FragmentDialogAnimType.BOTTOM_IN

    override var dimAmount: Float = 0.7f

    /**
     * Runs the discount countdown. startDiscountCountdown starts it, onDestroyView stores its time
     * and onDestroy shuts it down.
     */
    private val countdownController by lazy { CountdownManager() }

    /**
     * Loaded lazily through requireContext(), so it is only read once the fragment is attached and
     * the first price is drawn.
     */
    private val dinBoldTypeface by lazy {
        Typeface.createFromAsset(requireContext().assets, "fonts/D-DIN-PRO-700-Bold.otf")
    }

    /**
     * Example: price "19.90" gives "¥19.90". Index 0 (the ¥) is set to 20 sp, and indices 1 to 5
     * are set to 72 sp in the bold font.
     */
    private fun createPriceText(price: String): SpannableString {
        val content = "¥$price"
        return SpannableString(content).apply {
            setSpan(spSpan(20), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(spSpan(72), 1, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(CustomTypefaceSpan(dinBoldTypeface), 1, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun createAgreementText(): SpannableString {
        val text = "支付即表示同意《会员服务协议》和《自动续费协议》"
        val spannable = SpannableString(text)
        setAgreementLink(
            spannable,
            "《会员服务协议》",
            "付费会员服务协议",
            X3288217f77c83b70f2b9ba76.configBean?.vipExplainUrl
        )
        setAgreementLink(
            spannable,
            "《自动续费协议》",
            "自动续费服务协议",
            X3288217f77c83b70f2b9ba76.configBean?.vipRenewExplainUrl
        )
        return spannable
    }

    /**
     * Only the first occurrence of label gets a span, and a label that isn't in the text is
     * skipped silently. A click opens WebViewActivity with the given title and url, which may be
     * null.
     */
    private fun setAgreementLink(
        spannable: SpannableString,
        label: String,
        title: String,
        url: String?
    ) {
        val start = spannable.indexOf(label)
        if (start < 0) return
        val end = start + label.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(context, title, url)
                (widget as? TextView)?.highlightColor = Color.TRANSPARENT
            }

            // Draws the link text grey (0xFF9B9B9B) with no underline, so the links look like the
            // surrounding text apart from their colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = 0xFF9B9B9B.toInt()
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Converts sp to whole pixels using the display metrics. For example, at a scale factor of 3,
     * 20 sp becomes 60 px.
     */
    private fun spSpan(sizeSp: Int): AbsoluteSizeSpan {
        val sizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sizeSp.toFloat(),
            resources.displayMetrics
        ).roundToInt()
        return AbsoluteSizeSpan(sizePx)
    }

    private fun getRenewalDelay(vipType: Int): String {
        return when (vipType) {
            1 -> "365天"
            2 -> "180天"
            3 -> "90天"
            4 -> "30天"
            6 -> "1天"
            7 -> "使用后"
            8 -> "永久"
            else -> "7天"
        }
    }

    /**
     * vipType values that aren't listed, including 6, fall back to "/天". For example, type 4 makes
     * the original price read "原价\n¥…/月".
     */
    private fun getVipUnit(vipType: Int): String {
        return when (vipType) {
            1 -> "/年"
            2 -> "/半年"
            3 -> "/季度"
            4 -> "/月"
            5 -> "/周"
            7 -> "/次"
            8 -> "/终身"
            else -> "/天"
        }
    }

    /**
     * The promotion gives its countdown in seconds, and zero or a negative value hides the row.
     * The first value is drawn immediately so the row isn't blank before the first callback; for
     * example, 90 seconds becomes 90000 ms. The callback registered afterwards keeps redrawing the
     * row from the millisecond values the manager reports.
     */
    private fun startDiscountCountdown(viewBinding: R45be3dc6fe86e294412befd6Binding, bean: VipConfig.Promotion) {
        val countdownSeconds = bean.discountCountdown
        if(countdownSeconds <= 0){
            viewBinding.llDiscountCountdown.visibility = View.GONE
            return
        }
        viewBinding.llDiscountCountdown.visibility = View.VISIBLE
        val millis = countdownSeconds * 1000L
        updateDiscountCountdown(viewBinding, millis)
        countdownController.startCountdown(countdownSeconds, bean.price, true)
        countdownController.registerCountdownTimeCallback { time ->
            updateDiscountCountdown(viewBinding, time)
        }
    }

    /**
     * The output of formatMilliseconds is split on ":" and the fields go to hour, minute and
     * second in that order; any missing field shows "00".
     */
    private fun updateDiscountCountdown(viewBinding: R45be3dc6fe86e294412befd6Binding, millis: Long) {
        val parts = formatMilliseconds(millis).split(":")
        viewBinding.tvCountdownHour.text = parts.getOrNull(0) ?: "00"
        viewBinding.tvCountdownMinute.text = parts.getOrNull(1) ?: "00"
        viewBinding.tvCountdownSecond.text = parts.getOrNull(2) ?: "00"
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun initView() {
        // If there is no binding, nothing is set up, no buttons are wired and no listener is
        // called.
        mDataBinding?.apply {
            val detainmentBean = X3288217f77c83b70f2b9ba76.getHomeBean()?.detainment
            // The offer is read again because it can disappear between show() and initView; in
            // that case the dialog reports 0 and closes.
            if (detainmentBean == null) {
                btnListener?.invoke(0)
                disMissDialog()
                return@apply
            }
            // If no page name was passed, the trace label is chosen by isActivities.
            X089e143012418729c8ecb692.trace(
                tracePageName ?: if (isActivities) "会员活动页挽留弹窗" else "会员主页面退出后弹窗"
            )
            val price = detainmentBean.price
            // The original price is rebuilt as price plus couponValue. For example, price 19.9 and
            // coupon 10 give 29.9 before formatting.
            val originPrice = detainmentBean.price + detainmentBean.couponValue
            val vipUnit = getVipUnit(detainmentBean.vipType)

            tvPrice.text = createPriceText(floatDecimalTwo(price))
            tvOriginPrice.text = "原价\n¥" + floatDecimalTwo(originPrice) + vipUnit
            tvDiscount.text = "立减\n¥" + floatDecimalTwo(detainmentBean.couponValue)
            tvRenewalHint.apply {
                text = detainmentBean.description
                visibility = if (!detainmentBean.description.isNullOrBlank()) View.VISIBLE else View.GONE
            }
            tvAgreement.text = createAgreementText()
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvAgreement.highlightColor = Color.TRANSPARENT

            // action is set before dismissing so that onDismiss reports this button; a dismissal
            // that comes from neither button keeps the default 0.
            flClose.setOnClickListener {
                action = 0
                btnListener?.invoke(0)
                disMissDialog()
            }
            ivBtn.setOnClickListener {
                action = 1
                btnListener?.invoke(1)
                disMissDialog()
            }

            val guideStep = X3288217f77c83b70f2b9ba76.configBean?.guideStep
            if (guideStep != null) {
                tvDesc.text = guideStep.detainmentTopTitle
                ivBtn.text = guideStep.detainmentButtonText
            }

            val conf = X3288217f77c83b70f2b9ba76.configBean
            // When openDialogCountdown is on, the close button is hidden and disabled for 3
            // seconds and is only turned back on in onFinish.
            if (conf?.openDialogCountdown == true) {
                ivClose.visibility = View.GONE
                flClose.isEnabled = false
                countDownTimer = object : CountDownTimer(3000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division plus 1 gives 3 at about 2999 ms left and 2 at about
                        // 1999 ms, so the display counts 3, 2, 1 rather than 2, 1, 0.
                        tvCountdown.text = (millisUntilFinished / 1000 + 1).toString()
                    }

                    override fun onFinish() {
                        tvCountdown.visibility = View.GONE
                        ivClose.visibility = View.VISIBLE
                        flClose.isEnabled = true
                    }
                }.start()
            } else {
                tvCountdown.visibility = View.GONE
                ivClose.visibility = View.VISIBLE
                flClose.isEnabled = true
            }
            // 启动折扣倒计时
            startDiscountCountdown(this, detainmentBean)
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        countdownController.onDestroy()
        super.onDestroy()
    }

    /**
     * The remaining discount time is stored whenever the view is torn down. The close flag is set
     * only for the variant that is not the activities one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countdownController.storeCountdownTime()
        if (!isActivities) {
            X3288217f77c83b70f2b9ba76.detainmentDialogClose = true
        }
    }

    /**
     * The listener is cleared after it runs, so each instance reports its action to it at most
     * once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(action)
        dismissListener = null
    }
}
