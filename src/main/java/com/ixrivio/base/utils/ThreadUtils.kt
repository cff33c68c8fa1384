package com.ixrivio.base.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {

    val executor: ExecutorService
        @JvmName("executorProperty") get() = pool

    private val pool: ExecutorService by lazy { Executors.newCachedThreadPool() }

    fun getExecutor(): ExecutorService = pool
}
