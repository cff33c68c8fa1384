/*
 * Shows a promotional price offer as a full-screen dialog fragment and sells the offered product
 * through the supplied payment manager. The companion show method creates and adds the dialog.
 * initView picks the offer bean for dialogEnum from X3288217f77c83b70f2b9ba76.getHomeBean(), then
 * fills the texts, permission rows and agreement links and starts a chain of animations: container
 * pop-in, lid tilt, price fly-in, original-to-final price countdown, and finally the content card
 * sliding up. Tapping the button runs callPay, which reports success through paySuccessListener
 * and dismisses. Result code 9001 opens a SubscribeRetryDialog; if it cannot be shown yet, it is
 * kept in pendingRetryPayment for onResume.
 */
package com.vellalix.hepaikbdjp.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.Xff79a5271eff87f509aee821
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.R15f16f2a2dd4598b410df00dBinding as DialogSpecialOfferBinding
import com.vellalix.hepaikbdjp.databinding.FreeVipCompareBinding as ItemSpecialOfferPermissionBinding
import com.vellalix.hepaikbdjp.extend.goOnLineService
import com.vellalix.hepaikbdjp.extend.unDisplayHeight
import com.vellalix.hepaikbdjp.extend.unDisplayWidth
import com.vellalix.hepaikbdjp.model.SpecialOfferBean
import com.vellalix.hepaikbdjp.ui.WebViewActivity
import com.vellalix.hepaikbdjp.ui.subscribe.PayMode
import com.vellalix.hepaikbdjp.ui.subscribe.PayParams
import com.vellalix.hepaikbdjp.utils.ToastHelper

/**
 * Both constructor flags go to AbstractFragmentDialog unchanged; the binding type is the alias
 * DialogSpecialOfferBinding imported above.
 */
class SpecialOfferDialog : AbstractFragmentDialog<DialogSpecialOfferBinding>(false, false) {
    /**
     * Chooses which home-bean offer initView shows and which trace label is used; show sets it
     * before the fragment is added.
     */
    var dialogEnum: SpecialOfferDialogType = SpecialOfferDialogType.DETAINMENT
    override var dimAmount: Float = 0.7f
    override var isBackgroundDim: Boolean = true
    /**
     * paySuccessListener runs only from paySuccessStartTopUp. dismissListener gets true from the
     * close button and false from payment success or the retry dialog's stay action.
     */
    private var paySuccessListener: (() -> Unit)? = null
    private var dismissListener: ((dismissByUser: Boolean) -> Unit)? = null
    /**
     * Stays WECHAT unless the selected bean has isAliPayRenew, in which case initView switches it
     * to ALIPAY.
     */
    private var mPayMode = PayMode.WECHAT
    /**
     * initView overwrites this label for each dialogEnum, and onSubscribeOrder hands it to
     * paymentManager.initTrace before paying.
     */
    private var mTraceType = "冷启动首页特价弹窗"
    private var paymentManager: Xff79a5271eff87f509aee821? = null
    private var payErrorListener: ((Int, PayParams) -> Unit)? = null
    /**
     * Set true when a payment starts and false in payComplete, so repeated taps cannot start a
     * second payment while one is in progress.
     */
    private var isPaying: Boolean = false
    private var subscribeRetryDialog: SubscribeRetryDialog? = null
    /**
     * Holds the params of a failed 9001 payment whose retry dialog could not be shown yet.
     * onResume shows that dialog, and it is cleared once the retry dialog exists, on a new
     * payment, on success and in onDestroyView.
     */
    private var pendingRetryPayment: PayParams? = null


