/*
 * List adapter that shows each SocialPlatform as an icon with a name and highlights one row. The
 * selectedPosition setter rebinds both the old and new rows, and convert compares each row's
 * position with it to choose the border and text colour.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.SocialPlatform

class VoiceItemAdapter : BaseQuickAdapter<SocialPlatform, BaseViewHolder>(R.layout.r_7787d3098e6b9dc209e46991, null) {

    var selectedPosition: Int = 0
        set(value) {
            // The old position is read before it is overwritten so that both rows get redrawn;
            // setting the same value notifies that row twice.
            val oldPosition = field
            field = value
            notifyItemChanged(oldPosition)
            notifyItemChanged(value)
        }

    override fun convert(holder: BaseViewHolder, item: SocialPlatform) {
        val root = holder.getView<ConstraintLayout>(R.id.cl_root)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        // Selection is matched by layout position, so it refers to a place in the list and does
        // not follow an item that moves.
        val selected = holder.layoutPosition == selectedPosition
        // The root background is always cleared, and the selection shows only on the icon.
        root.background = null
        ivIcon.background = if (selected) {
            // Selected rows get a gradient border and the others a white rounded rectangle, both
            // with radius 12.
            ShapeUtils.selectionGradientBorder(12f)
        } else {
            ShapeUtils.roundRect(Color.WHITE, 12f)
        }
        val nameId = R.id.tv_name
        holder.setText(nameId, item.name ?: "")
        holder.setTextColor(nameId, if (selected) 0xFF333333.toInt() else 0xFF999999.toInt())

        // The icon is cleared before loading, so a recycled row never shows the previous item's
        // image while the new one loads.
        ivIcon.setImageDrawable(null)
        if (!TextUtils.isEmpty(item.icon)) {
            ivIcon.visibility = View.VISIBLE
            GlideUtils.loadImageView(context, item.icon, ivIcon)
        } else {
            ivIcon.visibility = View.VISIBLE
        }
    }
}
