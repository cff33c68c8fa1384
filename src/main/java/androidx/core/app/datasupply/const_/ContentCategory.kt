/*
 * Defines three content categories, each carrying a fixed string code.
 */
package androidx.core.app.datasupply.const_

enum class ContentCategory(var ctegory: String) {
    FIGURE("digit_human"),
    WORKS_SQUARE("square"),
    AI_VIDEO_SQUARE("video_square"),
}
