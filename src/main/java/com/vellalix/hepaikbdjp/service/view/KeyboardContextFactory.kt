/*
 * Builds a Context for a non-virtual keyboard whose density is lowered so the layout fits the
 * keyboard's width and height, with font scale pinned to 1. When nothing would change, it hands
 * back the given context.
 */
package com.vellalix.hepaikbdjp.service.view

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics

import com.vellalix.hepaikbdjp.service.InputService
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.singleton.EnvironmentSingleton

import kotlin.math.roundToInt

object KeyboardContextFactory {

    /**
     * 按键盘可用尺寸缩小密度并固定字体缩放，返回对应配置的上下文；
     * 虚拟键盘、尺寸无效或配置已匹配时返回原上下文。
     */
    fun create(
        base: Context,
        inputService: InputService,
        inputView: InputView
    ): Context {
        if (inputService.isVirtualKb()) return base

        val screenWidth = EnvironmentSingleton.instance.skbWidth
        // The measured content height is used once laid out; before layout, when the height is 0,
        // it falls back to skbHeight.
        val contentHeight = inputView.flContentContainer.height
            .takeIf { it > 0 }
            ?: EnvironmentSingleton.instance.skbHeight
        if (screenWidth <= 0 || contentHeight <= 0) return base

        val baseMetrics = base.resources.displayMetrics
        val baseDensity = baseMetrics.density
        val widthScale = screenWidth / 375f
        val heightScale = contentHeight / 244f
        // The density never rises above the system one. Example: skbWidth 1080, height 732 and
        // density 3.0 give min(3.0, 2.88, 3.0) = 2.88, so densityDpi becomes round(2.88 × 160) =
        // 461.
        val targetDensity = minOf(
            baseDensity,
            widthScale,
            heightScale
        )
        // A target within 0.01 of the original density and a font scale of about 1 mean the base
        // configuration already fits.
        val alreadyMatched = targetDensity >= baseDensity - 0.01f &&
            kotlin.math.abs(base.resources.configuration.fontScale - 1f) < 0.01f
        if (alreadyMatched) return base

        val keyboardConfiguration = Configuration(base.resources.configuration)
        // The result is clamped to at least 1 so the configuration never gets a zero density.
        keyboardConfiguration.densityDpi =
            (targetDensity * DisplayMetrics.DENSITY_DEFAULT).roundToInt().coerceAtLeast(1)
        keyboardConfiguration.fontScale = 1f
        return base.createConfigurationContext(keyboardConfiguration)
    }
}
