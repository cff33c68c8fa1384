/*
 * Shows the keyboard's guide overlays: a one-time prologue mask, a hint under the paste button,
 * and highlight cutouts around a persona button and a send button. Apart from a prologue that was
 * already shown, each show method first clears guideLayoutContainer. Inside the keyboard window it
 * then draws into that container. When the target view's context is a FragmentActivity, it hides
 * the container and attaches a GuideHighlightView to the activity's root view instead.
 * currentHighlight remembers the last highlight attached, so clearGuide can detach it from
 * whichever parent holds it. The prologue flag is cached in prologueShown and persisted through
 * MMKVUtil.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.annotation.SuppressLint
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.ixrivio.base.expand.locationInWindow
import com.ixrivio.base.expand.rectF
import com.ixrivio.base.expand.rootView
import com.ixrivio.base.expand.setMargin
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.logE
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.view.rounded.RoundedTextView
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.KeyboardInfo
import com.vellalix.hepaikbdjp.view.GuideHighlightView
import com.valmetia.imemodule.singleton.EnvironmentSingleton

/**
 * 键盘引导流程管理
 */
class KeyboardGuide {

    /**
     * Holds the highlight most recently attached by showSecond or showSend. It is null again after
     * clearGuide, or after that same highlight's own touch handler runs.
     */
    private var currentHighlight: GuideHighlightView? = null

    /**
     * The highlight is detached from its own parent first, because in the FragmentActivity path it
     * sits on the activity root, where removeAllViews on the container would not reach it.
     */
    fun clearGuide(guideLayoutContainer: FrameLayout)
    {
        // 移除高亮 View
        currentHighlight?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        currentHighlight = null

        // 移除整个引导层
        guideLayoutContainer.removeAllViews()
        guideLayoutContainer.isVisible=false
    }

    /**
     * In-memory copy of the persisted prologue flag. It starts false, so the first
     * showPrologueGuide call reads storage. Until it turns true, removePrologueGuide does nothing.
     */
    private var prologueShown = false
    /**
     * 移除蒙层
     */
    fun removePrologueGuide(guideLayoutContainer: FrameLayout) {
        if (prologueShown) {
            guideLayoutContainer.removeAllViews()
            guideLayoutContainer.isVisible=false
        }
    }
    /**
     * 引导气泡点击离开
     */
    private fun hideGuideLayout(guideLayoutContainer: FrameLayout,view: View) {
        // Runs when the prologue content is tapped. It removes that content and hides the whole
        // container.
        guideLayoutContainer.removeAllViews()
        guideLayoutContainer.isVisible=false
    }
    /**
     * 显示开场引导（只显示一次）
     */
    @SuppressLint("InflateParams")
    fun showPrologueGuide(guideLayoutContainer: FrameLayout,
                          showCallback: (Boolean) -> Unit ) {
        //判断是否显示过
        if (prologueShown) {
            showCallback(true)
            return
        }
        prologueShown=MMKVUtil.getInformation("key_guide_prologue_showed",false)
        if (prologueShown){
            showCallback(true)
            return
        }
        // The callback receives true on all three paths, and here it runs before the overlay is
        // built.
        showCallback(true)
        guideLayoutContainer.visibility=View.VISIBLE
        // 背景：半透明黑
        guideLayoutContainer.setBackgroundColor(-0x4E000000)
        guideLayoutContainer.removeAllViews()
        val contentView =
            LayoutInflater.from(guideLayoutContainer.context).inflate(R.layout.r_464a964e252c13c474d1a586, null)
        contentView.setOnClickListener {
            hideGuideLayout(guideLayoutContainer,it)
        }
        guideLayoutContainer.addView(contentView)
        // The flag is persisted as soon as the mask appears, not when it is tapped. A prologue
        // that is interrupted is therefore not shown again.
        MMKVUtil.setInformation("key_guide_prologue_showed",true)
        prologueShown = true
    }


    /**
     * 键盘窗口蒙层：应用内高亮引导显示时，系统键盘同样变暗（InputService.finishKeyboardGuide 移除）
     */
    fun showGuideShape(guideLayoutContainer: FrameLayout) {
        guideLayoutContainer.removeAllViews()
        guideLayoutContainer.isVisible = true
        // As an ARGB int, -0x4E000000 is 0xB2000000: black with alpha 0xB2, which is 178 of 255,
        // about 70%. The same value is used for every dim layer in this class.
        guideLayoutContainer.setBackgroundColor(-0x4E000000)
    }

