package com.airbnb.network

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** Global network configuration and entry point for creating requests */
object HttpClient {
    /**
     * Volatile so a setting changed on one thread is seen by requests built on another thread.
     */
    @Volatile
    internal var retryCount = 0
    @Volatile
    internal var openDebug = false
    @Volatile
    internal var encrypt = false

    @Volatile
    internal var connectTimeoutMs: Long = 30_000L
    @Volatile
    internal var readTimeoutMs: Long = 30_000L
    @Volatile
    internal var writeTimeoutMs: Long = 30_000L
    private val commonHeaders = ConcurrentHashMap<String, String>()

    /** Sets the number of retry attempts for failed requests */
    fun setRetryCount(count: Int): HttpClient {
        this.retryCount = count
        return this
    }

    /** Enables or disables debug logging */
    fun setOpenDebug(enable: Boolean): HttpClient {
        this.openDebug = enable
        return this
    }

    /** Sets the encryption flag */
    fun isEncrypt(enable: Boolean): HttpClient {
        this.encrypt = enable
        return this
    }

    /** Sets the connection timeout in milliseconds */
    fun setConnectTimeout(timeout: Long): HttpClient {
        this.connectTimeoutMs = timeout
        return this
    }

    /** Sets the read timeout in milliseconds */
    fun setReadTimeOut(timeout: Long): HttpClient {
        this.readTimeoutMs = timeout
        return this
    }

    /** Sets the write timeout in milliseconds */
    fun setWriteTimeOut(timeout: Long): HttpClient {
        this.writeTimeoutMs = timeout
        return this
    }

    /** Adds a common header that will be sent with every request */
    fun addCommonHeader(key: String, value: String): HttpClient {
        commonHeaders[key] = value
        return this
    }

    /**
     * Returns a copy, so a request keeps one fixed header set even if headers are added while it
     * runs.
     */
    internal fun commonHeadersSnapshot(): Map<String, String> = commonHeaders.toMap()

    /** Builds a GET request */
    fun get(url: String): ApiRequest {
        return ApiRequest(buildConfig(), "GET", url)
    }

    /** Builds a POST request */
    fun post(url: String): ApiRequest {
        return ApiRequest(buildConfig(), "POST", url)
    }

    /** Creates a download request with application context */
    fun createDownload(context: Context, url: String): DownloadRequest {
        // Uses the application context so a long download does not hold on to an Activity.
        return DownloadRequest(
            context.applicationContext,
            url,
            buildConfig(),
        )
    }

    /**
     * Reads the current settings when each request is created. Later setter calls do not change
     * requests that already exist.
     */
    fun buildConfig(): NetworkClient {
        return NetworkClient(
            connectTimeoutMs = connectTimeoutMs,
            readTimeoutMs = readTimeoutMs,
            writeTimeoutMs = writeTimeoutMs,
            retryTimes = retryCount
        )
    }
}
