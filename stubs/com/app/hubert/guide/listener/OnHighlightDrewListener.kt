/*
 * Stand-in for NewbieGuide's highlight-drawn callback (com.github.huburt-Hu:NewbieGuide, not served here).
 */
package com.app.hubert.guide.listener

import android.graphics.Canvas
import android.graphics.RectF

fun interface OnHighlightDrewListener {
    fun onHighlightDrew(canvas: Canvas, rectF: RectF)
}
