package androidx.core.app.datasupply.trace

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/**
 * Uploads the stored events in batches through [uploader]. A batch is the batch's context (the
 * report parameters) with its events in a top-level "events" array. An accepted batch leaves the
 * store; a refused one stays and waits one interval ([intervalMillisProvider]) before it is tried
 * again, and the flush stops there.
 */
internal class TraceFlusher(
    private val store: TraceEventStore,
    private val uploader: TraceUploader,
    private val intervalMillisProvider: () -> Long,
) {
    // The loop and the immediate flushes may overlap; one flush at a time keeps a batch from going
    // out twice.
    private val mutex = Mutex()

    suspend fun flush(maxBatches: Int): PendingState = mutex.withLock {
        var shouldRetry = false
        for (i in 0 until maxBatches) {
            val batch = store.nextBatch(BATCH_SIZE, System.currentTimeMillis()) ?: break
            if (uploader.upload(requestJson(batch)) is UploadResult.Success) {
                store.delete(batch.ids)
            } else {
                // The uploader has logged the reason.
                store.markFailed(batch.ids, System.currentTimeMillis() + intervalMillisProvider())
                shouldRetry = true
                break
            }
        }
        PendingState(store.pendingCount(), shouldRetry)
    }

    private fun requestJson(batch: TraceBatch): String {
        val events = JSONArray()
        batch.events.forEach { events.put(JSONObject(it.eventJson)) }
        return JSONObject(batch.contextJson).put("events", events).toString()
    }

    private companion object {
        const val BATCH_SIZE = 50
    }
}
