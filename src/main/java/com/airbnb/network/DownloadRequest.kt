/*
 * Streams a URL's body into a local file on the client's coroutine scope and reports start,
 * per-chunk progress, completion or error to a DownloadListener. The suffix, target directory and
 * auto-open setters only store fields, which the coroutine reads after the response arrives rather
 * than at enqueue time. cancel sets the flag, aborts the OkHttp call captured while the response
 * is opened, and cancels the coroutine job. Any failure after cancellation is dropped without
 * logging or an error callback.
 */
package com.airbnb.network

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Request

/**
 * 文件下载请求入口。
 *
 * 取消标志为 [Volatile]，写端只有 [cancel]；回调经 [MainThreadDispatcher] 投递。
 */
class DownloadRequest(private val context: Context, private val url: String, private val client: NetworkClient) :
    Cancellable {
    @Volatile
    private var cancelled = false
    /**
     * Filled in from inside the coroutine by ResponseOpener's callback, and read by cancel from
     * the caller's thread.
     */
    @Volatile private var call: Call? = null
    private var job: Job? = null
    private var fileSuffix = ""
    private var targetDir: File? = null
    private var autoOpen = false
    private val dispatcher = MainThreadDispatcher()

    override fun cancel() {
        cancelled = true
        call?.cancel()
        job?.cancel()
    }

    fun enqueue(listener: DownloadListener): DownloadRequest {
        val requestId = ClientRegistry.nextRequestId()
        // onStart is dispatched directly from enqueue, before the download coroutine is launched.
        dispatchCallback { listener.onStart() }
        job = client.scope.launch {
            runCatching {
                val request = Request.Builder().url(url).get().build()
                // The lambda receives the Call, so cancel can abort the network request while it
                // is in flight.
                val timedResponse = ResponseOpener(client).open(request) { call = it }
                timedResponse.response.use { response ->
                    val body = response.body ?: throw NetworkException(-1, "下载内容为空")
                    // OkHttp reports -1 when the length is unknown, so listeners can receive a
                    // total of -1 alongside a growing downloaded count.
                    val total = body.contentLength()
                    val file = resolveTargetFile()
                    file.parentFile?.mkdirs()
                    var downloaded = 0L
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                                downloaded += read
                                // 回调可能延后执行，先固定当前进度值
                                val current = downloaded
                                // One progress callback is dispatched per buffer read, so a 1 MB
                                // body read in chunks of at most 8 KB yields at least 128
                                // callbacks.
                                dispatchCallback { listener.onProgress(total, current) }
                            }
                        }
                    }
                    NetLogger.print(
                        requestId,
                        "DOWNLOAD",
                        url,
                        null,
                        emptyMap(),
                        file.absolutePath,
                        response.code,
                        timedResponse.durationMs(),
                        null
                    )
                    dispatchCallback {
                        listener.onComplete(url, file)
                        // The file is opened only after onComplete runs, and only when autoOpen is
                        // enabled at that moment.
                        if (autoOpen) openFile(file)
                    }
                }
            }.onFailure { error ->
                if (cancelled || error is CancellationException) return@launch
                // Only HTTP errors carry a response body, status code and duration into the log;
                // other failures log those as null.
                val httpError = error as? HttpErrorException
                val networkError = ErrorMapper.map(error)
                NetLogger.print(
                    requestId,
                    "DOWNLOAD",
                    url,
                    null,
                    emptyMap(),
                    httpError?.responseBody,
                    httpError?.code,
                    httpError?.durationMs,
                    networkError
                )
                dispatchCallback { listener.onError(networkError) }
            }
        }
        return this
    }

    private fun dispatchCallback(block: () -> Unit) {
        // The flag is passed as a lambda, so the dispatcher reads its live value rather than a
        // snapshot taken here.
        dispatcher.dispatch(true, { cancelled }, block)
    }

    private fun resolveTargetFile(): File {
        val rawName = url.substringAfterLast('/').substringBefore('?')
        val name = rawName.ifBlank { System.currentTimeMillis().toString() + fileSuffix }
        val fileName = when {
            // With suffix ".apk", "app.apk" is kept as is and "app" becomes "app.apk"; the
            // timestamp fallback already ends in the suffix, so it is not doubled.
            fileSuffix.isBlank() || name.endsWith(fileSuffix) -> name
            else -> name + fileSuffix
        }
        // The file goes into targetDir when set, else into the cache's net_download folder.
        return File(targetDir ?: File(context.cacheDir, "net_download"), fileName)
    }

    fun setFileSuffix(suffix: String): DownloadRequest {
        this.fileSuffix = suffix
        return this
    }

    fun targetDir(file: File): DownloadRequest {
        targetDir = file
        return this
    }

    /**
     * With autoOpen set, the finished file (the app's update APK) is handed to the installer through
     * the app's FileProvider.
     */
    fun autoOpen(enable: Boolean): DownloadRequest {
        autoOpen = enable
        return this
    }

    private fun openFile(file: File) {
        // FileProvider throws IllegalArgumentException if no provider with this authority is
        // configured to cover the file's directory.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    fun setUniquePath(enable: Boolean): DownloadRequest = this

    fun setOpenBreakPointDownload(enable: Boolean): DownloadRequest = this

    fun setForceMonitor(enable: Boolean): DownloadRequest = this

    fun quickProgress(): DownloadRequest = this
}
