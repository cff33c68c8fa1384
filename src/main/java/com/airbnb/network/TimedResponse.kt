/*
 * Pairs a response with its start mark in nanoseconds, from which durationMs gives elapsed
 * milliseconds.
 */
package com.airbnb.network

import okhttp3.Response

/**
 * 带开始时间标记的响应
 */
data class TimedResponse(val response: Response, val startedAtNanos: Long) {
    fun durationMs(): Long {
        return startedAtNanos.elapsedMillisSince()
    }
}
