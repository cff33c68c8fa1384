package com.airbnb.network

/**
 * 网络请求记录数据类
 */
data class RequestRecord(
    val requestId: String,
    val method: String,
    val url: String,
    val requestBody: String?,
    val requestHeaders: Map<String, String>,
    val responseBody: String?,
    val httpCode: Int?,
    val durationMs: Long?,
    val error: Throwable?
)
