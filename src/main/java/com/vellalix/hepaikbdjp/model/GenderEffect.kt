/*
 * Pairs a male and a female effect URL, both non-null and required by the constructor.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GenderEffect(
    @SerializedName("male_effect_url") var maleEffectUrl: String,
    @SerializedName("female_effect_url") var femaleEffectUrl: String
) : BaseBean(), Serializable
