package com.vellalix.hepaikbdjp.ui.feedback

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 反馈页配置 (feedback/config): the feedback types to choose from and the input hint.
 */
class FeedbackConfig : BaseBean(), Serializable {
    @SerializedName("types")
    var types: List<String>? = null

    @SerializedName("hint")
    var hint: String? = null
}
