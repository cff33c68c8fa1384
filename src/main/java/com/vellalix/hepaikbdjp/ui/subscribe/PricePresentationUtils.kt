/*
 * Picks which of the actual price and the daily-cost text is shown as the main and which as the
 * secondary line, and flags daily-mode text with no digits and no slash as a promotion.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

internal fun vipActivityPricePresentation(
    dailyMode: Boolean,
    actualPrice: String,
    dailyCost: String?
): PricePresentation {
    val trimmed = (dailyCost ?: "").trim()
    // 非空、不含“/”且不含数字时视为促销文案
    val explicitPromo =
        trimmed.isNotEmpty() &&
            !trimmed.contains('/') &&
            trimmed.none { it.isDigit() }
    return when {
        dailyMode && explicitPromo -> PricePresentation(trimmed, actualPrice, true)
        // If dailyCost is null or only spaces, it trims to empty, so the main line falls back to
        // actualPrice.
        dailyMode -> PricePresentation(trimmed.ifEmpty { actualPrice }, actualPrice, false)
        else -> PricePresentation(actualPrice, trimmed, false)
    }
}
