/*
 * Stand-in for XPopup's full-screen image viewer (com.lxj:xpopup, not served here): a full-screen
 * dialog with one swipeable page per image, a "position/count" indicator, tap to close.
 */
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

class ImageViewerPopupView(
    private val context: Context,
    private var srcView: ImageView?,
    private val position: Int,
    private val urls: List<Any>,
    private val srcViewUpdateListener: OnSrcViewUpdateListener?,
    private val imageLoader: XPopupImageLoader
) {
    private var dialog: Dialog? = null
    private lateinit var indicator: TextView

    /** This viewer has no save button; the app only ever turns it off. */
    fun isShowSaveButton(show: Boolean): ImageViewerPopupView = this

    /** The on-screen view of the current page; its picture stands in while the page loads. */
    fun updateSrcView(imageView: ImageView?) {
        srcView = imageView
    }

    fun show(): ImageViewerPopupView {
        if (dialog?.isShowing == true || urls.isEmpty()) return this
        val pager = ViewPager(context).apply {
            setBackgroundColor(Color.BLACK)
            adapter = ImagePagerAdapter()
        }
        indicator = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 16f
        }
        val start = position.coerceIn(0, urls.size - 1)
        pager.currentItem = start
        updateIndicator(start)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
                srcViewUpdateListener?.onSrcViewUpdate(this@ImageViewerPopupView, position)
            }
        })
        val root = FrameLayout(context).apply {
            addView(pager, FrameLayout.LayoutParams(-1, -1))
            val density = context.resources.displayMetrics.density
            addView(indicator, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply {
                bottomMargin = (30 * density).toInt()
            })
        }
        dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(root)
            setOnDismissListener { dialog = null }
            show()
        }
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun updateIndicator(position: Int) {
        indicator.text = "${position + 1}/${urls.size}"
        indicator.visibility = if (urls.size > 1) View.VISIBLE else View.GONE
    }

    private inner class ImagePagerAdapter : PagerAdapter() {
        override fun getCount(): Int = urls.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page here is a plain ImageView that fits the picture to the screen, so there is
            // no pinch zoom. The dialog also opens without the enlarging animation from the tapped
            // source view. XPopup's own viewer offers both.
            val imageView = ImageView(container.context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener { dismiss() }
            }
            container.addView(imageView, ViewGroup.LayoutParams(-1, -1))
            imageLoader.loadImage(position, urls[position], imageView, srcView?.drawable)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
