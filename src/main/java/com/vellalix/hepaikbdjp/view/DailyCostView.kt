package com.vellalix.hepaikbdjp.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The per-day price text; a stroke width above 0 draws it heavier. */
class DailyCostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
        paint.style = if (width > 0f) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
        invalidate()
    }
}
