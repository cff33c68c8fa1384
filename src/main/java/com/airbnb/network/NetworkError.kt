/*
 * Plain error holder; code is -1 unless the caller supplies one.
 */
package com.airbnb.network

class NetworkError(
    val code: Int = -1,
    val message: String? = null,
    // 透传底层异常，方便排查
    val throwable: Throwable? = null
)
