/*
 * Runs one OkHttp request synchronously and hands the Call to the caller before blocking. It then
 * reads the whole body as text and either returns it with the status code and elapsed
 * milliseconds, or throws HttpErrorException carrying the same data.
 */
package com.airbnb.network

import java.io.IOException
import okhttp3.Call
import okhttp3.Request

/**
 * OkHttp 阻塞调用执行器。
 *
 * 这里集中处理同步调用、取消注册和 HTTP 错误转换。
 */
class CallExecutor(
    private val client: NetworkClient
) {
    /**
     * 执行请求并返回文本响应；同时暴露 OkHttp Call。
     */
    @Throws(HttpErrorException::class, IOException::class)
    fun execute(
        request: Request,
        onCallCreated: (Call) -> Unit
    ): HttpResponse {
        val startedAtNanos = System.nanoTime()
        val call = client.okHttpClient.newCall(request)
        // The callback runs before execute() blocks, so the caller already holds the Call while
        // this thread waits.
        onCallCreated(call)
        call.execute().use { resp ->
            val body = resp.body?.string().orEmpty()
            val durationMs = startedAtNanos.elapsedMillisSince()
            return if (resp.isSuccessful) {
                HttpResponse(body, resp.code, durationMs)
            } else {
                throw HttpErrorException(
                    code = resp.code,
                    message = body.ifBlank { resp.message },
                    responseBody = body,
                    durationMs = durationMs
                )
            }
        }
    }
}
