/*
 * Binds EmojiItem rows into the same layout that EmojiAvatarAdapter uses, showing a name with an
 * optional emoji. The name's text colour marks whether the item is selected.
 */
package com.vellalix.hepaikbdjp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.EmojiItem

/**
 * 个人信息-性格
 */
class SimpleTraitAdapter : BaseQuickAdapter<EmojiItem, BaseViewHolder>(R.layout.r_12b4ba2428d892c381d479f1) {

    override fun convert(holder: BaseViewHolder, item: EmojiItem) {
        val tvPersonalSetting = holder.getView<TextView>(R.id.tv_personal_setting)
        val ivEmoji = holder.getView<ImageView>(R.id.iv_emoji)

        tvPersonalSetting.text = item.name

        val emoji = item.emoji
        // An empty emoji hides the image instead of showing a placeholder. Both branches set
        // visibility so a recycled row never keeps the state from a previous item.
        if (!emoji.isNullOrEmpty()) {
            ivEmoji.visibility = View.VISIBLE
            GlideUtils.loadImageView(context, emoji, ivEmoji)
        } else {
            ivEmoji.visibility = View.GONE
        }

        // Selected items take the first ARGB colour and all others the second. Both branches set
        // the colour, which resets recycled rows.
        if (item.isSelected) {
            tvPersonalSetting.setTextColor(0xFF9B5FFF.toInt())
        } else {
            tvPersonalSetting.setTextColor(0xFF252525.toInt())
        }
    }
}
