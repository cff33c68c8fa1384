/*
 * Shows six intimacy stages as icon-and-label pairs at fixed dp positions and lets the user pick
 * one. Each stage has an upper-bound value. setIntimacyValue maps a number to the first stage
 * whose bound holds it, and selectStage updates the icons, label styles and hit regions together.
 * Children are added as an icon and a label per stage, then six invisible touch views, so the
 * touch view for stage i is child i + 12. Tapping a different stage selects it with animation and
 * reports that stage's bound through onValueSelected.
 */
package com.vellalix.hepaikbdjp.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixrivio.base.utils.dp2px
import com.vellalix.hepaikbdjp.R

class IntimacySelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    // 0~10, 10~30, 30~50, 50~70, 70~90, 90~100
    private var mStageValues = listOf(10, 30, 50, 70, 90, 100)
    private var mStageNames = listOf("陌生人", "了解接触", "暧昧拉扯", "确定关系", "热恋期", "灵魂伴侣")
    /**
     * Stays -1 until init selects stage 0.
     */
    private var mSelectedIndex = -1

    // 6 个头像中心的坐标偏移
    private val offsetsX = intArrayOf(307, 68, 188, 307, 188, 68)
    private val offsetsY = intArrayOf(198, 103, 198, 103, 103, 198)

    private val icons = ArrayList<ImageView>()
    private val labels = ArrayList<TextView>()

    init {
        // Turned off so that scaled icons and labels shifted by selectStage are not cut off at
        // child or padding bounds.
        clipChildren = false
        clipToPadding = false

        for (i in mStageValues.indices) {
            // 头像
            val icon = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            // Each 134dp icon is centered on its offset point by subtracting half its size. The
            // labels and touch views below follow the same rule.
            val lpIcon = LayoutParams(134.dp2px(), 134.dp2px())
            lpIcon.leftMargin = (offsetsX[i] - 67).dp2px()
            lpIcon.topMargin = (offsetsY[i] - 67).dp2px()
            addView(icon, lpIcon)
            icons.add(icon)

            // 文字
            val label = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 14f
                maxLines = 1
                text = mStageNames[i]
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            val lpLabel = LayoutParams(98.dp2px(), 28.dp2px())
            lpLabel.leftMargin = (offsetsX[i] - 49).dp2px()
            lpLabel.topMargin = (offsetsY[i] - 14).dp2px()
            addView(label, lpLabel)
            labels.add(label)
        }

        // 添加隐藏的触摸拦截点
        for (i in mStageValues.indices) {
            // Only these views are focusable and carry the stage name, so accessibility sees one
            // target per stage.
            val touchView = View(context).apply {
                contentDescription = mStageNames[i]
                isFocusable = true
                setOnClickListener {
                    if (mSelectedIndex != i) {
                        selectStage(i, true)
                        // Reports the stage's bound as read at tap time, so it reflects any values
                        // set by setStageValues.
                        onValueSelected?.invoke(mStageValues[i])
                    }
                }
            }
            val lpTouch = LayoutParams(84.dp2px(), 84.dp2px())
            lpTouch.leftMargin = (offsetsX[i] - 42).dp2px()
            lpTouch.topMargin = (offsetsY[i] - 42).dp2px()
            addView(touchView, lpTouch)
        }

        selectStage(0, false)
    }

    var onValueSelected: ((Int) -> Unit)? = null

    fun setStageValues(newValues: List<Int>, currentValue: Int, animate: Boolean) {
        // Accepted only with exactly six strictly ascending values. Otherwise the whole call is
        // ignored, including currentValue.
        if (newValues.size == 6) {
            var isAsc = true
            for (i in 0 until 5) if (newValues[i] >= newValues[i+1]) isAsc = false
            if (isAsc) {
                mStageValues = newValues
                setIntimacyValue(currentValue, animate)
            }
        }
    }

    fun setStageNames(newNames: List<String>) {
        if (newNames.size == 6) {
            mStageNames = newNames
            labels.forEachIndexed { i, tv -> 
                tv.text = mStageNames[i]
                // Child i + 12 is the touch view for stage i, so its accessibility name stays in
                // step with the label.
                this.getChildAt(i + 12).contentDescription = mStageNames[i]
            }
        }
    }

    fun setIntimacyValue(value: Int, animate: Boolean) {
        // Bounds are inclusive. With the defaults, 10 selects stage 0, 45 selects stage 2 (bound
        // 50), and anything above 100 falls to the last stage.
        val index = mStageValues.indexOfFirst { value <= it }
        val trueIndex = if (index < 0) mStageValues.lastIndex else index
        selectStage(trueIndex, animate)
    }

    private fun selectStage(index: Int, animate: Boolean) {
        mSelectedIndex = index
        icons.forEachIndexed { i, iv ->
            val isSelected = i == index
            iv.setImageResource(if (isSelected) R.mipmap.intimacy_select else R.mipmap.intimacy_no_select)
            
            // Unselected icons shrink to the 84dp size of their touch area.
            val scale = if (isSelected) 1.0f else 0.6268657f // 84 / 134 = 0.6268657
            val animator = iv.animate()
            // Cancelling first lets a new selection start from whatever scale a running animation
            // had reached.
            animator.cancel()
            if (animate) {
                animator.scaleX(scale)
                animator.scaleY(scale)
                animator.setDuration(300)
                animator.start()
            } else {
                iv.scaleX = scale
                iv.scaleY = scale
            }

            labels[i].setTextColor(if (isSelected) Color.WHITE else 0xFF626262.toInt())
            labels[i].textSize = if (isSelected) 15f else 14f
            labels[i].translationY = if (isSelected) 11.dp2px().toFloat() else 0f

            // handle hit regions state
            this.getChildAt(i + 12).isSelected = isSelected
        }
    }
}
