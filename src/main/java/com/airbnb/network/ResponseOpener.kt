/*
 * Starts a blocking OkHttp call and, on success, returns the unread response with its start time
 * so the caller can stream the body. On a non-success status it reads the body, closes the
 * response and throws HttpErrorException.
 */
package com.airbnb.network

import java.io.IOException
import okhttp3.Call
import okhttp3.Request

/**
 * 流式响应打开器。
 *
 * 成功响应不会被提前读取，调用方可以继续拿 OkHttp 响应对象读取 body。
 */
class ResponseOpener(
    private val client: NetworkClient
) {
    /**
     * 执行请求并仅在成功响应下返回 OkHttp 响应对象。
     *
     * 失败响应会被消费并转换为统一异常。
     */
    @Throws(HttpErrorException::class, IOException::class)
    fun open(
        request: Request,
        onCallCreated: (Call) -> Unit
    ): TimedResponse {
        val startedAtNanos = System.nanoTime()
        val call = client.okHttpClient.newCall(request)
        onCallCreated(call)
        val response = call.execute()
        if (!response.isSuccessful) {
            // Only this failure path closes the response, so on success closing it is left to the
            // caller.
            val body = response.use { it.body?.string().orEmpty() }
            throw HttpErrorException(
                code = response.code,
                message = body.ifBlank { response.message },
                responseBody = body,
                durationMs = startedAtNanos.elapsedMillisSince()
            )
        }
        return TimedResponse(response, startedAtNanos)
    }
}
