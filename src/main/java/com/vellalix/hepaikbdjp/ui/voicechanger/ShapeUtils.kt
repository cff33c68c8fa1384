package com.vellalix.hepaikbdjp.ui.voicechanger

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.ixrivio.base.utils.dp2px

/**
 * 变声器页面的圆角背景：纯色圆角、主题渐变、选中态渐变描边。半径单位为 dp。
 */
object ShapeUtils {

    private val PRIMARY_COLORS = intArrayOf(0xFFFF8AAE.toInt(), 0xFFFF5788.toInt())

    // 分类标题左侧竖线的颜色，按分类序号轮换
    private val ACCENTS = intArrayOf(
        0xFFFF5788.toInt(), 0xFF8C6CFF.toInt(), 0xFF38B6FF.toInt(), 0xFFFFA63D.toInt(), 0xFF2CC990.toInt()
    )

    fun roundRect(color: Int, radiusDp: Float): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = dp2px(radiusDp)
        }
    }

    fun primaryGradient(radiusDp: Float): GradientDrawable {
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, PRIMARY_COLORS).apply {
            cornerRadius = dp2px(radiusDp)
        }
    }

    /**
     * A white face over the primary gradient, inset by 1.5dp, so the gradient shows as a border.
     */
    fun selectionGradientBorder(radiusDp: Float): Drawable {
        val border = dp2px(1.5f).toInt()
        val inner = roundRect(Color.WHITE, radiusDp).apply {
            cornerRadius = (dp2px(radiusDp) - border).coerceAtLeast(0f)
        }
        return LayerDrawable(arrayOf(primaryGradient(radiusDp), inner)).apply {
            setLayerInset(1, border, border, border, border)
        }
    }

    fun categoryAccent(index: Int): Int = ACCENTS[Math.floorMod(index, ACCENTS.size)]
}

// The pages call the same shapes under these names.
typealias ButtonStyles = ShapeUtils
typealias VoiceChangerDrawables = ShapeUtils
typealias CategoryStyle = ShapeUtils
