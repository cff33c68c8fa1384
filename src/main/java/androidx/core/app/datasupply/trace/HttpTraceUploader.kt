/*
 * Posts a JSON trace request over HTTP and suspends the caller until the network callback answers.
 * A network error becomes a Failure holding the error code and message. A body that fails the
 * business check becomes a Failure holding the body. Otherwise the result is Success. Cancelling
 * the coroutine cancels the in-flight request.
 */
package androidx.core.app.datasupply.trace

import com.airbnb.network.HttpClient
import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.ixrivio.base.utils.logD
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class HttpTraceUploader : TraceUploader {
    override suspend fun upload(requestJson: String): UploadResult {
        return suspendCancellableCoroutine { continuation ->
            val request = HttpClient.post(UPLOAD_URL)
                .upJson(requestJson)
                .setRunMainUiThread(false)
                .execute(object : ResponseCallback<String>() {
                    override fun onError(e: NetworkException) {
                        // The isActive check skips callbacks that arrive after cancellation, so
                        // the continuation resumes at most once.
                        if (continuation.isActive) {
                            logD("Trace upload failed: ${e.code}:${e.message.orEmpty()}")
                            continuation.resume(UploadResult.Failure("${e.code}:${e.message.orEmpty()}"))
                        }
                    }

                    override fun onSuccess(bean: String?) {
                        if (continuation.isActive) {
                            // A response the transport accepted still counts as Failure unless its
                            // body passes the business check.
                            val result = if (isSuccessfulTraceResponse(bean)) {
                                UploadResult.Success
                            } else {
                                logD("Trace upload business response rejected: $bean")
                                UploadResult.Failure("business response rejected: $bean")
                            }
                            continuation.resume(result)
                        }
                    }
                })
            // This is registered after execute so that the request handle it cancels already
            // exists.
            continuation.invokeOnCancellation {
                request.cancel()
            }
        }
    }

    private companion object {
        const val UPLOAD_URL = "https://trace.example/multiSensors"
    }
}
