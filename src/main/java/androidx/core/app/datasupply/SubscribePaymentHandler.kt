/*
 * Runs one subscription purchase at a time. pay() resets the per-attempt state, may first require
 * a login, asks the server for a prepay order, and then hands that order to WeChat, Alipay or
 * Huawei according to PayMode. Alipay itself can pay directly, open a URI or sign an agreement.
 * Each channel's outcome leads to server polling of the order, and results reach the caller's
 * payCallback through payResultCallBack. Two atomic flags make sure success and incomplete are
 * each delivered at most once per attempt. As an observer of the activity's lifecycle, it uses
 * pause and resume to notice a return from an external app that gave no result. release sets
 * isDestroy, which silences later callbacks.
 */
package androidx.core.app.datasupply

import android.content.Intent
import android.net.Uri
import androidx.core.app.datasupply.trace.PaySubscribeTracker
import androidx.core.app.sdk.HuaWeiAssistActivity
import androidx.core.app.sdk.HuaWeiHelper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.network.CachePolicy
import com.airbnb.network.HttpClient
import com.airbnb.network.NetworkException
import com.airbnb.network.ResultCallback
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ThreadUtils
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.globalHandler
import com.ixrivio.base.utils.logD
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.extend.checkAliPayInstalled
import com.vellalix.hepaikbdjp.model.WxPayOrder
import com.vellalix.hepaikbdjp.ui.subscribe.PayMode
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeDetailActivity
import com.vellalix.hepaikbdjp.utils.ToastHelper
import com.vellalix.hepaikbdjp.wxapi.WXCallBackListener
import com.vellalix.hepaikbdjp.wxapi.WXHolderHelp
import com.huawei.hms.support.account.result.AuthAccount
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers itself on the activity's lifecycle at construction. Its fields describe only the
 * current attempt and are reset at the start of every pay call.
 */
