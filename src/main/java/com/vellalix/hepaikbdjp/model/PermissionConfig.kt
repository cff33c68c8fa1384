/*
 * Config decoded from JSON: a music URL, a title, a BenefitItem list and button text, all nullable
 * and null by default.
 */
package com.vellalix.hepaikbdjp.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements only Serializable, unlike the BaseBean models beside it.
 */
class PermissionConfig : Serializable {
    @SerializedName(value = "music_url")
    var musicUrl: String? = null
    @SerializedName(value = "permission_title")
    var permissionTitle: String? = null//权益标题
    @SerializedName(value = "permissions")
    var permissions: List<BenefitItem>? = null
    @SerializedName(value = "subscribe_btn_text")
    var subscribeBtnText: String? = null
}
