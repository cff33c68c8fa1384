/*
 * A RecyclerView whose touch handling can be switched off: while the flag set through
 * setInterceptEvent is true, it neither intercepts nor consumes touch events, so gestures pass on
 * to other views.
 */
package com.vellalix.hepaikbdjp.view.pagerlayoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class InterceptRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): RecyclerView(context, attributeSet, defStyleAttr) {

    /**
     * False by default, so touches reach RecyclerView handling until a caller enables it.
     */
    private var interceptEvent = false

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return when {
            interceptEvent -> false
            else -> super.onInterceptTouchEvent(e)
        }
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return when {
            interceptEvent -> false
            else -> super.onTouchEvent(e)
        }
    }

    fun setInterceptEvent(isInterceptEvent: Boolean) {
        interceptEvent = isInterceptEvent
    }

}
