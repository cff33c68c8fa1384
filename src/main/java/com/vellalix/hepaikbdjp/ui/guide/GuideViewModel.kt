/*
 * Gives the guide screens access to user-profile operations. Each method passes its arguments
 * unchanged to mModel and returns the LiveData it gets back, so results arrive however the
 * repository delivers them. Nothing is cached, checked or transformed here.
 */
package com.vellalix.hepaikbdjp.ui.guide

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.model.UserBean
import com.vellalix.hepaikbdjp.model.CharacterItem
import org.json.JSONException

/**
 * 创建用户信息
 */
class GuideViewModel: BaseViewModel<UserInfoRepository>() {

    /**
     * 跳过设置信息
     */
    @Throws(JSONException::class)
    fun skipSetInfo(gender: String?, age: Int?,
                          zodiac:String?, birthday: String?, trait: String?,
                          ids: IntArray?): MutableLiveData<Int>{
        // Here age comes before birthday, unlike getCreateUserInfo and modifyUserExtras, so each
        // caller must follow that method's own parameter order.
        return mModel.skipSetInfo(gender,age,zodiac,birthday,trait,ids)
    }


    /**
     * 上传用户信息
     */
    fun getCreateUserInfo(gender: String?, birthday: String?, age:Int?,
                          zodiac:String?,trait: String?,
                          ids: IntArray?): MutableLiveData<UserBean>{
        return mModel.getCreateUserInfo(gender,birthday,age,zodiac,trait,ids)
    }

    /**
     * 补充用户信息
     */
    fun modifyUserExtras(gender: String?,birthday: String?,age:Int?,
                         zodiac: String?): MutableLiveData<Int>{
        return mModel.modifyUserExtras(gender,birthday,age,zodiac)
    }

    /**
     * 获取性格列表
     */
    @Throws(JSONException::class)
    fun getTraitList(gender: String?): MutableLiveData<List<CharacterItem>>{
        return mModel.getTraitList(gender)
    }

    /**
     * Supplies a new UserInfoRepository as this view model's model.
     */
    override fun createModel(): UserInfoRepository {
        return UserInfoRepository()
    }
}
