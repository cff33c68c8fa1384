/*
 * Gson response carrying code and msg, with the JSON data field mapped onto imageUrl.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 图片响应
 */
class ImageResponse : BaseBean() {
    @SerializedName("data")
    var imageUrl: String? = null

    var code: Int = 0

    var msg: String? = null
}
