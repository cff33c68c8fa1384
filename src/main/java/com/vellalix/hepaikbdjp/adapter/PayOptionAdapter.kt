/*
 * Binds VIP purchase options in a two-column RecyclerView grid, where each product uses either a
 * plain-price layout or a daily-cost layout chosen by its item type. In convert, the card is
 * padded according to its column, the product to display is picked by resolveBean, and the
 * textColor field is updated for the selection state. The matching bind method then styles the
 * price text. The shared textColor and typeface fields are read by every price-styling method, so
 * textColor must be set before those methods run. Setting payMode rebinds every item, so
 * resolveBean can switch which product variant is shown.
 */
package com.vellalix.hepaikbdjp.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.sp2px
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ItemPayOptionDailyCostBinding
import com.vellalix.hepaikbdjp.databinding.ItemPayOptionPriceBinding
import com.vellalix.hepaikbdjp.model.VipProduct
import com.vellalix.hepaikbdjp.ui.subscribe.PayMode
import com.vellalix.hepaikbdjp.ui.subscribe.vipActivityPricePresentation
import com.vellalix.hepaikbdjp.utils.CustomTypefaceSpan

class PayOptionAdapter(list: MutableList<VipProduct>) : BaseMultiItemQuickAdapter<VipProduct, BaseViewHolder>(list) {
    companion object {
        /**
         * Matches an integer or decimal number such as 12 or 0.52; a number written with a leading
         * dot such as .5 only matches its digits.
         */
        private val PRICE_NUMBER_REGEX = Regex("""\d+(?:\.\d+)?""")
    }

    /**
     * The font is read from assets once, on first access through typeface, and the same instance
     * is reused for every item after that.
     */
    private val typefaceLazy: Lazy<Typeface> = lazy {
        Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-700-Bold.otf")
    }

    init {
        addItemType(VipProduct.ITEM_TYPE_PRICE, R.layout.item_pay_option_price)
        addItemType(VipProduct.ITEM_TYPE_DAILY_COST, R.layout.item_pay_option_daily_cost)
    }

