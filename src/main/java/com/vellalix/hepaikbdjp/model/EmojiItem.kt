/*
 * Emoji entry decoded from JSON, plus two local flags.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EmojiItem : BaseBean(), Serializable {
    @SerializedName(value = "name")
    var name: String? = null//名称

    @SerializedName(value = "emoji")
    var emoji: String? = null//表情

    /**
     * The hot marker is kept as an Int rather than a Boolean.
     */
    @SerializedName(value = "is_hot")
    var isHot: Int = 0 //是否是热门

    @SerializedName(value = "id")
    var id: Int = 0

    @SerializedName(value = "weight")
    var weight: Int = 0


    /**
     * isSelected and isAddType carry no SerializedName and start as false.
     */
    var isSelected = false

    var isAddType = false


}
