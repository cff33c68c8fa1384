/*
 * Downloads a video as an .mp4 and, on completion, stores the local file path in the shared
 * videoCacheMap under the key the download reports. GuideStepTwoVideoFragment looks that map up by
 * video URL to play a local copy. A null or blank URL is ignored. Start, progress and error
 * callbacks do nothing, so a failed download leaves the map unchanged.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.content.Context
import com.airbnb.network.X3fd388245d36377d323eca72
import com.airbnb.network.Xa465d506c0f84152e1fdec45
import java.io.File

class VideoCache {

    companion object {
        /**
         * 以url为key，文件路径为value
         */
        val videoCacheMap = HashMap<String, String>()
    }

    /**
     * 下载视频并记录下载结果
     * @param context Context
     * @param url String?
     */
    fun downMp4(context: Context, url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        X3fd388245d36377d323eca72.createDownload(context, url)
            .setForceMonitor(true)
            .setUniquePath(false)
            .setFileSuffix(".mp4")
            .autoOpen(false)
            .quickProgress()
            .setOpenBreakPointDownload(true)
            .enqueue(object : Xa465d506c0f84152e1fdec45 {
                override fun onStart() {}

                override fun onProgress(totalLength: Long, downloadedLength: Long) {}

                override fun onComplete(key: String, file: File) {
                    // A later download reporting the same key overwrites the stored path.
                    videoCacheMap[key] = file.absolutePath
                }

                override fun onError(throwable: Throwable) {}
            })
    }
}
