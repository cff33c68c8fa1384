/*
 * Stand-in for the playback icons of an outside voice-playback icon package (ui.voice.playback.icons,
 * not in the repository nor served here): the "playing" icon, three white bars that rise and fall
 * while the view is attached.
 */
package ui.voice.playback.icons

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.View
import kotlin.math.sin

class LineWaveView(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barCount = 3
        val step = width / barCount.toFloat()
        paint.strokeWidth = step / 2f
        val phase = SystemClock.uptimeMillis() / 150.0
        for (i in 0 until barCount) {
            // Each bar swings between 30% and 100% of the height, a third of a cycle apart.
            val level = 0.65f + 0.35f * sin(phase + i * 2.1).toFloat()
            val barHeight = (height - paint.strokeWidth) * level
            val x = step * i + step / 2f
            val top = (height - barHeight) / 2f
            canvas.drawLine(x, top, x, top + barHeight, paint)
        }
        if (isAttachedToWindow) postInvalidateDelayed(FRAME_MS)
    }

    private companion object {
        const val FRAME_MS = 50L
    }
}
