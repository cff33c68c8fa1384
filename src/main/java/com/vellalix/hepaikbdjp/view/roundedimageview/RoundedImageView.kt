/*
 * Clips an image view's drawing to a rounded rectangle or to an oval, and can stroke a border
 * along the same outline. Radii and flags come from attributes in init, where each corner falls
 * back to the common radius; setCornerRadius later sets all four. onDraw rebuilds the outline from
 * the current size on every frame and lets AppCompatImageView draw the image inside the clip. It
 * then restores the canvas and draws the border on top, so the stroke is not cut by the clip.
 */
package com.vellalix.hepaikbdjp.view.roundedimageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.vellalix.hepaikbdjp.R

/**
 * An image clipped to rounded corners (riv_corner_radius, or per corner) or to an oval (riv_oval),
 * with an optional border (riv_border_width, riv_border_color).
 */
open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** Radii of the top-left, top-right, bottom-right and bottom-left corners. */
    private val radii = FloatArray(4)
    /**
     * When true, the corner radii are ignored, and both the clip and the border follow the oval of
     * the bounds.
     */
    private var oval = false
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val clipPath = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
        val radius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f)
        radii[0] = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_left, radius)
        radii[1] = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_right, radius)
        radii[2] = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_right, radius)
        radii[3] = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_left, radius)
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false)
        borderPaint.strokeWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f)
        borderPaint.color = a.getColor(R.styleable.RoundedImageView_riv_border_color, Color.BLACK)
        a.recycle()
    }

    fun setCornerRadius(radius: Float) {
        radii.fill(radius)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        if (oval) {
            clipPath.addOval(rect, Path.Direction.CW)
        } else {
            // addRoundRect takes an x and a y radius per corner, so each radius is doubled for
            // circular corners, in the order top-left, top-right, bottom-right, bottom-left.
            val r = floatArrayOf(radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3])
            clipPath.addRoundRect(rect, r, Path.Direction.CW)
        }
        // The saved count lets restoreToCount drop the clip even if the image's own drawing left
        // extra saves behind.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (borderPaint.strokeWidth > 0f) {
            // A stroke is centred on its path, so insetting by half its width keeps the whole
            // border inside the view: a width of 4 insets each side by 2.
            val half = borderPaint.strokeWidth / 2
            rect.inset(half, half)
            if (oval) {
                canvas.drawOval(rect, borderPaint)
            } else {
                val r = floatArrayOf(radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3])
                // After the restore the clip path is free again, so it is reused for the border
                // outline.
                clipPath.reset()
                clipPath.addRoundRect(rect, r, Path.Direction.CW)
                canvas.drawPath(clipPath, borderPaint)
            }
        }
    }
}
