package com.vellalix.hepaikbdjp

import android.app.Activity
import android.os.Looper
import localserver.ReplacementServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the replacement server, points the app at it and drives the main looper, as the tests and the start command need. */
object AppRun {
    fun startServer(): ReplacementServer =
        ReplacementServer.start(0).also { System.setProperty("app.net.baseUrl", it.baseUrl()) }

    fun stopServer(server: ReplacementServer) {
        server.stop()
        System.clearProperty("app.net.baseUrl")
    }

    /** Idles the main looper until [done] holds or [timeoutMs] passes; network callbacks are posted to it. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun <T : Activity> launch(cls: Class<T>): ActivityController<T> = Robolectric.buildActivity(cls).setup()

    /** The activity the app started last from [from], launched as Android would. */
    fun nextStarted(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
    }
}
