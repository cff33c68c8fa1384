package com.ixrivio.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app's live activities, oldest first (the resumed one moves to the end), through the
 * Application's lifecycle callbacks.
 */
object ActivityManager : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<Activity>()
    private var registeredOn: Application? = null

    internal fun register(app: Application) {
        if (registeredOn === app) return
        registeredOn?.unregisterActivityLifecycleCallbacks(this)
        activities.clear()
        registeredOn = app
        app.registerActivityLifecycleCallbacks(this)
    }

    /** Some activity of the app exists (created and not destroyed). */
    fun hasActivity(): Boolean = activities.isNotEmpty()

    /** Some activity of the app exists and is not finishing. */
    fun hasAliveActivity(): Boolean = activities.any { !it.isFinishing && !it.isDestroyed }

    fun currentActivity(): Activity? = activities.lastOrNull { !it.isFinishing } ?: activities.lastOrNull()

    fun finishActivity(cls: Class<*>) {
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    /** Finishes every activity of the app. */
    fun appExit() {
        ArrayList(activities).forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!activities.contains(activity)) activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
