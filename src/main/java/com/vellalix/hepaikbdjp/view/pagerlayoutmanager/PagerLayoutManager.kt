/*
 * Lays out RecyclerView items as pages that snap one at a time, attaching a PagerSnapHelper when
 * the layout manager joins a window. It listens to child attach and detach to report page
 * selection and release to an OnViewPagerListener, using the sign of the last scroll delta as the
 * direction flag. It also reports the snapped view once scrolling goes idle. Vertical scrolling
 * can be turned off, and when marked as having no more data, a forward scroll shows a toast at
 * most once per 2.5 seconds.
 */
package com.vellalix.hepaikbdjp.view.pagerlayoutmanager

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.utils.ToastUtils
import kotlin.math.abs

class PagerLayoutManager @JvmOverloads constructor(
        context: Context,
        orientation: Int = VERTICAL,
        reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout), RecyclerView.OnChildAttachStateChangeListener {

    class TopSmoothScroller(val context: Context, val speed: Float) : LinearSmoothScroller(context) {

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return (speed / displayMetrics.densityDpi)
        }
    }

    private var viewPagerListener: OnViewPagerListener? = null
    private var snapHelper: PagerSnapHelper? = PagerSnapHelper()
    /**
     * Passed to TopSmoothScroller, which divides it by densityDpi; at 30 on a 480 dpi screen, each
     * pixel takes 0.0625 ms.
     */
    private var scrollSpeed = 30f
    private var noMore = false
    private var toastShown = false
    /**
     * Last dy from scrollVerticallyBy; its sign supplies the direction flags passed to
     * onPageSelected and onPageRelease.
     */
    private var scrollOffset = 0
    private var recyclerView: RecyclerView? = null
    private var canScroll = true

    override fun canScrollVertically(): Boolean {
        return canScroll
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        view.addOnChildAttachStateChangeListener(this)
        snapHelper?.attachToRecyclerView(view)
        recyclerView = view
        super.onAttachedToWindow(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler?) {
        view.removeOnChildAttachStateChangeListener(this)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onChildViewAttachedToWindow(view: View) {
        // Selection is reported here only when the delta equals the child's full height, for
        // example a 1920 px step onto a 1920 px child; smaller drag steps leave it to the idle
        // handler.
        if (abs(scrollOffset) == view.height) {
            viewPagerListener?.onPageSelected(scrollOffset <= 0, view)
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        viewPagerListener?.onPageRelease(scrollOffset >= 0, view)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                snapHelper?.findSnapView(this)?.apply {
                    viewPagerListener?.onPageSelected(false, this)
                }
            }
        }
        super.onScrollStateChanged(state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        scrollOffset = dy
        // Only forward scrolling warns, and toastShown blocks repeats until the delayed reset 2.5
        // seconds later; the scroll itself still proceeds.
        if (noMore && dy > 0) {
            if(!toastShown){
                toastShown = true
                ToastUtils.showShort("没有更多数据了！")
                recyclerView?.postDelayed(Runnable {
                    toastShown = false
                }, 2500)
            }
        }
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller: LinearSmoothScroller = TopSmoothScroller(recyclerView.context, scrollSpeed)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    fun setCanScroll(isCanScroll: Boolean) {
        canScroll = isCanScroll
    }

    fun setNoMore(noMore: Boolean) {
        this.noMore = noMore
    }

    fun setOnViewPagerListener(onViewPagerListener: OnViewPagerListener) {
        viewPagerListener = onViewPagerListener
    }

    /**
     * 设置滚动速度
     * @param speed 毫秒/英寸
     */
    fun setScrollSpeedCardinal(speed: Float) {
        scrollSpeed = speed
    }
}
