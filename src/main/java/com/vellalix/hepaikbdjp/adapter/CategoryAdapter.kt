/*
 * Shows category names and marks the selected one by swapping the container background, using
 * border_ff_f1_12 when isSelected is true and shape_f1224_r10 otherwise.
 */
package com.vellalix.hepaikbdjp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.NamedFrameBinding as ItemCategoryBinding
import com.vellalix.hepaikbdjp.model.CategoryItem

class CategoryAdapter : BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.item_category, null) {
    public override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        ItemCategoryBinding.bind(viewHolder.itemView)
    }

    public override fun convert(holder: BaseViewHolder, item: CategoryItem) {
        // The binding is created again from the item view on each bind instead of being kept on
        // the holder.
        val binding = ItemCategoryBinding.bind(holder.itemView)
        binding.tvName.text = item.category
        val background = if (item.isSelected) R.drawable.border_ff_f1_12 else R.drawable.shape_f1224_r10
        binding.flContainer.setBackgroundResource(background)
    }
}
