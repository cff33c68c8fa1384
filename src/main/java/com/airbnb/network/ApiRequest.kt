/*
 * Builds one HTTP request through chained setters, runs it on the client's coroutine scope and
 * reports back through a Callback. execute calls onStart on the caller's thread, launches the work
 * and returns at once. The coroutine reads the headers, body and thread flag only when it runs, so
 * set them before calling execute. cancel sets a flag that is passed to the dispatcher and checked
 * on the error path, aborts the captured OkHttp Call and cancels the Job.
 */
package com.airbnb.network

import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ApiRequest(
    private val client: NetworkClient,
    private val method: String,
    private val url: String
) : Cancellable {

    private var job: Job? = null
    @Volatile private var call: Call? = null
    /**
     * Volatile because cancel can run on a different thread from the IO coroutine that reads this
     * flag.
     */
    @Volatile private var cancelled = false

    private val headers = LinkedHashMap<String, String>()
    private var runMainUiThread: Boolean = true
    private var jsonBody: String? = null

    private val dispatcher = MainThreadDispatcher()

    private fun buildRequest(headers: Map<String, String>): Request {
        val req = Request.Builder().url(url)
        headers.forEach { (k, v) -> req.header(k, v) }
        // Any method other than "GET" is sent as a POST carrying JSON, with "{}" as the body when
        // upJson was never called.
        return when (method) {
            "GET" -> req.get().build()
            else -> {
                val mt = "application/json; charset=utf-8".toMediaType()
                req.post((jsonBody ?: "{}").toRequestBody(mt)).build()
            }
        }
    }

    fun <T> execute(callback: Callback<T>): ApiRequest {
        callback.onStart()

        val requestId = ClientRegistry.nextRequestId()
        job = client.scope.launch {
            var responseBody: String? = null
            var statusCode: Int? = null
            var durationMs: Long? = null

            // Common headers go in first, so a per-request header with the same key wins: a common
            // Accept=a plus headers("Accept", "b") sends b.
            val reqHeaders = LinkedHashMap<String, String>().apply {
                putAll(HttpClient.commonHeadersSnapshot())
                putAll(headers)
            }

            try {
                val request = buildRequest(reqHeaders)
                // The lambda hands over the OkHttp Call so that cancel can abort the request while
                // it is in flight.
                val result = CallExecutor(client).execute(request) { call = it }
                responseBody = result.body
                statusCode = result.httpCode
                durationMs = result.durationMs

                val type = TypeResolver.resolve(callback)
                val data = ResponseDecoder.decode<T>(result.body, type)

                NetLogger.print(requestId, method, url, jsonBody, reqHeaders, responseBody, statusCode, durationMs, null)

                dispatcher.dispatch(runMainUiThread, { cancelled }) {
                    callback.onSuccess(data)
                    if (data == null) callback.onCompleteOk()
                }

            } catch (t: Throwable) {
                // A cancelled request ends silently, with no log line and no onError.
                if (cancelled) return@launch
                if (t is CancellationException) return@launch

                val httpError = t as? HttpErrorException
                // Values already set on the success path are kept, for example when decoding fails
                // after a 200. Otherwise they come from an HttpErrorException, if that is what was
                // thrown.
                responseBody = responseBody ?: httpError?.responseBody
                statusCode = statusCode ?: httpError?.code
                durationMs = durationMs ?: httpError?.durationMs

                val err = ErrorMapper.map(t)
                NetLogger.print(requestId, method, url, jsonBody, reqHeaders, responseBody, statusCode, durationMs, err)

                dispatcher.dispatch(runMainUiThread, { cancelled }) { callback.onError(err) }
            }
        }
        return this
    }

    override fun cancel() {
        cancelled = true
        call?.cancel()
        job?.cancel()
    }

    fun headers(key: String, value: String): ApiRequest {
        headers[key] = value
        return this
    }

    fun setRunMainUiThread(runMainUiThread: Boolean): ApiRequest {
        this.runMainUiThread = runMainUiThread
        return this
    }

    fun upJson(json: String): ApiRequest {
        jsonBody = json
        return this
    }

    fun cacheKey(key: String): ApiRequest = this
    fun cacheMode(mode: CachePolicy): ApiRequest = this
}
