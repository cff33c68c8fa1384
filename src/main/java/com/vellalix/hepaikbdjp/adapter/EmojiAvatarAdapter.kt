/*
 * Binds each KeyboardInfo row to a name label and an emoji image. The emoji string is loaded
 * through GlideUtils when present, and a fixed mipmap placeholder is used otherwise.
 */
package com.vellalix.hepaikbdjp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.KeyboardInfo

/**
 * 个人信息-emoji
 */
class EmojiAvatarAdapter: BaseQuickAdapter<KeyboardInfo, BaseViewHolder>(R.layout.r_12b4ba2428d892c381d479f1) {
    override fun convert(holder: BaseViewHolder, item: KeyboardInfo) {
        val tvPersonalSetting = holder.getView<TextView>(R.id.tv_personal_setting)
        val ivEmoji = holder.getView<ImageView>(R.id.iv_emoji)

        tvPersonalSetting.text = item.name

        val emoji = item.emoji

        // An empty or null emoji first clears any pending Glide request on the view. Without that,
        // a recycled holder could later receive an image loaded for an earlier item, overwriting
        // the placeholder.
        if (!emoji.isNullOrEmpty()) {
            ivEmoji.visibility = View.VISIBLE
            GlideUtils.loadImageView(context, emoji, ivEmoji)
        } else {
            // 如果emoji为空，清除图片绑定
            Glide.with(ivEmoji).clear(ivEmoji)
            ivEmoji.setImageResource(R.mipmap.r_7813c4b1d17d3df457e7b767)
        }

    }



}
