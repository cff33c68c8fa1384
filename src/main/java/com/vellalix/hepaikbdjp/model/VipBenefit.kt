/*
 * Benefit entry that Gson fills from same-named JSON keys; the class is Serializable, so it can
 * also go through Java serialization.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * VIP权益
 */
class VipBenefit : BaseBean(), Serializable {
    @SerializedName("icon")
    var icon: String?=null

    @SerializedName("title")
    var title: String?=null

    @SerializedName("feature")
    var feature: String?=null

    @SerializedName("contents")
    var contents: String?=null

    /**
     * This stays 5 when the JSON omits evaluate, because the class has a no-arg constructor that
     * runs this initializer.
     */
    @SerializedName("evaluate")
    var evaluate: Int = 5

    @SerializedName("vipDescription")
    var vipDescription: String?=null
}
