/*
 * Receives one request's lifecycle: onStart first, then onSuccess or onError.
 */
package com.airbnb.network

abstract class Callback<T> {
    open fun onStart() {}
    abstract fun onSuccess(bean: T?)
    abstract fun onError(e: NetworkException)
    open fun onCompleteOk() {}
}