    val typeface: Typeface get() = typefaceLazy.value
    /**
     * A full rebind is needed because resolveBean reads this mode for every visible item.
     */
    var payMode: PayMode = PayMode.WECHAT
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var textColor: Int = Color.parseColor("#333333")

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipProduct) {
        // For example, a density of 3.0 gives 13.5, which truncates to 13 px; even positions pad
        // on the right and odd positions on the left, so the two cards in a row are spaced apart
        // by this gap.
        val offsetWidth = (context.resources.displayMetrics.density * 4.5f).toInt()
        (holder.itemView as? ViewGroup)?.setPadding(
            if (holder.layoutPosition % 2 == 0) 0 else offsetWidth,
            0,
            if (holder.layoutPosition % 2 == 0) offsetWidth else 0,
            0
        )

        val optionViews = createOptionViews(holder)
        val product = resolveBean(item)
        // This must run before the bind calls below, because bindRightPrice, bindDailyCost and the
        // promotional branch all read textColor.
        textColor = if (item.selected) Color.parseColor("#F43668") else Color.parseColor("#333333")
        optionViews.tvOptionTitle.text = product.title
        optionViews.tvPrompt.text = product.headerTag
        optionViews.tvPrompt.visibility = if (product.headerTag.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (holder.itemViewType == VipProduct.ITEM_TYPE_DAILY_COST) {
            bindDailyCostItem(product, optionViews)
        } else {
            bindPriceItem(product, optionViews)
        }
        bindBottomTag(product, optionViews.tvBottomTag)

        optionViews.clContainer.setBackgroundResource(
            if (item.selected) R.drawable.bg_pay_option_selected else R.drawable.bg_pay_option_unselected
        )
        optionViews.ivChecked?.visibility = if (item.selected) View.VISIBLE else View.GONE
    }

    data class OptionViews(
        val clContainer: View,
        val tvPrompt: TextView,
        val tvOptionTitle: TextView,
        val tvPrice: TextView,
        val tvOriginPrice: TextView,
        val ivChecked: View?,
        val tvBottomTag: TextView,
        val tvDailyPrice: TextView?,
        val tvActualPrice: TextView?,
    )

    /**
     * The views are looked up again through a fresh ViewBinding.bind on every call, and the result
     * is not cached on the holder.
     */
    fun createOptionViews(holder: BaseViewHolder): OptionViews {
        return if (holder.itemViewType == VipProduct.ITEM_TYPE_DAILY_COST) {
            val binding = ItemPayOptionDailyCostBinding.bind(holder.itemView)
            OptionViews(
                clContainer = binding.clContainer,
                tvPrompt = binding.tvPrompt,
                tvOptionTitle = binding.tvOptionTitle,
                tvPrice = binding.tvPrice,
                tvOriginPrice = binding.tvOriginPrice,
                ivChecked = null,
                tvBottomTag = binding.tvBottomTag,
                tvDailyPrice = null,
                tvActualPrice = binding.tvActualPrice
            )
        } else {
            val binding = ItemPayOptionPriceBinding.bind(holder.itemView)
            OptionViews(
                clContainer = binding.clContainer,
                tvPrompt = binding.tvPrompt,
                tvOptionTitle = binding.tvOptionTitle,
                tvPrice = binding.tvPrice,
                tvOriginPrice = binding.tvOriginPrice,
                ivChecked = null,
                tvBottomTag = binding.tvBottomTag,
                tvDailyPrice = binding.tvDailyPrice,
                tvActualPrice = null
            )
        }
    }

    /**
     * The primary text goes to tvPrice in the daily style, and the secondary text goes to
     * tvActualPrice. A view is hidden with INVISIBLE, which keeps its space, whenever its text is
     * blank.
     */
    fun bindDailyCostItem(product: VipProduct, optionViews: OptionViews) {
        val presentation = vipActivityPricePresentation(
            dailyMode = true,
            actualPrice = "¥${floatDecimalTwo(product.price)}",
            dailyCost = product.dailyCost,
        )
        bindDailyCost(optionViews.tvPrice, presentation.primary)
        optionViews.tvActualPrice?.apply {
            text = presentation.secondary
            visibility = if (presentation.secondary.isBlank()) View.INVISIBLE else View.VISIBLE
        }
        bindOriginPrice(product, optionViews.tvOriginPrice)
        optionViews.tvOriginPrice.visibility =
            if (optionViews.tvOriginPrice.text.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Promotional presentations are shown as plain 20sp bold text. Other presentations get the
     * large custom-font price style from bindRightPrice.
     */
    fun bindPriceItem(product: VipProduct, optionViews: OptionViews) {
        val presentation = vipActivityPricePresentation(
            dailyMode = false,
            actualPrice = "¥${floatDecimalTwo(product.price)}",
            dailyCost = product.dailyCost,
        )
        if (presentation.promotional) {
            optionViews.tvPrice.apply {
                text = presentation.primary
                textSize = 20f
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(textColor)
            }
        } else {
            bindRightPrice(optionViews.tvPrice, presentation.primary)
        }
        bindOriginPrice(product, optionViews.tvOriginPrice)
        optionViews.tvDailyPrice?.apply {
            text = presentation.secondary
            visibility = if (presentation.secondary.isBlank()) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * A blank or null tag makes the view INVISIBLE rather than GONE, so cards with and without a
     * tag keep the same height.
     */
    fun bindBottomTag(product: VipProduct, tvBottomTag: TextView) {
        val bottomTag = product.bottomTag
        if (bottomTag.isNullOrBlank()) {
            tvBottomTag.visibility = View.INVISIBLE
            return
        }
        tvBottomTag.visibility = View.VISIBLE
        tvBottomTag.text = bottomTag
    }

    /**
     * The original price is the paid price plus the coupon value. For example, a price of 18 and a
     * couponVal of 12 give 30, which is shown after the 原价¥ prefix. A sum of zero or less gives an
     * empty string.
     */
    fun formatOriginalPrice(product: VipProduct): String {
        val originalPrice = product.price + product.couponVal
        return if (originalPrice > 0f) "原价¥${floatDecimalTwo(originalPrice)}" else ""
    }

    /**
     * The base text size is 32sp, and only the first character, the currency sign, is reduced to
     * 16sp. Because that span covers index 0 to 1, priceText needs at least one character.
     */
    fun bindRightPrice(tvRightPrice: TextView, priceText: String) {
        tvRightPrice.setTextColor(textColor)
        tvRightPrice.textSize = 32f
        tvRightPrice.typeface = typeface
        tvRightPrice.text = SpannableString(priceText).apply {
            setSpan(CustomTypefaceSpan(typeface), 0, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(sp2px(16f)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun bindOriginPrice(product: VipProduct, tvOriginPrice: TextView) {
        val originalPriceText = formatOriginalPrice(product)
        tvOriginPrice.textSize = 12f
        tvOriginPrice.typeface = Typeface.DEFAULT
        tvOriginPrice.text = originalPriceText
        // The strike-through flag is ORed in and never cleared, so it stays on a recycled view
        // whichever layout reuses it.
        tvOriginPrice.paintFlags = tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvOriginPrice.visibility = if (originalPriceText.isBlank()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Three cases are handled. Blank text clears the view. Text with no number is shown as 20sp
     * bold. Otherwise, each number is enlarged in the custom font over a 16sp base.
     */
    fun bindDailyCost(tvRightPrice: TextView, dailyCost: String) {
        tvRightPrice.setTextColor(textColor)
        if (dailyCost.isBlank()) {
            tvRightPrice.textSize = 16f
            tvRightPrice.typeface = Typeface.DEFAULT
            tvRightPrice.text = ""
            return
        }
        val numberRanges = PRICE_NUMBER_REGEX.findAll(dailyCost).toList()
        if (numberRanges.isEmpty()) {
            tvRightPrice.textSize = 20f
            tvRightPrice.typeface = Typeface.DEFAULT_BOLD
            tvRightPrice.text = dailyCost
            return
        }
        tvRightPrice.textSize = 16f
        tvRightPrice.typeface = Typeface.DEFAULT
        // For example, with ¥0.52/day the match covers indices 1 to 4, so indices 1 to 5
        // (exclusive) get the custom font at 32sp. Everything from the slash at index 5 to the end
        // becomes 13sp.
        val spannableString = SpannableString(dailyCost).apply {
            numberRanges.forEach {
                setSpan(CustomTypefaceSpan(typeface), it.range.first, it.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(AbsoluteSizeSpan(sp2px(32f)), it.range.first, it.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Only the first slash is used, and it applies the 13sp span to everything after it.
            val slashIndex = dailyCost.indexOf('/')
            if (slashIndex >= 0) {
                setSpan(AbsoluteSizeSpan(sp2px(13f)), slashIndex, dailyCost.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tvRightPrice.text = spannableString
    }

    // Uses the Huawei variant of the product (carrying over the display fields) when paying
    // via Huawei, or when the regular product has no price.
    private fun resolveBean(bean: VipProduct): VipProduct {
        if (payMode == PayMode.HUAWEI) {
            // apply writes the display fields into the nested huawei object itself, so that object
            // keeps these values after the call.
            return bean.huawei?.apply {
                title = bean.title
                titleTag = bean.titleTag
                headerTag = bean.headerTag
                bottomTag = bean.bottomTag
                discountDescription = bean.discountDescription
                selected = bean.selected
            } ?: bean
        }
        // The huawei fallback is used only when the price is exactly 0f; a product with a nonzero
        // price is returned unchanged.
        if (bean.price != 0f) return bean
        return bean.huawei?.apply {
            title = bean.title
            titleTag = bean.titleTag
            headerTag = bean.headerTag
            bottomTag = bean.bottomTag
            discountDescription = bean.discountDescription
            selected = bean.selected
        } ?: bean
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // When there are no payloads, the full bind done by super is all that happens.
        if (payloads.isEmpty()) return

        try {
            val bean = payloads[0] as VipProduct
            createOptionViews(holder)
            bean.discountDescription?.isBlank()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
