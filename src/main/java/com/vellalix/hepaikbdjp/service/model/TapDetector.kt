package com.vellalix.hepaikbdjp.service.model

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 点击检测触摸侦听器，根据点击时间和距离允许触摸自定义点击位置
 *
 *  @property maxTapDurationMs Maximum duration in milliseconds of a valid tap/click.
 *  @property maxTapDistance Maximum amount of distance that the user's finger is allowed to
 *  move between the tap's initial press and the tap's release. Any motion which exceeds this
 *  threshold will be considered a drag and not a tap.
 */
class TapDetector(private val positionCallBack: (x: Float, y: Float) -> Unit) : View.OnTouchListener {
    val maxTapDurationMs: Int = 200
    val maxTapDistance: Int = 10
    private var downTime: Long = 0
    private var startX = 0f
    private var startY = 0f

    /**
     * ACTION_UP only reaches this listener if the view itself consumes ACTION_DOWN, because this
     * listener returns false.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // This compares the raw action, so pointer events from multi-touch never match, and
        // ACTION_CANCEL is ignored.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                startX = event.getX()
                startY = event.getY()
            }

            MotionEvent.ACTION_UP -> {
                val upTime = System.currentTimeMillis()
                val timeDiff = upTime - downTime
                val endX = event.getX()
                val endY = event.getY()
                val distance = sqrt(
                    (endX - startX).toDouble().pow(2.0) + (endY - startY).toDouble()
                        .pow(2.0)
                )
                // Both limits are strict. A 6 by 8 pixel move gives a distance of 10, which is not
                // a tap, and 200 ms or longer also fails.
                if (timeDiff < maxTapDurationMs && distance < maxTapDistance) {
                    positionCallBack.invoke(event.getX(), event.getY())
                }
            }
        }
        // 不消费触摸事件
        return false
    }
}
