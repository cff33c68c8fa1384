package com.vellalix.hepaikbdjp.controller

import com.vellalix.hepaikbdjp.AppRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J43: the heartbeat the App starts posts to the server, on its one-minute round, once the user has agreed. */
@RunWith(RobolectricTestRunner::class)
class PushHeartbeatTest {
    @Test
    fun heartbeatsReachTheServerAfterConsent() {
        val server = AppRun.startServer()
        try {
            AppRun.startToMain()
            assertTrue(AppRun.idleUntil(65_000) { server.heartbeats() > 0 })
        } finally {
            AppRun.stopServer(server)
        }
    }
}
