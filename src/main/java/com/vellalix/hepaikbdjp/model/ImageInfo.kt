/*
 * Gson-mapped image record: url, plus width and height that stay 0 when the JSON omits them.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ImageInfo : BaseBean(), Serializable {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("width")
    var width = 0

    @SerializedName("height")
    var height = 0
}
