/*
 * Builds and shows two overlay guides with the NewbieGuide library: one over a home-screen button
 * and a two-page one over the experience keyboard's target view. Each show method returns early
 * when the activity or target is missing, or when its flag in the companion object is already
 * true. The library's onShowed and onRemoved callbacks set and clear those flags. The home guide
 * also stores a "shown" marker in MMKV, so it appears at most once across launches. The
 * `controller` field keeps the last built Controller, so `remove()` and the click handlers can
 * dismiss the overlay.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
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
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.vellalix.hepaikbdjp.view.AlignedRelativeGuide

/**
 * 新手引导管理类
 */
class NewbieGuideManager(private val activity: FragmentActivity?, val targetView: View? = null) {

    /**
     * The companion state is shared by every instance, so a guide shown from one manager blocks a
     * second show from another manager.
     */
    companion object {
        /** 新手引导打开过的引导页 */
        var newbieGuideHome = false
        var newbieGuideExperience = false
        var newbieGuideMyKeyboard = false
        var newbieGuidePersonal = false

        /** 新手引导显示中 */
        var newbieShowing: Boolean = false

        var newBieListener: (() -> Unit)? = null


        var personalShowedListener: (() -> Unit)? = null

        private fun emptyCallback() {
            // 无操作回调
        }
    }


    /**
     * Null until a show method gets past its early checks; `remove()` does nothing while it is
     * null.
     */
    private var controller: Controller? = null

    fun remove() {
        controller?.remove()
    }

    /**
     * Needs a non-null activity and targetView. `callback` receives the controller only when the
     * user taps the guide container, not when the guide appears.
     */
    fun showExperienceGuide(removeCallback: (() -> Unit)? = null, callback: (Controller) -> Unit) {
        val mActivity = activity ?: return
        if (targetView == null || newbieGuideExperience) return

        X089e143012418729c8ecb692.trace("体验键盘", "体验键盘复制按钮引导")
        // alwaysShow(true) means the library does not limit how often this label is shown;
        // newbieGuideExperience does that instead. The corner radius targetView.height / 2 gives a
        // pill shape, for example 44 px for an 88 px tall view. Page 0 highlights the view, and
        // page 1 is only a dim, non-cancelable background.
        controller = NewbieGuide.with(mActivity)
            .setLabel("newbieGuideExperience")
            .setShowCounts(100)
            .alwaysShow(true)
            .addGuidePage(
                GuidePage()
                    .addHighLightWithOptions(
                        targetView,
                        HighLight.Shape.ROUND_RECTANGLE,
                        targetView.height / 2,
                        0,
                        HighlightOptions.Builder().isFetchLocationEveryTime(true).build()
                    )
                    .setLayoutRes(R.layout.r_70848363175e5bbc002cffbb)
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener { view, controller ->
                        setupGuideViews(view, controller){
                            callback.invoke(it)
                        }
                    }
            )
            .addGuidePage(
                GuidePage()
                    .setBackgroundColor((0xB2000000).toInt())
                    .setEverywhereCancelable(false)
            )
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller) {
                    // Setting the flag here makes a second call to showExperienceGuide return
                    // early while this guide is on screen.
                    newbieGuideExperience = true
                    newbieShowing = true
                }

