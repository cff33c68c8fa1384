/*
 * Turns multi-touch events into rotation steps. Each move measures the angle of the line through
 * the first two pointers and reports its change in degrees since the last event, together with
 * their midpoint. The previous slope is the baseline.
 */
package com.vellalix.hepaikbdjp.view

import android.view.MotionEvent
import kotlin.math.absoluteValue
import kotlin.math.atan

class RotateGestureDetector(private val listener: RotateListener) {

    private var x0 = 0f
    private var y0 = 0f
    private var x1 = 0f
    private var y1 = 0f
    private var currentSlope = 0f
    private var lastSlope = 0f

    private fun computeSlope(event: MotionEvent): Float {
        x0 = event.getX(0)
        y0 = event.getY(0)
        x1 = event.getX(1)
        y1 = event.getY(1)
        // Also stores both positions, which onRotate's midpoint reads. A vertical pair gives an
        // infinite slope, whose atan is 90 degrees.
        return (y1 - y0) / (x1 - x0)
    }

    fun onTouchEvent(event: MotionEvent) {
        when (event.actionMasked) {
            // Resets the baseline when the pointer count changes around two, or when a lift
            // changes the first two pointers, so the first move does not report a jump.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                if (event.pointerCount == 2) {
                    lastSlope = computeSlope(event)
                } else if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.pointerCount > 2) {
                    // Picks the first two pointers left after the lift: lifting index 0 uses 1 and
                    // 2, index 1 uses 0 and 2, and any higher index keeps 0 and 1.
                    val i0 = if (event.actionIndex == 0) 1 else 0
                    val i1 = if (event.actionIndex <= 1) 2 else 1
                    lastSlope = (event.getY(i1) - event.getY(i0)) / (event.getX(i1) - event.getX(i0))
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount > 1) {
                    currentSlope = computeSlope(event)
                    val angle = Math.toDegrees(atan(currentSlope.toDouble())) -
                        Math.toDegrees(atan(lastSlope.toDouble()))
                    // atan stays within ±90, so a line turning through vertical shows a jump near
                    // 180, for example 89 to -89 gives -178. Such steps are dropped, but the
                    // baseline still moves on.
                    if (angle.absoluteValue <= 120) {
                        listener.onRotate(angle.toFloat(), (x1 + x0) / 2, (y1 + y0) / 2)
                    }
                    lastSlope = currentSlope
                }
            }
        }
    }
}
