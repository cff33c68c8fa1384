/*
 * Draws one line of text in which, on each change, the characters that differ roll vertically over
 * an animation. The text setter saves the previous string in oldText, asks for a new measure and
 * calls roll(). roll() runs a ValueAnimator that moves progress from 0 to 1 and redraws each
 * frame. onDraw then moves old characters up and new ones in from below, clipped to the padded
 * area. onMeasure reserves the width of the wider string, so neither is cut while rolling. Style
 * attributes are read once in init.
 */
package com.vellalix.hepaikbdjp.view.rollingtextview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.vellalix.hepaikbdjp.R
import kotlin.math.max

/**
 * Text whose changed characters roll: on a new [text] each character that differs from the one in
 * its place (counted from the end, as digits line up) slides up out of view while the new one
 * slides in from below, over the animation duration.
 */
class RollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var gravity = Gravity.START or Gravity.CENTER_VERTICAL
    private var duration = 750L
    private var oldText = ""
    /**
     * Animation position: at 0 the old text is in place and at 1 the new one is. At 1 onDraw draws
     * only the new text.
     */
    private var progress = 1f
    private var animator: ValueAnimator? = null

    var text: CharSequence = ""
        set(value) {
            // Saved before the field changes, so onDraw can pair each new character with the one
            // it replaces.
            oldText = field.toString()
            field = value
            requestLayout()
            roll()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RollingTextView)
        gravity = a.getInt(R.styleable.RollingTextView_android_gravity, gravity)
        paint.color = a.getColor(R.styleable.RollingTextView_android_textColor, Color.BLACK)
        paint.textSize = a.getDimension(
            R.styleable.RollingTextView_android_textSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        )
        val style = a.getInt(R.styleable.RollingTextView_android_textStyle, Typeface.NORMAL)
        val font = a.getString(R.styleable.RollingTextView_fontTypeface)
        val base = if (font.isNullOrEmpty()) Typeface.DEFAULT else Typeface.createFromAsset(context.assets, font)
        paint.typeface = Typeface.create(base, style)
        val shadowRadius = a.getFloat(R.styleable.RollingTextView_android_shadowRadius, 0f)
        if (shadowRadius > 0f) {
            paint.setShadowLayer(
                shadowRadius,
                a.getFloat(R.styleable.RollingTextView_android_shadowDx, 0f),
                a.getFloat(R.styleable.RollingTextView_android_shadowDy, 0f),
                a.getColor(R.styleable.RollingTextView_android_shadowColor, 0)
            )
        }
        duration = a.getInt(R.styleable.RollingTextView_duration, duration.toInt()).toLong()
        // The setter's roll() ends at once here because the view is not yet attached, so an
        // initial text shows without rolling.
        a.getText(R.styleable.RollingTextView_android_text)?.let { text = it; progress = 1f }
        a.recycle()
    }

    fun setAnimationDuration(duration: Long) {
        this.duration = duration
    }

    private fun roll() {
        // Cancelling first lets a change made during a roll restart from 0, between the text that
        // was rolling in and the latest one.
        animator?.cancel()
        // When the text is equal or the view is detached there is no animation; the new text is
        // drawn at rest on the next frame.
        if (oldText == text.toString() || !isAttachedToWindow) {
            progress = 1f
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@RollingTextView.duration
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = paint.fontMetrics
        val textWidth = max(paint.measureText(text.toString()), paint.measureText(oldText))
        val w = (textWidth + paddingLeft + paddingRight).toInt()
        // Height is one line from ascent to descent plus vertical padding; resolveSize then
        // applies exact and at-most specs.
        val h = (fm.descent - fm.ascent + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val newText = text.toString()
        val fm = paint.fontMetrics
        val lineHeight = fm.descent - fm.ascent
        val contentWidth = width - paddingLeft - paddingRight
        val newWidth = paint.measureText(newText)
        val left = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> paddingLeft + (contentWidth - newWidth) / 2
            Gravity.END, Gravity.RIGHT -> paddingLeft + contentWidth - newWidth
            else -> paddingLeft.toFloat()
        }
        // Centres the line box in the padded height. Subtracting the negative ascent moves from
        // the box top to the baseline.
        val baseline = paddingTop + (height - paddingTop - paddingBottom - lineHeight) / 2 - fm.ascent
        canvas.save()
        // Clipping to the padded area hides characters as they slide past the top or bottom.
        canvas.clipRect(0, paddingTop, width, height - paddingBottom)
        // Characters are matched from the end, so "99" -> "100" rolls the last two and adds one.
        var x = left + newWidth
        // Walks from the last character back to the first. x starts at the right end of the new
        // text and moves left by each new character's width.
        val count = max(newText.length, oldText.length)
        for (i in 1..count) {
            val newChar = newText.getOrNull(newText.length - i)
            val oldChar = oldText.getOrNull(oldText.length - i)
            val charWidth = newChar?.let { paint.measureText(it.toString()) } ?: 0f
            x -= charWidth
            // A finished roll, or a character that did not change, is drawn at rest on the
            // baseline.
            if (progress >= 1f || newChar == oldChar) {
                newChar?.let { canvas.drawText(it.toString(), x, baseline, paint) }
            } else {
                // With a line height of 40 and progress 0.25, the old character sits 10 px above
                // the baseline and the new one 30 px below it. At 1 they have fully traded places.
                oldChar?.let { canvas.drawText(it.toString(), x, baseline - progress * lineHeight, paint) }
                newChar?.let { canvas.drawText(it.toString(), x, baseline + (1 - progress) * lineHeight, paint) }
            }
        }
        canvas.restore()
    }
}
