/*
 * Exposes CharacterModel's requests to the UI layer, passing each call straight through and
 * returning the model's LiveData unchanged. createModel supplies a new CharacterModel, and the
 * other methods reach it through mModel.
 */
package com.vellalix.hepaikbdjp.ui.character

import androidx.lifecycle.MutableLiveData

import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.model.CategoryItem
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.model.HotSearchData

class CharacterViewModel : BaseViewModel<CharacterModel>() {

    override fun createModel(): CharacterModel {
        return CharacterModel()
    }

    /**
     * 获取人榜数据
     * @param period 时间周期，默认为本周
     */
    fun getCharacterRank(
        period: CharacterPeriod = CharacterPeriod.WEEK
    ): MutableLiveData<List<CharacterItem>> {
        return mModel.getCharacterRank(period)
    }

    /**
     * 获取人物个性设置信息
     */
    fun getPersonalSettingInfo(): MutableLiveData<List<CategoryItem>> {
        return mModel.getPersonalSettingInfo()
    }

    /**
     * 获取推荐搜索数据
     */
    fun getRecommendSearch(): MutableLiveData<HotSearchData> {
        return mModel.recommendSearch()
    }

    /**
     * 搜索人物
     * @param searchWords 搜索词
     */
    fun search(searchWords: String): MutableLiveData<List<CharacterItem>> {
        return mModel.searchCharacter(searchWords)
    }

    /**
     * The LiveData holds 0 when the add succeeds and 1 when it fails, as posted by the model.
     */
    fun addToKeyboard(id: Int): MutableLiveData<Int> {
        return mModel.addToKeyboard(id)
    }

    fun cleanRequest() {
        super.onCleared()
    }
}
