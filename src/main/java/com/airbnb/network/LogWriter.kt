/*
 * A log sink with a single method, so a lambda can serve as one.
 */
package com.airbnb.network

fun interface LogWriter {
    fun write(priority: Int, tag: String, message: String, throwable: Throwable?)
}
