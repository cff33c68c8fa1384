package com.valmetia.imemodule.singleton

import android.content.Context
import android.content.res.Resources
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Sizes of the keyboard, worked out from the display. The keyboard area keeps the 375 x 244 dp
 * proportion of the app's panel designs, capped at 45% of the screen height (landscape), and the
 * candidate bar above it is 50 dp high, the height of the app's toolbar.
 */
class EnvironmentSingleton private constructor() {
    /** Width of the keyboard and the candidate bar. */
    var skbWidth = 0
        private set

    /** Height of the keyboard area below the candidate bar. */
    var skbHeight = 0
        private set

    /** Height of the candidate bar (the toolbar slot). */
    var heightForCandidates = 0
        private set

    private var landscape = false

    // Set from the window insets by the page that hosts the keyboard.
    private var navbarWindowsBottom = 0

    /** The keyboard area's height at the normal size: the one every layout and panel uses. */
    val normalKeyboardHeight: Int
        get() = skbHeight

    /** Height of the system navigation bar the keyboard extends over. */
    val systemNavbarWindowsBottom: Int
        get() = navbarWindowsBottom

    init {
        initData(Resources.getSystem())
    }

    fun setSystemNavbarWindowsBottom(bottom: Int) {
        navbarWindowsBottom = bottom.coerceAtLeast(0)
    }

    fun isLandscape(): Boolean = landscape

    /** Recomputes the sizes for the current display, e.g. after a rotation. */
    fun initData(context: Context) {
        initData(context.resources)
    }

    private fun initData(resources: Resources) {
        val metrics = resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        landscape = screenHeight <= screenWidth
        skbWidth = screenWidth
        skbHeight = min(screenWidth * 244f / 375f, screenHeight * 0.45f).roundToInt()
        heightForCandidates = (50 * metrics.density).roundToInt()
    }

    companion object {
        @JvmField
        val instance = EnvironmentSingleton()

        @JvmStatic
        fun getInstance(): EnvironmentSingleton = instance
    }
}
