/*
 * Sizes a full-screen container and the popup inside it to match the window's root view. The
 * constructor first sets the container to the screen size. It then waits for one global layout
 * pass of decorView and calls adjustLayout with that same params object. adjustLayout resizes the
 * container to decorView, caps the popup width and sets its bottom margin.
 */
package com.vellalix.hepaikbdjp.ui.settings

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.ixrivio.base.utils.dp2px

/**
 * 类说明: 按窗口根视图的尺寸调整容器布局及弹窗布局的宽高和底部边距
 */
class PopupLayoutAdjuster(
    containerLayout: FrameLayout, itemView: ConstraintLayout, decorView: View
) {
    // 容器
    val containerLayout: FrameLayout

    // 弹窗布局
    val itemView: ConstraintLayout

    // 窗口根视图
    val decorView: View
    /**
     * Reads decorView's current width and height, so calling this before decorView is laid out
     * would size the container to zero.
     */
    fun adjustLayout(flParams: ViewGroup.LayoutParams) {
        // 分别修改容器布局及弹窗布局参数
        flParams.height = decorView.height // 容器

        flParams.width = decorView.width // 容器

        containerLayout.layoutParams = flParams
        // The cast needs itemView to sit directly in a FrameLayout, otherwise it throws
        // ClassCastException.
        val lparams = itemView.getLayoutParams() as FrameLayout.LayoutParams
        lparams.width = Math.min(
            decorView.width, dp2px(351)
        ) // 弹窗宽度不超过351dp
        // Example: screen height 2400px and decorView 2300px give realHeight 100; if dp2px(80) is
        // 240 the margin becomes 140, and once realHeight reaches 240 the margin clamps to 0.
        val realHeight = ScreenUtils.getScreenHeight() - decorView.height
        lparams.bottomMargin = Math.max(
            dp2px(80) - realHeight, 0
        ) // 底部预留80dp，扣除屏幕与根视图的高度差
        itemView.setLayoutParams(lparams)
    }


    // 初始化属性,设置容器的Layout参数，设置弹窗的距离
    init {
        this.containerLayout = containerLayout
        this.itemView = itemView
        this.decorView = decorView
        val flParams = containerLayout.getLayoutParams()
        flParams.height = ScreenUtils.getScreenHeight() // 容器
        flParams.width = ScreenUtils.getScreenWidth() // 容器
        containerLayout.setLayoutParams(flParams)

        // The listener removes itself on its first call, so the adjustment runs only once.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@PopupLayoutAdjuster.decorView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this) // 在初始化完成后进行调整。所以监听布局变化
                adjustLayout(flParams)
            }
        })
    }
}
