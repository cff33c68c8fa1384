/*
 * Stand-in for XPopup's Glide image loader (com.lxj:xpopup, not served here): loads each page of
 * the image viewer with Glide.
 */
package com.lxj.xpopup.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.XPopupImageLoader

class SmartGlideImageLoader : XPopupImageLoader {
    override fun loadImage(position: Int, uri: Any, imageView: ImageView, placeholder: Drawable?) {
        Glide.with(imageView).load(uri).placeholder(placeholder).into(imageView)
    }
}
