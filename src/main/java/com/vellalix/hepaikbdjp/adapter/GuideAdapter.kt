/*
 * Lists KeyboardInfo entries and reports the first row's view to a listener so a caller can point
 * at it. Each row is drawn in one of three states: a bold heading when id is -1, a spinner while
 * isLoading is true, or the name with an optional emoji. The id check comes first, so a heading
 * never shows the spinner even if isLoading is set.
 */
package com.vellalix.hepaikbdjp.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.base.utils.isNullOrEmpty
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.KeyboardInfo
import com.vellalix.hepaikbdjp.view.LoadingView

class GuideAdapter(keyboardInfoList: MutableList<KeyboardInfo>) :
    BaseQuickAdapter<KeyboardInfo, BaseViewHolder>(
        R.layout.r_c6326549a78c7e7ef700bd29, keyboardInfoList
    ) {
    /**
     * Set by the caller; while it is null, binds of row 0 report nothing.
     */
    var guideShowListener: ((View) -> Unit)? = null

    fun notifyGuideShown(targetView: View){
        guideShowListener?.invoke(targetView)
    }

    override fun convert(holder: BaseViewHolder, item: KeyboardInfo) {
        val tvKeyName = holder.getView<TextView>(R.id.tv_key_name)
        val ivEmoji = holder.getView<ImageView>(R.id.iv_emoji)
        val ivLoading = holder.getView<LoadingView>(R.id.iv_loading)

        tvKeyName.text = item.name
        if (item.id == -1) {
            ivEmoji.visibility = View.GONE
            tvKeyName.setTypeface(Typeface.DEFAULT_BOLD)
            tvKeyName.setTextSize(18f)
            tvKeyName.visibility = View.VISIBLE
            ivLoading.visibility = View.GONE
        } else if (item.isLoading) {
            ivLoading.visibility = View.VISIBLE
            ivEmoji.visibility = View.GONE
            tvKeyName.visibility = View.GONE
        } else {
            ivLoading.visibility = View.GONE
            // The emoji is hidden first and shown again only when emoji is non-empty, so a reused
            // holder never keeps an old image.
            ivEmoji.visibility = View.GONE
            tvKeyName.visibility = View.VISIBLE
            tvKeyName.setTypeface(Typeface.DEFAULT)
            tvKeyName.setTextSize(14f)
            val emoji = item.emoji
            if (!emoji.isNullOrEmpty()) {
                ivEmoji.visibility = View.VISIBLE
                GlideUtils.loadImageView(context, emoji!!, ivEmoji)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This runs on every bind of the row at layout position 0, so the listener can fire more
        // than once, for instance after the list is refreshed.
        if (holder.layoutPosition == 0){
            val itemView = holder.itemView
            notifyGuideShown(itemView)
        }
    }
}
