/*
 * A minimal custom View that paints one filled triangle sized to its current bounds, reusing a
 * single Paint and Path on every draw.
 */
package com.vellalix.hepaikbdjp.service.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

class PlayTriangleView(context: Context) : View(context) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFCC73FF.toInt()
        style = Paint.Style.FILL
    }

    private val trianglePath = Path()

    /**
     * The path is reset and rebuilt from width and height on each draw, so it follows any resize.
     * A 9x12 view gets vertices (9,0), (0,6) and (9,12).
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Triangle pointing left, filling the view's bounds
        trianglePath.reset()
        trianglePath.moveTo(width.toFloat(), 0f)
        trianglePath.lineTo(0f, height / 2f)
        trianglePath.lineTo(width.toFloat(), height.toFloat())
        trianglePath.close()

        canvas.drawPath(trianglePath, fillPaint)
    }
}