    /**
     * The hint is inflated inside the dimmed container. Tapping it calls dismissListener and then
     * removes only the hint, so the container stays visible and dimmed.
     */
    fun showFirst(guideLayoutContainer: FrameLayout,
        tarView: View,dismissListener:() -> Unit)
    {
        guideLayoutContainer.isVisible=true
        // 背景：半透明黑
        guideLayoutContainer.setBackgroundColor(-0x4E000000)
        guideLayoutContainer.removeAllViews()
        X089e143012418729c8ecb692.trace("体验键盘", "键盘粘贴按钮引导")
        val rect = IntArray(2)
        //下面有显示区域
        val contentView =
            LayoutInflater.from(guideLayoutContainer.context).inflate(R.layout.r_d14d7d267def5b518bb65a0e, null)
        val textView = contentView.findViewById<TextView>(R.id.tv_parse_content)
        if(tarView is RoundedTextView){
            textView.text=tarView.text
        }
        tarView.getLocationInWindow(rect)
        guideLayoutContainer.addView(contentView)
        contentView.setOnClickListener {
            X089e143012418729c8ecb692.trace("体验键盘", "键盘粘贴按钮引导", true)
            dismissListener()
            guideLayoutContainer.removeView(contentView)
        }
        (contentView.layoutParams as FrameLayout.LayoutParams).topMargin=(tarView.top + EnvironmentSingleton.getInstance().heightForCandidates)
        // Assigning the params again makes the changed margin take effect in layout.
        contentView.layoutParams=(contentView.layoutParams as FrameLayout.LayoutParams)

    }

