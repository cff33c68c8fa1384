package com.vellalix.hepaikbdjp.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

typealias GridSpacingItemDecoration = SpacingItemDecoration
typealias GridSpaceDecoration = SpacingItemDecoration
typealias GridSpacingDecoration = SpacingItemDecoration
typealias ItemSpaceDecoration = SpacingItemDecoration
typealias ItemSpacingDecoration = SpacingItemDecoration
typealias SpaceItemDecoration = SpacingItemDecoration

/**
 * Gaps between the cells of a grid of [spanCount] columns: [horizontalSpacePx] between columns,
 * [verticalSpacePx] between rows, none at the outer edges.
 */
class SpacingItemDecoration(
    private val horizontalSpacePx: Int,
    private val spanCount: Int,
    private val verticalSpacePx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = column * horizontalSpacePx / spanCount
        outRect.right = horizontalSpacePx - (column + 1) * horizontalSpacePx / spanCount
        outRect.top = if (position >= spanCount) verticalSpacePx else 0
    }
}
