/*
 * Gson-mapped VIP pricing configuration: top-level fields hold Promotion, NoPaid and other offer
 * objects read from their JSON keys, plus a local needRefresh flag. The price, dayPrice and
 * productId getters in Promotion replace their stored value with the nested huawei Promotion's
 * value when payType is 4, huaweiEnvReady is true and huawei is set, so huaweiEnvReady has to be
 * set before those getters are read. newbieWelfareExists reads productId through that getter.
 */
package com.vellalix.hepaikbdjp.model

import androidx.annotation.Keep
import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VipConfig : BaseBean(), Serializable {

    @SerializedName("promotion")
    var promotion: Promotion? = null
    @SerializedName("newbie_welfare")
    var newbieWelfare: Promotion? = null
    @SerializedName("close")
    var close: Int = 0

    //不弹款首充ID
    @SerializedName("no_paid")
    var noPaid: NoPaid? = null

    /**
     * 专属优惠
     */
    @SerializedName("special_flow")
    var newSpecialOfferFlow: SpecialOfferBean? = null

    /**
     * 限时优惠
     */
    @SerializedName("special_detainment")
    var newSpecialOfferDetainment: SpecialOfferBean? = null

    @SerializedName("special_activities_close")
    var specialOfferActivitiesClose: SpecialOfferBean? = null


    @SerializedName("keyboards")
    var keyboards: List<KeyboardInfo>? = null
    //记录历史vip弹窗优惠
    @SerializedName(value = "detainment")
    var detainment: Promotion? = null


    //键盘次数用完 新增价格
    @SerializedName("kb_no_free_times")
    var kbNoFreeTimes: Promotion? = null

    //键盘次数用完 新增优惠倒计时挽留弹窗
    @SerializedName("kb_vip_pay_detainment")
    var kbVipPayDetainment: Promotion? = null

    @Keep
    class NoPaid : BaseBean(), Serializable {
        @SerializedName("discount")
        var discount = 0f

        @SerializedName("price")
        var price = 0f

        @SerializedName("coupon_value")
        var couponValue = 0f

        @SerializedName("countdown")
        var countdown = 0

        @SerializedName("expire")
        var expire = 0

        @SerializedName("title")
        var title: String? = null

        @SerializedName("productId")
        var productId: String? = null


        // vip类型 0 连续包月 1 1月 2 季度 3 年
        @SerializedName("type")
        var type = 0

        //支付类型：1google 2 USDT 3 微信 4 华为
        @SerializedName("pay_type")
        var payType = 1

        /** 1：跳转比特币支付页面 2:跳转paypal 页面支付 */
        @SerializedName("sign_type")
        var signType = 0
    }

    /**
     * Reused for promotion, newbieWelfare, detainment, kbNoFreeTimes and kbVipPayDetainment, and
     * nests itself under huawei.
     */
    @Keep
    class Promotion : BaseBean(), Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("discount")
        var discount: Float = 0F

        /**
         * 支付价格
         * huawei支付 返回HW 的原活动价
         */
        @SerializedName("price")
        var price: Float = 0F
            get() {
                // The getter writes the Huawei price into the backing field, so later reads keep
                // it even if the condition stops holding; e.g. price 9.9, huawei.price 8.8,
                // payType 4 and ready gives 8.8 from then on.
                if (payType == 4 && huaweiEnvReady && huawei != null) {
                    field = huawei?.price ?: 0F
                }
                return field
            }

        /**
         * 1天价格
         */
        @SerializedName("day_price")
        var dayPrice: String? = null
            get() {
                if (payType == 4 && huaweiEnvReady && huawei != null) {
                    // A null huawei dayPrice overwrites the stored value with null.
                    field = huawei?.dayPrice
                }
                return field
            }

        /**
         * 产品id
         */
        @SerializedName("productId")
        var productId: String? = null
            get() {
                if (payType == 4 && huaweiEnvReady && huawei != null) {
                    // Same swap as price, so callers reading productId get the Huawei id under the
                    // same condition.
                    field = huawei?.productId
                }
                return field
            }

        // vip类型 0 连续包月 1 1月 2 季度 3 年 4 终生
        @SerializedName("type")
        var vipType = 2

        //支付类型：1google 2 USDT 3 微信 4 华为
        @SerializedName("pay_type")
        var payType = 1

        /** 1：跳转比特币支付页面 2:跳转paypal 页面支付 */
        @SerializedName("sign_type")
        var signType = 0

        /**
         * 优惠均摊金额
         */
        @SerializedName("coupon_value")
        var couponValue: Float = 0F

        /**
         * 权限
         */
        @SerializedName("permissions")
        var permissions: List<Permission>? = null

        /**
         * 特权过期时间
         */
        @SerializedName("discount_countdown")
        var discountCountdown: Int = 0

        /**
         * 特权ICON
         */
        @SerializedName("float_icon")
        var floatIcon: String? = null

        /**
         * 特权描述
         */
        @SerializedName("discount_description")
        var discountDescription: String? = null

        /**
         * huawei 活动信息
         */
        @SerializedName("huawei")
        var huawei: Promotion? = null

        /**
         * Has no SerializedName key; while false, the three getters return their own stored
         * values.
         */
        var huaweiEnvReady: Boolean = false
    }

        /**
         * Not tied to a SerializedName key and starts false.
         */
        var needRefresh: Boolean = false

    /**
     * True only when newbieWelfare exists and its productId, read through the Huawei-aware getter,
     * is non-blank; an empty or whitespace id counts as absent.
     */
    fun newbieWelfareExists() : Boolean{
        return newbieWelfare != null && !newbieWelfare?.productId.isNullOrBlank()
    }
}
