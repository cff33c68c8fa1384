/*
 * Gson-mapped offer record; absent JSON keys leave fields at 0 or null.
 */
package com.vellalix.hepaikbdjp.model

import androidx.annotation.Keep
import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Only id is a constructor property, so data-class equals, hashCode and copy see id alone.
 */
@Keep
data class PriceOffer(
    var id: Int = 0
) : BaseBean() {
    @SerializedName("original_price")
    var originalPrice = 0 // 原价 分

    @SerializedName("current_price")
    var currentPrice = 0 //  支付价格 分

    @SerializedName("discount")
    var discount = 0 // 折扣

    @SerializedName("exp")
    var expire = 0 // 过期时间 秒

    @SerializedName("status")
    var status = 0 // 状态 1显示 0不显示

    @SerializedName("valid_vip_type")
    var validVipTypeList: List<Int>? = null // 有效vip类型

}
