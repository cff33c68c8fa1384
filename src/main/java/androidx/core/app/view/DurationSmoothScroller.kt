/*
 * Provides a RecyclerView smooth scroller whose pace is set by a caller-supplied time value
 * instead of the default scrolling speed.
 */
package androidx.core.app.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class DurationSmoothScroller constructor(
    context: Context?,
    @Suppress("MemberVisibilityCanBePrivate")
    val durationMillisecond: Float = 200f
) : LinearSmoothScroller(context) {

    /**
     * Returns milliseconds per pixel, so a larger durationMillisecond slows the scroll; for
     * example, the default 200 on a 440 dpi screen gives about 0.45 ms per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        /*
        durationMillisecond 滑动耗时
        单位像素距离耗时 = durationMillisecond / densityDpi
         */
        return durationMillisecond / displayMetrics.densityDpi
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        return super.calculateTimeForScrolling(dx)
    }

}
