/*
 * Lists character names as tiles, and each tile shows either the name or a loading indicator,
 * depending on the item's isLoading flag.
 */
package com.vellalix.hepaikbdjp.adapter

import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.view.rounded.RoundedRelativeLayout
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.view.LoadingView

class KeyNameAdapter(list : MutableList<CharacterItem>) : BaseQuickAdapter<CharacterItem, BaseViewHolder>(R.layout.item_key_name,list) {



    override fun convert(holder: BaseViewHolder, item: CharacterItem) {
        val tvKeyName:TextView = holder.getView(R.id.tv_key_name)
        val ivLoading: LoadingView = holder.getView(R.id.iv_loading)
        val rlContainer: RoundedRelativeLayout = holder.getView(R.id.rl_container)
        rlContainer.layoutParams = rlContainer.layoutParams as RecyclerView.LayoutParams
        // The tile background is set again on every bind.
        rlContainer.setBackgroundResource(R.drawable.bg_key_name)
        tvKeyName.text = item.name
        // Both branches set both views, because a recycled holder may still show the other state.
        // The name text is set even while it is hidden, so it is ready as soon as loading ends.
        if(item.isLoading){
            ivLoading.isVisible = true
            tvKeyName.isGone = true
        }else{
            ivLoading.isGone = true
            tvKeyName.isVisible = true
        }
    }



}
