/*
 * Draws each KeyboardInfo as a small rounded key showing its name and, when present, an emoji
 * image loaded through GlideUtils.
 */
package com.vellalix.hepaikbdjp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.base.utils.isNullOrEmpty
import com.ixrivio.base.view.rounded.RoundedRelativeLayout
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.KeyboardInfo

class EmojiKeyAdapter(emojiKey: MutableList<KeyboardInfo>) :
    BaseQuickAdapter<KeyboardInfo, BaseViewHolder>(R.layout.r_c6326549a78c7e7ef700bd29,emojiKey){
    override fun convert(holder: BaseViewHolder, item: KeyboardInfo) {
        val rlContainer = holder.getView<RoundedRelativeLayout>(R.id.rl_container)
        val tvKeyName = holder.getView<TextView>(R.id.tv_key_name)
        val ivEmoji = holder.getView<ImageView>(R.id.iv_emoji)

        // Height, corner radius, icon size and text size are set in code on every bind, overriding
        // the layout it shares with GuideAdapter, so these keys stay 32dp tall with 12dp icons.
        rlContainer.layoutParams.height = 32.dp2px()
        rlContainer.setRoundedRadius(8F.dp2px())

        ivEmoji.layoutParams.width = 12.dp2px()
        ivEmoji.layoutParams.height = 12.dp2px()
        tvKeyName.setTextSize(12f)
        tvKeyName.text = item.name
        val emoji = item.emoji
        // A null or empty emoji hides the icon with GONE so the name takes its space. Visibility
        // is set in both branches because holders are reused.
        if (!emoji.isNullOrEmpty()) {
            ivEmoji.visibility = View.VISIBLE
            GlideUtils.loadImageView(context, emoji!!, ivEmoji)
        } else {
            ivEmoji.visibility = View.GONE
        }
    }
}
