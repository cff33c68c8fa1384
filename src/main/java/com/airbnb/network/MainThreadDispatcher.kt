/*
 * Runs a callback either at once on the calling thread or posted to the main looper, and skips it
 * when the cancel check returns true.
 */
package com.airbnb.network

import android.os.Handler
import android.os.Looper

internal class MainThreadDispatcher(
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
) {
    fun dispatch(
        runOnMainThread: Boolean,
        isCancelled: () -> Boolean,
        block: () -> Unit
    ) {
        // The cancel check sits inside the runner, so a posted callback checks again when it runs
        // rather than when it was queued.
        val runner = {
            if (!isCancelled.invoke()) {
                block.invoke()
            }
        }
        if (runOnMainThread) {
            mainHandler.post { runner.invoke() }
        } else {
            runner.invoke()
        }
    }
}
