/*
 * Lays out TextView children left to right in rows that wrap at the inner width, and can widen
 * each full row so it fills that width. onMeasure measures each child at its natural size and
 * groups the children into rows. When a row overflows, onMeasure calls justifyRow on the row
 * before it, which adds side padding and records the amount in justifyOffsets. The next onMeasure
 * strips that padding first, and onLayout places the children at their measured widths. Every
 * child must be a TextView, because each one is cast.
 */
package com.vellalix.hepaikbdjp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vellalix.hepaikbdjp.R
import java.util.WeakHashMap

class AutoWrapLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ViewGroup(context, attrs, defStyleAttr) {

    var horizontalSpace = 10
    var verticalSpace = 10
    var justifyRows = true

    private var adapter: WrapAdapter? = null

    // Padding added to each side of a child by the last justify pass.
    private val justifyOffsets = WeakHashMap<View, Int>()

    /**
     * Spacing attributes are read as pixel dimensions and truncated to Int. Attributes that are
     * absent keep the 10-pixel defaults.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.autoWrap)
        horizontalSpace = ta.getDimension(R.styleable.autoWrap_horizontalSpace,horizontalSpace.toFloat()).toInt()
        verticalSpace = ta.getDimension(R.styleable.autoWrap_verticalSpace, verticalSpace.toFloat()).toInt()
        ta.recycle()
    }


    /**
     * Spreads extraPadding over children fromIndex..toIndex inclusive. Each child gets offset =
     * extraPadding / rowCount / 2 on both sides, and the last child takes the remainder: 50 over 3
     * children gives 8, 8 and (50 − 32) / 2 = 9 per side. Each child is re-measured so onLayout
     * sees the widened width.
     */
    fun justifyRow(fromIndex: Int, toIndex: Int, extraPadding: Int) {
        val rowCount = toIndex - fromIndex + 1

        try {
            var offset = extraPadding / rowCount / 2
            for (i in fromIndex..toIndex) {
                val view = getChildAt(i) as TextView
                var paddingLeft = view.paddingLeft
                var paddingRight = view.paddingRight
                if (i == toIndex) {
                    // 最后一个取剩余的宽度
                    offset = (extraPadding - (rowCount - 1) * offset * 2) / 2
                }
                paddingLeft += offset
                paddingRight += offset
                // Stored so the next onMeasure can subtract exactly this amount before measuring
                // again.
                justifyOffsets[view] = offset
                view.setPadding(paddingLeft, view.paddingTop, paddingRight, view.paddingBottom)
                view.measure(0, 0) // 更新child.getMeasuredWidth()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a new row when the next child would pass the right padding edge. Children keep the
     * widths set in onMeasure, including any justify padding.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = measuredWidth - paddingRight
        val viewCount = childCount
        var left = paddingLeft
        var top = paddingTop
        for (i in 0 until viewCount) {
            val view = getChildAt(i) as TextView
            if (left + view.measuredWidth > maxWidth) {
                left = paddingLeft
                top += view.measuredHeight + verticalSpace
            }
            view.layout(left, top, left + view.measuredWidth, top + view.measuredHeight)
            left += view.measuredWidth + horizontalSpace
        }
    }

    override fun onMeasure(wSpec: Int, hSpec: Int) {
        var measuredWidth = 0
        var measuredHeight = 0
        var childWidth = 0
        val width = View.getDefaultSize(suggestedMinimumWidth, wSpec)
        val innerWidth = width - paddingLeft - paddingRight
        measuredHeight += paddingTop + paddingBottom
        val len = childCount
        if (len > 0) {
            var rowStartIndex = 0
            for (i in 0 until len) {
                val child = getChildAt(i) as TextView
                // Undoes the previous justify pass so the natural width is measured. Without this,
                // padding would build up on every measure.
                val added = justifyOffsets.remove(child) ?: 0
                if (added != 0) {
                    child.setPadding(child.paddingLeft - added, child.paddingTop, child.paddingRight - added, child.paddingBottom)
                }
                // measure(0, 0) passes UNSPECIFIED specs, so the child reports its unconstrained
                // size.
                child.measure(0, 0)
                childWidth = child.measuredWidth
                if (i == 0) {
                    measuredWidth += childWidth
                    measuredHeight += child.measuredHeight
                } else {
                    measuredWidth += childWidth + horizontalSpace
                }

                // Child i overflows. The row ends at i − 1, its leftover space is innerWidth minus
                // the row's widths and gaps, and child i starts the next row. The last row is
                // never justified.
                if (measuredWidth > innerWidth) {
                    // 排除越界
                    measuredHeight += child.measuredHeight + verticalSpace
                    val allViewWidth = measuredWidth - childWidth - horizontalSpace
                    if (justifyRows) {
                        justifyRow(rowStartIndex, i - 1, innerWidth - allViewWidth)
                    }
                    measuredWidth = child.measuredWidth
                    rowStartIndex = i
                }
            }
        }
        // Width follows the parent's spec, while height is the row heights and gaps summed above
        // plus vertical padding.
        setMeasuredDimension(width, measuredHeight)
    }

    /**
     * Replaces all children with one TextView per adapter item, in index order.
     */
    fun setAdapter(adapter: WrapAdapter) {
        this.adapter = adapter
        removeAllViews()
        val num = adapter.itemCount
        for (i in 0 until num) {
            val tv = adapter.onCreateTextView(i)
            addView(tv)
        }
    }


    interface WrapAdapter {
        val itemCount: Int
        fun onCreateTextView(index: Int): TextView
    }
}