class SubscribePaymentHandler(private val activity: FragmentActivity) : BaseModel(),
    DefaultLifecycleObserver {

    companion object {
        /**
         * Code given to payCallback when reportIncompletePaymentOnce fires. It is used for every
         * channel, not only Alipay.
         */
        const val ALIPAY_PAY_DETAINMENT_CODE: Int = 9001
        /**
         * Shared by all instances. It holds the vip type captured when pay starts and again after
         * login. onResume compares it with the refreshed type to detect a new membership, then
         * overwrites it so the same change is not reported twice.
         */
        var oldVipType = 0

        //通知服务器支付结果
        fun noticeServer(callback: (code: Int) -> Unit) {
            // Reads the pending order pair saved under key_pay_order by the agreement-signing
            // path. When none is stored, the callback gets 0 at once and no request is sent.
            val payPreOrderPair = MMKVUtil.getInformation<Pair<String, Int>?>("key_pay_order", null)
            if (payPreOrderPair == null) {
                callback.invoke(0)
                return
            }
            val json = JsonUtils.getCommonParamJSONObject()
            json.put("prepay_id", payPreOrderPair.first)
            json.put("pay_type", payPreOrderPair.second)
            // The key is removed before the request goes out, so a later call never queries the
            // same order again, whether or not this request succeeds.
            MMKVUtil.remove("key_pay_order")
            HttpClient.post("https://api.example/keyboard/android/pay/query")
                .upJson(json.toString())
                .cacheMode(CachePolicy.NO_CACHE)
                .execute(object : ResultCallback<String>() {
                    // Both the error and success branches pass 0, so callers learn only that the
                    // query finished.
                    override fun onError(e: NetworkException) {
                        callback.invoke(0)
                    }

                    override fun onSuccess(bean: String?) {
                        callback.invoke(0)
                    }
                })

        }
    }

    /**
     * Set on each pay call and cleared by release. It receives 0 for success,
     * ALIPAY_PAY_DETAINMENT_CODE for incomplete, 60051 from Huawei, or -1 for other failures.
     */
    private var payCallback: ((code: Int, errorMsg: String?) -> Unit)? = null

    /**
     * Time of the last paySuccess trace. subscribeTraceSuccess uses it to limit traces to one per
     * 25 seconds.
     */
    private var upTraceSuccessTime = 0L

    var mPayMode: PayMode = PayMode.ALIPAY

    private var isDestroy = false
    /**
     * Blocks re-entry into pay while an attempt is running.
     */
    private var isPaying = false
    /**
     * Sign type of the current Alipay order. A value of 3 selects the special branch in onResume,
     * because that path has no result callback.
     */
    private var signTypeAlipay: Int = 0
    /**
     * Order id of the running attempt. It is set in sendPay and cleared on success. onResume
     * compares a captured copy with it to ignore results from an older attempt.
     */
    var mPreOrderId: String = ""

    /**
     * Wall-clock time of the last pause, where 0 means no pause in this attempt. onResume uses it
     * to measure how long the user was away.
     */
    private var pauseTime = 0L

    /**
     * True while an external payment has started but has not yet returned a result. If it is still
     * true at resume, the attempt is reported incomplete. Every result path clears it.
     */
    private var isShouldShowPayDetainment = false
    private var isPause = false

    private var traceType = ""

    private var subscribeTrace = PaySubscribeTracker("")
    /**
     * Once set, further incomplete reports are suppressed. markExternalPaymentCompleted also sets
     * it, so a known result blocks a late incomplete report.
     */
    private val incompleteResultReported = AtomicBoolean(false)
    /**
     * Set by the first success delivery. After that it stops non-zero codes from reaching
     * payCallback.
     */
    private val successResultReported = AtomicBoolean(false)

    init {
        // Registering here ties every lifecycle callback below to this instance from construction
        // on. release removes it again.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Replaces the tracker. Call it before pay, because pay writes the pay mode, product and price
     * onto whichever tracker is current.
     */
    fun initTrace(type: String) {
        traceType = type
        subscribeTrace = PaySubscribeTracker(type)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // After release, resumes do nothing.
        if (isDestroy) return
        // The URI path of signType 3 gives no callback, so a resume after a pause is its only
        // signal. The flags are cleared before a single query (looperTimes 1), so a second resume
        // cannot start another query.
        if (isPause && isShouldShowPayDetainment && signTypeAlipay == 3) {
            val preOderId = mPreOrderId
            isPause = false
            pauseTime = 0L
            isShouldShowPayDetainment = false
            looperQueryOrderState(preOderId, mPayMode, 1) {
                // Drops the result if the handler was released or a newer attempt has replaced
                // mPreOrderId while the query was running.
                if (!isDestroy && mPreOrderId == preOderId) {
                    if (it == 0) {
                        cacheMentorBg()
                        payResultCallBack(0, "")
                    } else {
                        reportIncompletePaymentOnce("支付未完成")
                    }
                }
            }
            return
        }
        // For other channels, still being flagged at resume means the external app returned
        // without calling back. The flag in reportIncompletePaymentOnce keeps this to one report
        // per attempt.
        if (isPause && isShouldShowPayDetainment) {
            logD("处理挽留支付")
            reportIncompletePaymentOnce("支付未完成")
        }
        // Only pauses of at least 1500 ms lead to a query. For example, paused at 10000 and
        // resumed at 11600 gives 1600, which queries; resumed at 10800 gives 800, which does not.
        if (pauseTime != 0L && (System.currentTimeMillis() - pauseTime >= 1500)) {
            // 从外部返回后轮询查询支付结果
            looperQueryOrderState(mPreOrderId, mPayMode, 1) {
                // A blank mPreOrderId yields -100 here without a request, so only a confirmed
                // order is traced and cleared.
                if (it == 0) {
                    subscribeTraceSuccess()
                    mPreOrderId = ""
                }
                // User info is refreshed whatever the query returned. A membership change can
                // therefore still be detected when the query fails.
                LoginHelper.getUserInfo {
                    // Success counts only when the vip type differs from the captured one and the
                    // user is now vip. reportPaySuccessOnce then makes sure it is delivered once.
                    if (oldVipType != UserConfigManager.getVipType() && UserConfigManager.isVip()) {
                        oldVipType = UserConfigManager.getVipType()
                        reportPaySuccessOnce("")
                    }
                }

            }

        }
        // Reset so the next resume does not treat this pause again.
        isPause = false
        pauseTime = 0L
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isPause = true
        // Records the moment of leaving, which onResume compares against the 1500 ms threshold.
        pauseTime = System.currentTimeMillis()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Releasing on destroy makes every pending network or posted callback return early.
        release()
    }

    /**
     * Creates the server-side order for the product and pay mode, then starts the channel. The
     * signType argument is passed on to sendPay, while the Alipay branch takes its sign type from
     * the order bean.
     */
    private fun prePayOrder(
        payMode: PayMode,
        productId: String,
        signType: Int = 0,
        callback: ((code: Int, errorMsg: String?) -> Unit)
    ) {
        val json = JsonUtils.getCommonParamJSONObject()
        json.put("product_id", productId)
        json.put("pay_type", payMode.value)
        // Registered through addRequest, the counterpart of the cleanRequest call in release.
        addRequest(HttpClient.post("https://api.example/keyboard/android/prepay")
            .upJson(json.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(object : ResultCallback<WxPayOrder?>() {
                override fun onError(e: NetworkException) {
                    // After release the caller's callback is not invoked at all.
                    if (isDestroy) return
                    logD(e.code.toString() + e.message)
                    isPaying = false
                    // Falls back to a generic order-failed message when the exception carries
                    // none.
                    callback.invoke(-1, e.msg ?: "下单失败,请重试")
                    subscribeTrace.payFailed(-1, "下单失败")
                }

                override fun onSuccess(bean: WxPayOrder?) {
                    if (isDestroy) return
                    subscribeTrace.createOrder()
                    isPaying = false
                    // A null order goes straight to the callback with -1 and no message, without
                    // passing through payResultCallBack.
                    if (bean == null) {
                        callback.invoke(-1, null)
                        return
                    }
                    // 清空未支付倒计时记录
                    MMKVUtil.setInformation("key_unpaid_countdown", byteArrayOf())
                    LoginHelper.homeInfoListener?.invoke()
                    sendPay(payMode, productId, bean, signType)

                }
            }))
    }

    /**
     * Every branch stores the new order id in mPreOrderId before launching the channel. The
     * polling in onResume reads that id.
     */
    private fun sendPay(payMode: PayMode, productId: String, bean: WxPayOrder, signType: Int = 0) {
        when (payMode) {
            PayMode.WECHAT -> {
                mPreOrderId = bean.orderId
                subscribeTrace.skipPay()
                wxPay(payMode, bean)
            }

            PayMode.ALIPAY -> {
                mPreOrderId = bean.orderId
                subscribeTrace.skipPay()
                aliPay(payMode, bean, bean.signType ?: 0)
            }

            PayMode.HUAWEI -> {
                mPreOrderId = bean.orderId
                subscribeTrace.skipPay()
                huaWeiPay(payMode, productId, bean)
            }
        }
    }

    private fun wxPay(payMode: PayMode, bean: WxPayOrder) {

        // The order must carry an app id, a partner id and a pay parameter, or the attempt fails
        // with -1 before WeChat is called.
        if (bean.wxPayAppId.isNullOrBlank() || bean.partnerId.isBlank() || bean.payParam.isBlank()) {
            isPaying = false
            payResultCallBack(-1, "支付失败，请重试")
            return
        }
        // Set before launching, so a resume without any WeChat callback is reported incomplete.
        isShouldShowPayDetainment = true
        WXHolderHelp.pay(bean, false, object : WXCallBackListener {
            override fun onFailed(code: Int, msg: String?) {
                logD("onFailed: $code ---- msg: $msg")
                // Code -2 is also traced as a cancel. Every failure is traced and reported
                // incomplete, and -100 also shows a toast.
                if (code == -2) {
                    subscribeTrace.cancelPay()
                }
                subscribeTrace.payFailed(code, msg ?: "微信支付失败错误描述为NULL")
                reportIncompletePaymentOnce(msg ?: "支付失败")
                if (code == -100) {
                    ToastHelper.showShort("支付失败，微信未安装")
                }

            }

            // WeChat success only starts a server query of up to five attempts. Marking completion
            // first stops a resume during that query from reporting the attempt incomplete.
            override fun onSuccess(state: Int, code: String?) {
                markExternalPaymentCompleted()
                cacheMentorBg()
                queryPayOrderState(bean.orderId, payMode)
            }
        })
    }

    /**
     * Takes one of three paths by signType: 3 opens payParam as a URI, 2 runs agreement signing
     * with OpenAuthTask, and any other value pays with PayTask.
     */
    private fun aliPay(payMode: PayMode, bean: WxPayOrder, signType: Int) {

        if (bean.payParam.isBlank()) {
            isPaying = false
            payResultCallBack(-1, "支付失败，请重试")
            subscribeTrace.payFailed(-1, "支付参数为空")
            return
        }
        // Clears any earlier pause so only a pause after this launch counts in onResume.
        isPause = false
        signTypeAlipay = signType
        logD("payMode $payMode signType: $signType  bean: $bean")
        // This path gets no result callback. The outcome is resolved in the signType 3 branch of
        // onResume, and isPaying stays true until then.
        if (signType == 3) {
            if (!activity.checkAliPayInstalled()) {
                payResultCallBack(-1, "支付宝未安装")
                subscribeTrace.payFailed(-1, "AI支付，支付宝未安装")
                return
            }
            try {
                val data = Uri.parse(bean.payParam)
                val intent = Intent(Intent.ACTION_VIEW, data)
                isPaying = true
                isShouldShowPayDetainment = true
                activity.startActivity(intent)
            } catch (e: Exception) {
                //处理外部跳转支付宝失败的问题
                isShouldShowPayDetainment = false
                payResultCallBack(-1, "支付失败，请重试")
                subscribeTrace.payFailed(-1, "支付跳转失败：${e.message}")
            }
            return
        }
        // 签约业务
        if (signType == 2) {
            // Saves the order id and pay type so noticeServer can query the order later.
            // looperQueryOrderState removes the key when it polls.
            MMKVUtil.setInformation("key_pay_order", Pair(bean.orderId, mPayMode.value))
            val openAuthTask = OpenAuthTask(activity)
            isShouldShowPayDetainment = true
            var params = bean.payParam
            // Keeps payParam from the first "alipay_sdk" onward. For example, "a=1&alipay_sdk=x"
            // becomes "alipay_sdk=x". Without that marker the whole string is sent.
            val startIndex = params.indexOf("alipay_sdk")
            if (startIndex != -1) {
                params = params.substring(startIndex)
            }
            val queryParams = HashMap<String, String>()
            queryParams["sign_params"] = params
            openAuthTask.execute(
                "hpai_kb",
                OpenAuthTask.BizType.Deduct,
                queryParams,
                { resultCode, resultMsg, bundle ->
                    isPaying = false
                    if (bundle != null) {
                        val sb = String.format(
                            "业务失败，结果码: %s\n结果信息: %s\n结果数据: %s ",
                            resultCode,
                            resultMsg,
                            bundle.toString()
                        )
                        logD(sb)
                        // 业务成功
                        val result = bundle.getString("alipay_user_agreement_page_sign_response")
                        // Success needs result code 9000 and a non-blank sign response whose
                        // "code" is "10000". Every other combination is reported incomplete and
                        // traced.
                        if (resultCode == 9000 && result != null && result.isNotBlank()) {
                            val json = JSONObject(result)
                            val code: String = json.get("code") as String
                            logD("code: $code  ThreadName:" + Thread.currentThread().name)
                            if (code == "10000") {
                                markExternalPaymentCompleted()
                                queryPayOrderState(bean.orderId, payMode)
                            } else {
                                reportIncompletePaymentOnce("签约失败")
                                subscribeTrace.payFailed(code.toIntOrNull() ?: -1, resultMsg!!)
                            }
                        } else {
                            reportIncompletePaymentOnce("签约失败")
                            subscribeTrace.payFailed(resultCode, resultMsg!!)
                        }

                    } else {
                        val sb = String.format(
                            "业务失败，结果码: %s\n结果信息: %s\n结果数据: null ",
                            resultCode,
                            resultMsg
                        )
                        logD(sb)
                        reportIncompletePaymentOnce("签约失败")
                        subscribeTrace.payFailed(resultCode, resultMsg!!)
                    }
                },
                true
            )
            return
        }
        // 支付宝支付
        ThreadUtils.executor.execute {
            // payV2 blocks until Alipay returns, so it runs on the executor and the result is
            // handled on the UI thread.
            val alipay = PayTask(activity)
            val result = alipay.payV2(bean.payParam, true)
            activity.runOnUiThread {
                // Set here on the UI thread, in order with onResume: the result below clears it, so
                // a resume that comes before this result can't report a paid order incomplete.
                isShouldShowPayDetainment = true
                logD(" payParam: ${bean.payParam}")
                // Status 6001 is additionally traced as a cancel. Like any other status except
                // 9000, it is still reported incomplete below.
                if (result["resultStatus"] == "6001") {
                    subscribeTrace.cancelPay()
                }
                // Status "9000" maps to 0 and every other status maps to -1. For example, "6001"
                // gives -1.
                val resultCode = if (result["resultStatus"] == "9000") {
                    0
                } else {
                    -1
                }
                logD(" aliPay  result: $result")
                if (resultCode == 0) {
                    markExternalPaymentCompleted()
                    cacheMentorBg()
                    queryPayOrderState(bean.orderId, payMode)
                } else {
                    // The Alipay memo, which may be null, becomes the message the caller receives.
                    reportIncompletePaymentOnce(result["memo"])
                    subscribeTrace.payFailed(
                        result["resultStatus"]?.toIntOrNull() ?: -1,
                        result["memo"] ?: "支付宝支付未返会错误描述"
                    )
                }
            }
        }
    }

    /**
     * A cached account goes straight to payment. Otherwise checkEnv decides whether to pay, log in
     * first, or fail.
     */
    private fun huaWeiPay(payMode: PayMode, productId: String, bean: WxPayOrder) {
        if (activity.isFinishing) return
        if (HuaWeiHelper.getAuthAccount() != null) {
            callHuaWeiPay(payMode, productId, bean)
        } else {
            // 检查当前设备是否支持华为支付
            HuaWeiHelper.checkEnv {
                when (it) {
                    0 -> { // 表示成功初始化HMS Core
                        callHuaWeiPay(payMode, productId, bean)
                    }

                    60050 -> { // 表示没有获取到用户账号信息，需要登录才能使用HMS
                        HuaWeiHelper.login(activity) { code: Int, _: AuthAccount? ->
                            when (code) {
                                0 -> {// 表示登陆成功，获取到用户账号信息
                                    isShouldShowPayDetainment = false
                                    // After a successful login, payment starts 300 ms later
                                    // through globalHandler.
                                    globalHandler.postDelayed({
                                        callHuaWeiPay(payMode, productId, bean)
                                    }, 300)
                                }

                                else -> {// 表示登陆失败
                                    isShouldShowPayDetainment = false
                                    subscribeTrace.payFailed(-1, "华为账号未登录")
                                    payResultCallBack(-1, "华为账号登录失败")
                                }
                            }
                        }
                    }

                    -1 -> { // 表示当前环境不支持华为支付
                        isShouldShowPayDetainment = false
                        subscribeTrace.payFailed(-1, "不支持华为支付")
                        payResultCallBack(-1, "支付失败，当前环境不支持华为支付，请切换支付方式并重试")
                    }
                }
            }
        }
    }

    /**
     * Registers the result callback on HuaWeiAssistActivity before HuaWeiHelper.pay starts, so the
     * result has a receiver. Every result clears the detainment flag.
     */
    private fun callHuaWeiPay(payMode: PayMode, productId: String, bean: WxPayOrder) {
        if (activity.isFinishing) return
        HuaWeiAssistActivity.setHuaweiPayCallback { resultCode, errMsg ->
            isShouldShowPayDetainment = false
            when (resultCode) {
                0 -> {
                    markExternalPaymentCompleted()
                    cacheMentorBg()
                    queryPayOrderState(bean.orderId, payMode)
                }

                -1 -> {
                    subscribeTrace.cancelPay()
                    reportIncompletePaymentOnce(errMsg)
                }

                // 60051 goes straight to payResultCallBack with its own code, bypassing the
                // once-only incomplete flag.
                60051 ->{
                    payResultCallBack(60051, "检测您当前支付使用的华为账户已经购买此会员，可以更换其他华为账户进行支付")
                }

                else -> {
                    subscribeTrace.payFailed(resultCode, errMsg.toString())
                    reportIncompletePaymentOnce(errMsg)
                }
            }
        }
        HuaWeiHelper.pay(activity, productId, bean.orderId)

    }


    /**
     * Queries the order state. The callback gets -100 when attempts run out or the id is blank, 0
     * when the server answers code 0, and a retry happens otherwise. After release it stops
     * without calling back.
     */
    private fun looperQueryOrderState(
        prePayOrderId: String,
        payMode: PayMode,
        looperTimes: Int,
        callback: ((code: Int) -> Unit)
    ) {
        if (isDestroy) return
        if (looperTimes <= 0 || prePayOrderId.isBlank()) {
            callback.invoke(-100)
            return
        }
        val json = JsonUtils.getCommonParamJSONObject()
        json.put("prepay_id", prePayOrderId)
        json.put("pay_type", payMode.value)
        // 清除记录的待支付单号
        MMKVUtil.remove("key_pay_order")
        addRequest(HttpClient.post("https://api.example/keyboard/android/pay/query")
            .upJson(json.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(object : ResultCallback<String>() {
                override fun onError(e: NetworkException) {
                    nextLooper(prePayOrderId, payMode, looperTimes, callback)
                }

                override fun onSuccess(bean: String?) {
                    val json = JSONObject(bean ?: "")
                    // A missing or non-zero code counts as not paid yet, and the query is retried.
                    if (json.optInt("code", -1) == 0) {
                        callback.invoke(0)
                    } else {
                        nextLooper(prePayOrderId, payMode, looperTimes, callback)
                    }
                }
            }))
    }

    private fun nextLooper(
        prePayOrderId: String,
        payMode: PayMode,
        looperTimes: Int,
        callback: (code: Int) -> Unit
    ) {
        // A release during the wait also ends the chain, and the callback never runs.
        if (isDestroy) return
        // Each retry waits 1000 ms and lowers the count by one. With 5 attempts that is at most
        // five requests and four waits; the wait is posted, so the main thread is not blocked.
        globalHandler.postDelayed({
            looperQueryOrderState(prePayOrderId, payMode, looperTimes - 1, callback)
        }, 1000)
    }


    /**
     * Polls up to five times. For example, two errors and then code 0 deliver 0 after about 2 s,
     * while five non-zero answers deliver -100. The message is passed for every code.
     */
    private fun queryPayOrderState(prePayOrderId: String, payMode: PayMode) {
        looperQueryOrderState(prePayOrderId, payMode, 5) {
            isPaying = false
            payResultCallBack(it, "支付回调因网络原因可能较慢，稍后请重启app查看支付状态")
        }
    }

    /**
     * Code 0 goes through the success path. Any other code reaches the caller only if success was
     * not already delivered, so a late failure cannot follow a success.
     */
    private fun payResultCallBack(code: Int, errorMsg: String?) {
        if (isDestroy) return
        isPaying = false
        if (code == 0) {
            // Traced at most once per 25 seconds, even when both polling and onResume confirm the
            // same payment.
            subscribeTraceSuccess()
            mPreOrderId = ""
            reportPaySuccessOnce(errorMsg)
            return
        }
        if (!successResultReported.get()) {
            payCallback?.invoke(code, errorMsg)
        }
    }

    /**
     * Marks the attempt as resolved, which blocks any later incomplete report for it.
     */
    private fun markExternalPaymentCompleted() {
        isShouldShowPayDetainment = false
        incompleteResultReported.set(true)
    }

    private fun subscribeTraceSuccess() {
        // 25秒内只上报一次支付成功
        if (System.currentTimeMillis() - upTraceSuccessTime > 25 * 1000) {
            subscribeTrace.paySuccess()
            upTraceSuccessTime = System.currentTimeMillis()
        }
    }

    private fun reportPaySuccessOnce(errorMsg: String?) {
        if (isDestroy) return
        // compareAndSet lets only the first of the racing success paths (the query callback or the
        // vip check in onResume) invoke payCallback.
        if (successResultReported.compareAndSet(false, true)) {
            markExternalPaymentCompleted()
            isPaying = false
            payCallback?.invoke(0, errorMsg)
        }
    }

    private fun reportIncompletePaymentOnce(errorMsg: String?) {
        // The flags are cleared on every call, even when the report itself is suppressed.
        isShouldShowPayDetainment = false
        isPaying = false
        if (incompleteResultReported.compareAndSet(false, true)) {
            payResultCallBack(ALIPAY_PAY_DETAINMENT_CODE, errorMsg)
        }
    }

    /**
     * Downloads the configured mentor background URL through GlideUtils when one is set.
     */
    private fun cacheMentorBg() {
        val cachePic = UserConfigManager.getConfigBean()?.mentorBgUrl
        if (!cachePic.isNullOrBlank()) {
            GlideUtils.downLoadUrl(cachePic)
        }
    }

    /**
     * Starts an attempt. Calls made after release or while the activity is finishing are ignored
     * silently. While another attempt runs, only a toast is shown and payCallback is not stored.
     */
    fun pay(
        payMode: PayMode, productId: String, payPrice: Float, signType: Int = 0,
        loginCallback: (() -> Unit)? = null,
        payCallback: ((code: Int, errorMsg: String?) -> Unit)
    ) {
        if (isDestroy || activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (isPaying) {
            ToastUtils.showShort("支付频繁")
            return
        }
        this.payCallback = payCallback
        // Resets all per-attempt state so flags from a previous attempt cannot suppress or trigger
        // reports for this one.
        incompleteResultReported.set(false)
        successResultReported.set(false)
        signTypeAlipay = 0
        mPreOrderId = ""
        pauseTime = 0L
        isPause = false
        isShouldShowPayDetainment = false
        mPayMode = payMode
        //埋点设置支付方式-------------
        subscribeTrace.payModel = payMode
        subscribeTrace.productId = productId
        subscribeTrace.price = payPrice
        subscribeTrace.enterSubscribe()
        subscribeTrace.click()
        isPaying = true
        oldVipType = UserConfigManager.getVipType()
        // When login is required for paying and the user is not logged in, ordering waits for the
        // dialog result. Result -1 ends the attempt with -1.
        if (UserConfigManager.payLoginIntercept() && !UserConfigManager.isLogin()) {// 判断是否需要登录才能支付
            LoginHelper.showLoginDialog(activity) {
                if (isDestroy) return@showLoginDialog
                if (it == -1) {
                    isPaying = false
                    payCallback.invoke(-1, "取消登录")
                    return@showLoginDialog
                }
                // 记录当前会员类型，返回时用于判断是否开通成功
                oldVipType = UserConfigManager.getVipType()
                // No order is made here. A subscribe screen is finished, and any other screen gets
                // -1 with a message.
                if (UserConfigManager.getVipType() == 8) {// 终身不执行下单支付
                    isPaying = false
                    if (activity is SubscribeDetailActivity || activity is SubscribeActivity) {
                        activity.finish()
                    } else {
                        payCallback.invoke(-1, "您已经开通终身会员")
                    }

                } else {
                    loginCallback?.invoke()
                    prePayOrder(payMode, productId, signType, payCallback)
                }
            }
            return
        }
        loginCallback?.invoke()
        prePayOrder(payMode, productId, signType, payCallback)
    }

    /**
     * Stops all further work: the callback is dropped, the observer is removed, and requests
     * registered with addRequest are handed to cleanRequest.
     */
    fun release() {
        isDestroy = true
        isPaying = false
        isShouldShowPayDetainment = false
        payCallback = null
        activity.lifecycle.removeObserver(this)
        super.cleanRequest()
    }
}
