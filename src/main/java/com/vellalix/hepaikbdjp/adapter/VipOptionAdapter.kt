/*
 * Shows VIP products as horizontal option cards in two layouts, a price card and a daily-cost
 * card, chosen by each item's type. Before binding, convert passes each product through
 * resolveDisplayBean, which may swap in its huawei variant depending on payMode or a zero price.
 * Setting payMode rebinds every row so that the swap is evaluated again. The bind helpers then set
 * all colours, sizes and backgrounds from the selected flag, and setDailyCostText builds the
 * styled daily-cost string.
 */
package com.vellalix.hepaikbdjp.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.sp2px
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ItemVipOptionDailyCostBinding
import com.vellalix.hepaikbdjp.databinding.ItemVipOptionPriceBinding
import com.vellalix.hepaikbdjp.model.VipProduct
import com.vellalix.hepaikbdjp.ui.subscribe.PayMode
import com.vellalix.hepaikbdjp.utils.CustomTypefaceSpan
import com.vellalix.hepaikbdjp.view.DailyCostView

class VipOptionAdapter(list: MutableList<VipProduct>) :
    BaseMultiItemQuickAdapter<VipProduct, BaseViewHolder>(list) {

    /**
     * Changing payMode refreshes the whole list, because resolveDisplayBean reads it for every
     * row.
     */
    var payMode: PayMode = PayMode.WECHAT
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read once when the adapter is built; it is 0 when the config bean or its field is null.
     */
    val priceExchangeType = X3288217f77c83b70f2b9ba76.getConfigBean()?.vipPriceExchangeType ?: 0

    init {
        addItemType(VipProduct.ITEM_TYPE_PRICE, R.layout.item_vip_option_price)
        addItemType(VipProduct.ITEM_TYPE_DAILY_COST, R.layout.item_vip_option_daily_cost)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    // Uses the Huawei variant when paying via Huawei or when the regular price is zero
    fun resolveDisplayBean(bean: VipProduct): VipProduct? {
        // Both branches copy the parent's title, tags, discount text and selection onto the nested
        // huawei object itself, so that object is changed in place on each bind. If huawei is null
        // the parent is returned, so a zero-priced product without a variant still shows. Example:
        // with payMode WECHAT, price 0f and a huawei variant, the variant is returned carrying the
        // parent's title.
        if (payMode == PayMode.HUAWEI) {
            return bean.huawei?.also {
                it.title = bean.title
                it.titleTag = bean.titleTag
                it.headerTag = bean.headerTag
                it.discountDescription = bean.discountDescription
                it.selected = bean.selected
            } ?: bean
        }
        if (bean.price == 0f) {
            return bean.huawei?.also {
                it.title = bean.title
                it.titleTag = bean.titleTag
                it.headerTag = bean.headerTag
                it.discountDescription = bean.discountDescription
                it.selected = bean.selected
            } ?: bean
        }
        return bean
    }

    fun bindPromptView(
        view: android.widget.TextView,
        headerTag: String?,
        selected: Boolean,
        hiddenVisibility: Int
    ) {
        // hiddenVisibility lets the caller choose how an empty or null headerTag hides the tag.
        // Both callers pass INVISIBLE, so the tag keeps its space and the cards stay aligned.
        // Colour and isSelected follow selected, so the tag restyles with its card.
        view.text = headerTag
        view.isSelected = selected
        view.setTextColor(if (selected) Color.WHITE else -45011)
        view.visibility =
            if (headerTag.isNullOrEmpty()) hiddenVisibility else android.view.View.VISIBLE
    }

    fun bindPriceOption(binding: ItemVipOptionPriceBinding, bean: VipProduct) {
        // Every style is set on each bind, selected or not, so a reused holder never keeps the
        // previous card's look. A selected card gets the other background, the selected price
        // colour and a price size of 32 instead of 28.
        val selected = bean.selected
        binding.viewOptionBg.setBackgroundResource(
            if (selected) R.drawable.r_ff8a9537f61466a802d64bc8 else R.drawable.r_c6433551126e1bdcc24e4b7d
        )
        binding.tvOptionTitle.text = bean.title
        binding.tvOptionTitle.setTextColor(-13421773)
        binding.tvOptionTitle.setTextSize(17f)
        binding.tvDailyCost.setBackgroundResource(R.drawable.r_34474ac9244c40ef05950df3)
        binding.tvDailyCost.setTextColor(-13421773)
        val priceTextColor = if (selected) -45000 else -13421773
        binding.tvPriceUnit.setTextColor(priceTextColor)
        binding.tvPriceUnit.setTextSize(14f)
        binding.tvDiscountPrice.setTextColor(-6710887)
        binding.tvDiscountPrice.setTextSize(11f)
        binding.viewDiscountLine.setBackgroundColor(-6710887)
        binding.tvPrice.setTextColor(priceTextColor)
        binding.tvPrice.setTextSize(if (selected) 32f else 28f)
        bindPromptView(binding.tvPrompt, bean.headerTag, selected, View.INVISIBLE)
    }

    fun bindDailyCostOption(binding: ItemVipOptionDailyCostBinding, bean: VipProduct) {
        // Uses the same reset approach as bindPriceOption, but clears the tvPrice background,
        // which convert sets again right after. The daily-cost text is left to setDailyCostText.
        val selected = bean.selected
        binding.viewOptionBg.setBackgroundResource(
            if (selected) R.drawable.r_ff8a9537f61466a802d64bc8 else R.drawable.r_c6433551126e1bdcc24e4b7d
        )
        binding.tvOptionTitle.text = bean.title
        binding.tvOptionTitle.setTextColor(-13421773)
        binding.tvPrice.background = null
        binding.tvPrice.setTextColor(-13421773)
        binding.tvDiscountPrice.setTextColor(-6710887)
        binding.viewDiscountLine.setBackgroundColor(-6710887)
        bindPromptView(binding.tvPrompt, bean.headerTag, selected, View.INVISIBLE)
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, itemBean: VipProduct) {
        // All later text comes from the resolved bean rather than itemBean, so the variant's
        // prices show when it is chosen.
        val bean = resolveDisplayBean(itemBean) ?: return
        val dailyCost = bean.dailyCost

        when (holder.itemViewType) {

            VipProduct.ITEM_TYPE_PRICE -> {
                val binding = ItemVipOptionPriceBinding.bind(holder.itemView)
                bindPriceOption(binding, bean)
                // The cast needs rlContainer's params to be RecyclerView.LayoutParams, so
                // rlContainer must be the row's root view. Cards are 111dp wide with a 10dp left
                // gap, except the card at position 0. Reassigning the params applies the change.
                binding.rlContainer.layoutParams = (binding.rlContainer.layoutParams as RecyclerView.LayoutParams).apply {
                    width = 111.dp2px()
                    leftMargin = if (holder.layoutPosition == 0) 0 else 10.dp2px()
                }
                // The inner container takes the same 111dp width.
                binding.clContainer.layoutParams.width =
                    (binding.rlContainer.layoutParams as RecyclerView.LayoutParams).width
                binding.tvDailyCost.text = dailyCost
                binding.tvPrice.text = bean.price.floatDecimalTwo()
                binding.tvPrice.typeface = Typeface.createFromAsset(
                    context.assets, "fonts/D-DIN-PRO-700-Bold.otf"
                )
                // The struck-through amount is price plus couponVal. With price 19.9 and couponVal
                // 10 it shows ¥ followed by 29.9 as formatted by floatDecimalTwo. The strike flag
                // is only ever added, and both row types add it on every bind.
                binding.tvDiscountPrice.text = "¥${(bean.price + bean.couponVal).floatDecimalTwo()}"
                binding.tvDiscountPrice.paintFlags =
                    binding.tvDiscountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            VipProduct.ITEM_TYPE_DAILY_COST -> {
                val binding = ItemVipOptionDailyCostBinding.bind(holder.itemView)
                bindDailyCostOption(binding, bean)
                binding.rlContainer.layoutParams = (binding.rlContainer.layoutParams as RecyclerView.LayoutParams).apply {
                    width = 111.dp2px()
                    leftMargin = if (holder.layoutPosition == 0) 0 else 10.dp2px()
                }
                binding.clContainer.layoutParams.width =
                    (binding.rlContainer.layoutParams as RecyclerView.LayoutParams).width
                // Unlike the price card, this tvPrice carries its own ¥ sign and uses the default
                // bold face.
                binding.tvPrice.text = "¥${bean.price.floatDecimalTwo()}"
                binding.tvPrice.typeface = Typeface.DEFAULT_BOLD
                binding.tvDiscountPrice.text = "¥${(bean.price + bean.couponVal).floatDecimalTwo()}"
                binding.tvDiscountPrice.paintFlags =
                    binding.tvDiscountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                binding.tvPrice.setBackgroundResource(R.drawable.r_34474ac9244c40ef05950df3)

                val tvDailyPrice = binding.tvDailyCost
                setDailyCostText(bean, tvDailyPrice)
            }

        }

    }

    /**
     * Resets text, face, size and colour first so a reused view starts clean; a null or blank
     * dailyCost leaves the text empty. With a "/", only the amount is enlarged to 28sp, set in the
     * bold asset font and coloured. For example, "0.5元/天" spans 0 to 3. "￥0.5/day" has no 元/, so
     * the span starts after ￥ at 1 and ends at the "/" at 4.
     */
    fun setDailyCostText(
        bean: VipProduct,
        tvDailyPrice: TextView
    ) {
        val dailyCost: String? = bean.dailyCost
        val textColor = if (bean.selected) -43208 else -13421773
        tvDailyPrice.text = ""
        tvDailyPrice.typeface = Typeface.DEFAULT
        tvDailyPrice.setTextSize(14f)
        tvDailyPrice.setTextColor(textColor)
        if (!dailyCost.isNullOrBlank()) {
            if (dailyCost.contains("/")) {
                val spannableString = SpannableString(dailyCost)
                // The amount is highlighted between the currency sign (if any) and the "/" separator
                var startIndex = 0
                var endIndex = dailyCost.indexOf("元/")
                if (endIndex == -1) {
                    val currencyIndex = dailyCost.indexOf("￥")
                    if (currencyIndex != -1) {
                        startIndex = currencyIndex + 1
                    }
                    endIndex = dailyCost.indexOf("/")
                }
                // If the amount would be empty, as in "/day" or "￥/day", the text is shown
                // unstyled.
                if (endIndex > -1 && endIndex > startIndex) {
                    spannableString.setSpan(
                        AbsoluteSizeSpan(sp2px(28f)),
                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // 创建自定义字体对象
                    val customTypeface = Typeface.createFromAsset(
                        context.assets, "fonts/D-DIN-PRO-700-Bold.otf"
                    )

                    // 应用自定义字体样式
                    val customStyleSpan = CustomTypefaceSpan(customTypeface)
                    spannableString.setSpan(
                        customStyleSpan,
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                        ForegroundColorSpan(textColor),
                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvDailyPrice.text = spannableString
                } else {
                    tvDailyPrice.text = dailyCost
                }
                // The stroke is touched only when the view is a DailyCostView. The split format
                // gets no stroke, and the plain bold 20sp text gets a 0.3dp stroke.
                if (tvDailyPrice is DailyCostView) {
                    tvDailyPrice.setStrokeWidth(0f)
                }
            } else {
                if (tvDailyPrice is DailyCostView) {
                    tvDailyPrice.setStrokeWidth(0.3f.dp2px())
                }
                tvDailyPrice.setTextColor(textColor)
                tvDailyPrice.setTextSize(20f)
                tvDailyPrice.typeface = Typeface.DEFAULT_BOLD

                tvDailyPrice.text = dailyCost
            }
        }

    }

}
