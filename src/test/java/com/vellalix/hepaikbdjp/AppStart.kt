package com.vellalix.hepaikbdjp

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.dialog.UserAgreementDialog
import com.vellalix.hepaikbdjp.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): the replacement server, then the app as Android starts it (the App
 * class, then the launcher SplashActivity), agreeing to the consent dialog as its user would, and
 * prints each screen it reaches with its visible texts, following the app for a few seconds.
 * Run: mvn -B -ntp test -Dtest=AppStart  (add -Dstart.guideDone=true to start as a user who finished the guide)
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = AppRun.startServer()
        println("[start] replacement server at ${server.baseUrl()}")
        if (System.getProperty("start.guideDone") == "true") MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        try {
            var top: Activity = Robolectric.buildActivity(SplashActivity::class.java, AppRun.splashIntent()).setup().get()
            report(top)
            val shown = HashSet<Any>()
            val end = System.currentTimeMillis() + (System.getProperty("start.followMs") ?: "6000").toLong()
            while (System.currentTimeMillis() < end) {
                AppRun.idleUntil(200) { false }
                (top as? FragmentActivity)?.let { AppRun.topDialog(it) }?.takeIf { it.view != null && shown.add(it) }?.let { dialog ->
                    println("[start]   dialog ${dialog.javaClass.simpleName}: ${AppRun.texts(dialog.requireView())}")
                    if (dialog is UserAgreementDialog) {
                        println("[start]   tapping 同意")
                        AppRun.click(dialog.requireView().findViewById(R.id.tv_btn))
                    }
                }
                AppRun.nextStarted()?.let { top = it; report(it) }
            }
            println("[start] got to ${top.javaClass.simpleName}${if (top.isFinishing) " (finishing)" else ""}: ${AppRun.texts(top)}")
        } finally {
            AppRun.stopServer(server)
        }
    }

    private fun report(activity: Activity) {
        AppRun.idleUntil(500) { false }
        println("[start] ${activity.javaClass.name}: ${AppRun.texts(activity)}")
    }
}
