/*
 * Abstracts sending one serialized trace request, so callers await an UploadResult without
 * depending on the transport.
 */
package androidx.core.app.datasupply.trace

internal interface TraceUploader {
    suspend fun upload(requestJson: String): UploadResult
}
