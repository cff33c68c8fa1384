/*
 * Decides when to call showPrompt: after 60 seconds in the foreground without interaction, or at
 * once on resume after being stopped for at least 90 seconds. Lifecycle, interaction and dialog
 * events replace the single pending attempt in the TaskScheduler. If showPrompt returns false, the
 * attempt is retried every 500 ms. Once it returns true, every call does nothing.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import android.os.SystemClock

internal class PromptTimer(
    private val scheduler: TaskScheduler,
    private val enabled: Boolean,
    private val showPrompt: () -> Boolean,
    private val now: () -> Long = SystemClock::elapsedRealtime
) {
    private var active = false
    /**
     * This is null unless the timer was stopped while active, so a first resume always starts the
     * 60-second wait.
     */
    private var stoppedAtMillis: Long? = null
    private var promptShown = false

    fun onResume() {
        if (!enabled || promptShown) return
        active = true
        val stoppedAt = stoppedAtMillis
        stoppedAtMillis = null
        // Example: stopped at 10 000 ms and resumed at 100 000 ms gives 90 000, which shows the
        // prompt at once. A gap of 89 999 ms would restart the 60-second wait instead.
        if (stoppedAt != null && now() - stoppedAt >= BACKGROUND_TRIGGER_MILLIS) {
            attemptShow()
        } else {
            scheduleAttempt(FOREGROUND_IDLE_MILLIS)
        }
    }

    fun onStop() {
        if (!enabled || promptShown || !active) return
        active = false
        scheduler.cancel()
        stoppedAtMillis = now()
    }

    fun onInteraction() {
        if (!enabled || promptShown || !active) return
        scheduleAttempt(FOREGROUND_IDLE_MILLIS)
    }

    fun onBlockingDialogDismissed() {
        if (!enabled || promptShown || !active) return
        scheduleAttempt(FOREGROUND_IDLE_MILLIS)
    }

    fun release() {
        active = false
        scheduler.cancel()
    }

    private fun scheduleAttempt(delayMillis: Long) {
        scheduler.schedule(delayMillis, ::attemptShow)
    }

    private fun attemptShow() {
        if (!enabled || promptShown || !active) return
        if (showPrompt()) {
            promptShown = true
            scheduler.cancel()
        } else {
            scheduleAttempt(RETRY_DELAY_MILLIS)
        }
    }

    companion object {
        const val BACKGROUND_TRIGGER_MILLIS = 90_000L
        const val FOREGROUND_IDLE_MILLIS = 60_000L
        private const val RETRY_DELAY_MILLIS = 500L
    }
}
