/*
 * Creates request objects from a set of timeouts and a retry count, with a Builder that starts
 * from HttpClient's values and converts each timeout to milliseconds. The client takes its
 * coroutine scope from ClientRegistry.ioScope and its OkHttpClient from ClientRegistry.client. It
 * hands itself to each ApiRequest it makes and to each MultipartCall it executes. Downloads go
 * through HttpClient with no client instance.
 */
package com.airbnb.network

import android.content.Context

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient

/**
 * 网络客户端入口
 */
class NetworkClient(
    internal val connectTimeoutMs: Long,
    internal val readTimeoutMs: Long,
    internal val writeTimeoutMs: Long,
    internal val retryTimes: Int
) {
    internal val scope: CoroutineScope = ClientRegistry.ioScope
    /**
     * Only whether retryTimes is positive reaches the config, so 0 and -1 both give false and 3
     * gives true.
     */
    internal val okHttpClient: OkHttpClient = ClientRegistry.client(
        NetworkConfig(connectTimeoutMs, readTimeoutMs, writeTimeoutMs, retryTimes > 0)
    )

    fun get(url: String): ApiRequest {
        return ApiRequest(this, "GET", url)
    }

    fun post(url: String): ApiRequest {
        return ApiRequest(this, "POST", url)
    }

    /**
     * Passes this client into the call's execute and returns that same call object.
     */
    fun execute(request: MultipartCall): MultipartCall {
        request.execute(this)

        return request
    }

    /**
     * 构造器
     */
    class Builder {
        private var connectTimeout = HttpClient.connectTimeoutMs
        private var readTimeout = HttpClient.readTimeoutMs
        private var writeTimeout = HttpClient.writeTimeoutMs
        private var retryTimes = HttpClient.retryCount

        fun connectTimeout(timeout: Long, unit: TimeUnit): Builder {
            // For example, 5 SECONDS is stored as 5000.
            connectTimeout = unit.toMillis(timeout)
            return this
        }

        fun readTimeout(timeout: Long, unit: TimeUnit): Builder {
            readTimeout = unit.toMillis(timeout)
            return this
        }

        fun writeTimeout(timeout: Long, unit: TimeUnit): Builder {
            writeTimeout = unit.toMillis(timeout)
            return this
        }

        fun setRetryTimes(times: Int): Builder {
            retryTimes = times
            return this
        }

        fun build(): NetworkClient {
            return NetworkClient(connectTimeout, readTimeout, writeTimeout, retryTimes)
        }
    }

    companion object {
        fun createDownload(context: Context, url: String): DownloadRequest {
            return HttpClient.createDownload(context, url)
        }
    }
}
