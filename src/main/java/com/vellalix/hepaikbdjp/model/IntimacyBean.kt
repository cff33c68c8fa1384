package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 亲密度区间: the relation name for intimacy values from min to max.
 */
class IntimacyBean : BaseBean(), Serializable {
    @SerializedName("relation")
    var relation: String? = null

    @SerializedName("min")
    var min: Int = 0

    @SerializedName("max")
    var max: Int = 0
}
