package com.vellalix.hepaikbdjp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.app.datasupply.trace.TraceManager
import com.airbnb.network.HttpClient
import com.blankj.utilcode.util.Utils
import com.ixrivio.base.BuildConfig
import com.ixrivio.base.utils.ContextHolder
import com.vellalix.hepaikbdjp.controller.HeartbeatManager

/**
 * Sets up what the app's code expects before its first screen: the global context with activity
 * tracking, the utility library, the network settings, the app's foreground state for trace
 * uploads, and the push heartbeat (which waits for the user's consent itself). The SDKs that need
 * consent start in SplashActivity.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Holds this application for the context-free helpers and starts tracking activities, so
        // SplashActivity is already tracked when it asks whether the app has any.
        ContextHolder.getApplication()
        Utils.init(this)
        HttpClient.setOpenDebug(BuildConfig.HTTP_DEBUG)
        registerActivityLifecycleCallbacks(ForegroundTracker())
        HeartbeatManager.initHeater()
    }

    /**
     * The app is in the foreground while one of its activities is started; trace events upload
     * while it is (or while the keyboard is shown).
     */
    private class ForegroundTracker : ActivityLifecycleCallbacks {
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0) TraceManager.onAppForeground()
        }

        override fun onActivityStopped(activity: Activity) {
            // A screen rebuilt for a configuration change starts again at once.
            if (--started == 0 && !activity.isChangingConfigurations) TraceManager.onAppBackground()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
