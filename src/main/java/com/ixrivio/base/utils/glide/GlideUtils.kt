package com.ixrivio.base.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixrivio.base.utils.ContextHolder

object GlideUtils {

    fun loadImageView(context: Context?, url: String?, view: ImageView) {
        if (context == null) return
        Glide.with(context).load(url).into(view)
    }

    fun loadImageViewError(context: Context?, url: String?, view: ImageView, @DrawableRes errorRes: Int) {
        if (context == null) return
        Glide.with(context).load(url).error(errorRes).into(view)
    }

    /** Loads [url] as a bitmap and hands it to [onBitmap] (nothing on failure). */
    fun loadUrl(context: Context?, url: String, onBitmap: (Bitmap) -> Unit) {
        if (context == null) return
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Fetches [url] into Glide's cache ahead of its display. */
    fun downLoadUrl(url: String?) {
        if (url.isNullOrBlank()) return
        val context = ContextHolder.getApplication() ?: return
        Glide.with(context).load(url).preload()
    }
}
