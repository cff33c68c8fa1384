/*
 * Adapter for a row of text tabs that highlights one item. The selectedPosition setter redraws the
 * old and new items, and convert styles each item by comparing its layout position with it.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellalix.hepaikbdjp.R

class VoiceTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.r_a4f76450cc8445f8c27af049, null) {

    /**
     * The third item is highlighted until this is changed; with fewer than three items, none is
     * highlighted.
     */
    var selectedPosition: Int = 2
        set(value) {
            val oldPosition = field
            field = value
            notifyItemChanged(oldPosition)
            notifyItemChanged(value)
        }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val selected = holder.layoutPosition == selectedPosition

        tvName.text = item
        tvName.background = if (selected) {
            // A selected item gets a gradient border with radius 20, and the others a white
            // rounded rectangle of the same radius.
            ShapeUtils.selectionGradientBorder(20f)
        } else {
            ShapeUtils.roundRect(Color.WHITE, 20f)
        }
        tvName.setTextColor(Color.parseColor(if (selected) "#FF333333" else "#FF666666"))
        // Bold type along with darker text marks the selected item.
        tvName.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }
}
