/*
 * Draws a stroked trash can icon centred in the view, with every measure in dp, so the icon does
 * not grow with the view's size.
 */
package com.vellalix.hepaikbdjp.service.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import com.ixrivio.base.utils.dp2px

/**
 * 垃圾桶图标：桶盖、提手、圆角桶身和两条竖线
 */
class TrashIconView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF8F86B7.toInt()
        style = Paint.Style.STROKE
        strokeWidth = dp2px(1.6f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        // ibt is the handle line's y, 9dp above centre; the can spans from there to 19dp below it,
        // so it sits about centred.
        val ibt = height / 2f - dp2px(9)
        val bodyTop = ibt + dp2px(5)
        val bodyBot = ibt + dp2px(19)
        val bodyLeft = cx - dp2px(7)
        val bodyRight = cx + dp2px(7)
        // The lid line sits 3dp below the handle and reaches 1dp past each side of the 14dp-wide
        // body.
        canvas.drawLine(bodyLeft - dp2px(1), dp2px(3) + ibt, bodyRight + dp2px(1), ibt + dp2px(3), paint)
        canvas.drawLine(cx - dp2px(4), ibt, cx + dp2px(4), ibt, paint)
        val bodyR = dp2px(2f)
        canvas.drawRoundRect(bodyLeft, bodyTop, bodyRight, bodyBot, bodyR, bodyR, paint)
        val scaleX = dp2px(3)
        // Two inner ribs sit 3dp either side of centre, inset 3dp from the body's top and bottom.
        canvas.drawLine(cx - scaleX, bodyTop + dp2px(3), cx - scaleX, bodyBot - dp2px(3), paint)
        canvas.drawLine(cx + scaleX, bodyTop + dp2px(3), cx + scaleX, bodyBot - dp2px(3), paint)
    }
}
