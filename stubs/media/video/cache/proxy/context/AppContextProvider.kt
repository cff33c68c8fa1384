/*
 * Stand-in for the missing parts of the video cache proxy library (media.video.cache.proxy), which
 * is neither in the repository nor served by any registry here: the cache keeps downloaded videos
 * in the app's cache dir. Only the members the app's loader files use.
 */
package media.video.cache.proxy.context

import android.app.Application
import android.content.Context

/**
 * Gives the video cache the application context, never an activity's.
 */
class AppContextProvider(application: Application) {
    val context: Context = application.applicationContext
}
