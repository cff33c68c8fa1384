package com.ixrivio.base.utils

import android.app.Application
import android.content.Context
import com.ixrivio.base.ActivityManager

/**
 * Holds the Application for the helpers that take no Context. There is no Application class, so
 * the first call finds the running one through ActivityThread and starts activity tracking on it.
 */
object ContextHolder {

    private var application: Application? = null

    fun getApplication(): Application? {
        application?.let { return it }
        val app = try {
            Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Application?
        } catch (e: Exception) {
            null
        } ?: return null
        application = app
        ActivityManager.register(app)
        return app
    }

    internal val context: Context
        get() = getApplication() ?: throw IllegalStateException("no application yet")
}
