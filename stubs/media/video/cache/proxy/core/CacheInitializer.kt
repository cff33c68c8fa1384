/*
 * Stand-in for the missing parts of the video cache proxy library (media.video.cache.proxy), which
 * is neither in the repository nor served by any registry here: the cache keeps downloaded videos
 * in the app's cache dir. Only the members the app's loader files use.
 */
package media.video.cache.proxy.core

import android.content.Context
import com.feo.kpler.FKerVideoCacheUtils

/**
 * Prepares the video cache folder: creates it and drops the partial files an interrupted download
 * left behind.
 */
object CacheInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        val dir = FKerVideoCacheUtils.getVideoCacheDir(context)
        dir.mkdirs()
        dir.listFiles { file -> file.name.endsWith(CacheProxy.PARTIAL_SUFFIX) }?.forEach { it.delete() }
    }
}
