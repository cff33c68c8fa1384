package com.ixrivio.base.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object CommonBindingAdapters {

    /** Loads [url] into [view] cropped to a circle. */
    @JvmStatic
    fun loadCircleImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view)
    }
}
