/*
 * Renders VipBenefit cards with an optional title, the contents text and an icon loaded through
 * GlideUtils. The layout can be changed through the constructor, but convert always binds it with
 * ItemContentCardVipBinding, so any layout passed in needs the same view ids.
 */
package com.vellalix.hepaikbdjp.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.expand.setMargin
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ItemContentCardVipBinding
import com.vellalix.hepaikbdjp.model.VipBenefit

class ContentCardAdapter(private val layoutResId: Int = R.layout.item_content_card_vip) :
    BaseQuickAdapter<VipBenefit, BaseViewHolder>(
        layoutResId,
        null
    ) {
    public override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    public override fun convert(holder: BaseViewHolder, item: VipBenefit) {
        // Sets a 10dp end margin on every card each time it is bound.
        holder.itemView.setMargin(end = 10.dp2px())
        val binding = ItemContentCardVipBinding.bind(
            holder.itemView
        )
        binding.tvName.text = item.title
        // A null or empty title hides the name view instead of leaving an empty gap.
        binding.tvName.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvContent.text = item.contents
        val iconPath = item.icon
        // TextUtils.isEmpty treats null as empty, so the !! is reached only with a non-null path;
        // the else branch clears the icon so a recycled card does not keep its old image.
        if (!TextUtils.isEmpty(iconPath)) {
            GlideUtils.loadImageView(context, iconPath!!, binding.ivAvatar)
        } else {
            binding.ivAvatar.setImageDrawable(null)
        }
    }
}
