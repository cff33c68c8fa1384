/*
 * Stand-in for NewbieGuide's guide builder (com.github.huburt-Hu:NewbieGuide, not served here).
 */
package com.app.hubert.guide.core

import android.app.Activity
import android.view.View
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage

class Builder(internal val activity: Activity) {
    internal var label: String = ""
    internal var showCounts: Int = 1
    internal var alwaysShow: Boolean = false
    internal var anchor: View? = null
    internal var onGuideChangedListener: OnGuideChangedListener? = null
    internal val guidePages = ArrayList<GuidePage>()

    /** The key under which the guide counts how often it was shown. */
    fun setLabel(label: String): Builder = apply { this.label = label }

    /** How many times the guide is shown at most, unless [alwaysShow]. */
    fun setShowCounts(count: Int): Builder = apply { this.showCounts = count }

    fun alwaysShow(b: Boolean): Builder = apply { this.alwaysShow = b }

    /** The view the guide covers instead of the activity's decor view. */
    fun anchor(anchor: View): Builder = apply { this.anchor = anchor }

    fun addGuidePage(page: GuidePage): Builder = apply { guidePages.add(page) }

    fun setOnGuideChangedListener(listener: OnGuideChangedListener): Builder =
        apply { this.onGuideChangedListener = listener }

    fun build(): Controller = Controller(this)

    fun show(): Controller = build().also { it.show() }
}