                override fun onRemoved(controller: Controller) {
                    // Both flags are cleared on removal, so the experience guide can be shown
                    // again by a later call.
                    newbieGuideExperience = false
                    newbieGuideMyKeyboard = false
                    newbieShowing = false
                    removeCallback?.invoke()
                }
            })
            .build()
        controller?.show()
    }

    /**
     * 设置引导视图
     */
    private fun setupGuideViews(view: View, controller: Controller, callback: (Controller) -> Unit) {
        // The inflated layout must contain iv_img and fl_guide_container, because both are used
        // without null checks.
        val ivImg = view.findViewById<AppCompatImageView>(R.id.iv_img)
        val flContainer = view.findViewById<FrameLayout>(R.id.fl_guide_container)

        // 设置高亮位置
        flContainer.post {
            // Posting defers the measurement until after layout, when window locations and target
            // height are valid.
            updateHighlightPosition(flContainer, ivImg)
        }

        // 设置点击监听
        newBieListener = { emptyCallback() }
        flContainer.setOnClickListener {
            onExperienceGuideClick(flContainer,controller, callback)
        }
    }

    /**
     * 更新高亮位置
     */
    private fun updateHighlightPosition(container: FrameLayout, imageView: AppCompatImageView) {
        // Places the image just below the target. topMargin = target top − container top + target
        // height. For example, target at y=400, container at y=50 and height 100 give a topMargin
        // of 450. Returns without change if the target is detached.
        val target = targetView ?: return
        if (!target.isAttachedToWindow) return
        
        val targetPos = IntArray(2)
        val containerPos = IntArray(2)
        target.getLocationInWindow(targetPos)
        container.getLocationInWindow(containerPos)

        // The cast requires iv_img to be a direct child of a FrameLayout.
        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = targetPos[1] - containerPos[1] + target.height
        // Reassigning the params makes the view lay out again with the new margin.
        imageView.layoutParams = layoutParams
    }

    /**
     * 体验键盘引导点击处理
     */
    private fun onExperienceGuideClick(
        container: FrameLayout,
        controller: Controller,
        callback: (Controller) -> Unit,
    ) {
        // Disabling clicks first stops repeated taps from switching pages again or calling the
        // callback more than once.
        container.isClickable = false
        // Switches to the second page, which has no highlight.
        controller.showPage(1)
        callback.invoke(controller)
        X089e143012418729c8ecb692.trace("体验键盘", "体验键盘复制按钮引导", true)
    }


    /**
     * 首页体验键盘按钮引导
     */
    fun showHomeGuide(newbieRemoveCallBack: () -> Unit) {
        // Returns early with no target, no activity, or when the guide was already shown in this
        // process.
        val mTargetView = targetView ?: return

        if (this.activity == null || newbieGuideHome) {
            return
        }
        // Found in storage from an earlier session: the in-memory flag is set so later calls stop
        // at the check above without reading storage again.
        if (MMKVUtil.getInformation("key_new_bie_home_showed", false)) {
            newbieGuideHome = true
            return
        }
        X089e143012418729c8ecb692.trace("首页", "体验键盘按钮引导")
        // The same 39 dp radius is used for the highlight cutout and the drawn border, so the
        // white 2 dp outline follows the cutout edge.
        val borderRadius = dp2px(39).toFloat()

        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFFFFFFF.toInt()
            style = Paint.Style.STROKE
            strokeWidth = dp2px(2).toFloat()
        }
        val guide = AlignedRelativeGuide(
            R.layout.r_779797262fae0b586205868a,
            dp2px(30),
            dp2px(-13),
            0f,
            1f,
        )
        val option = HighlightOptions.Builder()
            .setRelativeGuide(guide)
            .setOnHighlightDrewListener { canvas, rectF ->
                canvas.drawRoundRect(rectF, borderRadius, borderRadius, borderPaint)
            }
            .setOnClickListener(View.OnClickListener {
                // Routing: if the IME is added and selected, ExperienceGuideActivity opens.
                // Otherwise, a true isVip() opens KeyboardGuideActivity with 102, and a false one
                // opens ExperienceGuideActivity. isSelected is only checked when isAdded is true.
                val context = mTargetView.context
                val isAdded = ImeHelper.isIMSAdded(context)
                val isSelected = isAdded && ImeHelper.isSelectedInputMethod(context)

                X089e143012418729c8ecb692.trace("首页", "体验键盘按钮引导_点击按钮", true)
                if (isAdded && isSelected) {
                    ExperienceGuideActivity.start(context)
                } else{
                    if (X3288217f77c83b70f2b9ba76.isVip()) {
                        KeyboardGuideActivity.start(context, 102)
                    } else {
                        ExperienceGuideActivity.start(context)
                    }
                }
                // Removing the overlay after starting navigation triggers onRemoved below.
                controller?.remove()
            }).build()
        // Unlike the experience guide, this one is built and shown in one chain, and `controller`
        // holds the Controller that show() returns.
        controller = NewbieGuide.with(activity)
            .setLabel("newbieGuideHome")
            .setShowCounts(100)
            .alwaysShow(true)
            .addGuidePage(
                GuidePage()
                    .addHighLightWithOptions(
                        mTargetView,
                        HighLight.Shape.ROUND_RECTANGLE,
                        dp2px(39),
                        0, option
                    )
            )
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller) {
                    newbieGuideHome = true
                    newbieShowing = true
                }

                override fun onRemoved(controller: Controller) {
                    newbieShowing = false
                    // The persisted marker is written only on removal, so a guide still on screen
                    // when the process ends is shown again next launch. newbieGuideHome stays
                    // true.
                    MMKVUtil.setInformation("key_new_bie_home_showed", true)
                    newbieRemoveCallBack.invoke()
                }
            })
            .show()
    }
}
