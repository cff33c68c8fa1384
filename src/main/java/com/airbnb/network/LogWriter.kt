package com.airbnb.network

/**
 * Receives one log entry; throwable may be null.
 */
interface LogWriter {
    fun write(priority: Int, tag: String, message: String, throwable: Throwable?)
}
