package com.vellalix.hepaikbdjp.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One reply of a screenshot analysis.
 */
class SpeechItem(
    @SerializedName("speech")
    var speech: String = "",
    @SerializedName("direction")
    var direction: String = "",
    @SerializedName("summary")
    var summary: String = "",
) : Serializable

/**
 * 截图回复结果 (screenshot/speech/v3). code and message are filled in from the envelope;
 * imgPath, categoryBean and isShow are kept locally for the history.
 */
class ScreenshotResult(
    var imgPath: String? = null,
    var code: Int = 0,
    var message: String? = null,
) : Serializable {
    @SerializedName("img_url")
    var imgUrl: String? = null

    @SerializedName("ai_tip")
    var aiTip: String? = null

    @SerializedName("speech")
    var speech: String? = null

    @SerializedName("free")
    var free: Int = 0

    @SerializedName("analyse_list")
    var analyseList: List<SpeechItem>? = null

    var categoryBean: EmojiItem? = null

    var isShow: Boolean = false

    /** The same flag under the name some callers use. */
    var show: Boolean
        @JvmName("getShowAlias") get() = isShow
        @JvmName("setShowAlias") set(value) { isShow = value }

    /**
     * Replies that have a non-blank speech.
     */
    fun validAnalyseList(): List<SpeechItem> = analyseList.orEmpty().filter { it.speech.isNotBlank() }
}

typealias ScreenshotReplyResult = ScreenshotResult
typealias ScreenshotAnalysisResult = ScreenshotResult
typealias ScreenshotResultBean = ScreenshotResult
typealias AnalyseBean = ScreenshotResult
typealias ImageItem = ScreenshotResult
