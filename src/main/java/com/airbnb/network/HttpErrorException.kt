/*
 * Carries a non-success status with its raw body and elapsed milliseconds.
 */
package com.airbnb.network

class HttpErrorException(
    code: Int,
    message: String,
    val responseBody: String,
    val durationMs: Long
) : NetworkException(code, message)
