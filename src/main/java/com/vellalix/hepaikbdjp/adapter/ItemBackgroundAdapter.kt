/*
 * Binds each character item's name into a row and gives the first three rows, by layout position,
 * their own background drawables. Any error while binding is printed and swallowed, so that row is
 * left partly bound.
 */
package com.vellalix.hepaikbdjp.adapter

import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.CharacterItem

class ItemBackgroundAdapter : BaseQuickAdapter<CharacterItem, BaseViewHolder>(R.layout.r_5f9964d5da6a5f9264e6d904) {

    override fun convert(holder: BaseViewHolder, item: CharacterItem) {
        try {
            val content = holder.getView<FrameLayout>(R.id.fl_container)
            holder.setText(R.id.tv_name, item.name)
            // Only positions 0–2 get a background. Other rows get none, as the layout gives none.
            when (holder.layoutPosition) {
                0 -> {
                    content.setBackgroundResource(R.drawable.r_a4ed5f35a6f66c8641233d90)
                }
                1 -> {
                    content.setBackgroundResource(R.drawable.r_777f293cbcb295449c4ddabb)
                }
                2 -> {
                    content.setBackgroundResource(R.drawable.r_7a0d60715c30d5b829257d1d)
                }
                else -> {
                    // Rows are recycled, so a row past the top three must drop any background it
                    // kept from an earlier top-three binding.
                    content.background = null
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
