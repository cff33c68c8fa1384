package com.ixrivio.base.utils

import android.os.Looper
import android.widget.Toast

object ToastUtils {

    fun showShort(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    fun showLong(msg: String?) = show(msg, Toast.LENGTH_LONG)

    private fun show(msg: String?, duration: Int) {
        if (msg.isNullOrBlank()) return
        // Toasts need the main thread; calls from a worker are posted there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            globalHandler.post { show(msg, duration) }
            return
        }
        Toast.makeText(ContextHolder.context, msg, duration).show()
    }
}
