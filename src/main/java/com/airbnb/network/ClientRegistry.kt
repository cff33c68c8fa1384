/*
 * Holds networking state for the whole process: an IO coroutine scope, one OkHttpClient per
 * distinct NetworkConfig, and a counter for request ids.
 */
package com.airbnb.network

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

internal object ClientRegistry {
    /**
     * SupervisorJob keeps one failed request coroutine from cancelling the others in this scope.
     */
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val clientCache = ConcurrentHashMap<NetworkConfig, OkHttpClient>()
    private val requestCounter = AtomicLong(0)

    private fun buildClient(p: NetworkConfig): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(p.connectTimeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(p.readTimeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(p.writeTimeoutMs, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(p.retryOnConnectionFailure)
            // Setting app.net.baseUrl (or APP_NET_BASE_URL) sends every request for a .example host
            // to that server, path and query unchanged; it is read per request. Unset, nothing changes.
            .addInterceptor { chain ->
                val req = chain.request()
                val base = (System.getProperty("app.net.baseUrl") ?: System.getenv("APP_NET_BASE_URL"))?.toHttpUrlOrNull()
                if (base == null || !req.url.host.endsWith(".example")) chain.proceed(req)
                else chain.proceed(req.newBuilder()
                    .url(req.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build())
                    .header("X-Original-Host", req.url.host).build())
            }
            .build()
    }

    fun client(profile: NetworkConfig): OkHttpClient =
        clientCache.computeIfAbsent(profile) {
            buildClient(it)
        }

    /**
     * Ids start at "N00000001"; past eight digits the format just grows wider.
     */
    fun nextRequestId(): String = "N" + String.format("%08d", requestCounter.incrementAndGet())
}