    companion object {
        /**
         * Process-wide guard shared by all instances. initView sets it, and onDestroyView or a
         * missing offer bean clears it, so only one special-offer dialog is live at a time.
         */
        private var specialOfferDialogShowing = false
        /**
         * Returns null without adding anything when the activity is null or finishing, or when
         * another special-offer dialog is showing.
         */
        fun show(
            activity: FragmentActivity?,
            paymentManager: Xff79a5271eff87f509aee821,
            dialogEnum: SpecialOfferDialogType,
            paySuccessListener: (() -> Unit)? = null,
            payErrorListener: ((Int, PayParams) -> Unit)? = null,
            dismissListener: ((dismissByUser: Boolean) -> Unit)? = null,
        ): SpecialOfferDialog? {
            if (activity == null || activity.isFinishing || specialOfferDialogShowing) {
                return null
            }
            val dialog = SpecialOfferDialog().apply {
                this.dialogEnum = dialogEnum
                this.paySuccessListener = paySuccessListener
                this.dismissListener = dismissListener
                this.paymentManager = paymentManager
                this.payErrorListener = payErrorListener
            }
            val fragmentManager = activity.supportFragmentManager
            // The transaction is skipped when the fragment manager state is already saved, but the
            // unattached dialog is still returned to the caller.
            if (!fragmentManager.isStateSaved) fragmentManager.beginTransaction()
                .add(dialog, "newSpecialOfferDialog").commitAllowingStateLoss()
            return dialog
        }
    }

    /**
     * Drops a zero fraction and leaves other values as Double.toString gives them, e.g. 12.0 gives
     * "12" and 12.5 gives "12.5".
     */
    private fun formatNumber(number: Double): String {
        val intPart = number.toLong()
        return if (number == intPart.toDouble()) {
            intPart.toString() // 没有小数部分，返回整数部分
        } else {
            number.toString() // 保持原样
        }
    }

    private fun getDealString(item: SpecialOfferBean): String {
        return getString(
            if (item.isAliPayRenew) R.string.str_subscribe_pay_vip_renew_service
            else R.string.str_subscribe_pay_vip_service
        )
    }


    //分级轮播
    private fun gradualChange(startNumber: Double, endNumber: Double): List<String> {
        // Works in whole cents so the steps are exact: 39.90 becomes 3990. Each step first walks
        // the cent part toward the target by at most 10 cents, then the whole part by 100 cents.
        // Example: 39.90 to 9.90 has equal cents, so it yields 39.9, 38.9, … 10.9 and then 9.9, 31
        // entries. From 10.05 to 9.90 it yields 10.05, 10.15 … 10.85, 10.9, then 9.9.
        var start = Math.round(startNumber * 100)
        val end = Math.round(endNumber * 100)
        val list = mutableListOf<String>()
        // The starting value is added at the top of each pass. The end value is never added inside
        // the loop and is appended once after it.
        while (start != end) {
            println("start: ${formatNumber(start / 100.0)}")
            list.add(formatNumber(start / 100.0))
            val startDecimal = start % 100
            val endDecimal = end % 100
            // Before the whole part changes, the cents are stepped until they match the target's
            // cents; continue skips the whole-part branch for this pass.
            if (startDecimal != endDecimal) {
                if (startDecimal > endDecimal) {
                    start -= minOf(10L, startDecimal - endDecimal)  // 如果start大于end，减少0.1
                } else {
                    start += minOf(10L, endDecimal - startDecimal)  // 如果start小于end，增加0.1
                }
                continue
            } else {
                // Integer division compares whole units. When both the cents and the whole part
                // match, start is set to end, which ends the loop.
                if (start / 100 > end / 100) {
                    // 小数部分相同时，整数部分减一
                    start -= 100
                } else if (start / 100 < end / 100) {
                    // 小数部分相同时，整数部分加一
                    start += 100
                } else {
                    start = end  // 整数部分相等，直接赋值为结束值
                }
            }
        }
        // Appends the final value, so the list holds at least one entry even when the start
        // already equals the end.
        list.add(formatNumber(start / 100.0))
        println("end: ${formatNumber(start / 100.0)}")
        return list
    }

    override val layoutId = R.layout.dialog_special_offer


