/*
 * Gson models for the usage tutorials. TutorialCategory groups TutorialItems under a category
 * name. Each item has a title, a text, one img, an image list and a video list, and every list
 * entry pairs a URL with a thumbnail. There is no logic, and every field is null when its key is
 * absent.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TutorialCategory : BaseBean(), Serializable {
    @SerializedName("category")
    var category: String? = null

    @SerializedName("info")
    var info: List<TutorialItem>? = null
}

/**
 * 使用教程: a title and text with either videos or images.
 */
class TutorialItem : BaseBean(), Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("word")
    var word: String? = null

    @SerializedName("img")
    var img: String? = null

    @SerializedName("img_list")
    var imgList: List<TutorialImageBean>? = null

    @SerializedName("video")
    var video: List<VideoBean>? = null

    class TutorialImageBean : BaseBean(), Serializable {
        @SerializedName("img_url")
        var imgUrl: String? = null

        @SerializedName("thumbnail")
        var thumbnail: String? = null
    }

    class VideoBean : BaseBean(), Serializable {
        @SerializedName("video_url")
        var videoUrl: String? = null

        @SerializedName("thumbnail")
        var thumbnail: String? = null
    }
}
