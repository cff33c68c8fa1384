package com.vellalix.hepaikbdjp.ui.subscribe

/**
 * 支付参数
 */
data class PayParams(
    val vipType: Int,
    val payMode: PayMode,
    val productId: String,
    val price: Float,
    val signType: Int
)
