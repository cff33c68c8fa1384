package com.airbnb.network

/**
 * 客户端网络参数配置。
 *
 * @property connectTimeoutMs 连接超时（毫秒）
 * @property readTimeoutMs 读超时（毫秒）
 * @property writeTimeoutMs 写超时（毫秒）
 * @property retryOnConnectionFailure 连接失败时是否重试
 */
data class NetworkConfig(
    val connectTimeoutMs: Long,
    val readTimeoutMs: Long,
    val writeTimeoutMs: Long,
    val retryOnConnectionFailure: Boolean
)
