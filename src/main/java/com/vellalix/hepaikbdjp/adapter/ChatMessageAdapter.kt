/*
 * Binds chat messages into list rows with two layouts, picked by each message's itemType of 0 or
 * 1. Both layouts carry an avatar image and a message text, so convert first spaces the row and
 * then fills those two views from the message.
 */
package com.vellalix.hepaikbdjp.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.expand.setMargin
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ItemAiMessageBinding as R1099ab0b9feb02a3f1cc0793Binding
import com.vellalix.hepaikbdjp.databinding.AiMessageItemBinding as R21c2b99c8e1eb1729d59f47eBinding
import com.vellalix.hepaikbdjp.model.ChatMessage

class ChatMessageAdapter : BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.r_1099ab0b9feb02a3f1cc0793)
        addItemType(1, R.layout.r_21c2b99c8e1eb1729d59f47e)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
    }


    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        try {
            // The first row also gets a top margin of 36 so the list does not start flush. Every
            // row gets a bottom margin of 36, which leaves one gap between neighbours.
            if (holder.layoutPosition == 0) {
                holder.itemView.setMargin(top = 36, bottom = 36)
            } else {
                holder.itemView.setMargin(bottom = 36)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A message whose itemType is neither 0 nor 1 gets no binding here, so its row keeps
        // whatever it showed before.
        when (item.itemType) {

            1 -> {
                val binding = R21c2b99c8e1eb1729d59f47eBinding.bind(holder.itemView)
                binding.ivAiAvatar.setImageResource(item.avatarResId)
                binding.tvMessage.text = item.message
            }

            0 -> {
                val binding = R1099ab0b9feb02a3f1cc0793Binding.bind(holder.itemView)
                binding.ivAiAvatar.setImageResource(item.avatarResId)
                binding.tvMessage.text = item.message
            }

        }
    }

}
