/*
 * Span that replaces its text with a rounded background pill, an optional border and the text
 * redrawn inside it. getSize reserves the width and line height, with padding on both sides. draw
 * then paints the background, border and text into that room with the shared paint, and restores
 * the paint afterward.
 */
package com.vellalix.hepaikbdjp.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val cornerRadius: Float,
    private val horizontalPadding: Int,
    private val verticalPadding: Int,
    private val borderColor: Int = Color.TRANSPARENT,
    private val borderWidth: Float = 0f,
    private val textColor: Int? = null,
    private val isTextBold: Boolean = false
) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The paint is shared with the rest of the line, so every field changed here is saved and
        // restored at the end.
        val originalColor = paint.color
        val originalStyle = paint.style
        val originalStrokeWidth = paint.strokeWidth
        val originalFakeBold = paint.isFakeBoldText

        // Set before measuring so the width matches the one getSize reserved.
        paint.isFakeBoldText = isTextBold

        val textWidth = paint.measureText(text, start, end)
        val metrics = paint.fontMetrics
        // Top and bottom extend the ascent and descent by the vertical padding; for baseline y
        // 100, ascent -30, descent 8 and padding 3 the rect spans 67 to 111.
        val rect = RectF(
            x,
            y + metrics.ascent - verticalPadding,
            x + textWidth + horizontalPadding * 2,
            y + metrics.descent + verticalPadding
        )
        // 背景填充
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // 边框绘制
        if (borderWidth > 0 && borderColor != Color.TRANSPARENT) {
            // A stroke is centered on its path, so insetting by half the width keeps the whole
            // border inside the background.
            val half = borderWidth / 2
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth
            paint.color = borderColor
            val borderRect = RectF(rect)
            borderRect.inset(half, half)
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, paint)
        }

        // 绘制文字（使用自定义颜色或画笔原有颜色）
        paint.style = Paint.Style.FILL
        // A null textColor falls back to the color the paint had on entry.
        paint.color = textColor ?: originalColor
        // Baseline stays at y; the text shifts right by the horizontal padding.
        canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)

        paint.color = originalColor
        paint.style = originalStyle
        paint.strokeWidth = originalStrokeWidth
        paint.isFakeBoldText = originalFakeBold
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val originalFakeBold = paint.isFakeBoldText
        paint.isFakeBoldText = isTextBold
        // fm may be null when only the width is needed; otherwise widening it by the vertical
        // padding makes the line tall enough for the background.
        fm?.let {
            val metrics = paint.fontMetricsInt
            it.ascent = metrics.ascent - verticalPadding
            it.top = metrics.top - verticalPadding
            it.descent = metrics.descent + verticalPadding
            it.bottom = metrics.bottom + verticalPadding
        }
        val width = paint.measureText(text, start, end)
        // Measured width rounded up, plus padding on both sides: 40.3 with padding 8 gives 41 + 16
        // = 57.
        val result = ceil(width).toInt() + horizontalPadding * 2
        paint.isFakeBoldText = originalFakeBold
        return result
    }
}
