/*
 * Stand-in for NewbieGuide's highlight options (com.github.huburt-Hu:NewbieGuide, not served here).
 */
package com.app.hubert.guide.model

import android.view.View
import com.app.hubert.guide.listener.OnHighlightDrewListener

class HighlightOptions private constructor(
    val onClickListener: View.OnClickListener?,
    val relativeGuide: RelativeGuide?,
    val onHighlightDrewListener: OnHighlightDrewListener?,
    val fetchLocationEveryTime: Boolean
) {
    class Builder {
        private var onClickListener: View.OnClickListener? = null
        private var relativeGuide: RelativeGuide? = null
        private var onHighlightDrewListener: OnHighlightDrewListener? = null
        private var fetchLocationEveryTime = false

        /** Tapping inside the highlight runs [listener] instead of going to the next page. */
        fun setOnClickListener(listener: View.OnClickListener): Builder =
            apply { onClickListener = listener }

        /** A layout placed next to the highlight. */
        fun setRelativeGuide(guide: RelativeGuide): Builder = apply { relativeGuide = guide }

        /** Called after the highlight is cut out, to draw over it. */
        fun setOnHighlightDrewListener(listener: OnHighlightDrewListener): Builder =
            apply { onHighlightDrewListener = listener }

        /** Re-reads the highlighted view's position on every draw (for views that move). */
        fun isFetchLocationEveryTime(b: Boolean): Builder = apply { fetchLocationEveryTime = b }

        fun build(): HighlightOptions =
            HighlightOptions(onClickListener, relativeGuide, onHighlightDrewListener, fetchLocationEveryTime)
    }
}
