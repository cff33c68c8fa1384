package com.vellalix.hepaikbdjp.ui.voicechanger

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One voice with its example texts and example audio.
 */
class VoiceInfo : BaseBean(), Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("avatar_url")
    var avatarUrl: String? = null

    @SerializedName("examples")
    var examples: List<Example>? = null

    class Example : BaseBean(), Serializable {
        @SerializedName("example_text")
        var exampleText: String? = null

        @SerializedName("example_voice")
        var exampleVoice: String? = null
    }
}
