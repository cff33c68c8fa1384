/*
 * Gson-mapped result of the speech request, holding the speech value and a free field that
 * defaults to 0 when absent.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VoiceSpeechBean : BaseBean(), Serializable {
    @SerializedName("speech")
    var speech: String? = null
    @SerializedName("free")
    var free = 0
}
