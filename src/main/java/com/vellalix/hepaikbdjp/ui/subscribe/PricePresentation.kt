package com.vellalix.hepaikbdjp.ui.subscribe

/**
 * 活动区价格文案：主文案、副文案及是否为促销展示。
 */
internal data class PricePresentation(
    val primary: String,
    val secondary: String,
    val promotional: Boolean
)
