package androidx.core.app.datasupply.trace

/**
 * One stored event with its id, event JSON, context JSON and attempt count.
 */
data class QueuedEvent(
    val id: Long,
    val eventJson: String,
    val contextJson: String,
    val attemptCount: Int
)
