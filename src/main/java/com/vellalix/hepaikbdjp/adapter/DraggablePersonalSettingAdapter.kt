/*
 * Lists KeyboardInfo entries, each with a name, an optional emoji image and a cut button, in an
 * adapter that supports dragging through DraggableModule. Taps on the cut button reach the child
 * click listener. When the row at layout position 6 is bound, convert passes that row and its cut
 * button to newbieGuideViewListener.
 */
package com.vellalix.hepaikbdjp.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ItemPersonalSettingBinding
import com.vellalix.hepaikbdjp.model.KeyboardInfo

class DraggablePersonalSettingAdapter(list: MutableList<KeyboardInfo>) :
    BaseQuickAdapter<KeyboardInfo, BaseViewHolder>(R.layout.item_personal_setting, list),
    DraggableModule {

    /** Invoked from [convert] for the item at layout position 6, with its item view and cut button. */
    var newbieGuideViewListener: ((View, View) -> Unit)? = null

    init {
        // Registers iv_cut so its taps reach the child click listener.
        addChildClickViewIds(R.id.iv_cut)
    }

    public override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        ItemPersonalSettingBinding.bind(viewHolder.itemView)
    }

    public override fun convert(holder: BaseViewHolder, item: KeyboardInfo) {
        val keyboardMoreBinding = ItemPersonalSettingBinding.bind(holder.itemView)
        keyboardMoreBinding.ivCut.visibility = View.VISIBLE
        keyboardMoreBinding.tvPersonalSetting.text = item.name
        // Clears and hides the emoji before the check below, so a recycled row whose item has no
        // emoji does not show the previous row's image.
        keyboardMoreBinding.ivEmoji.setImageResource(0)
        keyboardMoreBinding.ivEmoji.visibility = View.GONE
        val emojiPath = item.emoji
        if (!emojiPath.isNullOrEmpty()) {
            keyboardMoreBinding.ivEmoji.visibility = View.VISIBLE
            GlideUtils.loadImageView(context, emojiPath, keyboardMoreBinding.ivEmoji)
        }
        // The listener runs on every bind of position 6, so it can fire more than once as that row
        // is rebound or scrolled back into view.
        val position = holder.layoutPosition
        if (position == 6) {
            newbieGuideViewListener?.invoke(holder.itemView, keyboardMoreBinding.ivCut)
        }
    }

    /**
     * Calls DraggableModule's default implementation, which builds the drag module for the adapter
     * passed in.
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return super<DraggableModule>.addDraggableModule(baseQuickAdapter)
    }
}
