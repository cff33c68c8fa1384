/*
 * Gson models for the keyboard persona lists. KeyboardListBean pairs the user's keyboard keys
 * (KeyboardInfo) with plugs, a list of CharacterItem. CategoryItem groups CharacterItems under a
 * category, and HotSearchData holds hot words and ranked CharacterItems. The isSelected and
 * loading flags have no @SerializedName and hold local UI state.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 用户键盘上的一个人设按键。
 */
class KeyboardInfo : BaseBean(), Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("emoji")
    var emoji: String? = null

    var isSelected: Boolean = false

    var loading: Boolean = false

    /** The same flag under the name some callers use. */
    var selected: Boolean
        @JvmName("getSelectedAlias") get() = isSelected
        @JvmName("setSelectedAlias") set(value) { isSelected = value }

    /** The same flag under the name some callers use. */
    var isLoading: Boolean
        @JvmName("getIsLoadingAlias") get() = loading
        @JvmName("setIsLoadingAlias") set(value) { loading = value }
}

class KeyboardListBean : BaseBean(), Serializable {
    @SerializedName("keyboards")
    var keyboards: List<KeyboardInfo>? = null

    @SerializedName("plugs")
    var plugs: List<CharacterItem>? = null
}

class CategoryItem : BaseBean(), Serializable {
    @SerializedName("category")
    var category: String? = null

    @SerializedName("info")
    var info: List<CharacterItem>? = null

    // 是否显示排名序号
    @SerializedName("show_order")
    var showOrder: Int = 0

    var isSelected: Boolean = false
}

class HotSearchData : BaseBean(), Serializable {
    @SerializedName("hot_words")
    var hotWords: List<String>? = null

    @SerializedName("hot_ranks")
    var hotRanks: List<CharacterItem>? = null
}
