/*
 * Renders CharacterItem cards from the same list that is handed to the base adapter.
 * onBindViewHolder does all the binding after the base call: it sets the avatar, name, prompt and
 * lock state, then hands off to bindCard for position-based styling. tv_status is registered as a
 * child click view, so taps on it reach the base adapter's child click listener rather than the
 * row click. In search-result style, every row is bound as if it sat at position 3, which gives
 * all of them the plain card look.
 */
package com.vellalix.hepaikbdjp.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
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

class PersonaAdapter(
    val items: MutableList<CharacterItem>,
    layoutResId: Int = R.layout.r_dad1ffabdf9b6145acf92a50,
    private val useSearchResultStyle: Boolean = false
) :
    BaseQuickAdapter<CharacterItem, BaseViewHolder>(
        layoutResId,
        items
    ) {

    var showOrder = false;
    private val imageMapper = ImageMapper()


    init {
        addChildClickViewIds(R.id.tv_status)
    }

    /**
     * Styles one card. Position selects the gradient, stroke and corner radius. locked only
     * changes the status label.
     */
    private fun bindCard(holder: BaseViewHolder,item: CharacterItem,position: Int,locked: Boolean) {
        val density = context.resources.displayMetrics.density

        val ivPersonal = holder.getView<ShapeableImageView>(R.id.iv_personal)
        // The corner radius is 7dp in search style and 8dp otherwise, applied both to the image
        // shape and to its background. The background colour depends on
        // X3288217f77c83b70f2b9ba76.isMale().
        ivPersonal.shapeAppearanceModel = ivPersonal.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes((if (useSearchResultStyle) 7 else 8) * density)
            .build()
        ivPersonal.background = GradientDrawable().apply {
            cornerRadius = (if (useSearchResultStyle) 7 else 8) * density
            setColor(
                ContextCompat.getColor(
                    context,
                    if (X3288217f77c83b70f2b9ba76.isMale()) R.color.persona_avatar_background_male else R.color.persona_avatar_background_female
                )
            )
        }

        // 前两项为渐变色，第三项为描边色
        val cardStyle = when (position) {
            // Positions 0, 1 and 2 each get their own gradient pair and stroke colour. Every other
            // position gets a flat fill with a transparent stroke.
            0 -> intArrayOf(
                Color.parseColor("#FFF7E1"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFF2CD")
            )

            1 -> intArrayOf(
                Color.parseColor("#E1F9FB"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#A3EDF0")
            )

            2 -> intArrayOf(
                Color.parseColor("#F4E6FF"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#F0E1FF")
            )

            else -> intArrayOf(
                Color.parseColor("#F9F9F9"),
                Color.parseColor("#F9F9F9"),
                Color.TRANSPARENT
            )
        }
        // take(2) turns the first two colours into a top-to-bottom gradient. The third colour is
        // only used as the stroke.
        holder.getView<View>(R.id.card_background).background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            cardStyle.take(2).toIntArray()
        ).apply {
            // The first three cards use a 12dp radius and a stroke of density truncated to whole
            // pixels, with a minimum of 1. For example, density 2.75 gives a 2px stroke and
            // density 0.75 gives 1px. All later cards use 8dp and no stroke.
            cornerRadius = (if (position < 3) 12 else 8) * density
            if (position < 3) setStroke(density.toInt().coerceAtLeast(1), cardStyle[2])
        }

        // Search style always shows one fixed image. Otherwise imageMapper picks the image from
        // the item id.
        holder.setImageResource(
            R.id.iv_audience,
            if (useSearchResultStyle) R.mipmap.r_547b7ec845f2ed56c3d6e2ca else imageMapper.imageFor(item.id)
        )

        // Negative counts show as 0. Counts below 10000 appear exactly; larger ones are divided by
        // 10000 in integer arithmetic, so 25300 shows as "2w+".
        val count = item.useNum.coerceAtLeast(0)
        holder.setText(
            R.id.tv_use_count_num,
            if (count < 10000) "$count" else "${count / 10000}w+"
        )

        // An isExist value of 0 counts as already added, which shows the check icon and switches
        // the status button to its added look.
        val added = item.isExist == 0
        holder.getView<View>(R.id.iv_added_check).visibility = if (added) View.VISIBLE else View.GONE

        // The label is empty when added, "解锁" when locked, and "添加" otherwise. The accessibility
        // text becomes "已添加" only for added items, so the empty label still has a spoken name.
        holder.getView<TextView>(R.id.tv_status).apply {
            text = when {
                added -> ""
                locked -> "解锁"
                else -> "添加"
            }
            contentDescription = if (added) "已添加" else text
            setTextColor(Color.WHITE)
            setBackgroundResource(if (added) R.drawable.r_518a4fca770b8240c0bca220 else R.drawable.r_f1184d841cb2df9d5bbd826c)
        }
    }

    /**
     * Left empty because binding happens in onBindViewHolder, which reads items[position]
     * directly.
     */
    override fun convert(holder: BaseViewHolder, item: CharacterItem) {
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The base adapter binds first, and the fields below are then set on top of its result.
        super.onBindViewHolder(holder, position)

        val data = items[position]
        val ivPersonal = holder.getView<ImageView>(R.id.iv_personal)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)

        // TextUtils.isEmpty is true for null, so the !! only runs on a non-empty avatar. The empty
        // branch clears the Glide request so a recycled view does not show a late image from
        // another item.
        if (!TextUtils.isEmpty(data.avatar)) {
            GlideUtils.loadImageView(context, data.avatar!!, ivPersonal)
        } else {
            Glide.with(ivPersonal).clear(ivPersonal)
            ivPersonal.setImageResource(R.mipmap.r_8ce403fa62abab6dd1dc298b)
        }
        tvName.text = data.name
        tvDesc.text = data.prompt
        // A card is locked when the item's isVip is 0 and X3288217f77c83b70f2b9ba76.isVip()
        // returns false.
        val locked = data.isVip == 0 && !X3288217f77c83b70f2b9ba76.isVip()
        bindCard(holder, data, if (useSearchResultStyle) 3 else position, locked)

    }
}
