/*
 * Lays out adapter-created views in rows of equal-width cells inside a LinearLayout and tracks one
 * selected position. setMaxSize only stores the configuration. setAdapter, selected and
 * fixedHeight each clear every child and rebuild the whole grid through populateViews. When the
 * items fit in one row, populateSingleRow places them directly in this layout; otherwise each row
 * is a nested horizontal LinearLayout. Each cell is tagged with its index, and the shared click
 * listener reads that tag back as the new selection.
 */
package com.vellalix.hepaikbdjp.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrivio.base.utils.logD
import com.ixrivio.base.utils.logE
import kotlin.math.max

/**
 * 多行-弹性
 */
class AdapterGridLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Called once per cell on every rebuild with the cell's index and the current selection, so
     * the adapter can style the selected cell differently.
     */
    interface AutoAdapter {
        fun createView(currentPosition: Int, selected: Int): View
    }

    private var adapter: AutoAdapter? = null

    private var selectedIndex = 0

    /**
     * Setting this rebuilds every view so the adapter can restyle the new selection; the index is
     * not range-checked.
     */
    var selected: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
            populateViews()
        }

    /**
     * Changing this alone does not rebuild; the new count takes effect on the next rebuild.
     */
    var itemCount = 0
    private var columnCount = 2
    /**
     * Cell height in dp, converted to pixels when applied; 0 keeps the height the view's default
     * layout params gave it.
     */
    var fixedHeight = 0
        set(value) {
            field = value
            populateViews()
        }
    var clickEnable = true
    var singleRowAverage = true
    var averageSpace = true
    /**
     * When false, a click only records the new index, and the views keep their old look until
     * something else triggers a rebuild.
     */
    var clickRefreshLayout = true

    private var verticalSpace = 10.dpToPx()
    private var horizontalSpace = 10.dpToPx()


    /**
     * Relies on the clicked view's tag being an Int, which both populate paths set before
     * attaching this listener.
     */
    private val onItemClickListener = OnClickListener {
        selectedIndex = it.tag as Int
        if (clickRefreshLayout) {
            populateViews()
        }
    }

    fun setAdapter(adapter: AutoAdapter) {
        this.adapter = adapter
        populateViews()
    }

    private fun populateViews() {
        removeAllViews()
        // Nothing is shown until both an adapter and a nonzero item count exist.
        if (itemCount == 0 || adapter == null) {
            return
        }
        if (itemCount <= columnCount) {
            populateSingleRow()
            return
        }

        val cacheChildViews = ArrayList<View>()
        var rowIndex = 0
        for (index in 0 until itemCount) {
            try {
                if (index == selectedIndex) {
                    logD("createView == ")
                }
                val childView = adapter!!.createView(index, selectedIndex)
                childView.tag = index
                cacheChildViews.add(childView)

                // A row is flushed when it holds columnCount views or at the last item; with 5
                // items and 2 columns, rows are built at indexes 1, 3 and 4, and the last row
                // holds one real view.
                if (cacheChildViews.size % columnCount == 0 || index == itemCount - 1) {
                    val rowLayout = LinearLayout(context)
                    // weightSum equals columnCount, so each weight-1 cell takes 1/columnCount of
                    // the row, and the invisible fillers below keep a short last row's cells as
                    // wide as those in full rows.
                    rowLayout.weightSum = columnCount.toFloat()
                    rowLayout.orientation = HORIZONTAL
                    addView(rowLayout)
                    // addView has already given the row default LinearLayout params, so this cast
                    // succeeds.
                    val layoutParams = rowLayout.layoutParams as LayoutParams
                    if (rowIndex > 0) {
                        layoutParams.topMargin = verticalSpace
                    }
                    rowLayout.layoutParams = layoutParams
                    val restCount = columnCount - cacheChildViews.size
                    if (restCount > 0) {
                        for (i in 0 until restCount) {
                            val emptyView = TextView(context)
                            emptyView.visibility = View.INVISIBLE
                            cacheChildViews.add(emptyView)
                        }
                    }

                    cacheChildViews.forEachIndexed { childIndex, childView ->
                        rowLayout.addView(childView)
                        (childView.layoutParams as LayoutParams).run {
                            weight = 1F
                            width = 0
                            if (fixedHeight != 0) {
                                height = fixedHeight.dpToPx()
                            }
                            if (childIndex > 0) {
                                leftMargin = horizontalSpace
                            }
                            childView.layoutParams = this
                        }
                        if (clickEnable) {
                            childView.setOnClickListener(onItemClickListener)
                        }
                    }
                    // Clearing the buffer starts the next row; rowIndex only decides whether a top
                    // margin is added.
                    cacheChildViews.clear()
                    rowIndex++
                }
            } catch (e: Exception) {
                // A failure for one index is logged and the loop goes on to the next index.
                logE(e)
            }
        }
    }

    private fun populateSingleRow() {
        removeAllViews()
        if (adapter == null) return
        // With 1 item and 2 columns, viewCount is 2 and an empty TextView fills the second slot;
        // unlike the grid path, this filler stays visible and gets no click listener.
        val viewCount = max(itemCount, columnCount)
        // Equal division needs both singleRowAverage and averageSpace, and the weight sum is set
        // only in horizontal orientation.
        if (orientation == HORIZONTAL && singleRowAverage) {
            weightSum = viewCount.toFloat()
        }
        for (index in 0 until viewCount) {
            val childView = if (index < itemCount) {
                adapter!!.createView(index, selectedIndex)
            } else {
                TextView(context)
            }
            childView.tag = index
            addView(childView)
            (childView.layoutParams as LayoutParams).run {
                if (singleRowAverage && averageSpace) {
                    weight = 1F
                    width = 0
                }
                if (fixedHeight != 0) {
                    height = fixedHeight.dpToPx()
                }
                if (index > 0) {
                    leftMargin = horizontalSpace
                }
                childView.layoutParams = this
            }
            if (clickEnable && index < itemCount) {
                childView.setOnClickListener(onItemClickListener)
            }
        }
    }

    /**
     * toInt truncates, so 10 dp at density 2.75 gives 27 px.
     */
    private fun Int.dpToPx(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Stores sizes and selection without rebuilding, so call it before setAdapter or another
     * setter that runs populateViews; both spacing values are in dp.
     */
    fun setMaxSize(
        size: Int,
        verticalSpaceDp: Int,
        horizontalSpaceDp: Int,
        columnNum: Int = 2,
        defaultSelect: Int = 0
    ) {
        this.columnCount = columnNum
        this.verticalSpace = verticalSpaceDp.dpToPx()
        this.horizontalSpace = horizontalSpaceDp.dpToPx()
        this.itemCount = size
        this.selectedIndex = defaultSelect
    }

}
