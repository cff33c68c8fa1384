/*
 * Shows ranked CharacterItem rows numbered from 4, each with an avatar or a default image, a name,
 * a use count and a status button whose taps go to the child click listener. The status text and
 * style are chosen from isExist, isVip and X3288217f77c83b70f2b9ba76.isVip(), in that order of
 * priority. getItemViewType returns the position, so each row gets its own view type.
 */
package com.vellalix.hepaikbdjp.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ItemPersonalRankBinding
import com.vellalix.hepaikbdjp.model.CharacterItem

class PersonalRankAdapter(private val items: MutableList<CharacterItem>) :
    BaseQuickAdapter<CharacterItem, BaseViewHolder>(R.layout.item_personal_rank, items) {
    public override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    init {
        addChildClickViewIds(R.id.tv_status)
    }

    @SuppressLint("SetTextI18n")
    public override fun convert(holder: BaseViewHolder, item: CharacterItem) {
        val binding = ItemPersonalRankBinding.bind(holder.itemView)
        // The displayed rank is the layout position plus 4, so position 0 shows "4" and position 2
        // shows "6".
        binding.tvPosition.text = (holder.layoutPosition + 4).toString()
        binding.tvPosition.typeface = Typeface.DEFAULT_BOLD
        val avatarPath = item.avatar
        // TextUtils.isEmpty treats null as empty, so the !! runs only with a non-null path.
        if (!TextUtils.isEmpty(avatarPath)) {
            GlideUtils.loadImageView(context, avatarPath!!, binding.ivPersonal)
        } else {
            binding.ivPersonal.setImageResource(R.mipmap.ic_personal_default_avatar)
        }
        binding.tvName.text = item.name
        binding.tvUseCountNum.text = item.useCount().toString()
        //判断 是否VIP 是否可以添加 是否在列表中存在
        val VipHasExist = X3288217f77c83b70f2b9ba76.isVip()
        // status is true only when the item's isVip is 0 and the global isVip() returns false.
        val status = item.isVip == 0 && !VipHasExist
        // Checked before status, so an item already in the list shows the grey "已添加" label even
        // when it would otherwise need unlocking.
        if (item.isExist == 0) {
            binding.tvStatus.text = "已添加"
            binding.tvStatus.setTextColor("#AEAEAE".toColorInt())
            binding.tvStatus.setBackgroundResource(R.drawable.shape_336b6b6b_r10)
        } else if (status) {
            binding.tvStatus.text = "解锁"
            binding.tvStatus.setTextColor(Color.WHITE)
            binding.tvStatus.setBackgroundResource(R.drawable.shape_1c253_r10)
        } else {
            binding.tvStatus.text = "添加"
            binding.tvStatus.setTextColor(Color.WHITE)
            binding.tvStatus.setBackgroundResource(R.drawable.shape_1c253_r10)
        }
    }

    // 获取每个item的type（按索引）
    override fun getItemViewType(position: Int): Int {
        // Returning the position replaces the base adapter's view type logic, so every position is
        // its own type and ViewHolders are never reused between positions.
        return position
    }
}
