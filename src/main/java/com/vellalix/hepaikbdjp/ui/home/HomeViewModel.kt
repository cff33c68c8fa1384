/*
 * Passes each home-screen request to mModel and returns its LiveData unchanged for the UI to
 * observe; createModel supplies a new HomeModel.
 */
package com.vellalix.hepaikbdjp.ui.home

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.model.VipConfig

class HomeViewModel : BaseViewModel<HomeModel>() {

    // 首页数据
    fun getHomeData(installedAlipay: Int): MutableLiveData<VipConfig> {
        // No callback is passed, so resultCallback stays null and only the returned LiveData
        // reports completion.
        return mModel.getHomeData(installedAlipay)
    }

    // 热门角色列表
    fun characterHotList(): MutableLiveData<List<CharacterItem>> {
        return mModel.characterHotList()
    }

    // 排行榜角色列表
    fun characterRankList(): MutableLiveData<List<CharacterItem>> {
        return mModel.characterRankList()
    }

    // 添加到键盘
    fun addToKeyboard(id: Int): MutableLiveData<Int> {
        // The LiveData carries 0 for success and 1 for failure.
        return mModel.addToKeyboard(id)
    }

    override fun createModel(): HomeModel {
        return HomeModel()
    }
}
