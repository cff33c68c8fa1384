/*
 * Gson-mapped payment order whose prepay id, partner id, signature, timestamp and nonce come from
 * snake_case JSON keys.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * The six required strings must be passed when built in code; wxPayAppId and signType default to
 * null.
 */
class WxPayOrder(
    // 预支付Id
    @SerializedName(value = "prepay_id")
    var orderId: String,
    // 商户号
    @SerializedName(value = "partner_id")
    var partnerId: String,
    // 完整支付参数
    @SerializedName(value = "pay_param")
    var payParam: String,
    @SerializedName(value = "sign")
    var sign: String,
    @SerializedName(value = "timestamp")
    var timestamp: String,
    @SerializedName(value = "nonce_str")
    var nonceStr: String,
    // wx appId
    @SerializedName(value = "app_id")
    var wxPayAppId: String? = null,
    @SerializedName(value = "sign_type")
    var signType: Int? = null,
) : BaseBean()
