/*
 * Stand-in for the missing parts of the video cache proxy library (media.video.cache.proxy), which
 * is neither in the repository nor served by any registry here: the cache keeps downloaded videos
 * in the app's cache dir. Only the members the app's loader files use.
 */
package media.video.cache.proxy.core

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.Collections
import java.util.concurrent.Executors

/**
 * Plays remote videos from the cache folder once downloaded. The first request of a URL starts
 * its download in the background and plays the remote URL meanwhile.
 */
class CacheProxy(private val config: ProxyCacheConfig) {

    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val downloading = Collections.synchronizedSet(HashSet<String>())

    /** The cached file's path when [url] is cached, otherwise the URL to stream from. */
    fun getProxyUrl(url: String): String {
        val file = cacheFile(url)
        if (file.exists()) {
            config.strategy.touch(file)
            config.logger.d("cache hit $url")
            return file.absolutePath
        }
        download(url, file)
        return resolve(url)
    }

    fun isCached(url: String): Boolean = cacheFile(url).exists()

    private fun cacheFile(url: String) = File(config.cacheDir, config.nameGenerator.generate(url))

    private fun download(url: String, target: File) {
        if (!downloading.add(url)) return
        executor.execute {
            val partial = File(target.path + PARTIAL_SUFFIX)
            try {
                config.cacheDir.mkdirs()
                client.newCall(Request.Builder().url(resolve(url)).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        config.logger.d("download failed ${response.code} $url")
                        return@use
                    }
                    partial.outputStream().use { out -> body.byteStream().copyTo(out) }
                    if (partial.renameTo(target)) {
                        config.logger.d("cached $url")
                        config.strategy.trim(config.cacheDir)
                    }
                }
            } catch (e: Exception) {
                config.logger.d("download failed $url: ${e.message}")
            } finally {
                partial.delete()
                downloading.remove(url)
            }
        }
    }

    /**
     * Hosts under .example go to the server that app.net.baseUrl (or APP_NET_BASE_URL) names, as
     * every other request of the app does.
     */
    private fun resolve(url: String): String {
        val base = (System.getProperty("app.net.baseUrl") ?: System.getenv("APP_NET_BASE_URL"))
            ?.toHttpUrlOrNull() ?: return url
        val httpUrl = url.toHttpUrlOrNull() ?: return url
        if (!httpUrl.host.endsWith(".example")) return url
        return httpUrl.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
    }

    companion object {
        const val PARTIAL_SUFFIX = ".download"
    }
}
