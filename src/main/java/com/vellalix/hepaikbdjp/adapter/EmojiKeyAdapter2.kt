/*
 * Binds KeyboardInfo items into cells that show a name, an optional image loaded through
 * GlideUtils, and a background marking the selected item. The full convert resets text, visibility
 * and image, while the payload convert only restyles selection, so a partial rebind changes the
 * background without reloading the image. Both paths end in updateSelectionStyle, which reads
 * item.isSelected.
 */
package com.vellalix.hepaikbdjp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.base.utils.isNullOrEmpty
import com.ixrivio.base.view.rounded.RoundedRelativeLayout
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.KeyboardInfo

class EmojiKeyAdapter2(list: MutableList<KeyboardInfo>) :
    BaseQuickAdapter<KeyboardInfo, BaseViewHolder>(R.layout.r_0c80c1f3c558ecef8f3f1813, list) {

    override fun convert(holder: BaseViewHolder, item: KeyboardInfo) {
        val tvKeyName = holder.getView<TextView>(R.id.tv_key_name)
        val iv_emoji = holder.getView<ImageView>(R.id.iv_emoji)
        val rlContainer = holder.getView<RoundedRelativeLayout>(R.id.rl_container)

        tvKeyName.text = item.name
        iv_emoji.visibility = View.VISIBLE
        tvKeyName.visibility = View.VISIBLE

        val emoji = item.emoji
        // A recycled cell may still hold the previous item's image, so an empty or null emoji
        // clears the drawable instead of leaving it.
        if (!emoji.isNullOrEmpty()) {
            iv_emoji.visibility = View.VISIBLE
            GlideUtils.loadImageView(context, emoji!!, iv_emoji)
        } else {
            iv_emoji.setImageDrawable(null)
        }

        updateSelectionStyle(item, rlContainer, tvKeyName, iv_emoji)
    }

    /**
     * Partial rebind: it skips the name and image work and only reapplies the selection
     * background. Any exception is printed and ignored.
     */
    override fun convert(holder: BaseViewHolder, item: KeyboardInfo, payloads: List<Any>) {
        try {
            val tvKeyName = holder.getView<TextView>(R.id.tv_key_name)
            val iv_emoji = holder.getView<ImageView>(R.id.iv_emoji)
            val rlContainer = holder.getView<RoundedRelativeLayout>(R.id.rl_container)

            updateSelectionStyle(item, rlContainer, tvKeyName, iv_emoji)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateSelectionStyle(
        item: KeyboardInfo,
        rlContainer: RoundedRelativeLayout,
        tvKeyName: TextView,
        iv_emoji: ImageView
    ) {
        // Only the background drawable depends on isSelected. The text color is the same in both
        // branches.
        if (item.isSelected) {
            rlContainer.setBackgroundResource(R.drawable.r_bca0c3e488a2f4919564927a)
            tvKeyName.setTextColor(-0xdadadb)
        } else {
            rlContainer.setBackgroundResource(R.drawable.r_42b368afe4635564b0b6e100)
            tvKeyName.setTextColor(-0xdadadb)
        }
    }
}
