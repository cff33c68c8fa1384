/*
 * Binds each CharacterItem to a row, showing its name and, only when the item has a non-empty
 * emoji URL, loading that image through GlideUtils and making the image view visible. Rows are
 * never recycled across positions because each position reports its own view type.
 */
package com.vellalix.hepaikbdjp.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.base.view.rounded.RoundedRelativeLayout
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.CharacterItem

class EmojiSettingAdapter :
    BaseQuickAdapter<CharacterItem, BaseViewHolder>(R.layout.r_607e27e35f0895c4632d4b6b) {

    override fun convert(holder: BaseViewHolder, item: CharacterItem) {
        val llContainer = holder.getView<RoundedRelativeLayout>(R.id.rl_container)
        val ivCharacter = holder.getView<ImageView>(R.id.iv_emoji)
        holder.getView<TextView>(R.id.tv_personal_setting).text = item.name
        val emojiUrl = item.emoji
        if (!TextUtils.isEmpty(emojiUrl)){
            // The non-null assertion is safe only because the isEmpty check above has already
            // ruled out null.
            GlideUtils.loadImageView(context,emojiUrl!!,ivCharacter)
            ivCharacter.visibility = View.VISIBLE
        }
    }

    /**
     * 重写方法，根据规则返回不同的ViewType
     */
    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row a distinct view type, so RecyclerView pools
        // holders per row and never rebinds one row's views for another.
        return position
    }
}
