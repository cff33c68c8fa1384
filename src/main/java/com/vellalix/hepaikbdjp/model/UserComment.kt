/*
 * Comment entry that Gson fills from the nickname, day and content keys; day stays 0 when the key
 * is absent.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 用户评论
 */
class UserComment : BaseBean(), Serializable {
    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("day")
    var day: Int = 0

    @SerializedName("content")
    var content: String? = null
}
