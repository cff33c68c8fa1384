/*
 * Converts any throwable into a NetworkException, passing existing ones through and wrapping the
 * rest with code -1.
 */
package com.airbnb.network

internal object ErrorMapper {
    fun map(throwable: Throwable): NetworkException {
        return throwable as? NetworkException
            ?: NetworkException(
                code = -1,
                msg = throwable.message ?: "网络异常",
                cause = throwable
            )
    }
}
