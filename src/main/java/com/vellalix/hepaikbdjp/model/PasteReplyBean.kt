package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 人设回复 (persona/speech/v2): the reply text, the AI hint and the free uses left.
 */
class PasteReplyBean : BaseBean(), Serializable {
    @SerializedName("speech")
    var speech: String? = null

    @SerializedName("ai_tip")
    var aiTip: String? = null

    @SerializedName("free")
    var free: Int = 0
}

/**
 * 开场白 (prologue/speech), same shape as PasteReplyBean.
 */
class PrologueInfo : BaseBean(), Serializable {
    @SerializedName("speech")
    var speech: String? = null

    @SerializedName("ai_tip")
    var aiTip: String? = null

    @SerializedName("free")
    var free: Int = 0
}
