/*
 * Immutable result of one HTTP call: body, status code, elapsed time.
 */
package com.airbnb.network

data class HttpResponse(
    val body: String,
    val httpCode: Int,
    val durationMs: Long
)
