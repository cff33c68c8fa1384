/*
 * Stand-in for the ShadowLayout library (com.lihang:ShadowLayout), which is not served by any
 * registry here. Only what the app uses: a FrameLayout inflated from layouts that draws a soft
 * rounded shadow around its children (default 5dp spread, 8dp corners).
 */
package com.lihang

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private val shadowLimit = 5 * density
    private val cornerRadius = 8 * density
    private val shadowRect = RectF()
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
        setShadowLayer(shadowLimit, 0f, 0f, 0x2A000000)
    }

    init {
        setWillNotDraw(false)
        // Shadow layers are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val pad = shadowLimit.toInt()
        setPadding(paddingLeft + pad, paddingTop + pad, paddingRight + pad, paddingBottom + pad)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The shadow sits under the content area, which is inset by the shadow spread.
        shadowRect.set(shadowLimit, shadowLimit, width - shadowLimit, height - shadowLimit)
        if (shadowRect.width() > 0 && shadowRect.height() > 0) {
            shadowPaint.color = Color.WHITE
            canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)
        }
        super.dispatchDraw(canvas)
    }
}
