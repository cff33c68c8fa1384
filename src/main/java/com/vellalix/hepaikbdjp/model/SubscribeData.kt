/*
 * Gson models for the membership page config. SubscribeData holds the product lists, comments,
 * benefit rows, broadcast barrage items and pay-detainment promotions. Permission says whether
 * members and free users have a benefit, and SpecialOfferBean describes one offer with its price,
 * coupon, remaining slots and benefit rows. SocialPlatform names an app a voice clip can be sent
 * to, and ItemType lists the keyboard settings panel entries. isAliPayRenew is the only computed
 * value; Gson fills everything else from the keys shown.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 会员页配置 (member/config).
 */
class SubscribeData : BaseBean(), Serializable {
    @SerializedName("members")
    var members: MutableList<VipProduct>? = null

    // 跳过引导时展示的商品，非空时优先于 members
    @SerializedName("skip_members")
    var skipMembers: MutableList<VipProduct>? = null

    @SerializedName("comments")
    var comments: MutableList<VipBenefit>? = null

    @SerializedName("permissions")
    var permissions: List<Permission>? = null

    @SerializedName("broadcasts")
    var broadcasts: List<BarrageItem>? = null

    @SerializedName("pay_detainments")
    var payDetainments: List<VipConfig.Promotion>? = null
}

/**
 * 会员权益行: vipUserPer / freeUserPer tell whether members / free users have it.
 */
class Permission : BaseBean(), Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("vip_user_per")
    var vipUserPer: Boolean = false

    @SerializedName("free_user_per")
    var freeUserPer: Boolean = false
}

/**
 * 开通播报弹幕
 */
class BarrageItem : BaseBean(), Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("icon")
    var icon: String? = null
}

/**
 * BenefitItem and VipBenefit are the same class, the element type of SubscribeData.comments.
 */
typealias BenefitItem = VipBenefit

/**
 * 专属/限时优惠
 */
class SpecialOfferBean : BaseBean(), Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("activities_direction")
    var activitiesDirection: String? = null

    /**
     * This key is camel-case, unlike the snake_case keys around it, so a rename must keep
     * "productId" exactly.
     */
    @SerializedName("productId")
    var productId: String? = null

    @SerializedName("price")
    var price: Float = 0F

    @SerializedName("coupon_value")
    var couponValue: Float = 0F

    // 剩余名额
    @SerializedName("residue")
    var residue: Int = 0

    @SerializedName("discount_description")
    var discountDescription: String? = null

    /**
     * The JSON key "type" is read into vipType; the Kotlin name differs from the key.
     */
    @SerializedName("type")
    var vipType: Int = 0

    @SerializedName("sign_type")
    var signType: Int = 0

    @SerializedName("cid2")
    var cid2: String? = null

    @SerializedName("permissions")
    var permissions: List<Permission>? = null

    /**
     * 是否支付宝续费，cid2 非空白时为真 (as VipProduct)
     */
    val isAliPayRenew: Boolean
        get() = !cid2.isNullOrBlank()
}

/**
 * 变声可发送的平台
 */
class SocialPlatform : BaseBean(), Serializable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("package_name")
    var packageName: String? = null

    @SerializedName("icon")
    var icon: String? = null
}

/**
 * 键盘设置面板的功能项
 */
enum class ItemType {
    /**
     * Entries follow declaration order, so any code that stores or compares ordinal() values
     * changes meaning if they are reordered.
     */
    CHANGE_KEYBOARD,
    BECOME_VIP,
    INTIMACY,
    USE_TUTORIAL,
    CHARACTER_MARKET
}
