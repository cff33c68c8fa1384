package androidx.core.app.datasupply.trace

/**
 * Immutable pair of a pending count and a flag for whether to retry.
 */
data class PendingState(
    val pendingCount: Long,
    val shouldRetry: Boolean
)
