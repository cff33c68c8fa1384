package com.vellalix.hepaikbdjp.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.app.hubert.guide.core.GuideLayout
import com.app.hubert.guide.model.GuidePage

/**
 * A guide page laid over a screen: it dims everything but the page's highlights, and reports taps
 * as any tap, a tap inside a highlight or a tap outside them (in the view's coordinates).
 */
@SuppressLint("ViewConstructor")
class GuideHighlightView(context: Context, guidePage: GuidePage) : GuideLayout(context, guidePage, null) {

    private var guideTouchListener: ((Float, Float) -> Unit)? = null
    private var highTouchListener: ((Float, Float) -> Unit)? = null
    private var highOutTouchListener: ((Float, Float) -> Unit)? = null
    private var dismissListener: ((GuideHighlightView) -> Unit)? = null

    fun setGuideTouchListener(listener: (x: Float, y: Float) -> Unit) {
        guideTouchListener = listener
    }

    fun setHighTouchListener(listener: (x: Float, y: Float) -> Unit) {
        highTouchListener = listener
    }

    fun setHighOutTouchListener(listener: (x: Float, y: Float) -> Unit) {
        highOutTouchListener = listener
    }

    fun setOnGuideLayoutDismissListener(listener: (GuideHighlightView) -> Unit) {
        dismissListener = listener
    }

    /** Takes the guide off the screen and tells the dismiss listener. */
    fun remove() {
        (parent as? ViewGroup)?.removeView(this)
        dismissListener?.invoke(this)
    }

    override fun onTap(x: Float, y: Float) {
        super.onTap(x, y)
        guideTouchListener?.invoke(x, y)
        val inside = guidePage.highLights.any { it.getRectF(this).contains(x, y) }
        if (inside) highTouchListener?.invoke(x, y) else highOutTouchListener?.invoke(x, y)
        performClick()
    }
}
