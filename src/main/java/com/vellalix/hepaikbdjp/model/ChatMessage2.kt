/*
 * Chat message model read from JSON title, prompt and tips; messageType is returned as itemType,
 * so a multi-item adapter picks each row's layout from it.
 */
package com.vellalix.hepaikbdjp.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ChatMessage2 : BaseBean(), MultiItemEntity, Serializable {
    var messageType = 0
    @SerializedName(value = "title")
    var title: String? = null
    @SerializedName(value = "prompt")
    var prompt: String? = null
    @SerializedName(value = "tips")
    var tips: List<String>? = null
    override val itemType: Int get() {
        return messageType
    }

    /**
     * Values for messageType; the default 0 means LEFT_ONE_MESSAGE.
     */
    companion object {
        val LEFT_ONE_MESSAGE = 0
        val LEFT_MORE_MESSAGE = 1
        val RIGHT_ONE_MESSAGE = 2
        val OPEN_WX_TRY = 3
    }
}
