/*
 * Drives a discounted-offer payment flow tied to an activity's lifecycle. showPayDetainment looks
 * up a matching promotion and, after a short delay, shows a promotion dialog whose confirm result
 * starts a payment through paymentManager. Payment results branch to a success popup, a retry
 * dialog for incomplete purchases, or an error message. As a lifecycle observer, the controller
 * uses onResume to show any retry dialog that was deferred, and after a long enough absence it
 * queries the order and refreshes user info to catch payments completed elsewhere. A released
 * flag, set on destroy, makes the later dialog, loading and success steps return early.
 */
package com.vellalix.hepaikbdjp.controller

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.Xff79a5271eff87f509aee821
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.airbnb.network.X17284233cb998cd816fdf6e9
import com.airbnb.network.X3134901b34eb18e14cd6b8fc
import com.airbnb.network.X3fd388245d36377d323eca72
import com.airbnb.network.X8b67acf8f4a0dec44e6df318
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.globalHandler
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.dialog.CommentHintDialog
import com.vellalix.hepaikbdjp.dialog.PromotionDialog
import com.vellalix.hepaikbdjp.dialog.SubscribeRetryDialog
import com.vellalix.hepaikbdjp.extend.goOnLineService
import com.vellalix.hepaikbdjp.model.VipConfig
import com.vellalix.hepaikbdjp.ui.subscribe.PayMode
import com.vellalix.hepaikbdjp.ui.subscribe.PayParams
import com.vellalix.hepaikbdjp.utils.ToastHelper
import org.json.JSONObject

