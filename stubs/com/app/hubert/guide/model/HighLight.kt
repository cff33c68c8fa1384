/*
 * Stand-in for NewbieGuide's highlight contract (com.github.huburt-Hu:NewbieGuide, not served here).
 */
package com.app.hubert.guide.model

import android.graphics.RectF
import android.view.View

interface HighLight {
    enum class Shape { CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE }

    /** The highlighted area in the coordinates of [target] (the guide layout). */
    fun getRectF(target: View): RectF

    val shape: Shape

    /** Radius used by [Shape.CIRCLE]. */
    val radius: Float

    /** Corner radius used by [Shape.ROUND_RECTANGLE]. */
    val round: Int

    val options: HighlightOptions?
}
