/*
 * Stand-in for NewbieGuide's page view (com.github.huburt-Hu:NewbieGuide, not served here): dims
 * the screen, cuts out the page's highlights, shows the page layout and relative guides, and routes
 * taps (highlight click listeners, tap-anywhere to go on).
 */
package com.app.hubert.guide.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight

@SuppressLint("ViewConstructor")
open class GuideLayout(
    context: Context,
    val guidePage: GuidePage,
    private val controller: Controller?
) : FrameLayout(context) {

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var downX = 0f
    private var downY = 0f

    init {
        setWillNotDraw(false)
        // CLEAR needs its own layer to punch through the dim colour only.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        isClickable = true
        if (guidePage.layoutResId != 0) {
            val view = LayoutInflater.from(context).inflate(guidePage.layoutResId, this, false)
            addView(view)
            if (controller != null) guidePage.onLayoutInflatedListener?.onLayoutInflated(view, controller)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Relative guides need the parent to compute the highlight position.
        post { addRelativeGuides() }
    }

    private fun addRelativeGuides() {
        for (highLight in guidePage.highLights) {
            val relativeGuide = highLight.options?.relativeGuide ?: continue
            addView(relativeGuide.getGuideLayout(this))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(guidePage.backgroundColor)
        for (highLight in guidePage.highLights) {
            val rect = highLight.getRectF(this)
            drawHighlight(canvas, highLight, rect)
            highLight.options?.onHighlightDrewListener?.onHighlightDrew(canvas, rect)
        }
    }

    private fun drawHighlight(canvas: Canvas, highLight: HighLight, rect: RectF) {
        when (highLight.shape) {
            HighLight.Shape.CIRCLE ->
                canvas.drawCircle(rect.centerX(), rect.centerY(), highLight.radius, clearPaint)
            HighLight.Shape.OVAL -> canvas.drawOval(rect, clearPaint)
            HighLight.Shape.ROUND_RECTANGLE ->
                canvas.drawRoundRect(rect, highLight.round.toFloat(), highLight.round.toFloat(), clearPaint)
            HighLight.Shape.RECTANGLE -> canvas.drawRect(rect, clearPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> onTap(event.x, event.y)
        }
        // The guide keeps every touch from the views underneath.
        return true
    }

    /** A tap inside a highlight that has a click listener runs it; any other tap may go on. */
    protected open fun onTap(x: Float, y: Float) {
        for (highLight in guidePage.highLights) {
            val listener = highLight.options?.onClickListener ?: continue
            if (highLight.getRectF(this).contains(x, y)) {
                listener.onClick(this)
                return
            }
        }
        if (guidePage.isEverywhereCancelable) controller?.showNextPage()
    }
}
