/*
 * Stand-in for NewbieGuide's view highlight (com.github.huburt-Hu:NewbieGuide, not served here):
 * the area of an on-screen view, widened by a padding.
 */
package com.app.hubert.guide.model

import android.graphics.RectF
import android.view.View

class HighlightView(
    private val view: View,
    override val shape: HighLight.Shape,
    override val round: Int,
    private val padding: Int,
    override val options: HighlightOptions?
) : HighLight {

    private var rectF: RectF? = null

    override fun getRectF(target: View): RectF {
        val cached = rectF
        if (cached != null && options?.fetchLocationEveryTime != true) return cached
        val viewPos = IntArray(2)
        val targetPos = IntArray(2)
        view.getLocationInWindow(viewPos)
        target.getLocationInWindow(targetPos)
        val left = (viewPos[0] - targetPos[0]).toFloat()
        val top = (viewPos[1] - targetPos[1]).toFloat()
        return RectF(
            left - padding, top - padding,
            left + view.width + padding, top + view.height + padding
        ).also { rectF = it }
    }

    override val radius: Float
        get() = maxOf(view.width, view.height) / 2f + padding
}