    /**
     * Returns false when no activity root is found or when any step throws. Returns true once the
     * highlight and its bubble are attached.
     */
    fun showSecond(
        guideLayoutContainer: FrameLayout,
        tarView: View,bean: KeyboardInfo,dismissListener:() -> Unit): Boolean
    {
        guideLayoutContainer.removeAllViews()
        try {
            val highLightContainerView: View
            val highlightRect: RectF
            val context = tarView.context
            var isFragmentActivity = false
            // Inside an activity, the rect comes from the target's rectF() and is drawn over the
            // whole root. In the keyboard window, the rect is built by hand below.
            if (context is FragmentActivity) {
                guideLayoutContainer.isVisible=false
                highLightContainerView = rootView(context)?: return false
                isFragmentActivity = true
                highlightRect = tarView.rectF()
            } else {
                highLightContainerView = guideLayoutContainer
                highlightRect= RectF()
                guideLayoutContainer.isVisible=true
                // 背景黑色透明
                guideLayoutContainer.setBackgroundColor(0x00000000)
                // 获取候选区外层 View 位置
                val recyclerView = tarView.parent as RecyclerView
                val rect = tarView.locationInWindow()
                // Example: a RecyclerView top of 0, a candidate height of 120 and a target top of
                // 8 give a top of 128. A height of 40 then gives a bottom of 168. Left is the
                // target's window x.
                highlightRect.top = (recyclerView.top  + EnvironmentSingleton.getInstance().heightForCandidates).toFloat()+tarView.top
                highlightRect.bottom = highlightRect.top + tarView.height
                highlightRect.left = rect[0].toFloat()
                highlightRect.right = highlightRect.left + tarView.width
            }
            X089e143012418729c8ecb692.trace("体验键盘", "键盘人设按钮引导")
            val highlight = GuideHighlightView(context,
                GuidePage.newInstance()
                    .addHighLight(highlightRect, HighLight.Shape.ROUND_RECTANGLE, dp2px(4))
                    .setBackgroundColor(-0x4E000000)
            )
            //添加引导点击事件
            highlight.setGuideTouchListener { _, _ ->
                X089e143012418729c8ecb692.trace("体验键盘", "键盘人设按钮引导", true)
                //挂在 Activity 根布局上时只移除高亮 View
                if (isFragmentActivity){
                    (highLightContainerView as FrameLayout).removeView(highlight)
                }else{
                    (highLightContainerView as FrameLayout).removeAllViews()
                    // The container was made transparent so the cutout shows. Restoring the dim
                    // color leaves the keyboard dimmed after this step.
                    guideLayoutContainer.setBackgroundColor(-0x4E000000)
                }
                // The comparison is by identity, so an older highlight's handler cannot clear a
                // newer one.
                if (currentHighlight == highlight) {
                    currentHighlight = null
                }
                dismissListener()
            }
            (highLightContainerView as FrameLayout).addView(highlight, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            currentHighlight = highlight
            val contentView = LayoutInflater.from(tarView.context).inflate(R.layout.r_8a33c988178cd20fd798b243, null)
            // The bubble is 228x166dp and is offset from the cutout. At density 3 with a right
            // edge of 900px and centerY of 148px, the margins are 900-275=625 and 148-53=95.
            highlight.addView(contentView, FrameLayout.LayoutParams(dp2px(228), dp2px(166)))
            contentView.setMargin(
                (highlightRect.right-dp2px(91.666664f)).toInt(),
                (highlightRect.centerY()-dp2px(17.666666f)).toInt()
            )
        } catch (e: Exception) {
            logE(e)
            return false
        }
        return true
    }

    /**
     * 显示发送按钮引导
     */
    fun showSend(
        guideLayoutContainer: FrameLayout,
        tarView: View,cancelListener:() -> Unit = {}, dismissListener:() -> Unit

    ){
        val highlightRect: RectF
        var highLightContainerView: View
        var isFragmentActivity = false
        val context = tarView.context
        // Same two coordinate paths as showSecond. This method returns silently instead of
        // reporting failure, and has no catch.
        if (context is FragmentActivity) {
            guideLayoutContainer.removeAllViews()
            guideLayoutContainer.isVisible=false
            highLightContainerView = rootView(context)?: return
            isFragmentActivity = true
            highlightRect = tarView.rectF()
        } else {
            guideLayoutContainer.removeAllViews()
            guideLayoutContainer.isVisible=true
            // 背景黑色透明
            guideLayoutContainer.setBackgroundColor(0x00000000)
            highLightContainerView = guideLayoutContainer
            // 获取候选区外层 View 位置
            val rect = tarView.locationInWindow()
            highlightRect = RectF()
            // Unlike showSecond, no parent top is added: the top is the target's own top plus the
            // candidate height.
            highlightRect.top = tarView.top.toFloat()+ EnvironmentSingleton.getInstance().heightForCandidates
            highlightRect.bottom = highlightRect.top + tarView.height
            highlightRect.left = rect[0].toFloat()
            highlightRect.right = highlightRect.left + tarView.width
        }

        X089e143012418729c8ecb692.trace("体验键盘", "键盘发送按钮引导")
        val highlight = GuideHighlightView(
            context,
            GuidePage.newInstance()
                .addHighLight(highlightRect, HighLight.Shape.ROUND_RECTANGLE, dp2px(4))
                .setBackgroundColor(-0x4E000000)
        )
        // Local function that captures highlight. In the keyboard-window path it also hides the
        // container, whereas showSecond leaves the container visible and dimmed.
        fun dismissHighlight(){
            if (isFragmentActivity) {
                (highLightContainerView as FrameLayout).removeView(highlight)
            } else {
                (highLightContainerView as FrameLayout).removeAllViews()
                (highLightContainerView as FrameLayout).isVisible=false
            }
            if (currentHighlight == highlight) {
                currentHighlight = null
            }
        }
        //添加引导点击事件
        highlight.setHighTouchListener { _, _ ->
            X089e143012418729c8ecb692.trace("体验键盘", "键盘发送按钮引导", true)
            // The highlight is removed before the listener runs. A listener that opens another
            // guide therefore is not wiped by this removeAllViews.
            dismissHighlight()
            dismissListener()
        }
        // A touch outside the cutout runs cancelListener instead, which defaults to doing nothing.
        highlight.setHighOutTouchListener { _, _ ->
            dismissHighlight()
            cancelListener()
        }

        (highLightContainerView as FrameLayout).addView(
            highlight,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        currentHighlight = highlight

        val contentView = LayoutInflater.from(tarView.context).inflate(R.layout.r_82c4f945dea19faad76020a5, null)
        // The 272x134dp bubble sits to the left of and above the cutout. At density 3 with a left
        // edge of 900px, its left margin is 900-688=212.
        highlight.addView(contentView, FrameLayout.LayoutParams(dp2px(272), dp2px(134)))
        contentView.setMargin(
            (highlightRect.left - dp2px(229.33333f)).toInt(),
            (highlightRect.centerY() - dp2px(116.666664f)).toInt()
        )
    }
}
