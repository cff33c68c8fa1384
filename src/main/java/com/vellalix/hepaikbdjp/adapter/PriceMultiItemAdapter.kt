/*
 * Renders VIP products as fixed-width selectable price cards in a horizontal list. Both item types
 * share one layout, and the view type only switches the card between price mode and daily-cost
 * mode. Each bind passes the mode, formatted price and daily cost to vipActivityPricePresentation.
 * The card then uses its promotional flag to choose between a plain price and a price whose
 * numbers are enlarged and set in the bundled font. A struck-through original price appears only
 * when a coupon lowers the price.
 */
package com.vellalix.hepaikbdjp.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.floatDecimalTwo
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ItemDiscountOptionBinding as R57f7c2979912e00a94f12f14Binding
import com.vellalix.hepaikbdjp.model.VipProduct
import com.vellalix.hepaikbdjp.ui.subscribe.vipActivityPricePresentation
import com.vellalix.hepaikbdjp.utils.CustomTypefaceSpan

class PriceMultiItemAdapter : BaseMultiItemQuickAdapter<VipProduct, BaseViewHolder>() {

    /**
     * The font is read from the assets on first use, and that needs the adapter's context, so it
     * must not be touched before the adapter is attached.
     */
    val priceTypeface by lazy {
        Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-700-Bold.otf")
    }

    init {
        // Both types point at the same layout, so any difference between them has to be applied in
        // convert.
        addItemType(VipProduct.ITEM_TYPE_PRICE, R.layout.r_57f7c2979912e00a94f12f14)
        addItemType(VipProduct.ITEM_TYPE_DAILY_COST, R.layout.r_57f7c2979912e00a94f12f14)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipProduct) {
        val binding = R57f7c2979912e00a94f12f14Binding.bind(holder.itemView)
        val isDailyCostMode = holder.itemViewType == VipProduct.ITEM_TYPE_DAILY_COST
        // Every card is 146dp wide; the first has no left margin, so the 12dp gap falls only
        // between cards.
        binding.root.layoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            width = dp2px(146)
            leftMargin = if (holder.layoutPosition == 0) 0 else dp2px(12)
        }
        binding.clContainer.setBackgroundResource(
            if (item.selected) R.drawable.r_52cdb06c7c5d5ff4a0fce199
            else R.drawable.r_6bf5949f155bc9a9077bec71
        )
        binding.tvOptionTitle.text = item.title
        binding.tvHeadTag.text = item.headerTag
        binding.tvHeadTag.isVisible = !item.headerTag.isNullOrBlank()

        val presentation = vipActivityPricePresentation(
            isDailyCostMode,
            "¥${item.price.floatDecimalTwo()}",
            item.dailyCost
        )
        binding.tvPrice.setTextColor(
            if (item.selected) 0xFFF43668.toInt() else 0xFF333333.toInt()
        )
        binding.tvPrice.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        // Auto-size shrinks the price from 16sp, or 20sp when promotional, down to 10sp in 1sp
        // steps so it fits the fixed width.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.tvPrice,
            10,
            if (presentation.promotional) 20 else 16,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
        binding.tvPrice.text = if (presentation.promotional) {
            presentation.primary
        } else {
            // Each digit run is doubled in size and given the bundled font. For "¥19.90" the match
            // covers indices 1 to 5, so the exclusive span end is 6.
            SpannableString(presentation.primary).apply {
                PRICE_NUMBER.findAll(presentation.primary).forEach { match ->
                    setSpan(
                        RelativeSizeSpan(2f),
                        match.range.first,
                        match.range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        CustomTypefaceSpan(priceTypeface),
                        match.range.first,
                        match.range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        binding.tvDailyCost.text = presentation.secondary
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.tvDailyCost,
            9,
            if (isDailyCostMode) 13 else 12,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
        // isInvisible keeps the empty slot's space, so cards with and without a daily cost stay
        // the same height.
        binding.tvDailyCost.isInvisible = presentation.secondary.isEmpty()
        binding.tvDailyCost.setBackgroundResource(R.drawable.r_ce37470f22e09327e9c96e09)
        binding.tvDailyCost.setTextColor(0xFFF43668.toInt())

        // With price 19.9 and couponVal 10, this shows 29.9 struck through; it is hidden unless
        // couponVal is positive.
        val originPrice = item.price + item.couponVal
        binding.tvDiscountPrice.text = "原价¥${originPrice.floatDecimalTwo()}"
        binding.tvDiscountPrice.paintFlags =
            binding.tvDiscountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvDiscountPrice.isVisible = originPrice > item.price
    }

    companion object {
        /**
         * Matches a run of digits with an optional decimal part, so the currency sign and other
         * text keep their normal style.
         */
        val PRICE_NUMBER = Regex("""\d+(?:\.\d+)?""")
    }
}
