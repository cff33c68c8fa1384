/*
 * Stand-in for NewbieGuide's controller (com.github.huburt-Hu:NewbieGuide, not served here):
 * adds one GuideLayout per page over the anchor, moves between pages, counts shows per label.
 */
package com.app.hubert.guide.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class Controller internal constructor(private val builder: Builder) {

    private val anchor: View = builder.anchor ?: builder.activity.window.decorView
    private val prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE)
    private var currentLayout: GuideLayout? = null
    private var current = -1
    private var showing = false

    /** Shows the first page unless the label was already shown [Builder.setShowCounts] times. */
    fun show() {
        val shownTimes = prefs.getInt(builder.label, 0)
        if (!builder.alwaysShow && shownTimes >= builder.showCounts) return
        if (showing || builder.guidePages.isEmpty()) return
        showing = true
        // Posted so the anchor and the highlighted views are laid out first.
        anchor.post {
            if (!showing) return@post
            showPage(0)
            builder.onGuideChangedListener?.onShowed(this)
            prefs.edit().putInt(builder.label, shownTimes + 1).apply()
        }
    }

    /** Replaces the page on screen with page [position] (0-based, in addGuidePage order). */
    fun showPage(position: Int) {
        require(position in builder.guidePages.indices) { "no guide page $position" }
        detachCurrent()
        current = position
        val layout = GuideLayout(anchor.context, builder.guidePages[position], this)
        hostOf(anchor).addView(layout, FrameLayout.LayoutParams(-1, -1))
        currentLayout = layout
    }

    /** Goes to the next page, or removes the guide after the last one. */
    fun showNextPage() {
        if (current < builder.guidePages.size - 1) showPage(current + 1) else remove()
    }

    /** Takes the guide off the screen and tells the listener. */
    fun remove() {
        if (!showing) return
        showing = false
        detachCurrent()
        current = -1
        builder.onGuideChangedListener?.onRemoved(this)
    }

    private fun detachCurrent() {
        currentLayout?.let { (it.parent as? ViewGroup)?.removeView(it) }
        currentLayout = null
    }

    private fun hostOf(view: View): ViewGroup {
        return when {
            view is FrameLayout -> view
            view is ViewGroup -> view
            else -> view.rootView as ViewGroup
        }
    }
}
