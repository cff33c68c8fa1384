/*
 * Draws rounded bars under chosen character ranges after the normal text drawing of the view.
 * setUnderlineRanges stores the ranges and invalidates the view. onDraw then walks each range
 * through the text Layout line by line, cutting it into per-line segments and drawing one 3 dp bar
 * just below each line's baseline.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class UnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** 需要画线的字符区间 */
    private var underlineRanges: List<IntRange> = emptyList()

    /** 画笔：圆角矩形（圆角 = 高度/2） */
    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Ranges are inclusive character offsets; onDraw clamps any values that fall outside the
        // text.
        color = 0xFFFFB7E1.toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas) // 先画文字

        val layout = layout ?: return
        val text = text ?: return
        val density = resources.displayMetrics.density
        // The bar is 3 dp thick and its radius is half of that, so both ends are fully round. Its
        // top sits 1 dp below the baseline.
        val lineHeight = 3f * density
        val radius = lineHeight / 2f

        // 文本绘制原点：y = extendedPaddingTop，x = compoundPaddingLeft
        val startY = extendedPaddingTop.toFloat()
        val startX = compoundPaddingLeft.toFloat()

        underlineRanges.forEach { range ->
            val start = range.first.coerceIn(0, text.length)
            // Clamping keeps offsets inside the text. For example, range 5..20 on 10 characters
            // gives start 5 and endExclusive 10. A reversed range leaves endExclusive equal to
            // start, so nothing is drawn.
            val endExclusive = (range.last + 1).coerceIn(start, text.length)
            var offset = start
            while (offset < endExclusive) {
                val line = layout.getLineForOffset(offset)
                val lineStart = layout.getLineStart(line)
                val lineEnd = layout.getLineEnd(line)
                // 忽略行尾的换行符（getLineEnd 可能包含它）
                val visibleEnd = if (lineEnd > lineStart && text[lineEnd - 1] == '\n') {
                    lineEnd - 1
                } else {
                    lineEnd
                }

                val segStart = maxOf(offset, lineStart)
                val segEnd = minOf(endExclusive, visibleEnd)
                if (segStart < segEnd) {
                    // A segment that reaches a line boundary uses getLineLeft or getLineRight, so
                    // it covers the whole line edge. The min/max below also handles right-to-left
                    // text, where left can exceed right.
                    val left = if (segStart == lineStart) {
                        layout.getLineLeft(line)
                    } else {
                        layout.getPrimaryHorizontal(segStart)
                    }
                    val right = if (segEnd == visibleEnd) {
                        layout.getLineRight(line)
                    } else {
                        layout.getPrimaryHorizontal(segEnd)
                    }
                    val top = startY + layout.getLineBaseline(line) + density
                    val bottom = top + lineHeight
                    canvas.drawRoundRect(
                        startX + minOf(left, right),
                        top,
                        startX + maxOf(left, right),
                        bottom,
                        radius,
                        radius,
                        underlinePaint
                    )
                }

                // 前进到下一行
                offset = maxOf(lineEnd, offset + 1)
            }
        }
    }

    /** 设置需要画线的字符区间并触发重绘 */
    fun setUnderlineRanges(ranges: List<IntRange>) {
        // The new list replaces the old one, and invalidate schedules onDraw with it.
        underlineRanges = ranges
        invalidate()
    }
}
