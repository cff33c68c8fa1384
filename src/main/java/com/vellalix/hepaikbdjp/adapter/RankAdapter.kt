/*
 * Binds a ranked list of characters: each row shows its 1-based rank, name and a shortened use
 * count. The first three rows get coloured bold-italic ranks, a visible count and a shared
 * background; all later rows get a grey rank, a hidden count and a second background. Because
 * every position is its own view type, a view holder is only ever reused for the same position.
 */
package com.vellalix.hepaikbdjp.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.RA55da9826701597eb256f461Binding
import com.vellalix.hepaikbdjp.model.CharacterItem

class RankAdapter(val list: MutableList<CharacterItem>) :
    BaseQuickAdapter<CharacterItem, BaseViewHolder>(R.layout.r_a55da9826701597eb256f461, list) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)

    }

    /**
     * A distinct type per position keeps RecyclerView from moving a holder between positions, at
     * the cost of one pooled holder type per row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CharacterItem) {
        val binding = RA55da9826701597eb256f461Binding.bind(holder.itemView)
        binding.tvPosition.text = (holder.layoutPosition + 1).toString()
        binding.tvName.text = item.name
        // Negative counts show as 0. From 10000 up, integer division counts whole ten-thousands:
        // 25000 gives "2w+", while 9999 shows as "9999".
        val useNum = item.useNum.coerceAtLeast(0)
        binding.tvUseCount.text = if (useNum < 10000) useNum.toString()
        else "${useNum / 10000}w+"
        // The label is hidden on every row, whatever the position.
        binding.ivLabel.visibility = View.GONE
        when (holder.layoutPosition) {
            0 -> {
                binding.tvPosition.setTypeface(null, Typeface.BOLD_ITALIC)
                binding.tvPosition.setTextColor(0xFFFF2F2F.toInt())
                binding.tvUseCount.isVisible = true
                binding.llContainer.setBackgroundResource(R.mipmap.r_1787a5fe6ebeff58d0ffaba8)
            }

            1 -> {
                binding.tvPosition.setTypeface(null, Typeface.BOLD_ITALIC)
                binding.tvPosition.setTextColor(0xFFF8611B.toInt())
                binding.tvUseCount.isVisible = true
                binding.llContainer.setBackgroundResource(R.mipmap.r_1787a5fe6ebeff58d0ffaba8)
            }
            2 -> {
                binding.tvPosition.setTypeface(null, Typeface.BOLD_ITALIC)
                binding.tvPosition.setTextColor(0xFFFF9B2F.toInt())
                binding.tvUseCount.isVisible = true
                binding.llContainer.setBackgroundResource(R.mipmap.r_1787a5fe6ebeff58d0ffaba8)
            }
            else -> {
                // Every style set in the top-three branches is reset here, so a recycled holder
                // carries nothing over.
                binding.tvPosition.setTypeface(null, Typeface.BOLD)
                binding.tvPosition.setTextColor(0xFF999999.toInt())
                binding.tvUseCount.isVisible = false
                binding.llContainer.setBackgroundResource(R.mipmap.r_7db552b0703e5654d1f783ac)
            }
        }

    }

}
