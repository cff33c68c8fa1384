/*
 * Describes one VIP product as decoded from JSON, with each field tied to its key through
 * SerializedName, plus two fields, selected and layoutType, that are set on the client. The huawei
 * field nests another VipProduct of the same shape. Through MultiItemEntity the product reports
 * layoutType as its item type, and isAliPayRenew is worked out from cid2 on every read.
 */
package com.vellalix.hepaikbdjp.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * vip商品
 */
class VipProduct : BaseBean(), Serializable, MultiItemEntity {

    /**
     * These are plain vals, not const, so they are read through the companion getter, and they are
     * the two values layoutType is expected to hold.
     */
    companion object {
        val ITEM_TYPE_PRICE = 0 //价格类型

        val ITEM_TYPE_DAILY_COST = 1 //日费用类型
    }

    /**
     * 华为商品 /
     */
    @SerializedName(value = "huawei")
    var huawei: VipProduct? = null

    /**
     * id /
     */
    @SerializedName(value = "productId")
    var productId: String? = null

    /**
     * 类型 /
     */
    @SerializedName(value = "type")
    var vipType = 0

    /**
     * 标题 /
     */
    @SerializedName(value = "title")
    var title: String? = null

    @SerializedName(value = "cid2")
    var cid2: String? = null

    @SerializedName(value = "price")
    var price = 0f

    /**
     * 优惠券价格 /
     */
    @SerializedName(value = "coupon_value")
    var couponVal = 0f

    /**
     * 订阅类型 /
     */
    @SerializedName(value = "sign_type")
    var signType = 0

    /**
     * 每日花费 /
     */
    @SerializedName(value = "day_price")
    var dailyCost: String? = null

    /**
     * 续费类型 /
     */
    @SerializedName(value = "renew_type")
    var renewType = 0

    /**
     * 标题标签 /
     */
    @SerializedName(value = "title_tag")
    var titleTag: String? = null

    /**
     * 顶部标签 /
     */
    @SerializedName(value = "header_tag")
    var headerTag: String? = null

    /**
     * 底部标签 /
     */
    @SerializedName(value = "bottom_tag")
    var bottomTag: String? = null

    /**
     * 优惠描述 /
     */
    @SerializedName(value = "discount_description")
    var discountDescription: String? = null

    /**
     * 剩余倒计时 /
     */
    @SerializedName(value = "discount_countdown")
    var discountCountdown = 0

    /**
     * 是否选中
     */
    var selected = false

    /**
     * 布局类型 /
     */
    var layoutType = ITEM_TYPE_PRICE


    /**
     * 是否支付宝续费，cid2 非空白时为真 /
     */
    var isAliPayRenew: Boolean = false
        get() {
            // The value is recomputed on every read and overwrites the backing field, so any value
            // assigned is lost: a cid2 of null or "  " gives false, while "a" gives true.
            field = !cid2.isNullOrBlank()
            return field
        }

    override val itemType: Int get() {
        return layoutType
    }
}
