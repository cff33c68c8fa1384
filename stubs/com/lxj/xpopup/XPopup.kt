/*
 * Stand-in for the XPopup library (com.lxj:xpopup), which is not served by any registry here.
 * Only the image viewer the app opens: XPopup.Builder(context).asImageViewer(...).
 */
package com.lxj.xpopup

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

object XPopup {

    class Builder(private val context: Context) {

        /** A viewer of one image, opened from [srcView]. */
        fun asImageViewer(
            srcView: ImageView?,
            url: Any,
            imageLoader: XPopupImageLoader
        ): ImageViewerPopupView {
            return ImageViewerPopupView(context, srcView, 0, listOf(url), null, imageLoader)
        }

        /**
         * A viewer of [urls] starting at [currentPosition]; [srcViewUpdateListener] is told of
         * every page change so the caller can hand over the on-screen view of that page.
         */
        fun asImageViewer(
            srcView: ImageView?,
            currentPosition: Int,
            urls: List<Any>,
            srcViewUpdateListener: OnSrcViewUpdateListener?,
            imageLoader: XPopupImageLoader
        ): ImageViewerPopupView {
            return ImageViewerPopupView(
                context, srcView, currentPosition, urls, srcViewUpdateListener, imageLoader
            )
        }
    }
}
