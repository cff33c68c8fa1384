/*
 * Lays out every RecyclerView item in left-to-right lines that wrap at the RecyclerView's width.
 * It tracks the current x, the current y and the tallest item of the current line. Auto-measure
 * lets RecyclerView size itself with wrap_content from this pass.
 */
package com.vellalix.hepaikbdjp.view

import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager : RecyclerView.LayoutManager() {
    init {
        isAutoMeasureEnabled = true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // All views are scrapped and every item is re-added, so every position is bound and
        // measured on each layout, not only the visible ones.
        detachAndScrapAttachedViews(recycler)
        val itemCount = itemCount
        var offsetX = 0
        var offsetY = 0
        var currentLineHeight = 0

        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            addView(view)
            measureChildWithMargins(view, 0, 0)
            
            val childWidth = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val childHeight = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin

            // An item that starts a line is always placed, even if it is wider than the view. For
            // example, at width 300, items 120 wide sit at x 0 and x 120, and a third wraps to x 0
            // on the next line.
            if (offsetX == 0 || offsetX + childWidth <= width) {
                // 放下
                layoutDecorated(view, offsetX + lp.leftMargin, offsetY + lp.topMargin, offsetX + childWidth - lp.rightMargin, offsetY + childHeight - lp.bottomMargin)
                offsetX += childWidth
                currentLineHeight = Math.max(currentLineHeight, childHeight)
            } else {
                // 换行
                offsetX = 0
                // The new line starts below the tallest item of the previous line.
                offsetY += if (currentLineHeight == 0) childHeight else currentLineHeight
                currentLineHeight = childHeight
                layoutDecorated(view, offsetX + lp.leftMargin, offsetY + lp.topMargin, offsetX + childWidth - lp.rightMargin, offsetY + childHeight - lp.bottomMargin)
                offsetX += childWidth
            }
        }
    }
}
