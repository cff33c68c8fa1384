/*
 * View helpers: two forwards to the base library's unDisplay measures, and a RecyclerView smooth
 * scroll that can call back once when scrolling ends.
 */
package com.vellalix.hepaikbdjp.extend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.expand.unDisplayHeight as baseUnDisplayHeight
import com.ixrivio.base.expand.unDisplayWidth as baseUnDisplayWidth

fun View.unDisplayWidth(): Int = baseUnDisplayWidth()

fun View.unDisplayHeight(): Int = baseUnDisplayHeight()

/**
 * Smooth-scrolls to [position] and calls [onEnd] once the scroll has settled (at once when there
 * was nothing to scroll).
 */
fun RecyclerView.smoothToPosition(position: Int, onEnd: (() -> Unit)? = null) {
    if (onEnd == null) {
        smoothScrollToPosition(position)
        return
    }
    // done makes onEnd fire only once, whichever of the idle listener or the posted check below
    // sees the end first; each path removes the listener.
    var done = false
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !done) {
                done = true
                recyclerView.removeOnScrollListener(this)
                onEnd()
            }
        }
    }
    addOnScrollListener(listener)
    smoothScrollToPosition(position)
    // When the target is already visible no scroll starts and no idle transition arrives. One
    // animation frame later, a list still idle is taken as finished, so onEnd still runs.
    postOnAnimation {
        if (!done && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            done = true
            removeOnScrollListener(listener)
            onEnd()
        }
    }
}
