/*
 * Builds and styles the tabs of a Material TabLayout from a list of voice categories. setTabs
 * clears the layout, adds one tab per category with a custom view, and then calls updateSelection.
 * updateSelection can also be called alone to restyle the existing tabs when the selected index
 * changes. The custom views hold all of the selected styling, so the selected position passed in
 * must match the tab the caller treats as current.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.vellalix.hepaikbdjp.R

object VoiceCategoryTabs {

    /** 重建 TabLayout 条目，并应用选中态样式。 */
    fun setTabs(tabLayout: TabLayout, categories: List<VoiceCategory>, selectedPosition: Int) {
        // The old tabs are dropped first, so calling this again with a new list rebuilds the tabs
        // and does not append to them.
        tabLayout.removeAllTabs()
        categories.forEachIndexed { index, category ->
            val name = category.category.orEmpty()
            val tab = tabLayout.newTab()
                .setText(name)
                .setCustomView(R.layout.r_ddbd703618dc8050982ae071)
            tab.customView?.findViewById<TextView>(R.id.tv_name)?.text = name
            // Only the tab whose index equals selectedPosition is added as selected; an index
            // outside the list selects none of them here.
            tabLayout.addTab(tab, index == selectedPosition)
            // Long-press is disabled and, from API 26 on where tooltipText exists, the tooltip is
            // cleared, so a long press on a tab shows no popup.
            tab.view.isLongClickable = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.tooltipText = null
            }
        }
        // Colours, background and indicator are set only in updateSelection, so without this call
        // the new tabs would keep their layout defaults.
        updateSelection(tabLayout, selectedPosition)
    }

    /** 仅更新已存在 Tab 的自定义样式。 */
    fun updateSelection(tabLayout: TabLayout, selectedPosition: Int) {
        for (index in 0 until tabLayout.tabCount) {
            val tabView = tabLayout.getTabAt(index)?.customView
            // A tab whose custom view has no tv_name is skipped whole, and its indicator is left
            // as it was.
            val name = tabView?.findViewById<TextView>(R.id.tv_name) ?: continue
            val indicator = tabLayout.getTabAt(index)?.customView?.findViewById<View>(R.id.v_indicator)
            val selected = index == selectedPosition
            name.setTextColor(Color.parseColor(if (selected) "#FFFFFFFF" else "#FF888888"))
            name.textSize = 14f
            name.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            name.paint.isFakeBoldText = selected
            // A gradient pill marks the selected tab and a white rounded rectangle marks the
            // others, both with radius 14.
            name.background = if (selected) {
                ShapeUtils.primaryGradient(14f)
            } else {
                ShapeUtils.roundRect(Color.WHITE, 14f)
            }
            indicator?.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }
}
