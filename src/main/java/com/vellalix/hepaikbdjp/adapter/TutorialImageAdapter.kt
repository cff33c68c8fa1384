/*
 * Binds a tutorial's image entries into rows. Each row loads the entry's thumbnail, or its imgUrl
 * when the thumbnail is null or blank, into the row's image view.
 */
package com.vellalix.hepaikbdjp.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ItemTutorialImageBinding
import com.vellalix.hepaikbdjp.model.TutorialItem

class TutorialImageAdapter : BaseQuickAdapter<TutorialItem.TutorialImageBean, BaseViewHolder>(R.layout.item_tutorial_image) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        ItemTutorialImageBinding.bind(viewHolder.itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TutorialItem.TutorialImageBean) {
        // A new binding is made on each bind rather than kept on the holder.
        val binding = ItemTutorialImageBinding.bind(holder.itemView)

        // Load image - prioritize thumbnail over imgUrl
        val imageUrl = item.thumbnail?.takeUnless { it.isBlank() } ?: item.imgUrl
        // When both values are null or blank, no load is started and the image view is left as it
        // is.
        if (!imageUrl.isNullOrBlank()) {
            GlideUtils.loadImageView(context, imageUrl, binding.ivImg)
        }
    }
}
