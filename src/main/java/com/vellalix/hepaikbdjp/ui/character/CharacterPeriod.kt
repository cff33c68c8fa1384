/*
 * Maps each ranking period to the category string sent in the rank request.
 */
package com.vellalix.hepaikbdjp.ui.character

/**
 * 人榜时间周期枚举
 */
enum class CharacterPeriod(val category: String) {
    ALL(""),
    WEEK("week"),
    MONTH("month")
}
