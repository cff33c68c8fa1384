/*
 * Stand-in for NewbieGuide's rectangle highlight (com.github.huburt-Hu:NewbieGuide, not served
 * here): a fixed area given in the guide layout's coordinates.
 */
package com.app.hubert.guide.model

import android.graphics.RectF
import android.view.View

class HighlightRectF(
    private val rectF: RectF,
    override val shape: HighLight.Shape,
    override val round: Int,
    override val options: HighlightOptions? = null
) : HighLight {

    override fun getRectF(target: View): RectF = rectF

    override val radius: Float
        get() = minOf(rectF.width(), rectF.height()) / 2f
}
