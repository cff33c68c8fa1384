package com.airbnb.network

/**
 * 可取消的请求句柄。
 */
public interface Cancellable {
    /**
     * 取消请求。
     */
    public fun cancel()
}
