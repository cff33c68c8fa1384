/*
 * Gson model of the user profile: ids, nickname, avatar, phone, bound WeChat and Huawei accounts,
 * VIP type and expiry, free-use counts, and an Extra block of personal details. The class has no
 * logic. In Extra, close and age are nullable Ints, so an absent value reads as null. The
 * top-level counts are plain Ints, so they read as 0 instead.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 用户信息。A blank userId means no user yet; a non-empty userXid means logged in.
 */
class UserBean : BaseBean(), Serializable {
    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("user_xid")
    var userXid: String? = null

    @SerializedName("nick_name")
    var nickName: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    // 绑定的微信/华为账号，空表示未绑定
    @SerializedName("wechat")
    var wechat: String? = null

    @SerializedName("huawei")
    var huawei: String? = null

    // vip类型 0 非会员，8 终生
    @SerializedName("vip_type")
    var vipType: Int = 0

    @SerializedName("vip_of_type")
    var vipOfType: String? = null

    // 到期日期，"0001-01-01" 表示不过期
    @SerializedName("exp")
    var exp: String? = null

    @SerializedName("speech_free_times")
    var speechFreeTimes: Int = 0

    /**
     * The key is screenshot_free, while the property is spelled screenShotFree.
     */
    @SerializedName("screenshot_free")
    var screenShotFree: Int = 0

    @SerializedName("extra")
    var extra: Extra? = null

    class Extra : BaseBean(), Serializable {
        // "男" / "女"
        @SerializedName("gender")
        var gender: String? = null

        // 亲密度
        @SerializedName("close")
        var close: Int? = null

        @SerializedName("birthday")
        var birthday: String? = null

        @SerializedName("age")
        var age: Int? = null

        @SerializedName("star_sign")
        var starSign: String? = null

        @SerializedName("feature")
        var feature: String? = null
    }
}
