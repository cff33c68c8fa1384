/*
 * Wraps the user-profile requests. Each method builds the common JSON params, adds profile fields,
 * and sends them through X3fd388245d36377d323eca72.post(...).upJson(...).execute. It returns a new
 * MutableLiveData at once, which the callback fills later via postValue, so callers must observe
 * it rather than read it right away. Successful profile calls cache the returned UserBean through
 * X4bbb2aa871689494cc1a4de4.cacheUserInfo; errors show a toast, except in getTraitList, which only
 * logs.
 */
package com.vellalix.hepaikbdjp.ui.guide

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.lifecycle.MutableLiveData
import com.airbnb.network.X17284233cb998cd816fdf6e9
import com.airbnb.network.X3fd388245d36377d323eca72
import com.airbnb.network.X8b67acf8f4a0dec44e6df318
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.model.UserBean
import org.json.JSONArray

/**
 * 个人信息
 */
class UserInfoRepository : BaseModel() {

    /**
     * Posts 0 once a non-null UserBean has been cached and getKeyboardInfo called, and 1 on error.
     * feature is not a parameter: it is re-sent from the stored user's extra, or null when no user
     * is stored.
     */
    fun modifyUserExtras(
        gender: String?,
        birthday: String?,
        age: Int?,
        zodiac: String?,
    ): MutableLiveData<Int> {
        val result = MutableLiveData<Int>()
        val params = JsonUtils.getCommonParamJSONObject()
        params.put("gender", gender)
        params.put("birthday", birthday)
        params.put("age", age)
        params.put("star_sign", zodiac)
        // A null feature ends up absent from the JSON, because JSONObject.put removes a key whose
        // value is null.
        val feature = X3288217f77c83b70f2b9ba76.getUserBean()?.extra?.feature
        params.put("feature", feature)

        X3fd388245d36377d323eca72.post("https://server.example/keyboard/user/preset/upd")
            .upJson(params.toString())
            .execute(object : X8b67acf8f4a0dec44e6df318<UserBean>() {
                override fun onError(throwable: X17284233cb998cd816fdf6e9) {
                    ToastUtils.showShort(throwable.msg ?: "数据出错，请稍后重试")
                    result.postValue(1)
                }
                override fun onSuccess(userBean: UserBean?) {
                    userBean?.let {
                        X4bbb2aa871689494cc1a4de4.cacheUserInfo(it)
                        X4bbb2aa871689494cc1a4de4.getKeyboardInfo()
                        result.postValue(0)
                    }
                }
            })
        return result
    }


    /**
     * Same 0/1 result as modifyUserExtras, but the request also carries the trait and the selected
     * ids.
     */
    fun skipSetInfo(
        gender: String?,
        age: Int?,
        zodiac: String?,
        birthday: String?,
        trait: String?,
        ids: IntArray?
    ): MutableLiveData<Int> {
        val result = MutableLiveData<Int>()
        val params = JsonUtils.getCommonParamJSONObject()
        params.put("gender", gender)
        params.put("birthday", birthday)
        // An age of 0 is left out. A null age is also absent, since JSONObject.put with null
        // removes the key, so only nonzero ages are sent.
        if (age != 0) {
            params.put("age", age)
        }
        params.put("star_sign", zodiac)
        params.put("feature", trait)
        // Null ids give an empty array, so the ids key is always present.
        val jsonArr = JSONArray()
        ids?.forEach {
            jsonArr.put(it)
        }
        params.put("ids", jsonArr)
        X3fd388245d36377d323eca72.post("https://server.example/keyboard/user/skip")
            .upJson(params.toString()).execute(object :
                X8b67acf8f4a0dec44e6df318<UserBean>() {
                override fun onError(throwable: X17284233cb998cd816fdf6e9) {
                    ToastUtils.showShort(throwable.msg ?: "数据出错，请稍后重试")
                    result.postValue(1)
                }

                override fun onSuccess(userBean: UserBean?) {
                    userBean?.let {
                        X4bbb2aa871689494cc1a4de4.cacheUserInfo(it)
                        X4bbb2aa871689494cc1a4de4.getKeyboardInfo()
                        result.postValue(0)
                    }
                }

            })
        return result
    }

    /**
     * Unlike the two calls above, this posts the UserBean itself (null on error) and does not call
     * getKeyboardInfo.
     */
    fun getCreateUserInfo(
        gender: String?,
        birthday: String?,
        age: Int?,
        zodiac: String?,
        trait: String?,
        ids: IntArray?
    ): MutableLiveData<UserBean> {
        val result = MutableLiveData<UserBean>()
        val params = JsonUtils.getCommonParamJSONObject()
        // A null or blank gender falls back to the literal 男 before sending.
        params.put("gender", if (gender.isNullOrBlank()) "男" else gender)
        params.put("birthday", birthday)
        params.put("age", age)
        params.put("star_sign", zodiac)
        params.put("feature", trait)
        val jsonArr = JSONArray()
        ids?.forEach {
            jsonArr.put(it)
        }
        params.put("ids", jsonArr)
        X3fd388245d36377d323eca72.post("https://server.example/keyboard/user/preset/v2")
            .upJson(params.toString()).execute(object : X8b67acf8f4a0dec44e6df318<UserBean>() {

                override fun onSuccess(userBean: UserBean?) {
                    userBean?.let { X4bbb2aa871689494cc1a4de4.cacheUserInfo(it) }
                    result.postValue(userBean)
                }

                override fun onError(throwable: X17284233cb998cd816fdf6e9) {
                    ToastUtils.showShort(throwable.msg ?: "数据出错，请稍后重试")
                    result.postValue(null)
                }


            })

        return result
    }


    /**
     * Posts the returned list as it comes, or null on error. Errors go only to logD, with no
     * toast, so callers must handle null themselves.
     */
    fun getTraitList(gender: String?): MutableLiveData<List<CharacterItem>> {
        val result = MutableLiveData<List<CharacterItem>>()
        val params = JsonUtils.getCommonParamJSONObject()
        params.put("gender", gender)

        X3fd388245d36377d323eca72.post("https://server.example/keyboard/feature/list").upJson(params.toString())
            .execute(object : X8b67acf8f4a0dec44e6df318<List<CharacterItem>>() {

                override fun onSuccess(dataList: List<CharacterItem>?) {
                    result.postValue(dataList)
                }

                override fun onError(throwable: X17284233cb998cd816fdf6e9) {
                    logD("${throwable.code}${throwable.message}")
                    result.postValue(null)
                }
            })
        return result
    }

}
