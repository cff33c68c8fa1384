/*
 * Stand-in for the missing parts of the video cache proxy library (media.video.cache.proxy), which
 * is neither in the repository nor served by any registry here: the cache keeps downloaded videos
 * in the app's cache dir. Only the members the app's loader files use.
 */
package media.video.cache.proxy.core

import media.video.cache.proxy.context.AppContextProvider
import media.video.cache.proxy.file.FileNameGenerator
import media.video.cache.proxy.file.LruCacheStrategy
import media.video.cache.proxy.log.CacheLogger
import java.io.File

/**
 * Everything the cache proxy needs: where files go, how they are named, when old ones are dropped.
 */
class ProxyCacheConfig(
    val cacheDir: File,
    val nameGenerator: FileNameGenerator,
    val strategy: LruCacheStrategy,
    val appContext: AppContextProvider,
    val logger: CacheLogger
)
