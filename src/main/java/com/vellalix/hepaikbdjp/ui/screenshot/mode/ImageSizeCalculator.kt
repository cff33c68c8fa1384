/*
 * Sizes image views so an image fits inside a maximum box while keeping its aspect ratio.
 * calculate always scales the image to touch one edge of the box, so small images are enlarged,
 * and it writes the size to the view. calculateContainerSize only shrinks, never growing past the
 * image's own size, and only returns the result. setupContainerSize applies that result with a
 * 300x300 box. The methods share no state.
 */
package com.vellalix.hepaikbdjp.ui.screenshot.mode

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView

class ImageSizeCalculator {
    /**
     * 计算图片在ImageView中的实际显示尺寸
     * @param maxHeight 实际最大高度（像素）
     * @param maxWidth 实际最大宽度（像素）
     * @param drawable 加载的图片Drawable
     * @param view 目标ImageView
     * @return Pair(图片宽度, 图片高度)
     */
    fun calculate(
        maxHeight: Int,
        maxWidth: Int,
        drawable: Drawable,
        view: ImageView
    ): Pair<Int, Int> {
        // 获取图片原始尺寸
        val originalWidth = drawable.intrinsicWidth
        val originalHeight = drawable.intrinsicHeight
        // Drawables without an intrinsic size report -1. In that case the view's layout params are
        // left untouched.
        if (originalWidth <= 0 || originalHeight <= 0) {
            return Pair(0, 0)
        }

        // 计算原始宽高比
        val ratio = originalWidth.toFloat() / originalHeight.toFloat()
        // 计算最大允许的宽高比
        val maxRatio = maxWidth.toFloat() / maxHeight.toFloat()
        // 获取ImageView的LayoutParams
        val lp = view.layoutParams
        // 根据宽高比决定如何缩放
        if (ratio > maxRatio) {
            // 如果图片比最大宽高比更宽，以宽度为基准缩放
            lp.width = maxWidth
            // A wider image fills the width: 800x400 gives a ratio of 2, which is above 1 for a
            // 300x300 box, so the result is 300x150.
            lp.height = (maxWidth.toFloat() / ratio).toInt()
        } else {
            // 如果图片比最大宽高比更高，以高度为基准缩放
            lp.height = maxHeight
            // A taller image fills the height: 400x800 gives a ratio of 0.5, so the result is
            // 150x300. A 100x100 image in a 300x300 box is enlarged to 300x300.
            lp.width = (maxHeight.toFloat() * ratio).toInt()
        }

        // 设置ImageView的布局参数
        view.layoutParams = lp

        // 返回计算后的尺寸
        return Pair(lp.width, lp.height)
    }


    /**
     * 计算图片在指定最大尺寸内等比缩放后的容器尺寸
     * @param maxWidthPx 最大允许宽度（像素）
     * @param maxHeightPx 最大允许高度（像素）
     * @param imageWidth 原始图片宽度
     * @param imageHeight 原始图片高度
     * @return Pair(容器宽度, 容器高度) - 表示包裹图片的容器应该设置的尺寸
     */
    fun calculateContainerSize(
        maxWidthPx: Int,
        maxHeightPx: Int,
        imageWidth: Int,
        imageHeight: Int
    ): Pair<Int, Int> {
        // 图片尺寸无效
        if (imageWidth <= 0 || imageHeight <= 0) {
            // With an unusable image size, the container falls back to the full box.
            return Pair(maxWidthPx, maxHeightPx)
        }

        // 计算图片宽高比
        val imageRatio = imageWidth * 1.0f / imageHeight
        val maxRatio = maxWidthPx * 1.0f / maxHeightPx

        var containerWidth: Int
        var containerHeight: Int

        // For a 600x200 image in a 300x300 box, the ratio 3 is above 1. The width becomes min(600,
        // 300) = 300 and the height 100. A 100x50 image keeps its 100x50 size.
        if (imageRatio > maxRatio) {
            // 图片比最大宽高比更宽，以宽度为基准
            // 取最小值：原始图片宽度与最大允许宽度
            containerWidth = minOf(imageWidth, maxWidthPx)
            // 根据图片宽高比计算高度
            containerHeight = (containerWidth * 1.0f / imageRatio).toInt()

            // 如果计算后的高度超过最大高度，改用高度为基准调整宽度
            if (containerHeight > maxHeightPx) {
                // Caps the height at the box and re-derives the width from it, so both edges stay
                // inside the box.
                containerHeight = maxHeightPx
                containerWidth = (containerHeight * imageRatio).toInt()
            }
        } else {
            // 图片比最大宽高比更高，以高度为基准
            // 取最小值：原始图片高度与最大允许高度
            containerHeight = minOf(imageHeight, maxHeightPx)
            // 根据图片宽高比计算宽度
            containerWidth = (containerHeight * imageRatio).toInt()

            // 如果计算后的宽度超过最大宽度，改用宽度为基准调整高度
            if (containerWidth > maxWidthPx) {
                containerWidth = maxWidthPx
                // This mirrors the height case: it caps the width and re-derives the height.
                containerHeight = (containerWidth / imageRatio).toInt()
            }
        }

        // Values are truncated toward zero, so an edge can be up to 1px short of the exact ratio.
        return Pair(containerWidth, containerHeight)
    }

    /**
     * 按300x300像素的最大尺寸等比计算容器尺寸，并应用到容器的布局参数
     * @param container 包裹图片的容器
     * @param imageWidth 原始图片宽度
     * @param imageHeight 原始图片高度
     */
    fun setupContainerSize(
        container: ImageView,
        imageWidth: Int,
        imageHeight: Int
    ) {

        // These are raw pixels, not dp, so the on-screen size changes with screen density.
        val dimensions = calculateContainerSize(
            maxWidthPx = 300,
            maxHeightPx = 300,
            imageWidth = imageWidth,
            imageHeight = imageHeight
        )

        // 应用计算出的尺寸
        val containerWidth = dimensions.first
        val containerHeight = dimensions.second

        val layoutParams = container.layoutParams
        // When the view has no layout params yet, nothing is applied. Reassigning them makes the
        // view request a new layout.
        layoutParams?.apply {
            width = containerWidth
            height = containerHeight
            container.layoutParams = this
        }
    }
}
