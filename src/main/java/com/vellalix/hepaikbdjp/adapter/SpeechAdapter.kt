/*
 * Lists SpeechItems with one highlighted row. convert compares each holder's layoutPosition with
 * selectedPosition to pick the background. notifySelectedPositionChanged stores the new index and
 * rebinds every row. setSelectedPosition only stores it, so the change shows only once rows are
 * bound again.
 */
package com.vellalix.hepaikbdjp.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.SpeechItem

class SpeechAdapter(list: MutableList<SpeechItem>)
    : BaseQuickAdapter<SpeechItem, BaseViewHolder>(R.layout.r_dc632db4ad621bc12beca387,list) {
    /**
     * Starts at 0, so the first row is highlighted until another index is set.
     */
    private var selectedPosition: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    fun notifySelectedPositionChanged(position: Int) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: SpeechItem) {
        //第一条的上边距较大
        val rlContainer = holder.getView<LinearLayout>(R.id.rl_container)
        // The cast requires rl_container's layout params to be margin params. The first row gets a
        // 10dp top margin and every other row 5dp, set on every bind so recycled rows are
        // corrected.
        val marginLayoutParams = rlContainer.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.topMargin = (if (holder.layoutPosition == 0) 10 else 5).dp2px()
        rlContainer.layoutParams = marginLayoutParams

        holder.setText(R.id.tv_content, item.speech)
        // Non-blank direction and summary are joined with a full-width colon, so "calm" and
        // "short" become "calm：short". If only one is non-blank, it appears alone. The view is
        // hidden when both are blank.
        holder.setText(
            R.id.tv_description,
            listOf(item.direction, item.summary).filter(String::isNotBlank).joinToString("：")
        )
        holder.setGone(
            R.id.tv_description,
            item.direction.isBlank() && item.summary.isBlank()
        )
        // The recommended badge shows only on row 0.
        holder.setVisible(R.id.tv_recommended, holder.layoutPosition == 0)

        if (selectedPosition == holder.layoutPosition) {
            holder.getView<LinearLayout>(R.id.rl_container).setBackgroundResource(R.drawable.r_af4f9a68f3e8955724bfe5ae)
            rlContainer.elevation = 0f
        } else {
            holder.getView<LinearLayout>(R.id.rl_container).setBackgroundResource(R.drawable.r_bbdd966353fea36d88e405da)
            rlContainer.elevation = 0f
        }


    }
}
