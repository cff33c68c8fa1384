/*
 * Draws three nested white stroked arcs, sharing a left edge and the vertical centre, as a signal
 * icon.
 */
package com.vellalix.hepaikbdjp.service.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import com.ixrivio.base.utils.dp2px

/**
 * WiFi 信号图标，纯白色
 */
class WifiIconView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = dp2px(1.6f)
    }
    /**
     * Reused across draws, so onDraw does not create a rect each time.
     */
    private val arcRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cy = height / 2f
        val dotSize = dp2px(1f)
        val y = cy

        val arcHeights = floatArrayOf(dp2px(8f), dp2px(13f), dp2px(18f))
        val arcWidths = floatArrayOf(dp2px(5f), dp2px(9f), dp2px(13f))

        for (i in arcHeights.indices) {
            val h = arcHeights[i]
            val w = arcWidths[i]
            arcRect.set(dotSize, y - h / 2f, dotSize + w, y + h / 2f)
            // The sweep runs from -45° to +45°, so each arc is the right-hand quarter of its oval
            // and bulges right. The largest oval is 13dp wide and 18dp tall.
            canvas.drawArc(arcRect, -45f, 90f, false, paint)
        }

    }

}
