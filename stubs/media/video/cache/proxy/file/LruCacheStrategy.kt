/*
 * Stand-in for the missing parts of the video cache proxy library (media.video.cache.proxy), which
 * is neither in the repository nor served by any registry here: the cache keeps downloaded videos
 * in the app's cache dir. Only the members the app's loader files use.
 */
package media.video.cache.proxy.file

import java.io.File

/**
 * Keeps the cache folder under [maxBytes], dropping the least recently used files first.
 */
class LruCacheStrategy(private val maxBytes: Long = 512L * 1024 * 1024) {

    /** Marks [file] as just used. */
    fun touch(file: File) {
        file.setLastModified(System.currentTimeMillis())
    }

    fun trim(dir: File) {
        val files = dir.listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (file in files) {
            if (total <= maxBytes) break
            val size = file.length()
            if (file.delete()) total -= size
        }
    }
}
