/*
 * Shows a horizontally scrolling set of pill-shaped text tabs that wrap into at most two rows,
 * with the selected tab bold, wider and filled with a gradient. submit stores the titles, and
 * every rebuild discards and recreates all tab views. Rebuilding waits until the view has a width,
 * so onSizeChanged performs it when submit came too early. A tab click only invokes onSelected,
 * and the highlight moves only when select is called. After each rebuild, the selected tab is
 * scrolled toward the center.
 */
package com.vellalix.hepaikbdjp.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

class TabScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {
    private val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var titles: List<String> = emptyList()

    private var selectedIndex: Int = 0
    var onSelected: ((Int) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(
            container,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    fun submit(titles: List<String>, selected: Int) {
        // A copy, so later changes to the caller's list do not alter the tabs.
        this.titles = titles.toList()
        this.selectedIndex = selected
        if (width > 0) {
            rebuildTabs()
        }
    }

    /**
     * Selecting the current tab again is ignored without a rebuild.
     */
    fun select(position: Int) {
        if (selectedIndex == position) {
            return
        }
        selectedIndex = position
        rebuildTabs()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            rebuildTabs()
        }
    }

    private fun rebuildTabs() {
        // Wrapping needs the final width, so without one the titles wait for onSizeChanged.
        if (width <= 0) return
        val items = titles.mapIndexed { index, title ->
            TextView(context).apply {
                text = title
                textSize = 14f
                includeFontPadding = false
                gravity = Gravity.CENTER
                typeface = if (index == selectedIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setTextColor(
                    Color.parseColor(
                        if (index == selectedIndex) {
                            "#252525"
                        } else {
                            "#333333"
                        }
                    )
                )
                val horizontalPadding = dp(if (index == selectedIndex) 18 else 10)
                setPadding(horizontalPadding, dp(8), horizontalPadding, dp(8))
                background = if (index == selectedIndex) {
                    GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(Color.parseColor("#FFBBD6"), Color.parseColor("#FFDCF4"))
                    )
                } else {
                    GradientDrawable().apply { setColor(Color.parseColor("#F5F5F5")) }
                }
                (background as GradientDrawable).cornerRadius = dp(18).toFloat()
                setOnClickListener {
                    onSelected?.invoke(index)
                }
                // Measuring with no constraints gives each tab its natural width before it is
                // attached, and the wrapping below relies on that width.
                measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            }
        }

        // Wrap tabs into rows; more than two rows are rebalanced into two halves
        val rows = mutableListOf(mutableListOf<TextView>())
        var rowWidth = 0
        items.forEach { tv ->
            val gap = if (rows.last().isEmpty()) 0 else dp(10)
            // A tab starts a new row when it would overflow, unless the row is empty, so a tab
            // wider than the view sits alone. For example, with width 300, tabs 120 wide and a gap
            // of 10, the widths run 120 then 250, and 380 would overflow, so the third tab opens
            // row two.
            if (rowWidth + gap + tv.measuredWidth > width && rows.last().isNotEmpty()) {
                rows += mutableListOf<TextView>()
                rowWidth = 0
            }
            // The gap is checked again because a new row may just have begun.
            rowWidth += if (rows.last().isEmpty()) 0 else dp(10)
            rowWidth += tv.measuredWidth
            rows.last() += tv
        }
        val visibleRows = if (rows.size <= 2) {
            rows
        } else {
            // This split counts tabs, not widths, so a row may exceed the view and rely on
            // horizontal scrolling; 7 tabs split as 4 and 3.
            val splitIndex = (items.size + 1) / 2
            mutableListOf(
                items.take(splitIndex).toMutableList(),
                items.drop(splitIndex).toMutableList()
            )
        }

        container.removeAllViews()
        visibleRows.forEachIndexed { rowIndex, rowItems ->
            val rowView = LinearLayout(context).apply {
                rowItems.forEachIndexed { index, tv ->
                    addView(
                        tv,
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(36)).apply {
                            if (index > 0) marginStart = dp(10)
                        }
                    )
                }
            }
            container.addView(
                rowView,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(36)).apply {
                    if (rowIndex > 0) topMargin = dp(8)
                }
            )
        }

        // Posted so the scroll runs after layout has placed the tab; getOrNull skips it when the
        // selection is out of range.
        items.getOrNull(selectedIndex)?.let { selectedView ->
            post {
                scrollToCenter(selectedView)
            }
        }
    }

    private fun scrollToCenter(view: TextView) {
        // The tab's left is measured within its row, which starts at the container's left edge.
        // For example, left 400, tab width 100 and view width 300 give 400 + 50 - 150 = 300.
        val targetX = (view.left + view.width / 2 - width / 2).coerceAtLeast(0)
        smoothScrollTo(targetX, 0)
    }

    /**
     * Adding 0.5 rounds to the nearest pixel, so 10 dp at density 2.75 gives 28.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
