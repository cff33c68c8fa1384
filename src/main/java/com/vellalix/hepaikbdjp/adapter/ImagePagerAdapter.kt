/*
 * Serves one pager page per URL: each page is an image view filling the pager, loaded through
 * GlideUtils from the URL at its position, added to the container and returned as the page's key;
 * when the pager drops the page, that same view is removed again.
 */
package com.vellalix.hepaikbdjp.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.ixrivio.base.utils.glide.GlideUtils

/**
 * Full-screen image pages of a tutorial (TutorialDetailActivity): one page per image URL.
 */
class ImagePagerAdapter(
    private val imageUrls: List<String>,
    private val activity: Activity
) : PagerAdapter() {

    override fun getCount(): Int = imageUrls.size

    /**
     * The key from instantiateItem is the page view itself, so a reference check matches them.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = AppCompatImageView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        GlideUtils.loadImageView(activity, imageUrls[position], imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
