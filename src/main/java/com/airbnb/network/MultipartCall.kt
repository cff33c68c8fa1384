/*
 * Runs a multipart form upload on the client's coroutine scope and reports the outcome through
 * UploadCallback. execute builds the request from the form params, the optional file and the
 * shared common headers. It runs the request through CallExecutor, logs it with NetLogger, and
 * hands either the data or a mapped error to the main-thread dispatcher. cancel and the running
 * coroutine share the cancelled flag, the captured OkHttp Call and the launched Job, so one cancel
 * call reaches whichever of them exists at that moment.
 */
package com.airbnb.network

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Handle for cancelling an in-flight multipart upload.
 */
class MultipartCall internal constructor(
    private val url: String,
    private val formParams: Map<String, Any?>?,
    private val parseDataOnly: Boolean,
    private val file: FileRequestBody?,
    private val callback: UploadCallback
) : Cancellable {
    private val dispatcher = MainThreadDispatcher()
    /**
     * Set through CallExecutor's hook once the OkHttp call exists; it is null before then, so a
     * cancel in that window relies on the job and the flag.
     */
    @Volatile private var call: Call? = null
    private var job: Job? = null

    @Volatile
    private var cancelled = false

    override fun cancel() {
        // The flag is set first so that a failure caused by the cancels below is seen as a
        // cancellation in the catch block and reported to no one.
        cancelled = true
        call?.cancel()
        job?.cancel()
    }

    private fun dispatchCallback(block: () -> Unit) {
        // Passes the flag as a lambda so the dispatcher reads its current value rather than a copy
        // taken now.
        dispatcher.dispatch(runOnMainThread = true, isCancelled = { cancelled }, block = block)
    }

    private fun buildRequest(headers: Map<String, String>): Request {
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Null form values are dropped; other values are sent as their toString text, so 3 becomes
        // "3".
        formParams?.forEach { (key, value) ->
            if (value != null) {
                multipart.addFormDataPart(key, value.toString())
            }
        }
        val uploadFile = file?.mFile
        // A file that is null or does not exist on disk is skipped without error. The part name
        // defaults to "file" and the filename to the file's own name.
        if (file != null && uploadFile != null && uploadFile.exists()) {
            multipart.addFormDataPart(
                file.mName ?: "file",
                file.mFileName ?: uploadFile.name,
                uploadFile.asRequestBody("application/octet-stream".toMediaType())
            )
        }
        val request = Request.Builder().url(url).post(multipart.build())
        // header() replaces any earlier value with the same name, so each common header is sent
        // once.
        headers.forEach { (key, value) -> request.header(key, value) }
        return request.build()
    }

    fun execute(
        client: NetworkClient = NetworkClient.Builder().build(),
    ) = apply {
        val requestId = ClientRegistry.nextRequestId()
        job = client.scope.launch {
            val headers = HttpClient.commonHeadersSnapshot()
            // If JSON serialisation throws, the map's toString text is logged instead.
            val paramsText = runCatching { GsonProvider.toJson(formParams) }.getOrElse { formParams.toString() }
            var responseBody: String? = null
            var httpCode: Int? = null
            var durationMs: Long? = null
            try {
                val request = buildRequest(headers)
                val response = CallExecutor(client)
                    .execute(request) { call = it }
                responseBody = response.body
                httpCode = response.httpCode
                durationMs = response.durationMs
                val data = if (parseDataOnly) {
                    ResponseParser.extractDataText(responseBody)
                } else {
                    responseBody
                }
                NetLogger.print(
                    requestId = requestId,
                    method = "MULTIPART",
                    url = url,
                    params = paramsText,
                    headers = headers,
                    result = responseBody,
                    httpCode = httpCode,
                    durationMs = durationMs,
                    error = null
                )
                dispatchCallback { callback.onSuccess(data) }
            } catch (t: Throwable) {
                // A cancellation ends the coroutine with no log and no callback.
                if (cancelled || t is CancellationException) return@launch
                val httpError = t as? HttpErrorException
                // Values already read are kept when the failure came after the response arrived,
                // for example during data extraction; otherwise they are taken from an
                // HttpErrorException.
                responseBody = responseBody ?: httpError?.responseBody
                httpCode = httpCode ?: httpError?.code
                durationMs = durationMs ?: httpError?.durationMs
                val error = ErrorMapper.map(t)
                NetLogger.print(
                    requestId = requestId,
                    method = "MULTIPART",
                    url = url,
                    params = paramsText,
                    headers = headers,
                    result = responseBody,
                    httpCode = httpCode,
                    durationMs = durationMs,
                    error = error
                )
                dispatchCallback { callback.onError(NetworkError(message = error.message, throwable = error)) }
            }
        }
    }

}
