package com.ixrivio.base.view.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrivio.base.view.tablayout.listener.CustomTabEntity
import com.ixrivio.base.view.tablayout.listener.OnTabSelectListener

/**
 * A bottom tab bar: one icon-over-title tab per entity, equal widths. Tapping a tab selects it and
 * tells the listener; setting [currentTab] selects without telling it.
 */
class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tabs = ArrayList<CustomTabEntity>()
    private var listener: OnTabSelectListener? = null

    var currentTab: Int = 0
        set(value) {
            field = value
            updateTabSelection()
        }

    init {
        orientation = HORIZONTAL
    }

    fun setTabData(tabEntities: ArrayList<CustomTabEntity>) {
        tabs.clear()
        tabs.addAll(tabEntities)
        removeAllViews()
        val iconSize = dp(24f)
        tabs.forEachIndexed { index, _ ->
            val tab = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(ImageView(context), LayoutParams(iconSize, iconSize))
                addView(TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    gravity = Gravity.CENTER
                })
                setOnClickListener { onTabClick(index) }
            }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        if (currentTab >= tabs.size) currentTab = 0 else updateTabSelection()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    private fun onTabClick(position: Int) {
        if (position == currentTab) {
            listener?.onTabReselect(position)
        } else {
            currentTab = position
            listener?.onTabSelect(position)
        }
    }

    private fun updateTabSelection() {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as? LinearLayout ?: continue
            val entity = tabs.getOrNull(i) ?: continue
            val selected = i == currentTab
            (tab.getChildAt(0) as ImageView).setImageResource(
                if (selected) entity.getTabSelectedIcon() else entity.getTabUnselectedIcon()
            )
            (tab.getChildAt(1) as TextView).apply {
                text = entity.getTabTitle()
                setTextColor(if (selected) SELECTED_COLOR else UNSELECTED_COLOR)
            }
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#333333")
        val UNSELECTED_COLOR = Color.parseColor("#999999")
    }
}
