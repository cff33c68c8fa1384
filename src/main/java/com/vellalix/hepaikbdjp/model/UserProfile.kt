/*
 * Gson-mapped user profile read from the listed JSON keys; absent keys leave strings and lists
 * null and integers 0, and Serializable lets it go through Java serialization.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserProfile : BaseBean(), Serializable {
    @SerializedName("name")
    var name: String? = null //名字

    @SerializedName("gender")
    var gender: String? = null //性别

    @SerializedName("birthday")
    var birthday: String? = null //生日

    /**
     * A missing age also reads 0, so 0 does not prove the server sent an age.
     */
    @SerializedName("age")
    var age: Int = 0 //年龄

    @SerializedName("star_sign")
    var starSign: String? = null //星座

    @SerializedName("persona_id")
    var personaId: Int = 0 //人设id

    @SerializedName("call")
    var call: String? = null //称呼

    @SerializedName("work")
    var work: String? = null //角色

    @SerializedName("hobby")
    var hobby: List<String>? = null //兴趣爱好

    @SerializedName("avatar")
    var avatar: String? = null //头像

    @SerializedName("update_time")
    var updateTime: String? = null //更新时间

    @SerializedName("create_time")
    var createTime: String? = null //创建时间

    @SerializedName("date_time")
    var dateTime: String? = null //生日

    @SerializedName("user_id")
    var userId: String? = null //用户设备Id

    @SerializedName("user_xid")
    var userXid: String? = null //用户xid

    /**
     * Numeric id defaults to 0 and is separate from the string userId and userXid keys.
     */
    @SerializedName("id")
    var id: Int = 0 //用户id

    /**
     * An absent status reads 0, the same value as the not-completed state.
     */
    @SerializedName("status")
    var status: Int = 0 // 状态：0未完善、1在工作、2工作结束、3失败

    @SerializedName("feature")
    var feature: List<String>? = null //用户特点
}
