/*
 * Stand-in for the logger of the video player library com.feo.kpler, which is not in the
 * repository nor served by any registry here.
 */
package com.feo.kpler

import android.util.Log

object FKLogUtils {
    @Volatile
    private var debug = false

    /** Turns the player's debug log on or off. */
    @JvmStatic
    fun openDebug(open: Boolean) {
        debug = open
    }

    @JvmStatic
    fun d(msg: String) {
        if (debug) Log.d("FKPlayer", msg)
    }
}
