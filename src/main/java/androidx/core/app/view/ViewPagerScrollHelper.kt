/*
 * Moves a ViewPager2 to a page. It either jumps straight there or smooth-scrolls the pager's inner
 * RecyclerView with a DurationSmoothScroller, so the scroll pace follows durationMillisecond.
 */
package androidx.core.app.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object ViewPagerScrollHelper {

    /**
     * @param position Int
     * @param smooth Boolean 滑动过程是否产生可视化效果
     * @param durationMillisecond Float 在通过smooth = true，使用此参数改变滑动速度. 耗时
     */
    fun setCurrentItem(viewPager2: ViewPager2, durationMillisecond: Float = 80f, position: Int, smooth: Boolean = true) {
        if (!smooth) {
            viewPager2.setCurrentItem(position, false)
            return
        }
        // This relies on the pager's first child being its RecyclerView; any other child type
        // makes the cast throw.
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        val layoutManager = recyclerView.layoutManager
        // Without a layout manager there is nothing to run a custom scroller, so it falls back to
        // ViewPager2's own smooth scroll.
        if (layoutManager == null) {
            viewPager2.setCurrentItem(position)
            return
        }
        val smoothScroller = DurationSmoothScroller(viewPager2.context,  durationMillisecond)
        // The target position must be set before the scroller is started.
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

}
