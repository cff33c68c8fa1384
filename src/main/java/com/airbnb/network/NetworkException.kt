package com.airbnb.network

/**
 * 网络层异常。
 *
 * [code] 错误码。
 * [msg] 错误描述。
 */
public open class NetworkException(
    public val code: Int,
    public val msg: String?,
    cause: Throwable? = null
) : Exception(msg, cause)
