package com.vellalix.hepaikbdjp.wxapi

/** The answer of a WeChat login or payment. */
interface WXCallBackListener {
    /** errCode -100: WeChat is not installed; -2: the user cancelled; others: WeChat's error codes. */
    fun onFailed(errCode: Int, message: String?)

    /** position: WeChat's result code; token: the login auth code (null for a payment). */
    fun onSuccess(position: Int, token: String?)
}
