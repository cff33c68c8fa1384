/*
 * Gson-mapped category of voice items with its name, icon and description; the tab code shows its
 * name and the request methods fill it from server JSON.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VoiceCategory : BaseBean(), Serializable {
    @SerializedName("category")
    var category: String? = null
    @SerializedName("info")
    var info: MutableList<VoiceInfo>? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("desc")
    var desc: String? = null
}