class SpecialPayController(val activity: FragmentActivity) :
    DefaultLifecycleObserver {

    /**
     * Set once the success popup shows; it blocks promotion and retry dialogs from appearing
     * afterwards, and only startPay clears it.
     */
    private var paySuccessShown = false
    var paymentManager: Xff79a5271eff87f509aee821 = Xff79a5271eff87f509aee821(activity)
    private var payDetainmentDialog: PromotionDialog? = null
    private var payDialog: SubscribeRetryDialog? = null
    private var loadingView: View? = null
    private var dialogListener: (() -> Unit)? = null
    /**
     * lastPauseTime and needRefreshUser together gate the order query in onResume; needRefreshUser
     * is cleared on each non-released resume, so the query runs at most once per showPayDetainment
     * call.
     */
    private var lastPauseTime: Long = 0L
    private var needRefreshUser: Boolean = false

    private var released = false
    /**
     * Holds a retry request that could not be shown yet; onResume shows it again, and starting a
     * payment or showing success clears it.
     */
    private var pendingPayment: PayParams? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (released) return

        // 等界面真正恢复后再尝试显示未完成购买弹窗
        activity.window.decorView.post {
            resumePendingPayment()
        }

        // Example: paused at 10,000 ms and resumed at 13,000 ms gives 3,000 > 2,500, so the order
        // is queried if the flag is set; a 2,000 ms absence skips it. The query's status code is
        // ignored, user info is refreshed either way, and checkVipChanged decides the outcome.
        if (lastPauseTime != 0L &&
            System.currentTimeMillis() - lastPauseTime > 2500L &&
            needRefreshUser
        ) {
            looperQueryOrderState(paymentManager.mPreOrderId, paymentManager.mPayMode) { _ ->
                X4bbb2aa871689494cc1a4de4.getUserInfo {
                    checkVipChanged()
                }
            }
        }

        needRefreshUser = false
    }

    // 刷新用户信息后，会员类型发生变化且已是会员时按支付成功处理
    private fun checkVipChanged() {
        if (released) return
        // oldVipType lives in the companion object, so the baseline captured by showPayDetainment
        // is shared by every instance; updating it here stops a later resume from showing success
        // twice.
        if (oldVipType != X3288217f77c83b70f2b9ba76.vipType && X3288217f77c83b70f2b9ba76.isVip()) {
            oldVipType = X3288217f77c83b70f2b9ba76.vipType
            showPaySuccess()
        }
    }

    private fun resumePendingPayment() {
        if (released) return
        // Returning here leaves pendingPayment set so a later resume tries again.
        if (!activity.lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )) {
            return
        }
        pendingPayment?.let { payment ->
            showPendingPayment(payment)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {
        // Dropping the overlay on stop keeps it from remaining after the user leaves mid-payment.
        removeLoadingView()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
        paymentManager.release()
    }

    fun release() {
        released = true
        removeLoadingView()
        pendingPayment = null
        payDialog?.disMissDialog()
        payDialog = null
        payDetainmentDialog?.disMissDialog()
    }

    fun removeLoadingView() {
        loadingView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        loadingView = null
    }

    fun showLoadingView() {
        if (released || activity.isFinishing || activity.isDestroyed) return
        val contentParent = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // Only one loading overlay exists at a time; repeated calls while it is shown do nothing.
        if (loadingView != null) return
        val view = activity.layoutInflater
            .inflate(R.layout.view_special_pay_loading, contentParent, false)
        contentParent.addView(view)
        loadingView = view
    }

    fun findPromotion(payParams: PayParams): VipConfig.Promotion? {
        // Example: with promotions [vipType 2, product A] and [vipType 3, product B], params with
        // vipType 3 and product A pick the second, while vipType 5 with product A falls back to
        // the first.
        val payDetainments = X3288217f77c83b70f2b9ba76.payDetainments ?: emptyList()
        // 优先按 vipType 匹配，找不到再按 productId 匹配
        return payDetainments.firstOrNull { promotion ->
            promotion.vipType == payParams.vipType
        } ?: payDetainments.firstOrNull { promotion ->
            promotion.productId == payParams.productId
        }
    }

    fun showPayDetainment(
        payment: PayParams,
        refreshUser: Boolean = true,
        dialogListener: (() -> Unit)? = null
    ) {
        // These assignments happen before any early return, so the listener, refresh flag and
        // vipType baseline are updated for onResume even when no dialog appears.
        this.dialogListener = dialogListener
        needRefreshUser = refreshUser
        oldVipType = X3288217f77c83b70f2b9ba76.vipType
        logD("showPayDetainment ------------------ refreshUser: $refreshUser  dialogIsShowing: ${PromotionDialog.dialogShowing}")

        // No dialog when no promotion matches, the user is already VIP, the activity is finishing
        // or a promotion dialog is on screen; the dialog appears 144 ms later and rechecks
        // released and success state then.
        val promotion: VipConfig.Promotion = findPromotion(payment) ?: return
        if (X3288217f77c83b70f2b9ba76.isVip()) {
            return
        }

        if (activity.isFinishing || PromotionDialog.dialogShowing) {
            return
        }
        globalHandler.postDelayed({
            showPromotionDialog(promotion)
        }, 144)
        logD(" payHashCode: ${payDetainmentDialog?.hashCode()}")
    }

    private fun showPromotionDialog(promotion: VipConfig.Promotion) {
        if (released || paySuccessShown) return
        if (activity.isFinishing || activity.isDestroyed) return
        payDetainmentDialog = PromotionDialog.show(activity, promotion) { result ->
            if (result == 0) {
                dialogListener?.let { it() }
            } else {
                paymentManager.initTrace("未支付并退出支付页返回应用_特价弹窗")
                val payMode = if (promotion.payType == PayMode.ALIPAY.value) PayMode.ALIPAY else PayMode.WECHAT
                startPay(payMode, promotion.productId ?: "", promotion.price, promotion.signType, promotion.vipType)
            }
        }
    }

    private fun startPay(
        payMode: PayMode,
        productId: String,
        price: Float,
        signType: Int,
        vipType: Int
    ) {
        if (released || activity.isFinishing || activity.isDestroyed) return
        // Clearing both flags lets a new attempt show its own retry or success UI even after an
        // earlier one.
        pendingPayment = null
        paySuccessShown = false

        paymentManager.pay(
            payMode,
            productId,
            price,
            signType,
            { showLoadingView() },
            { code, msg ->
                removeLoadingView()
                if (released || activity.isFinishing || activity.isDestroyed) return@pay
                // 0 shows success, 9001 rebuilds the parameters into a retry dialog, and every
                // other code goes to onPayError.
                when (code) {
                    0 -> showPaySuccess()
                    9001 -> showPendingPayment(
                        PayParams(
                            vipType,
                            payMode,
                            productId,
                            price,
                            signType
                        )
                    )
                    else -> onPayError(code, msg)
                }
            }
        )
    }

    fun showPendingPayment(payParams: PayParams) {
        if (released) return
        if (paySuccessShown) return
        pendingPayment = payParams

        if (activity.isFinishing || activity.isDestroyed) return
        // Once state is saved a dialog can't be committed, so the request stays in pendingPayment
        // for onResume.
        if (activity.supportFragmentManager.isStateSaved) return

        val newDialog = SubscribeRetryDialog.show(
            activity,
            { retryPayDetainment(payParams) },
            { openOnlineService() },
            { resumeIncompletePayment(payParams) }
        )
        // 弹窗创建成功后才清空 pendingPayment，否则留待 onResume 再次尝试
        if (newDialog != null) {
            payDialog = newDialog
            pendingPayment = null
        }
    }

    private fun retryPayDetainment(payParams: PayParams) {
        // Each retry-dialog action drops payDialog; retrying re-enters showPayDetainment with no
        // user refresh and the current listener.
        payDialog = null
        showPayDetainment(payParams, false, dialogListener)
    }

    private fun openOnlineService() {
        goOnLineService(activity)
    }

    private fun resumeIncompletePayment(payParams: PayParams) {
        payDialog = null
        paymentManager.initTrace("未完成购买弹窗")
        startPay(payParams.payMode, payParams.productId, payParams.price, payParams.signType, payParams.vipType)
    }

    /**
     * 查询订单状态
     * callback 只接收状态码 (0 成功 / -100 失败)。
     */
    fun looperQueryOrderState(
        prePayOrderId: String,
        payMode: PayMode,
        callback: (Int) -> Unit
    ) {
        // A reply without a code field reads as -1 and so maps to -100, the same value as
        // MISSING_NOTIFY_CODE.
        val params = JsonUtils.commonParamJSONObject
        params.put("prepay_id", prePayOrderId)
        params.put("pay_type", payMode.value)

        X3fd388245d36377d323eca72.post("https://api.example/keyboard/android/pay/query")
            .upJson(params.toString())
            .cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
            .execute(object : X8b67acf8f4a0dec44e6df318<String>() {
                override fun onSuccess(bean: String?) {
                    val obj = JSONObject(bean ?: "")
                    val code = obj.optInt("code", -1)
                    callback(if (code == 0) 0 else -100)
                }

                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    callback(-100)
                }
            })
    }

    fun showPaySuccess() {
        removeLoadingView()
        if (released || paySuccessShown) return
        if (activity.isFinishing || activity.isDestroyed) return
        // Set before the dialogs are dismissed, so a second success call, for example from
        // checkVipChanged after the payment callback, returns early and only one popup appears.
        paySuccessShown = true

        pendingPayment = null
        payDialog?.disMissDialog()
        payDialog = null

        logD("showPaySuccess payDetainmentDialog$payDetainmentDialog")
        payDetainmentDialog?.disMissDialog()

        // Closing the popup invokes the same dialogListener as a declined promotion.
        PaySuccessPopup(activity) {
            dialogListener?.invoke()
        }.showPaySuccess()
    }

    private fun onPayError(code: Int, msg: String?) {
        // -100 shows a notice that the payment callback may be delayed; other codes toast the
        // message or a default retry text.
        if (code == MISSING_NOTIFY_CODE) {
            CommentHintDialog.show(
                activity,
                "温馨提示",
                "支付回调因网络原因可能较慢，稍后请重启app查看支付状态",
                sureBtnText = "我知道了"
            ) {}
        } else {
            ToastHelper.showShort(msg ?: "支付失败，请重试!")
        }
    }

    companion object {
        /**
         * Static, so this baseline is shared across controllers and outlives any single instance.
         */
        var oldVipType: Int = 0

        private const val MISSING_NOTIFY_CODE = -100
    }
}
