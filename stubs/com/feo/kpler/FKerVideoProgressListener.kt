/*
 * Stand-in for the playback listener of the video player library com.feo.kpler (not in the
 * repository nor served here).
 */
package com.feo.kpler

interface FKerVideoProgressListener {
    /** Playback began (the video is prepared and its size known). */
    fun start()

    /** About twice a second while playing, in milliseconds. */
    fun onProgress(currentPosition: Int, duration: Int)

    /** The video played to its end. */
    fun complete()
}
