/*
 * Stand-in for XPopup's image loader contract (com.lxj:xpopup, not served here).
 */
package com.lxj.xpopup.interfaces

import android.widget.ImageView

interface XPopupImageLoader {
    /** Loads [uri] (a URL string or a File) into [imageView], showing [placeholder] until ready. */
    fun loadImage(position: Int, uri: Any, imageView: ImageView, placeholder: android.graphics.drawable.Drawable?)
}
