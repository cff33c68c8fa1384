/*
 * Vertical list that turns SpeechItem entries into inflated rows, each showing the speech and a
 * strategy line. setList replaces the stored items, and renderItems rebuilds every row from
 * scratch. buildItemText composes the strategy line and marks a nonblank direction with a
 * RoundedBackgroundSpan. Tapping a row copies its speech text to the clipboard through one shared
 * listener, which reads the text from the row's tag.
 */
package com.vellalix.hepaikbdjp.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.extend.copyContentToClipBoard
import com.vellalix.hepaikbdjp.model.SpeechItem
import kotlin.math.roundToInt

class SpeechListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val items = arrayListOf<SpeechItem>()
    /**
     * One listener shared by all rows; each row's tag must be a String, as renderItems sets it.
     */
    private val itemClickListener = OnClickListener {
        val content = it.tag as String
        it.context.copyContentToClipBoard(content, true)
    }
    private var itemBottomMargin = 0
    private var lastItemBottomMargin = 0

    init {
        orientation = VERTICAL
    }

    private fun renderItems() {
        // Every render drops the old rows first, so the rows always match items exactly.
        removeAllViews()
        items.forEachIndexed { index, item ->
            val layout = LayoutInflater.from(context).inflate(R.layout.r_511ee804109ce802d98e5e25, null)
            val tvResultView = layout.findViewById<TextView>(R.id.tv_result)
            val tvStrategy = layout.findViewById<TextView>(R.id.tv_strategy)
            tvResultView.text = item.speech
            tvStrategy.text = buildItemText(item)
            // Hidden only when both direction and summary are blank, because buildItemText then
            // returns the blank summary.
            tvStrategy.visibility = if (tvStrategy.text.isNullOrBlank()) View.GONE else View.VISIBLE
            addView(layout)
            (layout.layoutParams as LinearLayout.LayoutParams).let {
                it.bottomMargin = if (index == items.lastIndex) lastItemBottomMargin else itemBottomMargin
                layout.layoutParams = it
            }
            layout.tag = item.speech
            layout.setOnClickListener(itemClickListener)
        }
    }

    fun buildItemText(item: SpeechItem): CharSequence {
        // Without a direction the summary is returned unstyled.
        if (item.direction.isBlank()) {
            return item.summary
        }
        // Span sizes are given in dp and scaled by density; at density 3 the corner radius is 9
        // px, horizontal padding 12 px and vertical padding 3 px.
        val density = resources.displayMetrics.density
        val directionText = item.direction
        val summaryText = item.summary
        val spannable = SpannableStringBuilder(directionText).apply {
            setSpan(
                RoundedBackgroundSpan(
                    backgroundColor = Color.parseColor("#FFD2EE"),
                    cornerRadius = 3f * density,
                    horizontalPadding = (4f * density).roundToInt(),
                    verticalPadding = (1f * density).roundToInt(),
                    textColor = Color.parseColor("#333333"),
                    isTextBold = true
                ),
                0,
                directionText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Two spaces separate the pill from the summary; a blank summary leaves the pill
            // alone.
            if (summaryText.isNotBlank()) {
                append("  ").append(summaryText)
            }
        }
        return spannable
    }

    fun setList(list: List<SpeechItem>?) {
        // Null or empty input returns early, leaving the current items and rows unchanged.
        if (list.isNullOrEmpty()) return
        items.clear()
        items.addAll(list)
        renderItems()
    }
}