    /**
     * Runs once the binding exists. It picks the offer, sends a trace for the dialog type, wires
     * the insets and click handlers, fills the views and starts the animation chain.
     */
    override fun initView() {
        // Set before any early return, so another show call is refused even while this dialog is
        // dismissing itself.
        specialOfferDialogShowing = true
        if (null == activity) {
            disMissDialog()
            return
        }
        // DETAINMENT and FLOW read their own bean fields; any other type uses
        // specialOfferActivitiesClose.
        val dealItem = X3288217f77c83b70f2b9ba76.getHomeBean()?.specialOfferActivitiesClose
        val item =
            when (dialogEnum) {
                SpecialOfferDialogType.DETAINMENT -> {
                    X3288217f77c83b70f2b9ba76.getHomeBean()?.newSpecialOfferDetainment
                }

                SpecialOfferDialogType.FLOW -> {
                    X3288217f77c83b70f2b9ba76.getHomeBean()?.newSpecialOfferFlow
                }

                else -> dealItem
            } ?: run {
                // With no bean there is nothing to show, so the dialog closes itself and releases
                // the showing flag at once.
                disMissDialog()
                specialOfferDialogShowing = false
                return
            }

        // The renewal flag on the bean decides both the pay mode here and the agreement text
        // chosen in deal.
        if (item.isAliPayRenew) {
            mPayMode = PayMode.ALIPAY
        }
        when (dialogEnum) {
            SpecialOfferDialogType.DETAINMENT -> {
                // Only the DETAINMENT type records this event key through saveEventSingleTimes.
                X3288217f77c83b70f2b9ba76.saveEventSingleTimes("key_mm_special_offer_detainment_times")
                mTraceType = "挽留弹窗关闭后特价弹窗"
                X089e143012418729c8ecb692.trace(mTraceType)
            }

            SpecialOfferDialogType.FLOW -> {
                X089e143012418729c8ecb692.trace("冷启动首页特价弹窗")
                mTraceType = "冷启动首页特价弹窗"
            }

            SpecialOfferDialogType.ACTIVITIES_CLOSE -> {
                X089e143012418729c8ecb692.trace("会员活动页退出特价弹窗")
                mTraceType = "会员活动页退出特价弹窗"
            }
        }

        mDataBinding?.let {
            // Pads the root by the system-bar insets so the content stays clear of the status and
            // navigation bars; insets are returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(it.flRoot) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // 添加外部padding
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
            // Requests an insets dispatch now so the padding is applied on the first layout.
            ViewCompat.requestApplyInsets(it.flRoot)
            it.ivClose.setOnClickListener {
                // true marks a dismissal made by the user, as opposed to the false sent after
                // payment or from the retry dialog.
                dismissListener?.invoke(true)
                disMissDialog()
            }
            // The animation is started before the data is filled, but its price stage runs only
            // after about 1.7 s, so the rows and agreement text are already in place by then.
            showSpecialOfferAnim(it, item)
            permissionFillData(it, item)
            deal(it, item)
            // checkAntiShake drops rapid repeat taps on the button's id; callPay adds its own
            // isPaying guard.
            it.tvBtn.setOnClickListener { btn ->
                if (checkAntiShake(btn.id)) return@setOnClickListener
                onSubscribeOrder(item)
            }
        }
    }

