/*
 * Stand-in for NewbieGuide's guide page (com.github.huburt-Hu:NewbieGuide, not served here): the
 * highlights, layout, background and tap behaviour of one page.
 */
package com.app.hubert.guide.model

import android.graphics.RectF
import android.view.View
import com.app.hubert.guide.listener.OnLayoutInflatedListener

class GuidePage {
    private val highLightList = ArrayList<HighLight>()
    private var everywhereCancelable = true
    private var bgColor = 0xB2000000.toInt()
    private var layoutRes = 0
    private var inflatedListener: OnLayoutInflatedListener? = null

    val highLights: List<HighLight> get() = highLightList
    val isEverywhereCancelable: Boolean get() = everywhereCancelable
    val backgroundColor: Int get() = bgColor
    val layoutResId: Int get() = layoutRes
    val onLayoutInflatedListener: OnLayoutInflatedListener? get() = inflatedListener

    /** Highlights [rectF], given in the coordinates of the view the guide covers. */
    fun addHighLight(rectF: RectF, shape: HighLight.Shape, round: Int): GuidePage = apply {
        highLightList.add(HighlightRectF(rectF, shape, round))
    }

    /** Highlights [view], widened by [padding], with [options] for taps and relative guides. */
    fun addHighLightWithOptions(
        view: View?,
        shape: HighLight.Shape,
        round: Int,
        padding: Int,
        options: HighlightOptions?
    ): GuidePage = apply {
        val highLight = HighlightView(view ?: return@apply, shape, round, padding, options)
        options?.relativeGuide?.highLight = highLight
        highLightList.add(highLight)
    }

    /** A layout shown over the whole page. */
    fun setLayoutRes(resId: Int): GuidePage = apply { layoutRes = resId }

    /** Whether a tap outside the highlights moves on (true by default). */
    fun setEverywhereCancelable(cancelable: Boolean): GuidePage = apply { everywhereCancelable = cancelable }

    fun setBackgroundColor(color: Int): GuidePage = apply { bgColor = color }

    fun setOnLayoutInflatedListener(listener: OnLayoutInflatedListener): GuidePage =
        apply { inflatedListener = listener }

    companion object {
        @JvmStatic
        fun newInstance(): GuidePage = GuidePage()
    }
}
