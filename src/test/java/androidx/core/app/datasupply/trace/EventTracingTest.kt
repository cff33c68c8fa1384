/*
 * Robolectric tests checking that tracking events raised while the app runs reach the server's
 * trace store, and that a batch the server refuses is kept and sent again. Each check filters the
 * server's received events by page, position and action names and by time.
 */
package androidx.core.app.datasupply.trace

import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's page and click events are stored, batched and uploaded to /multiSensors while it is in the foreground. */
@RunWith(RobolectricTestRunner::class)
class EventTracingTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server
    /**
     * Taken when the test instance is created, before the app starts, so every event of this run
     * has a time at or after it.
     */
    private val startedAt = System.currentTimeMillis()

    /** Events of this run (an earlier test's leftovers may still be queued in the app's store). */
    private fun received(page: String, position: String?, action: String): List<JsonObject> = server.traceEvents().filter {
        it["page_name"]?.asString == page && it["position_name"]?.asString == position &&
            it["action_name"]?.asString == action && it["time"].asLong >= startedAt
    }

    @Test
    fun theRunsPageAndClickEventsReachTheServer() {
        val main = AppRun.startToMain()
        // Re-queried on each call so idleUntil sees new arrivals; single() also asserts that
        // exactly one app start was sent.
        val appStarts = { server.traceEvents().filter { it["event"]?.asString == "\$AppStart" && it["time"].asLong >= startedAt } }
        assertTrue(AppRun.idleUntil { appStarts().isNotEmpty() })
        assertEquals(0, appStarts().single()["vip_type"].asInt)
        val tabs = main.findViewById<ViewGroup>(R.id.tab_layout)
        AppRun.click(AppRun.findText(tabs, "人设市场")!!.parent as View)

        // Uploads are batched, so the wait runs up to 25 s. Exactly one tab click then shows that
        // no event was sent twice.
        assertTrue(AppRun.idleUntil(25_000) { received("首页", null, "曝光").isNotEmpty() && received("人设市场tab", null, "点击").isNotEmpty() })
        assertEquals(1, received("人设市场tab", null, "点击").size)
    }

    @Test
    fun aRefusedBatchIsKeptAndSentOnTheNextTry() {
        server.setRefuseTraceBatches(true)
        AppRun.startToMain()
        // Waits until the server has turned a batch down; none of that batch's events may be
        // recorded.
        assertTrue(AppRun.idleUntil(25_000) { server.refusedTraceBatches() > 0 })
        assertTrue(received("首页", null, "曝光").isEmpty())

        server.setRefuseTraceBatches(false)
        assertTrue(AppRun.idleUntil(30_000) { received("首页", null, "曝光").isNotEmpty() })
        // Once accepted, the kept batch arrives exactly once, not once per try.
        assertEquals(1, received("首页", null, "曝光").size)
    }
}
