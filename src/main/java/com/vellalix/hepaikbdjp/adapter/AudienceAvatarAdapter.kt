/*
 * Binds CharacterItem rows into an audience avatar list: name, avatar, a rank number for the first
 * three positions, an audience image picked by AudienceImageMapper from the item id, a use count,
 * the prompt text and an action button. convert fills each row and ends by calling
 * updateActionButton, which chooses one of three button states from isExist, isVip and
 * X3288217f77c83b70f2b9ba76.isVip(). Taps on tv_action are registered in init, so they reach the
 * adapter's child click listener.
 */
package com.vellalix.hepaikbdjp.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.google.android.material.imageview.ShapeableImageView
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.CharacterItem

class AudienceAvatarAdapter :
    BaseQuickAdapter<CharacterItem, BaseViewHolder>(R.layout.item_market_audience_avatar, null) {
    /**
     * One mapper instance per adapter, shared by every row bound in convert.
     */
    private val audienceImageMapper: AudienceImageMapper = AudienceImageMapper()

    init {
        // Registers tv_action as a child click view, so its taps go to the child click listener
        // rather than the item click listener.
        addChildClickViewIds(R.id.tv_action)
    }

    fun updateActionButton(
        item: CharacterItem,
        actionView: TextView
    ) {
        // This case is checked first, so an added item shows the check mark even when it would
        // otherwise need unlocking; for example, isExist = 0, isVip = 0 and a false global isVip()
        // still gives "✓".
        val alreadyAdded = item.isExist == 0
        // Unlock is needed only when the item's isVip is 0 and X3288217f77c83b70f2b9ba76.isVip()
        // returns false; an item with isVip = 1 falls through to "添加".
        val requiresUnlock =
            item.isVip == 0 && !X3288217f77c83b70f2b9ba76.isVip()
        when {
            alreadyAdded -> {
                actionView.text = "✓"
                actionView.contentDescription = "已添加"
                actionView.setTextColor(Color.WHITE)
                actionView.setBackgroundResource(R.drawable.shape_100a8bd_glow_r9)
            }

            requiresUnlock -> {
                actionView.text = "解锁"
                actionView.contentDescription = "解锁"
                actionView.setTextColor(Color.WHITE)
                actionView.setBackgroundResource(R.drawable.bg_market_avatar_add)
            }

            else -> {
                actionView.text = "添加"
                actionView.contentDescription = "添加"
                actionView.setTextColor(Color.WHITE)
                actionView.setBackgroundResource(R.drawable.bg_market_avatar_add)
            }
        }
    }

    public override fun convert(holder: BaseViewHolder, item: CharacterItem) {
        val avatarView = holder.getView<ImageView>(R.id.iv_avatar)
        val promptView = holder.getView<TextView>(R.id.tv_reply)
        val actionView = holder.getView<TextView>(R.id.tv_action)

        holder.setText(R.id.tv_name, item.name.orEmpty())
        val avatarUrl = item.avatar
        // For a blank URL the pending Glide request is cleared before the default logo is set, so
        // a load started for a recycled row cannot replace the logo later.
        if (!avatarUrl.isNullOrBlank()) {
            avatarView.visibility = View.VISIBLE
            GlideUtils.loadImageView(context, avatarUrl, avatarView)
        } else {
            Glide.with(avatarView).clear(avatarView)
            avatarView.setImageResource(R.mipmap.ic_logo_v7)
        }

        // Positions 0, 1 and 2 show "1", "2" and "3", and later positions show an empty string; a
        // position of -1 is clamped to 0 and shows "1".
        holder.setText(
            R.id.tv_rank_number,
            if (holder.bindingAdapterPosition.coerceAtLeast(0) < 3) {
                (holder.bindingAdapterPosition.coerceAtLeast(0) + 1).toString()
            } else ""
        )
        holder.setImageResource(
            R.id.iv_audience,
            audienceImageMapper.imageFor(item.id)
        )
        holder.setText(R.id.tv_use_count, item.useCount().toString() + "人")
        // The cast requires iv_avatar to be a ShapeableImageView in the layout; any other
        // ImageView throws ClassCastException here.
        val shapeableAvatarView = avatarView as ShapeableImageView
        // 平台圆角块圆角
        shapeableAvatarView.shapeAppearanceModel = shapeableAvatarView.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(7f * context.resources.displayMetrics.density).build()
        // The background uses the same 7dp radius as the shape (21px at density 3) so the fill
        // matches the clipped corners, and its colour follows X3288217f77c83b70f2b9ba76.isMale().
        shapeableAvatarView.background = GradientDrawable().apply {
            cornerRadius = 7f * context.resources.displayMetrics.density
            setColor(
                ContextCompat.getColor(
                    context,
                    if (X3288217f77c83b70f2b9ba76.isMale()) R.color.persona_avatar_background_male else R.color.persona_avatar_background_female
                )
            )
        }
        // Adds a white 2dp border, for example 6px at density 3.
        shapeableAvatarView.strokeColor = ColorStateList.valueOf(Color.WHITE)
        shapeableAvatarView.strokeWidth = 2f * context.resources.displayMetrics.density
        promptView.text = item.prompt.orEmpty()
        updateActionButton(item, actionView)
    }
}
