/*
 * Lets a floating frame be dragged inside its parent and, when released, snaps it to the nearer
 * left or right edge. onInterceptTouchEvent claims every gesture, and onTouchEvent follows it:
 * ACTION_DOWN saves the raw finger position and the view's start x/y, ACTION_MOVE becomes a drag
 * once the finger passes the touch slop and then follows it inside the parent, and ACTION_UP
 * either animates to an edge or reports a tap. The down fields are shared between events, so each
 * gesture needs its ACTION_DOWN first.
 */
package com.vellalix.hepaikbdjp.view.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A floating button the user can drag; on release it snaps to the nearer side edge of its parent.
 * A tap (no drag) goes to the listener's onClick.
 */
open class MagnetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface MagnetViewListener {
        fun onClick(view: View)

        fun onRemove(view: View)
    }

    private var listener: MagnetViewListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    init {
        isClickable = true
    }

    fun setMagnetViewListener(listener: MagnetViewListener) {
        this.listener = listener
    }

    /**
     * Returning true sends the whole gesture to this view's onTouchEvent, so children never
     * receive it and taps reach the code only through the listener.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw coordinates are screen-based, so the delta stays right while the view itself
                // moves under the finger.
                downRawX = event.rawX
                downRawY = event.rawY
                startX = x
                startY = y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // With a slop of 8 px, a 5 px move is still a tap; once either axis passes 8 px,
                // the view jumps to start plus the whole delta, the first 8 px included.
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) dragging = true
                if (dragging) moveTo(startX + dx, startY + dy)
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) moveToEdge() else listener?.onClick(this)
            }
            // A cancelled drag still snaps to an edge, but a cancelled tap sends no click.
            MotionEvent.ACTION_CANCEL -> if (dragging) moveToEdge()
        }
        return true
    }

    private fun moveTo(newX: Float, newY: Float) {
        val parent = parent as? View
        // Keeps the view fully inside the parent; a view wider than its parent, or one without a
        // View parent, gets a range of 0 and stays pinned at 0.
        val maxX = ((parent?.width ?: 0) - width).coerceAtLeast(0).toFloat()
        val maxY = ((parent?.height ?: 0) - height).coerceAtLeast(0).toFloat()
        x = newX.coerceIn(0f, maxX)
        y = newY.coerceIn(0f, maxY)
    }

    private fun moveToEdge() {
        val parentWidth = (parent as? View)?.width ?: return
        // Compares centres. With a parent 1080 wide and a view 200 wide, x=300 gives a centre of
        // 400 < 540 and snaps to 0, while x=500 gives 600 and snaps to 880. Only x animates.
        val targetX = if (x + width / 2f < parentWidth / 2f) 0f else (parentWidth - width).toFloat()
        animate().x(targetX).setDuration(200L).start()
    }
}
