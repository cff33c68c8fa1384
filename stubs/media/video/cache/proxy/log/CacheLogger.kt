/*
 * Stand-in for the missing parts of the video cache proxy library (media.video.cache.proxy), which
 * is neither in the repository nor served by any registry here: the cache keeps downloaded videos
 * in the app's cache dir. Only the members the app's loader files use.
 */
package media.video.cache.proxy.log

import com.feo.kpler.FKLogUtils

/**
 * The video cache's log, written through the player's log switch.
 */
class CacheLogger {
    fun d(msg: String) {
        FKLogUtils.d("VideoCache: $msg")
    }
}