    /**
     * Fills the static texts and layout margins, then starts the light and the container pop-in.
     * When the pop-in ends, it tilts the box lid and 700 ms later runs priceAnim inside a
     * try/catch, so a failure there only stops the animation.
     */
    private fun showSpecialOfferAnim(
        binding: DialogSpecialOfferBinding,
        item: SpecialOfferBean
    ) {
        binding.tvHint.text = item.activitiesDirection //促销文本
        // The struck-out start price is price plus couponValue, e.g. 9.9 + 30 shows 39.9 via
        // floatDecimalTwo; priceScrollChangeAnim later counts it down to price.
        binding.tvPrice.text =
            (item.price + item.couponValue).floatDecimalTwo() //显示原价==body.price+couponValue

        binding.tvContentTitle.text = item.title //内容优惠说明
        // 标题为空或为默认标题时显示图片标题，否则显示文字标题
        val showTitleImage = item.title.isNullOrBlank() || item.title == "新人体验特惠解锁VIP"
        binding.ivContentTitle.isVisible = showTitleImage
        binding.tvContentTitle.isVisible = !showTitleImage
        binding.tvContentPrice.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/D-DIN-PRO-700-Bold.otf")
        binding.tvContentPrice.text = item.price.floatDecimalTwo() //特价
        // For residue 5 this builds "5个名额"; only the "5个" part gets the 18 dp size and the
        // light-yellow colour.
        val residueText = item.residue.toString() + "个"
        val residueSpan = SpannableString(residueText + "名额")
        residueSpan.setSpan(
            AbsoluteSizeSpan(dp2px(18)), 0, residueText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        residueSpan.setSpan(
            ForegroundColorSpan(0xFFFFF8A0.toInt()), 0, residueText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContentResidueCount.text = residueSpan
        val vipDescription = item.discountDescription.orEmpty() //优惠说明
        val vipLayoutParams = binding.tvVipDescription.layoutParams as ConstraintLayout.LayoutParams
        val btnLayoutParams = binding.tvBtn.layoutParams as ConstraintLayout.LayoutParams
        // With no description the row is hidden and the button sits 16 dp below it. Otherwise the
        // row gets a 16 dp top margin and the button 8 dp.
        if (vipDescription.isBlank()) {
            binding.tvVipDescription.isVisible = false
            vipLayoutParams.topMargin = 0
            btnLayoutParams.topMargin = dp2px(16)
        } else {
            binding.tvVipDescription.isVisible = true
            binding.tvVipDescription.text = vipDescription
            vipLayoutParams.topMargin = dp2px(16)
            btnLayoutParams.topMargin = dp2px(8)
        }
        // The params are assigned back so the view requests a new layout with the changed margins.
        binding.tvVipDescription.layoutParams = vipLayoutParams
        binding.tvBtn.layoutParams = btnLayoutParams

        //显示光
        lightRotationAnim(binding.ivLight)
        //展现动画
        binding.clSpecialOfferAnimContainer.scaleAnim {
            //延迟flPrice移动
            binding.ivBoxLid.startMoveAndRotateAnimation()
            binding.ivBoxLid.postDelayed({
                try {
                    priceAnim(binding, item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 700)

        }
    }

    /**
     * Flies the price block from a point inside the box to a centred spot near the box bottom, and
     * when the move ends starts the hint, light fade, stars and price countdown.
     */
    private fun priceAnim(
        binding: DialogSpecialOfferBinding,
        item: SpecialOfferBean
    ) {
        binding.flPrice.isVisible = true
        val priceWidth = binding.flPrice.unDisplayWidth()
        val priceHeight = binding.flPrice.unDisplayHeight()
        // The box point is the box's horizontal centre and 55 dp below its top. Half the price
        // block's size is subtracted below so the block's centre lands on it.
        val boxEndX = binding.ivBox.left + binding.ivBox.measuredWidth / 2f
        val boxEndY =
            binding.ivBox.top + dp2px(55f) * 1f
        // The block is centred horizontally in the animation container, with its top 35 dp above
        // the box bottom.
        val startX = (binding.clSpecialOfferAnimContainer.width - priceWidth) / 2f
        val startY = binding.ivBox.bottom - dp2px(35f) * 1f
        //开始动画,动画结束后，显示提示文字，其他 视图直接显示+动画
        binding.flPrice.startScaleMoveAnimation(
            boxEndX - priceWidth / 2f, boxEndY - priceHeight / 2f,
            startX, startY
        ) {
            // The hint is made visible only now, after the price block has settled.
            binding.tvHint.isVisible = true
            binding.tvHint.hintScaleAnim()
            binding.ivLight.viewScaleDismiss()
            binding.ivStar1.scaleAnim()
            binding.ivStar2.scaleAnim()
            //执行价格滚动变化
            priceScrollChangeAnim(binding, item)
        }

    }

    /**
     * Starts one payment through paymentManager. The first callback turns the loading overlay on;
     * the second receives the result code and message.
     */
    private fun callPay(
        payMode: PayMode,
        productId: String,
        payPrice: Float,
        signType: Int = 0,
        vipType: Int = 0
    ) {
        // A payment already running makes this call a no-op; isPaying is reset only through
        // payComplete.
        if (isPaying) {
            return
        }

        // A new attempt replaces any retry still waiting in pendingRetryPayment.
        pendingRetryPayment = null
        isPaying = true
        val safeActivity = activity ?: return
        if (safeActivity.isFinishing) return
        paymentManager?.pay(
            payMode,
            productId,
            payPrice,
            signType,
            {
                mDataBinding?.showPayLoading = true
            },
            { code: Int, message: String? ->
                mDataBinding?.showPayLoading = false
                // Code 0 is the only success path. Any other code first resets isPaying through
                // payComplete.
                if (code == 0) { //支付成功
                    paySuccessStartTopUp()
                } else { //失败了
                    payComplete()
                    // 9001 packs the same arguments into PayParams so the retry dialog can repeat
                    // exactly this payment. Other codes go to payFailed.
                    if (code == 9001) { // 订阅支付失败
                        showSubscribeRetryDialog(
                            PayParams(
                                vipType,
                                payMode,
                                productId,
                                payPrice,
                                signType
                            )
                        )
                    } else {
                        // 其他支付失败提示
                        payFailed(code, message)
                    }
                }

            }
        )
    }

    /**
     * Uses the bean's price, signType and vipType with the pay mode chosen in initView; a null
     * productId is sent as an empty string.
     */
    private fun onSubscribeOrder(item: SpecialOfferBean) {
        paymentManager?.initTrace(mTraceType)
        callPay(
            mPayMode,
            productId = item.productId.orEmpty(),
            item.price,
            item.signType,
            item.vipType
        )
    }


    /**
     * Clears the busy flag and hides the loading overlay, because showPayLoading mirrors isPaying.
     */
    private fun payComplete() {
        isPaying = false
        mDataBinding?.showPayLoading = isPaying
    }

    /**
     * -100 gets a modal hint dialog with a fixed message. Other codes show a toast with the
     * returned message, or a default text when it is null.
     */
    private fun payFailed(payStatus: Int, payResultMsg: String?) {
        payComplete()
        if (payStatus == -100) {
            val title = "温馨提示"
            val message = "支付回调因网络原因可能较慢，稍后请重启app查看支付状态"
            val btnOneText = "我知道了"
            CommentHintDialog.show(
                activity, title, message, sureBtnText = btnOneText
            ) {
            }
        } else {
            ToastHelper.showShort(payResultMsg ?: "支付失败，请重试!")
        }
    }

    /**
     * Clears any waiting retry and re-enables the button, then notifies success, reports a
     * dismissal not made by the user and closes the dialog.
     */
    private fun paySuccessStartTopUp() {
        logD(" _______________ paySuccessStartTopUp ")
        pendingRetryPayment = null
        mDataBinding?.tvBtn?.isEnabled = true
        paySuccessListener?.invoke()
        dismissListener?.invoke(false)
        disMissDialog()
    }

    /**
     * Builds the agreement line: the renewal or the plain service string, with each bracketed
     * agreement title it contains turned into a link.
     */
    private fun deal(it: DialogSpecialOfferBinding, item: SpecialOfferBean) {
        // The checkbox starts from the stored value of checkAgreementSubscribe().
        it.cbAgree.isChecked = X3288217f77c83b70f2b9ba76.checkAgreementSubscribe()
        val dealText = if (item.isAliPayRenew)
            getString(R.string.str_subscribe_pay_vip_renew_service)
        else
            getString(R.string.str_subscribe_pay_vip_service)
        it.tvVipAgreement.movementMethod = LinkMovementMethod.getInstance()
        // indexOf returns -1 when a title is absent from the chosen string; the guards below then
        // skip that span.
        val startVipAgreement = dealText.indexOf("《付费会员服务协议》")
        val endVipAgreement = startVipAgreement + "《付费会员服务协议》".count()

        val startRenewAgreement = dealText.indexOf("《自动续费服务协议》")
        val endRenewAgreement = startRenewAgreement + "《自动续费服务协议》".count()

        val spannableString = SpannableString(dealText)
        if (startVipAgreement > -1)
            spannableString.setSpan(
                object : ClickableSpan() {
                    // Opens WebViewActivity with the URL from configBean, or an empty string when
                    // the bean or URL is null.
                    override fun onClick(widget: View) {
                        val vipExplainUrl =
                            X3288217f77c83b70f2b9ba76.configBean?.vipExplainUrl.orEmpty()
                        WebViewActivity.start(
                            context,
                            "付费会员服务协议",
                            vipExplainUrl,
                        )
                        // A zero highlight colour keeps the tapped span from showing a highlight
                        // box.
                        it.tvVipAgreement.highlightColor = 0
                    }

                    // Drawn grey with no underline or fake bold, so the link looks like normal
                    // text.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = 0xFF9B9B9B.toInt()
                        ds.isFakeBoldText = false
                        ds.isUnderlineText = false
                    }
                },
                startVipAgreement,
                endVipAgreement,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        if (startRenewAgreement > -1)
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val vipRenewExplainUrl =
                            X3288217f77c83b70f2b9ba76.configBean?.vipRenewExplainUrl.orEmpty()
                        WebViewActivity.start(
                            context,
                            "自动续费服务协议",
                            vipRenewExplainUrl,
                        )
                        it.tvVipAgreement.highlightColor = 0
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = 0xFF9B9B9B.toInt()
                        ds.isFakeBoldText = false
                        ds.isUnderlineText = false
                    }
                },

                startRenewAgreement,
                endRenewAgreement,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        // LinkMovementMethod, set above, is what lets the ClickableSpans receive taps.
        it.tvVipAgreement.text = spannableString
    }

// ##------------------- 动画----------------------

    private fun View.hintScaleAnim(animEndCallBack: (() -> Unit)? = null) {
        // The view is hidden by these zero values until the set starts; scale then runs 0.5 → 1.3
        // → 1 with alpha 0 → 1 over 1000 ms, a small overshoot pop.
        this.alpha = 0f        // 初始hint状态
        this.scaleX = 0f
        this.scaleY = 0f
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 1.3f, 1f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 1.3f, 1f)
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)

        AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            duration = 1000
            if (animEndCallBack != null) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animEndCallBack.invoke()
                    }
                })
            }
            start()
        }
    }

    /**
     * Grows the light from 0.3 to full size and opacity over 1500 ms. A separate linear rotation
     * of 360° over 5000 ms with repeatCount 1 runs two turns, about 10 s in all.
     */
    private fun lightRotationAnim(view: View) {
        view.apply {
            this.alpha = 0.3f
            this.scaleX = 0.3f
            this.scaleY = 0.3f
        }
        // 合并播放动画
        AnimatorSet().apply {
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 1f, )
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1f,)
            val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f)
            playTogether(scaleX, scaleY, alpha)
            duration = 1500
            // 旋转动画，重复一次

                ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
                    duration = 5000
                    interpolator = LinearInterpolator()
                    repeatCount=1
                    start()
                }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {

                }
            })
            start()
        }
    }

    /**
     * Makes the view visible and grows it from nothing to full size and opacity over 1000 ms; the
     * optional callback runs when the set ends.
     */
    private fun View.scaleAnim(animEndCallBack: (() -> Unit)? = null) {
        isVisible = true
        this.alpha = 0f    // 初始光状态
        this.scaleX = 0f
        this.scaleY = 0f
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f)
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)

        AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            duration = 1000
            if (animEndCallBack != null) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animEndCallBack.invoke()
                    }
                })
            }
            start()
        }
    }

    /**
     * Steps the price text from the original price down to the final price in at most nine ticks,
     * then starts animShowContent. Any exception leaves the final price shown.
     */
    @SuppressLint("Recycle")
    private fun priceScrollChangeAnim(
        binding: DialogSpecialOfferBinding,
        item: SpecialOfferBean
    ) {
        try {
            // Both prices are rounded to two decimals before gradualChange turns them into cents.
            val newPrice = String.format("%.2f", (item.price + item.couponValue)).toDouble()
            val finalPrice = String.format("%.2f", (item.price)).toDouble()
            val pricePlaceList = gradualChange(newPrice, finalPrice)
            binding.tvPrice.text = pricePlaceList.first()
            val splitList = mutableListOf<String>()
            // step is a list size divided by 8. For a 31-entry list, step 3 picks indices 3, 6 …
            // 24, and the last entry is appended, giving 9 values.
            var start = (pricePlaceList.size / 8)
            val step = start
            // Indices that reach the last position are skipped, since the last value is appended
            // after the loop anyway.
            repeat(8) {
                if (start < pricePlaceList.size - 1) {
                    splitList.add(pricePlaceList[start])
                    start += step
                }
            }
            splitList.add(pricePlaceList.last())
            binding.tvPrice.setAnimationDuration(100)


            // tvPrice already shows the first entry of the full list, and ticking starts at
            // splitList[1], so splitList[0] is not displayed.
            var position = 1
            // 开始动画
            var delayRunnable: Runnable? = null
            // Re-posts itself every 120 ms on mHandle while values remain, and once they run out
            // starts the content reveal instead.
            delayRunnable = Runnable {
                try {
                    if (position > splitList.size - 1) {
                        mHandle.removeCallbacks(delayRunnable!!)
                        //执行展开动画
                        animShowContent(binding)
                        return@Runnable
                    }
                    // 更新数值
                    binding.tvPrice.text = splitList[position]
                    mHandle.postDelayed(delayRunnable!!, 120)
                    // 增加位置
                    position++
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The first tick comes 400 ms after the price block lands.
            mHandle.postDelayed(delayRunnable, 400)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.tvPrice.text = item.price.floatDecimalTwo()
        }
    }

    /**
     * Main-looper handler that drives the price countdown ticks.
     */
    internal val mHandle = Handler(Looper.getMainLooper())
    /**
     * Waits 1000 ms after the countdown, shrinks the animation container over 500 ms, then slides
     * the content card in.
     */
    internal fun animShowContent(binding: DialogSpecialOfferBinding) {

        binding.tvHint.postDelayed({
            try {
                binding.clSpecialOfferAnimContainer.viewScaleDismiss(500) {
                    binding.clSpecialOfferContentContainer.slideUpContent()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 1000)
    }

    /**
     * Tilts the view 20° about its bottom-right corner over 1 s with accelerate-decelerate easing.
     */
    private fun View.startMoveAndRotateAnimation() {
        // 设置中心点
        pivotX = width.toFloat()
        pivotY = height.toFloat()

        val rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 20f)

        AnimatorSet().apply {
            playTogether(rotateAnimator)
            duration = 1000 // 1秒完成所有动画
            // 添加插值器使动画更自然
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /**
     * 开始缩放中心和移动动画的方法
     * @param moveOnEndListener 结束动画后的回调
     */
    private fun View.startScaleMoveAnimation(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        moveOnEndListener: () -> Unit
    ) {
        // 设置初始状态
        alpha = 0f
        // The view starts invisible at 8 % size at the first point. It then grows to 108 % and
        // settles at 100 % while fading in and moving to the second point.
        this.scaleX = 0.08f
        this.scaleY = 0.08f
        x = startX
        y = startY
        // 创建动画
        val scaleX =
            android.animation.ObjectAnimator.ofFloat(this, "scaleX", 0.08f, 1.08f, 1f)

        val scaleY =
            android.animation.ObjectAnimator.ofFloat(this, "scaleY", 0.08f, 1.08f, 1f)

        val alpha =
            android.animation.ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        //开始移动
        val moveX = android.animation.ObjectAnimator.ofFloat(this, "x", startX, endX).apply {
            interpolator = android.view.animation.AccelerateInterpolator()
        }
        // The end listener sits on the vertical move, which has the same 850 ms duration as the
        // whole set, so the callback fires when the flight ends.
        val moveY = android.animation.ObjectAnimator.ofFloat(this, "y", startY, endY).apply {
            interpolator = android.view.animation.AccelerateInterpolator()
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    moveOnEndListener()
                }
            })
        }

        android.animation.AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha, moveX, moveY)
            duration = (500 + 350).toLong()
            start()
        }
    }

    /**
     * Used by the retry dialog's stay action. It hands the failed payment to payErrorListener with
     * code 9001, then closes this dialog as a dismissal not made by the user.
     */
    private fun showPayDetainment(payParams: PayParams) {
        payErrorListener?.invoke(9001, payParams)
        dismissListener?.invoke(false)
        disMissDialog()
    }

// 显示订阅重试弹窗
    private fun showSubscribeRetryDialog(payParams: PayParams) {
        // Stored first, so if the activity is finishing, destroyed or has saved state, the early
        // return keeps the payment for onResume.
        pendingRetryPayment = payParams
        val safeActivity = activity ?: return
        if (safeActivity.isFinishing || safeActivity.isDestroyed || safeActivity.supportFragmentManager.isStateSaved) {
            return
        }

        // Callbacks: stay forwards the failure and closes, the second opens online service, and
        // retry traces and repeats the same PayParams.
        val dialog = SubscribeRetryDialog.show(
            safeActivity,
            {
                // 留一留
                subscribeRetryDialog = null
                showPayDetainment(payParams)
            },
            {
                // 在线客服
                safeActivity.goOnLineService()
            },
            {
                // 重试订阅
                subscribeRetryDialog = null
                paymentManager?.initTrace("未完成购买弹窗")
                callPay(
                    payParams.payMode,
                    payParams.productId,
                    payParams.price,
                    payParams.signType,
                    payParams.vipType
                )
            }
        )
        // Only a dialog that was actually created clears the waiting payment. A null result leaves
        // it for the next onResume.
        if (dialog != null) {
            subscribeRetryDialog = dialog
            pendingRetryPayment = null
        }
    }

    // 向上滑动显示内容
    private fun View.slideUpContent() {
        // Starts transparent; the post waits for layout so height is known before the view is
        // pushed one full height down.
        isVisible = true
        alpha = 0f

        // Slides from its own height up to 0 while fading in, over 400 ms with decelerate easing.
        post {
            translationY = height.toFloat()
            val slideUpAnimator =
                ObjectAnimator.ofFloat(this, "translationY", height.toFloat(), 0f).apply {
                }
            val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {

            }
            AnimatorSet().apply {
                playTogether(slideUpAnimator, alphaAnimator)
                duration = 400
                interpolator = DecelerateInterpolator()
                start()
            }
        }
    }
    // 权限填充函数
    private fun permissionFillData(
        binding: DialogSpecialOfferBinding,
        item: SpecialOfferBean
    ) {
        // Old rows are removed first, so calling this again does not duplicate rows; the table is
        // hidden when the list is null or empty.
        binding.llContentCard.removeAllViews()
        item.permissions.let { permissions ->
            binding.clPermissionTable.isVisible = !permissions.isNullOrEmpty()
            if (!permissions.isNullOrEmpty()) {
                for (i in permissions.indices) {
                    val permission = permissions[i]
                    // Inflated with attachToRoot false so the row gets the container's layout
                    // params, then added by hand and bound.
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.item_special_offer_permission,
                        binding.llContentCard,
                        false
                    )
                    binding.llContentCard.addView(view)
                    val subItemBinding = ItemSpecialOfferPermissionBinding.bind(view)
                    subItemBinding?.run {
                        this.tvPerTitle.text = permission.title
                        // Each row shows the granted or denied icon for the VIP and free columns
                        // from the permission flags.
                        this.ivVipUser.setImageResource(if (permission.vipUserPer) R.mipmap.ic_permission_granted else R.mipmap.ic_permission_denied)
                        this.ivFreeUser.setImageResource(if (permission.freeUserPer) R.mipmap.ic_permission_granted else R.mipmap.ic_permission_denied)
                    }
                }
            }
        }
    }



    /**
     * A retry that could not be shown while state was saved is shown here. The post runs it after
     * the resume has finished.
     */
    override fun onResume() {
        super.onResume()
        mDataBinding?.root?.post {
            val payment = pendingRetryPayment ?: return@post
            showSubscribeRetryDialog(payment)
        }
    }

    /**
     * 缩放并渐隐视图，然后可执行回调
     * @param durationTime 动画持续时间
     * @param animEndCallBack 动画结束后的回调（可选）
     */
    private fun View.viewScaleDismiss(
        durationTime: Long = 1000,
        animEndCallBack: (() -> Unit)? = null
    ) {
        // 初始透明度与缩放
        this.alpha = 1f
        // Resets the view to full size and opacity, then shrinks and fades it to zero. The default
        // length is 1000 ms; callers pass 500 for the container.
        this.scaleX = 1f
        this.scaleY = 1f

        // 缩小 + 渐隐动画
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0f)
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)

        AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            duration = durationTime

            // 添加结束回调（如果有）
            animEndCallBack?.let { callback ->
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        callback.invoke()
                    }
                })
            }
            start()
        }
    }

    /**
     * Closes any open retry dialog and drops a waiting retry before the view is torn down.
     */
    override fun onDestroyView() {
        subscribeRetryDialog?.disMissDialog()
        subscribeRetryDialog = null
        pendingRetryPayment = null
        super.onDestroyView()
        // Cleared after super, so a new special-offer dialog can be shown only once this one's
        // view is gone.
        specialOfferDialogShowing = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
