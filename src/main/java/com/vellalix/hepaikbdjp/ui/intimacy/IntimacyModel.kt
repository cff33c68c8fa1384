/*
 * Fetches the intimacy list and saves a changed intimacy value over HTTP, turning each callback
 * into a value posted on a new LiveData. Each method sends the common JSON parameters, with cache
 * mode NO_CACHE, and returns its LiveData before the response arrives. Errors are logged, and the
 * caller gets a fallback value instead of an exception.
 */
package com.vellalix.hepaikbdjp.ui.intimacy

import androidx.core.app.datasupply.LoginHelper
import androidx.lifecycle.MutableLiveData
import com.airbnb.network.ApiCallback
import com.airbnb.network.CachePolicy
import com.airbnb.network.HttpClient
import com.airbnb.network.NetworkException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.IntimacyBean
import com.vellalix.hepaikbdjp.model.UserBean

class IntimacyModel : BaseModel() {

    fun getIntimacyList() : MutableLiveData<List<IntimacyBean>?> {
        // A new LiveData is made on every call, so each call sends its own request and only the
        // returned instance gets this result.
        val mResult = MutableLiveData<List<IntimacyBean>?>()

        val rootParam = JsonUtils.getCommonParamJSONObject()

        HttpClient.post("https://service.example/keyboard/close/list")
            .upJson(rootParam.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(object : ApiCallback<List<IntimacyBean>?>() {
                override fun onSuccess(bean: List<IntimacyBean>?) {
                    // A null body becomes an empty list, so observers get a list here, never null.
                    mResult.postValue(bean ?: ArrayList())
                }

                override fun onError(e: NetworkException) {
                    logD(e.code.toString() + e.message)
                    // A failed request also posts an empty list, so observers see the same value
                    // for "no items" and "request failed".
                    mResult.postValue(ArrayList<IntimacyBean>())
                }
            })

        return mResult!!
    }

    /**
     * Posts 0 on success and 1 on error. A null body also posts 0, as the server saved the change.
     */
    fun modifyIntimacy(intimacy:Int):MutableLiveData<Int?> {
        val mResult = MutableLiveData<Int?>()
        val rootParam = JsonUtils.getCommonParamJSONObject()
        // The new value goes under the key "close" next to the common parameters.
        rootParam.put("close", intimacy)

        HttpClient.post("https://service.example/keyboard/user/close")
            .upJson(rootParam.toString())
            .cacheMode(CachePolicy.NO_CACHE)
            .execute(object : ApiCallback<UserBean>() {
                override fun onSuccess(bean: UserBean?) {
                    if (bean != null) {
                        // The returned user is cached through LoginHelper before observers get 0,
                        // so their reads already see the saved value.
                        LoginHelper.cacheUserInfo(bean)
                        mResult.postValue(0)
                        //修改成功
                        ToastUtils.showShort("修改成功")
                    } else {
                        mResult.postValue(0)
                    }
                }

                override fun onError(e: NetworkException) {
                    logD(e.code.toString() + e.message)
                    // The toast shows the server's message when there is one, or a fixed fallback
                    // text.
                    mResult.postValue(1)
                    //修改失败
                    ToastUtils.showShort(e.msg ?: "数据出错，请稍后重试")
                }
            })
        return mResult
    }
}
