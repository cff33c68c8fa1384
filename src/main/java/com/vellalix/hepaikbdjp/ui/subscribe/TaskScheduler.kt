/*
 * PromptTimer uses this to run delayed tasks. cancel takes no argument, so callers treat it as
 * cancelling whatever is pending.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

internal interface TaskScheduler {
    fun schedule(delayMillis: Long, task: () -> Unit)

    fun cancel()
}
