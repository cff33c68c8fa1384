/*
 * Draws a fixed-size chevron with a rounded dark stroke, using the view's size only to find its
 * centre.
 */
package com.vellalix.hepaikbdjp.service.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import com.ixrivio.base.utils.dp2px

class ChevronView(context: Context) : View(context) {
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF22293D.toInt()
        style = Paint.Style.STROKE
        strokeWidth = dp2px(2.2f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    // Draws a left-pointing chevron centred in the view
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        // Each arm runs 5dp across and 10dp up or down, so the shape is 10dp wide and 20dp tall,
        // with its tip at (centerX - 5dp, centerY).
        val arm = dp2px(5)
        canvas.drawLine(centerX + arm, centerY - dp2px(10), centerX - arm, centerY, strokePaint)
        canvas.drawLine(centerX - arm, centerY, centerX + arm, centerY + dp2px(10), strokePaint)
    }
}
