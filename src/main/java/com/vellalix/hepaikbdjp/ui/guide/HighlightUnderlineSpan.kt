/*
 * Draws a rounded pink bar under a fixed character range. As a LineBackgroundSpan it is called
 * once per line, and each call clips the range to that line.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

internal class HighlightUnderlineSpan(
    private val underlineStart: Int,
    private val underlineEnd: Int
) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas, paint: Paint,
        left: Int, right: Int,
        top: Int, bottom: Int, baseline: Int,
        text: CharSequence,
        start: Int, end: Int,
        lineNumber: Int
    ) {
        // The paint is shared with text drawing, so its colour is saved here and restored at the
        // end.
        val originalColor = paint.color

        // Intersects [underlineStart, underlineEnd) with this line's [start, end). An underline of
        // 5..12 on a line spanning 0..8 draws 5..8, and a line starting at 12 draws nothing.
        val drawStart = maxOf(start, underlineStart)
        val drawEnd = minOf(end, underlineEnd)

        if (drawStart < drawEnd) {
            val xStart = left + paint.measureText(text, start, drawStart)
            val xEnd = left + paint.measureText(text, start, drawEnd)
            val density = Resources.getSystem().displayMetrics.density
            val thickness = 3f * density
            // The bar sits one dp below the baseline and is 3 dp thick, with a corner radius of
            // half its thickness so the ends are fully round.
            val y = baseline + density
            paint.color = 0xFFFFB7E1.toInt()
            canvas.drawRoundRect(xStart, y, xEnd, y + thickness, thickness / 2f, thickness / 2f, paint)
        }

        paint.color = originalColor
    }
}
