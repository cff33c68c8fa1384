/*
 * Fills a fixed row layout from each ToolItem, setting the name and hint text and the icon
 * drawable.
 */
package com.vellalix.hepaikbdjp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.ToolItem

class NameIconHintAdapter(list: MutableList<ToolItem>) :
    BaseQuickAdapter<ToolItem, BaseViewHolder>(R.layout.r_50b10869b3f83836ec4bc771, list) {

    override fun convert(holder: BaseViewHolder, item: ToolItem) {
        holder.setText(R.id.tv_name, item.name)
        // The icon resource goes in as the view's background, not its image source.
        holder.setBackgroundResource(R.id.iv_icon, item.iconResId)
        holder.setText(R.id.tv_hint, item.hint)
    }
}
