/*
 * Binds UserComment rows: the nickname, which is hidden when null or empty, the content, and a
 * "已使用N天" line. buildDaysText builds that line with the day count coloured.
 */
package com.vellalix.hepaikbdjp.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.expand.setMargin
import com.ixrivio.base.utils.dp2px
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.UserComment

class UsageDaysAdapter : BaseQuickAdapter<UserComment, BaseViewHolder>(R.layout.r_fe8fa67bebcdf2a4008f3eaf) {
    /**
     * Negative days are clamped to 0. The span starts at 3, the length of "已使用", and covers only
     * the digits. For example, day 125 gives "已使用125天" with characters 3 to 6 coloured.
     */
    private fun buildDaysText(day: Int): SpannableString {
        val daysText = day.coerceAtLeast(0).toString()
        return SpannableString("已使用${daysText}天").apply {
            setSpan(ForegroundColorSpan(0xFF7BC20D.toInt()), 3, 3 + daysText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun convert(holder: BaseViewHolder, item: UserComment) {
        // Every item gets a 12dp end margin, set again on each bind.
        holder.itemView.setMargin(end = 12.dp2px())
        holder.setText(R.id.tv_name, item.nickname)
        holder.setGone(R.id.tv_name, item.nickname.isNullOrEmpty())
        holder.setText(R.id.tv_content, item.content)
        holder.getView<TextView>(R.id.tv_evaluate).text = buildDaysText(item.day)
    }
}
