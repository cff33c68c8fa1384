/*
 * Groups trace events for one upload, with their ids and shared context.
 */
package androidx.core.app.datasupply.trace

internal data class TraceBatch(
    val events: List<TraceEvent>,
) {
    val ids: List<Long> = events.map { it.id }
    /**
     * This takes the first event's context, and first() throws when events is empty.
     */
    val contextJson: String = events.first().contextJson
}
