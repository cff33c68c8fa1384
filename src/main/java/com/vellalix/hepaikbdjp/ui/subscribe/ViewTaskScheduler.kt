/*
 * Posts tasks on a View's message queue and keeps only the latest one, so each schedule replaces
 * any task still pending.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import android.view.View

internal class ViewTaskScheduler(
    private val anchor: View
) : TaskScheduler {
    private var pendingTask: Runnable? = null

    override fun schedule(delayMillis: Long, task: () -> Unit) {
        cancel()
        val runnable = Runnable {
            task()
        }
        pendingTask = runnable
        anchor.postDelayed(runnable, delayMillis)
    }

    override fun cancel() {
        // Removing a runnable that has already run has no effect, so cancel can be called after
        // execution.
        pendingTask?.let(anchor::removeCallbacks)
        pendingTask = null
    }
}
