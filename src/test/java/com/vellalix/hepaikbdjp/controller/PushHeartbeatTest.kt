package com.vellalix.hepaikbdjp.controller

import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.ServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The heartbeat the App starts posts to the server, on its one-minute round, once the user has agreed. */
@RunWith(RobolectricTestRunner::class)
class PushHeartbeatTest {
    @get:Rule val run = ServerRule()

    @Test
    fun heartbeatsReachTheServerAfterConsent() {
        AppRun.startToMain()
        assertTrue(AppRun.idleUntil(65_000) { run.server.heartbeats() > 0 })
    }
}
