/*
 * Animates a row of rounded bars by computing each bar's height from the uptime clock inside
 * onDraw, so the motion needs no animator or stored state. The setters change the shared paint or
 * bar count and invalidate, and the next frame picks up the change.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

/**
 * 录音/播放中的跳动音柱：若干根圆角竖条，高度随时间起伏，只在可见时重绘。
 */
class AudioBarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF5788") }
    private val rect = RectF()
    private var barCount = 4

    fun setBarColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setBarCount(count: Int) {
        // Clamped to at least one so the slot divisor barCount * 2 - 1 stays positive; a single
        // bar fills the whole width.
        barCount = count.coerceAtLeast(1)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0f || h <= 0f) return
        // Bars and gaps share the width equally, e.g. 5 bars take 9 slots.
        val slot = w / (barCount * 2 - 1)
        // Counts time in 160 ms units, so one full sine cycle of a bar takes about 2π × 160 ≈ 1 s.
        val time = SystemClock.uptimeMillis() / 160.0
        for (i in 0 until barCount) {
            // Each bar runs its own phase, so neighbours never move together. Heights stay
            // between 30% and 100%.
            val level = 0.65f + 0.35f * sin(time + i * 1.3).toFloat()
            val barHeight = h * level
            val left = paddingLeft + i * 2 * slot
            val top = paddingTop + (h - barHeight) / 2
            rect.set(left, top, left + slot, top + barHeight)
            // A corner radius of half the slot width rounds the bar ends fully.
            canvas.drawRoundRect(rect, slot / 2, slot / 2, paint)
        }
        // Once the view is hidden, no further frame is requested, so the animation stays stopped
        // until something invalidates it again.
        if (isShown) postInvalidateOnAnimation()
    }
}
