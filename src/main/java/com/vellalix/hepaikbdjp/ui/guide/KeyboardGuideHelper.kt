/*
 * Shows one of four keyboard guide steps as an overlay inside a caller-supplied FrameLayout. Each
 * show method makes the container visible and clears whatever step it held. It converts the target
 * view's screen position into container coordinates with computeTargetRect and adds a full-size
 * GuideHighlightView that draws one rounded-rectangle highlight around that rect. A step-specific
 * layout is inflated and placed inside the highlight view using margins taken from the same rect.
 * Touch and click handlers in the companion object call the trace helper and then the caller's
 * dismissListener, and showSend also hides the container itself.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692

import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.view.GuideHighlightView

class KeyboardGuideHelper {
    /**
     * Both positions come from getLocationOnScreen, so subtracting gives a rect relative to the
     * container's top-left corner. For example, a target at screen (100, 900) inside a container
     * at (0, 600) starts at (100, 300) and keeps the target's own width and height. Before layout,
     * width and height are 0, so the rect is empty.
     */
    fun computeTargetRect(guideLayoutContainer: View, targetView: View): RectF {
        val targetLocation = IntArray(2)
        val parentLocation = IntArray(2)
        targetView.getLocationOnScreen(targetLocation)
        guideLayoutContainer.getLocationOnScreen(parentLocation)
        val left = (targetLocation[0] - parentLocation[0])
        val top = (targetLocation[1] - parentLocation[1])
        return RectF(
            left.toFloat(),
            top.toFloat(),
            (left + targetView.width).toFloat(),
            (top + targetView.height).toFloat()
        )
    }

    @SuppressLint("InflateParams", "MissingInflatedId")
    fun showContent(
        guideLayoutContainer: FrameLayout,
        tarView: View,
        dismissListener: () -> Unit
    ) {
        // Called once when the step is shown; the touch handler later calls trace again with the
        // same two labels plus true.
        X089e143012418729c8ecb692.trace("键盘内截图帮回", "截屏回复引导")
        guideLayoutContainer.visibility = View.VISIBLE
        guideLayoutContainer.setBackgroundColor(Color.TRANSPARENT)
        // Clearing first means that showing another step replaces the previous overlay instead of
        // stacking on top of it.
        guideLayoutContainer.removeAllViews()
        val targetRect = computeTargetRect(guideLayoutContainer, tarView)

        val inflater =
            LayoutInflater.from(tarView.context).inflate(R.layout.r_5e3ae887f35e30cd033030ab, null)

        // The highlight is a rounded rectangle with a 6 dp corner radius around the target. The
        // view is added at MATCH_PARENT, so it covers the whole container.
        val highlightView = GuideHighlightView(
            tarView.context, GuidePage.newInstance()
                .addHighLight(targetRect, HighLight.Shape.ROUND_RECTANGLE, dp2px(6))
        )
        guideLayoutContainer.addView(
            highlightView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // The highlight-touch handler and the plain click handler both end in dismissListener, and
        // this method never hides the container itself. The caller must hide the container or
        // replace it with the next step.
        highlightView.setHighTouchListener { x, y ->
            traceScreenshotReplyTouch(dismissListener, x, y)
        }
        highlightView.setOnClickListener {
            onContentClick(dismissListener, it)
        }
        val frameLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This works out to about half of top under integer division, so the content sits midway
        // between the container top and the target. For example, top 301 gives 301 - 150 = 151.
        // The layout spans the full width, with its left edge aligned to the target's left edge.
        frameLayoutParams.topMargin = targetRect.top.toInt() - targetRect.top.toInt() / 2
        frameLayoutParams.leftMargin = targetRect.left.toInt()
        highlightView.addView(inflater, frameLayoutParams)
    }

    @SuppressLint("RtlHardcoded", "InflateParams")
    fun showFirst(
        guideLayoutContainer: FrameLayout,
        tarView: View,
        dismissListener: () -> Unit
    ) {
        guideLayoutContainer.visibility = View.VISIBLE
        guideLayoutContainer.setBackgroundColor(Color.TRANSPARENT)
        guideLayoutContainer.removeAllViews()
        // The flag is written through MMKVUtil every time this step is shown, before any touch
        // happens.
        MMKVUtil.setInformation("key_guide_screen_shot_showed", true)
        X089e143012418729c8ecb692.trace("键盘内截图帮回", "人设选择引导")
        val targetRect = computeTargetRect(guideLayoutContainer, tarView)

        val inflater =
            LayoutInflater.from(tarView.context)
                .inflate(R.layout.r_15977c238b95486500d430b7, null)

        val highlightView = GuideHighlightView(
            tarView.context, GuidePage.newInstance()
                .addHighLight(targetRect, HighLight.Shape.ROUND_RECTANGLE, dp2px(6))
        )
        guideLayoutContainer.addView(
            highlightView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        highlightView.setHighTouchListener { x, y ->
            traceHumanSelectTouch(dismissListener, x, y)
        }
        highlightView.setOnClickListener {
            onFirstGuideClick(dismissListener, it)
        }
        val frameLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The content's top edge lines up with the target's top edge.
        frameLayoutParams.topMargin =
            targetRect.top.toInt()
        // The left edge starts at the target's horizontal centre. For example, left 40 and width
        // 120 give a leftMargin of 100.
        frameLayoutParams.leftMargin =
            targetRect.left.toInt() + targetRect.width().toInt() / 2
        highlightView.addView(inflater, frameLayoutParams)
    }

    @SuppressLint("InflateParams", "RtlHardcoded")
    fun showSecond(
        guideLayoutContainer: FrameLayout,
        tarView: View, dismissListener: () -> Unit
    ) {
        guideLayoutContainer.visibility = View.VISIBLE
        guideLayoutContainer.removeAllViews()
        guideLayoutContainer.setBackgroundColor(Color.TRANSPARENT)

        X089e143012418729c8ecb692.trace("键盘内截图帮回", "截屏按钮引导")
        val targetRect = computeTargetRect(guideLayoutContainer, tarView)

        val inflater =
            LayoutInflater.from(tarView.context)
                .inflate(R.layout.r_3c5537bc78a8f3601b78f43c, null)

        val highlightView = GuideHighlightView(
            tarView.context, GuidePage.newInstance()
                .addHighLight(targetRect, HighLight.Shape.ROUND_RECTANGLE, dp2px(8))
        )
        guideLayoutContainer.addView(
            highlightView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        highlightView.setHighTouchListener { x, y ->
            traceScreenshotButtonTouch(dismissListener, x, y)
        }
        highlightView.setOnClickListener {
            onSecondGuideClick(dismissListener, it)
        }
        val frameLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Sits 9 dp above the target's top.
        frameLayoutParams.topMargin =
            targetRect.top.toInt() - dp2px(9)
        // With Gravity.RIGHT, this margin is measured from the container's right edge. It lines
        // the content's right edge up with the target's left edge only when the target touches the
        // container's right edge.
        frameLayoutParams.rightMargin =
            tarView.width
        frameLayoutParams.gravity = Gravity.RIGHT
        highlightView.addView(inflater, frameLayoutParams)
    }

    @SuppressLint("InflateParams", "RtlHardcoded")
    fun showSend(
        guideLayoutContainer: FrameLayout,
        tarView: View, dismissListener: () -> Unit
    ) {
        guideLayoutContainer.visibility = View.VISIBLE
        guideLayoutContainer.removeAllViews()
        val inflater =
            LayoutInflater.from(tarView.context)
                .inflate(R.layout.r_16154e9568b835d586ea3fd8, null)

        X089e143012418729c8ecb692.trace("键盘内截图帮回", "截屏回复发送按钮")
        val targetRect = computeTargetRect(guideLayoutContainer, tarView)

        val highlightView = GuideHighlightView(
            tarView.context, GuidePage.newInstance()
                .addHighLight(targetRect, HighLight.Shape.ROUND_RECTANGLE, dp2px(8))
        )

        guideLayoutContainer.addView(
            highlightView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // Both handlers here call hideLayout, so this step removes its own overlay. Only the
        // inside touch also reaches dismissListener, and no click listener is set.
        highlightView.setHighTouchListener { x, y ->
            traceSendButtonTouch({ hideLayout(guideLayoutContainer) }, dismissListener, x, y)
        }
        highlightView.setHighOutTouchListener { x, y ->
            invokeOnOutsideTouch({ hideLayout(guideLayoutContainer) }, x, y)
        }
        val frameLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The top margin is 151 dp above the target's bottom. For example, bottom 900 px at
        // density 3 gives 900 - 453 = 447.
        frameLayoutParams.topMargin = targetRect.bottom.toInt() - dp2px(151)
        // Measured from the right edge because of Gravity.RIGHT; it is half the target's width.
        frameLayoutParams.rightMargin = (targetRect.width() / 2).toInt()
        frameLayoutParams.gravity = Gravity.RIGHT
        highlightView.addView(inflater, frameLayoutParams)
    }

    companion object {
        /**
         * GONE, rather than INVISIBLE, makes the container take no layout space once the guide
         * ends.
         */
        private fun hideLayout(guideLayoutContainer: FrameLayout) {
            guideLayoutContainer.removeAllViews()
            guideLayoutContainer.visibility = View.GONE
        }

        /**
         * Only hides the guide; dismissListener is not called on this path.
         */
        private fun invokeOnOutsideTouch(hideGuide: () -> Unit, x: Float, y: Float) {
            hideGuide.invoke()
        }

        /**
         * Hiding runs before dismissListener. If the listener shows another step in the same
         * container, that new step is not removed by the hide.
         */
        private fun traceSendButtonTouch(
            hideGuide: () -> Unit,
            dismissListener: () -> Unit, x: Float, y: Float
        ) {
            X089e143012418729c8ecb692.trace("键盘内截图帮回", "截屏回复引导", true)
            hideGuide.invoke()
            dismissListener.invoke()
        }

        /**
         * Touch handler for showSecond: calls trace with its step label and true, then dismisses.
         */
        private fun traceScreenshotButtonTouch(
            dismissListener: () -> Unit,
            x: Float,
            y: Float
        ) {
            X089e143012418729c8ecb692.trace("键盘内截图帮回", "截屏按钮引导", true)
            dismissListener.invoke()
        }

        /**
         * Touch handler for showFirst, using the same label that showFirst traced on display.
         */
        private fun traceHumanSelectTouch(dismissListener: () -> Unit, x: Float, y: Float) {
            X089e143012418729c8ecb692.trace("键盘内截图帮回", "人设选择引导", true)
            dismissListener.invoke()
        }

        private fun onSecondGuideClick(
            dismissListener: () -> Unit,
            it: View?
        ) {
            dismissListener.invoke()
        }

        private fun onFirstGuideClick(
            dismissListener: () -> Unit,
            it: View?
        ) {
            dismissListener.invoke()
        }

        private fun onContentClick(
            dismissListener: () -> Unit,
            it: View?
        ) {
            dismissListener.invoke()
        }

        /**
         * Touch handler for showContent; traceSendButtonTouch calls trace with this same label.
         */
        private fun traceScreenshotReplyTouch(dismissListener: () -> Unit, x: Float, y: Float) {
            X089e143012418729c8ecb692.trace("键盘内截图帮回", "截屏回复引导", true)
            dismissListener.invoke()
        }
    }
}
