/*
 * Holds one guide hint's text, the character ranges to underline and an action label.
 */
package com.vellalix.hepaikbdjp.ui.guide

import kotlin.ranges.IntRange

data class GuideHint(
    val title: String,
    val underlineRanges: List<IntRange>,  // 需要划线的字符区间
    val description: String,
    val actionText: String = "在真实聊天中继续使用"
)
