/*
 * Stand-in for the cache helpers of the video player library com.feo.kpler (not in the repository
 * nor served here): the video cache folder and a memory cache of preloaded cover images.
 */
package com.feo.kpler

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.LruCache
import com.bumptech.glide.Glide
import media.video.cache.proxy.loader.CoverImageTarget
import java.io.File

object FKerVideoCacheUtils {

    /** Cover images by their URL, filled by [cacheCover]. */
    @JvmStatic
    val coverCache = LruCache<String, Drawable>(16)

    /** Where downloaded videos are kept: a folder of the app's cache dir. */
    @JvmStatic
    fun getVideoCacheDir(context: Context): File = File(context.cacheDir, "fk_video_cache")

    /** Loads the cover at [url] ahead of time so the player can show it at once. */
    @JvmStatic
    fun cacheCover(context: Context, url: String?) {
        if (url.isNullOrBlank() || coverCache.get(url) != null) return
        Glide.with(context.applicationContext).load(url).into(CoverImageTarget(url))
    }
}
