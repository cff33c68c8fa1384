package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 人设。isExist is 0 when the persona is already on the user's keyboard, 1 when it is not.
 */
class CharacterItem : BaseBean(), Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("xid")
    var xid: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("emoji")
    var emoji: String? = null

    @SerializedName("prompt")
    var prompt: String? = null

    @SerializedName("question")
    var question: String? = null

    @SerializedName("answer")
    var answer: String? = null

    // 0: members only (a non-VIP user is sent to subscribe), 1: free
    @SerializedName("is_vip")
    var isVip: Int = 0

    @SerializedName("is_exist")
    var isExist: Int = 1

    @SerializedName("use_num")
    var useNum: Int = 0

    var isSelect: Boolean = false

    var loading: Boolean = false

    /** The same flag under the name some callers use. */
    var isLoading: Boolean
        @JvmName("getIsLoadingAlias") get() = loading
        @JvmName("setIsLoadingAlias") set(value) { loading = value }

    fun useCount(): Int = useNum
}
