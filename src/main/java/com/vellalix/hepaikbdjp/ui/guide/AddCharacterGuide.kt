/*
 * Shows a one-time onboarding overlay around an anchor view. showAddCharacterGuide checks the
 * shared NewbieGuideManager flags and a persisted MMKV key first. show() then measures the anchor
 * relative to the window's decor view, attaches a full-screen GuideHighlightView with a rounded
 * cutout and a clickable bubble, and marks the guide as shown. NewbieGuideManager.newbieShowing
 * stops overlapping guides; the dismiss listener releases it, and remove() tears the overlay down.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.fragment.app.FragmentActivity
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.dp2px
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.view.GuideHighlightView

/**
 * 「人设添加按钮」新手引导。
 */
class AddCharacterGuide(
    private val activity: FragmentActivity?,
    private val targetView: View? = null,
    private val avatarOverflowTopDp: Int = 24
) {

    // GuideHighlightView 实例，供移除
    private var guideView: GuideHighlightView? = null

    /**
     * 显示「人设添加按钮」新手引导。
     *
     * 流程：
     * 1. 如果已经显示过新手引导则直接返回。
     * 2. 否则显示引导，用户点击引导点时执行 [callback]。
     */
    fun showAddCharacterGuide(callback: () -> Unit = {}) {

        // Without an activity or an anchor there is nothing to attach to or measure, so it returns
        // before touching any flag.
        activity ?: return

        // 检查 targetView 以及新手引导是否正在显示
        targetView ?: return

        // Returning while another guide is on screen leaves KEY_SHOW unset, so a later call can
        // still show this guide.
        if (NewbieGuideManager.newbieShowing) return

        if (NewbieGuideManager.newbieGuidePersonal) {
            return
        }

        // 已经显示过新手引导，不再显示
        val hasShow = MMKVUtil.getInformation(KEY_SHOW, false)
        // Copies the persisted flag into the in-memory one, so later calls stop at the earlier
        // check without reading MMKV.
        if (hasShow) {
            NewbieGuideManager.newbieGuidePersonal = true
            return
        }

        show(callback)
    }

    private fun show(callback: () -> Unit) {
        X089e143012418729c8ecb692.trace("人设市场", "人设添加按钮引导")
        // The shared flag is checked again here, immediately before any view is attached.
        if (NewbieGuideManager.newbieShowing) return
        val fragmentActivity = activity ?: return
        val target = targetView ?: return
        val decorView = fragmentActivity.window.decorView
        // If the decor view is not a ViewGroup, nothing is shown and no flag is set.
        val decorGroup = decorView as? ViewGroup ?: return
        val highlightRect = computeRectInParent(target, decorGroup)
        val guide = GuideHighlightView(
            target.context,
            GuidePage.newInstance().addHighLight(
                highlightRect,
                HighLight.Shape.ROUND_RECTANGLE,
                dp2px(12)
            )
        )
        // guideView is cleared only when the dismissed view is the current one, so an older
        // overlay's dismissal cannot drop a newer reference; newbieShowing is released in either
        // case.
        guide.setOnGuideLayoutDismissListener {
            if (guideView === it) {
                guideView = null
            }
            NewbieGuideManager.newbieShowing = false
        }

        // The overlay touch and the bubble click share this, so both run the trace, then the
        // callback, then removal, in that order.
        val onClick: () -> Unit = {
            X089e143012418729c8ecb692.trace("人设市场", "人设添加按钮引导_点击添加按钮", true)
            callback()
            remove()
        }

        guide.setGuideTouchListener { _, _ -> onClick() }
        decorGroup.addView(
            guide,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        // The layout is inflated against guide for its layout params but not attached; it is added
        // below with an explicit size.
        val bubble = LayoutInflater.from(target.context).inflate(R.layout.r_79b1364b4c9f28089af412d6, guide, false)
        bubble.setOnClickListener { onClick() }
        // The bubble is 296x169 dp, placed 144 dp left of and 113 dp below the highlight's
        // top-left corner. At density 3 with highlight left 600 px, leftMargin is 600 - 432 = 168
        // px.
        val bubbleParams = FrameLayout.LayoutParams(dp2px(296), dp2px(169)).apply {
            leftMargin = highlightRect.left.toInt() - dp2px(144)
            topMargin = highlightRect.top.toInt() + dp2px(113)
        }
        guide.addView(bubble, bubbleParams)

        // Flags and the persisted key are written only after the views are attached, so an early
        // return above leaves the guide eligible.
        guideView = guide
        NewbieGuideManager.newbieGuidePersonal = true
        NewbieGuideManager.newbieShowing = true
        MMKVUtil.setInformation(KEY_SHOW, true)
    }

    /**
     * Converts the target into parent coordinates by subtracting window positions, and lifts only
     * the top edge by avatarOverflowTopDp so the cutout reaches above the target's own bounds.
     * Example: target at window y 500, parent at 0, height 100, 24 dp at density 3 (72 px) gives
     * top 428 and bottom 600.
     */
    private fun computeRectInParent(target: View, parent: View): RectF {
        val targetLocation = IntArray(2)
        val parentLocation = IntArray(2)
        target.getLocationInWindow(targetLocation)
        parent.getLocationInWindow(parentLocation)
        val avatarOverflowTop = dp2px(avatarOverflowTopDp)
        val left = targetLocation[0] - parentLocation[0]
        val top = targetLocation[1] - parentLocation[1] - avatarOverflowTop
        return RectF(
            left.toFloat(),
            top.toFloat(),
            (left + target.width).toFloat(),
            (targetLocation[1] - parentLocation[1] + target.height).toFloat()
        )
    }

    /**
     * guideView and newbieShowing are not reset here; that happens in the dismiss listener set in
     * show.
     */
    fun remove() {
        guideView?.remove()
    }

    companion object {
        /**
         * Persisted flag that the guide has been shown once; renaming it makes the guide appear
         * again for every user.
         */
        const val KEY_SHOW = "key_new_bie_personal_showed"
    }
}
