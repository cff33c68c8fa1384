/*
 * Writes one log entry per request to a replaceable sink, which is logcat by default, but only
 * when HttpClient debug logging is on. print formats a RequestRecord, splits the text into
 * numbered chunks and writes them under a lock. The same lock also guards the sink swaps made by
 * the test hooks.
 */
package com.airbnb.network

import android.util.Log

object NetLogger {
    private const val DEFAULT_TAG = "app_net"

    private fun logToLogcat(priority: Int, tag: String, message: String, error: Throwable?) {
        // The stack trace is appended after a newline only when a throwable is given.
        Log.println(priority, tag, if (error == null) message else message + "\n" + Log.getStackTraceString(error))
    }

    private val lock = Any()

    @Volatile
    private var sink: LogWriter = LogWriter { priority, tag, message, error ->
        logToLogcat(priority, tag, message, error)
    }

    internal fun setSinkForTests(testSink: LogWriter) {
        synchronized(lock) {
            sink = testSink
        }
    }

    internal fun resetSinkForTests() {
        synchronized(lock) {
            sink = LogWriter { priority, tag, message, error ->
                logToLogcat(priority, tag, message, error)
            }
        }
    }

    fun print(
        requestId: String,
        method: String,
        url: String,
        params: String?,
        headers: Map<String, String>,
        result: String?,
        httpCode: Int?,
        durationMs: Long?,
        error: Throwable?
    ) {
        if (!HttpClient.openDebug) return

        val record = RequestRecord(
            requestId = requestId,
            method = method,
            url = url,
            requestBody = params,
            requestHeaders = headers.toMap(),
            responseBody = result,
            httpCode = httpCode,
            durationMs = durationMs,
            error = error
        )
        val message = NetworkLogFormatter.format(record)
        // Any request with an error is logged at ERROR priority, all others at DEBUG.
        val priority = if (error == null) Log.DEBUG else Log.ERROR
        val chunks = message.splitByLength(2800)

        // Holding the lock keeps the chunks of concurrent requests from interleaving.
        synchronized(lock) {
            chunks.forEachIndexed { index, chunk ->
                val prefix = "[${record.requestId}][${index + 1}/${chunks.size}] "
                // Attaching the throwable only to the last chunk prints its stack trace once.
                val throwableForChunk = if (index == chunks.lastIndex) record.error else null
                sink.write(priority, DEFAULT_TAG, prefix + chunk, throwableForChunk)
            }
        }
    }
}
