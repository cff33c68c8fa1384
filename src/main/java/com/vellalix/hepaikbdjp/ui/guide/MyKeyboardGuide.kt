/*
 * Builds a three-page NewbieGuide over firstView's rl_container child, secondView and thirdView,
 * then shows it. Pages move forward only when a highlight is tapped: its listener calls showPage
 * on mController with the next index, and the last page removes the guide. Flags in
 * NewbieGuideManager stop this guide from showing while another one is up. An MMKV key records
 * that it was shown, so later calls return early.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.view.View
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.fragment.app.FragmentActivity
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.view.rounded.RoundedLinearLayout
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.view.AlignedRelativeGuide

class MyKeyboardGuide(
    val activity: FragmentActivity?,
    val firstView: View,
    val secondView: View,
    val thirdView: View,
    val guideBackgroundColor: Int? = null,
    val anchorView: View? = null
) {
    /**
     * The click lambdas read this when a highlight is tapped, not when they are built; while it is
     * null, their safe calls do nothing.
     */
    var mController: Controller? = null

    /**
     * With no colour passed, the page keeps its default background; the same page is returned so
     * the call can be chained.
     */
    fun GuidePage.applyBackgroundColor(): GuidePage {
        guideBackgroundColor?.let {
            setBackgroundColor(it)
        }
        return this
    }
    
    fun showAddCharacterGuide() {
        if (activity == null) {
            return
        }
        if (NewbieGuideManager.newbieShowing) {
            return
        }
        // 已经展示过的不再展示
        if (MMKVUtil.getInformation("key_new_bie_my_keyboard_showed", false)) {
            NewbieGuideManager.newbieGuideMyKeyboard = true
            return
        }
        var title = firstView.findViewById<RoundedLinearLayout>(R.id.rl_container)

        X089e143012418729c8ecb692.trace("我的键盘", "我的键盘拖动按钮引导")

        val optionDrag = HighlightOptions.Builder()
            .setRelativeGuide(AlignedRelativeGuide(R.layout.r_ba34f60e74761fec8e317153, dp2px(-34), 0, 0f, 1f))
            .setOnClickListener {
                X089e143012418729c8ecb692.trace("我的键盘", "我的键盘拖动按钮引导", true)
                X089e143012418729c8ecb692.trace("我的键盘", "我的键盘删除按钮引导")
                // Page indices start at 0, so 1 moves from the drag page to the delete page.
                mController?.showPage(1)
            }
            .build()

        val optionDelete = HighlightOptions.Builder()
            .setRelativeGuide(AlignedRelativeGuide(R.layout.r_456eced527a79af74dba3bc8, dp2px(107), dp2px(115), 0.5f, 0f))
            .setOnClickListener {
                X089e143012418729c8ecb692.trace("我的键盘", "我的键盘删除按钮引导", true)
                X089e143012418729c8ecb692.trace("我的键盘", "我的键盘保存按钮引导")
                mController?.showPage(2)
            }
            .build()

        val optionSave = HighlightOptions.Builder()
            .setRelativeGuide(AlignedRelativeGuide(R.layout.r_edb99c05e56e442aa29907cb, dp2px(150), dp2px(148), 0.5f, 0f))
            .setOnClickListener {
                X089e143012418729c8ecb692.trace("我的键盘", "我的键盘保存按钮引导", true)
                // The last page ends the guide instead of moving on.
                mController?.remove()
            }
            .build()

        val builder = NewbieGuide.with(activity)
            .setLabel("newbieGuidePersonal")
            .setShowCounts(100)
            .alwaysShow(false)
        if (anchorView != null) {
            builder.anchor(anchorView)
        }
        mController = builder
            // 拖动按钮
            .addGuidePage(GuidePage().applyBackgroundColor().addHighLightWithOptions(title, HighLight.Shape.ROUND_RECTANGLE, dp2px(12), 0, optionDrag))
            //删除按钮
            .addGuidePage(GuidePage().applyBackgroundColor().addHighLightWithOptions(secondView, HighLight.Shape.CIRCLE, dp2px(8), 0, optionDelete))
            //保存按钮
            .addGuidePage(GuidePage().applyBackgroundColor().addHighLightWithOptions(thirdView, HighLight.Shape.ROUND_RECTANGLE, dp2px(30), 0, optionSave))

            .setOnGuideChangedListener(object : OnGuideChangedListener {
                // Runs when the guide appears and stores the shown key, so every later call stops
                // at the MMKV check.
                override fun onShowed(controller: Controller) {
                    NewbieGuideManager.newbieGuideMyKeyboard = true
                    NewbieGuideManager.newbieShowing = true
                    // 标记已经展示过
                    MMKVUtil.setInformation("key_new_bie_my_keyboard_showed", true)
                }

                override fun onRemoved(controller: Controller) {
                    NewbieGuideManager.newbieShowing = false
                }
            }).build()

        // The flag is checked again after the build; show is reached only while no guide is
        // flagged as showing.
        if (NewbieGuideManager.newbieShowing) {
            return
        }
        // Set before show so that a second call made meanwhile returns early.
        NewbieGuideManager.newbieShowing = true
        mController?.show()
    }

}
