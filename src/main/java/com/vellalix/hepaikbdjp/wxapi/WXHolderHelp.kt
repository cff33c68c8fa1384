package com.vellalix.hepaikbdjp.wxapi

import androidx.core.app.datasupply.UserConfigManager
import com.ixrivio.base.utils.ContextHolder
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vellalix.hepaikbdjp.model.WxPayOrder

/**
 * WeChat login and payment through the WeChat open SDK. Without WeChat installed the listener gets
 * -100; otherwise the request goes to WeChat, which answers the app's WeChat entry screen.
 */
object WXHolderHelp {

    const val ERROR_NOT_INSTALLED = -100

    /** The listener of the request WeChat is handling. */
    var pendingListener: WXCallBackListener? = null
        private set

    private fun api(appId: String?, listener: WXCallBackListener): IWXAPI? {
        val context = ContextHolder.getApplication()
        val api = context?.let { WXAPIFactory.createWXAPI(it, appId, true) }
        if (api == null || !api.isWXAppInstalled) {
            listener.onFailed(ERROR_NOT_INSTALLED, "微信未安装")
            return null
        }
        api.registerApp(appId)
        return api
    }

    fun login(listener: WXCallBackListener) {
        val appId = UserConfigManager.wxLoginAppId()
        val api = api(appId, listener) ?: return
        pendingListener = listener
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login_${System.currentTimeMillis()}"
        })
    }

    /**
     * Pays [order]; with [isEntrust] it opens WeChat's deduction-contract page for an auto-renewing
     * product instead.
     */
    fun pay(order: WxPayOrder, isEntrust: Boolean, listener: WXCallBackListener) {
        val api = api(order.wxPayAppId, listener) ?: return
        pendingListener = listener
        if (isEntrust) {
            api.sendReq(WXOpenBusinessWebview.Req().apply {
                businessType = 12
                queryInfo = hashMapOf("pre_entrustweb_id" to order.payParam)
            })
            return
        }
        api.sendReq(PayReq().apply {
            appId = order.wxPayAppId
            partnerId = order.partnerId
            prepayId = order.orderId
            packageValue = "Sign=WXPay"
            nonceStr = order.nonceStr
            timeStamp = order.timestamp
            sign = order.sign
        })
    }
}
