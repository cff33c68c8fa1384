/*
 * Lists Permission titles, each with the same logo. convert gives the logo of the row at the last
 * index of data a glow background and gives every other row a white one.
 */
package com.vellalix.hepaikbdjp.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.LogoTitleBinding as ItemTitleLogoBinding
import com.vellalix.hepaikbdjp.model.Permission

class TitleLogoAdapter :
    BaseQuickAdapter<Permission, BaseViewHolder>(R.layout.item_title_logo, null) {

    public override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    public override fun convert(holder: BaseViewHolder, item: Permission) {
        val titleLogoBinding = ItemTitleLogoBinding.bind(
            holder.itemView
        )
        if (titleLogoBinding == null) return
        titleLogoBinding.tvTitle.text = item.title
        titleLogoBinding.ivLogo.setImageResource(R.mipmap.ic_logo_v8)
        // With three items only position 2 matches lastIndex. The choice is made at bind time, so
        // a row's background changes only when that row is bound again.
        if (`holder`.layoutPosition == data.lastIndex) {
            titleLogoBinding.ivLogo.setBackgroundResource(R.drawable.shape_c681ff_glow_5_12)
        } else {
            titleLogoBinding.ivLogo.setBackgroundColor(Color.WHITE)
        }
    }
}
