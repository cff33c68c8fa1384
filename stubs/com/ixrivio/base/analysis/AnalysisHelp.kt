/*
 * Stand-in for the analytics SDK set-up; the service cannot be had here. init only notes the
 * Application and reports itself ready at once; the channel is the manifest's CHANNEL meta-data.
 */
package com.ixrivio.base.analysis

import android.app.Application
import android.content.pm.PackageManager

object AnalysisHelp {

    private const val DEFAULT_CHANNEL = "official"

    private var application: Application? = null

    fun init(app: Application, onReady: () -> Unit) {
        application = app
        onReady()
    }

    fun getCurChannel(): String {
        val app = application ?: return DEFAULT_CHANNEL
        return try {
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: DEFAULT_CHANNEL
    }
}
