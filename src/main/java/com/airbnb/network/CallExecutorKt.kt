/*
 * Turns a System.nanoTime() start stamp into elapsed whole milliseconds.
 */
@file:JvmName("CallExecutorKt")

package com.airbnb.network

/**
 * 返回从请求开始到当前的耗时毫秒数。
 */
fun Long.elapsedMillisSince(): Long {
    // Integer division truncates, so 2,999,999 ns gives 2.
    return (System.nanoTime() - this) / 1_000_000
}
