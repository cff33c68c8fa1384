/*
 * Paints its text with a linear gradient shader instead of a solid color. The colors, direction,
 * fake bold and an asset typeface come from XML attributes. The init block only stores these
 * settings. onLayout builds the shader once the view size is known, because the gradient endpoints
 * are the view's width or height.
 */
package com.vellalix.hepaikbdjp.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.vellalix.hepaikbdjp.R

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Without XML attributes the colors keep these defaults.
     */
    private var startColor = Color.BLACK
    /**
     * Zero means no center color, so a fully transparent black center can't be chosen.
     */
    private var centerColor = 0
    private var endColor: Int = Color.WHITE

    private var orientation = OrientationType.VERTICAL

    private var bold: Boolean = false

    private var hasCenterColor: Boolean = false


    init {
        // Without attrs none of this runs, but onLayout still applies the default black-to-white
        // gradient.
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(it, R.styleable.GradientTextView, 0, 0)

            startColor = array.getColor(R.styleable.GradientTextView_gradient_start_color, Color.BLACK)
            centerColor = array.getColor(R.styleable.GradientTextView_gradient_center_color, 0)
            endColor = array.getColor(R.styleable.GradientTextView_gradient_end_color, Color.WHITE)
            bold = array.getBoolean(R.styleable.GradientTextView_gradient_bold, false)
            val customFontFlag = array.getBoolean(R.styleable.GradientTextView_gradient_custom_font, false)

            if (customFontFlag) {
                // The font is loaded from the app's assets for every view inflated with this flag,
                // so the asset must exist.
                typeface = Typeface.createFromAsset(context.assets, "CustomTTFVF.ttf")
            }

            // 0 means vertical and 1 means horizontal. Any other value keeps the vertical default.
            when (array.getInt(R.styleable.GradientTextView_gradient_orientation, 0)) {
                0 -> orientation = OrientationType.VERTICAL
                1 -> orientation = OrientationType.HORIZONTAL
            }

            array.recycle()


            hasCenterColor = centerColor != 0

            if (bold)
                paint.isFakeBoldText = true

        }
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The shader is rebuilt only when the bounds change. The gradient runs from the top or
        // left edge to the current height or width, so it would be stale after a resize.
        if (changed) {
            if (hasCenterColor) {
                val colors = intArrayOf(startColor, centerColor, endColor)
                // The center color sits at 30% of the span, not at the middle. CLAMP extends the
                // end colors past the endpoints.
                val gradientPos = floatArrayOf(0F, 0.3F, 1F)
                when (orientation) {
                    // 设置渲染器
                    OrientationType.VERTICAL -> {
                        paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), colors, gradientPos, Shader.TileMode.CLAMP)
                    }
                    OrientationType.HORIZONTAL -> {
                        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, gradientPos, Shader.TileMode.CLAMP)
                    }
                }

            } else {
                when (orientation) {
                    // 设置渲染器
                    OrientationType.VERTICAL -> {
                        paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor,
                            Shader.TileMode.CLAMP
                        )
                    }
                    OrientationType.HORIZONTAL -> {
                        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, startColor, endColor,
                            Shader.TileMode.CLAMP
                        )
                    }
                }
            }
        }

    }

    enum class OrientationType {
        HORIZONTAL,
        VERTICAL
    }
}
