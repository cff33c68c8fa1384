/*
 * Text view that draws one horizontal line across its vertical center, on top of the text, with a
 * color and stroke width read from XML attributes.
 */
package com.vellalix.hepaikbdjp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.vellalix.hepaikbdjp.R

class ObliqueStrikeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var linePaint: Paint? = null
    var lineWidth = 0f

    var dividerColor = 0

    init {
        readAttributes(context, attrs)
    }

    /**
     * Reads the divider color (default opaque ARGB 0xFF979797) and line width (default 2 pixels),
     * then builds the paint used by onDraw; onDraw and setLIneHeight rely on this having run.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.ObliqueStrikeTextView)
        dividerColor =
            typeArray.getColor(R.styleable.ObliqueStrikeTextView_dividerColor, 0xFF979797.toInt())
        lineWidth = typeArray.getDimension(R.styleable.ObliqueStrikeTextView_lineWidth, 2f)
        typeArray.recycle()

        linePaint = Paint()
        linePaint?.apply {
            color = dividerColor
            strokeWidth = lineWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A width of 0 or less skips the line; drawing after super puts it over the text.
        if (lineWidth > 0) {
            canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, linePaint!!)
        }
    }

    fun setLIneHeight(pixels: Float) {
        this.lineWidth = pixels
        // Updates both the field checked in onDraw and the paint, then invalidates to redraw.
        linePaint!!.strokeWidth = pixels
        invalidate()
    }
}
