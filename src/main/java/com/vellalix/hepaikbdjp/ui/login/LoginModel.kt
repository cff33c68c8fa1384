/*
 * Runs the phone login flows: sending a verification code, logging in by code or by token, and
 * binding a phone number. Each method adds its fields to the common JSON parameters, posts them,
 * and returns a new LiveData that its callback fills later. Failures are logged and shown as a
 * toast with the server's message or a fixed fallback. The methods differ in what they post on
 * failure and whether they cache the user.
 */
package com.vellalix.hepaikbdjp.ui.login

import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.LoginHelper
import androidx.lifecycle.MutableLiveData
import com.airbnb.network.ApiCallback
import com.airbnb.network.HttpClient
import com.airbnb.network.NetworkException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.UserBean

class LoginModel : BaseModel() {

    /**
     * Posts 0 when the code request succeeds and 1 when it fails.
     */
    fun getVerifyCode(mobile: String): MutableLiveData<Int?> {
        val mResult = MutableLiveData<Int?>()

        val rootParam = JsonUtils.getCommonParamJSONObject()
        rootParam.put("mobile", mobile)


        HttpClient.post("https://service.example/keyboard/user/code")
            .upJson(rootParam.toString())
            .execute(object : ApiCallback<Int>() {
                override fun onSuccess(bean: Int?) {
                    mResult.postValue(0)
                }

                // onCompleteOk also posts 0, so observers get 0 whether the client ends in
                // onSuccess or in this callback, possibly twice.
                override fun onCompleteOk() {
                    super.onCompleteOk()
                    mResult.postValue(0)
                }

                override fun onError(e: NetworkException) {
                    logD(e.code.toString() + e.message)
                    ToastUtils.showShort(e.msg ?: "网络异常")
                    mResult.postValue(1)
                }
            })

        return mResult!!
    }

    //登录
    fun loginOfMobile(mobile: String, verifyCode: String): MutableLiveData<UserBean?> {
        val mResult = MutableLiveData<UserBean?>()

        val rootParam = JsonUtils.getCommonParamJSONObject()
        rootParam.put("mobile", mobile)
        rootParam.put("code", verifyCode)
        // Gender comes from the user already cached by UserConfigManager and is null if no user or
        // extra is stored.
        val gender = UserConfigManager.getUserBean()?.extra?.gender
        rootParam.put("gender", gender)


        HttpClient.post("https://service.example/keyboard/user/login/mobile/v4")
            .upJson(rootParam.toString())
            .execute(object : ApiCallback<UserBean>() {
                override fun onSuccess(bean: UserBean?) {
                    if (bean != null) {
                        // The user xid is saved under "key_mm_kv_user_xid" only when it is
                        // non-blank, so an empty value never overwrites a stored one.
                        val xid = bean.userXid
                        if (!xid.isNullOrBlank()) {
                            MMKVUtil.setInformation("key_mm_kv_user_xid", xid)
                        }
                    }
                    // The bean is posted even when it is null, and this path caches no user
                    // through LoginHelper, unlike oauthLogin.
                    mResult.postValue(bean)
                }

                override fun onError(e: NetworkException) {
                    logD(e.code.toString() + e.message)
                    ToastUtils.showShort(e.msg ?: "登录失败，请重试")
                    // On failure observers get null, the same value as a successful response with
                    // no body.
                    mResult.postValue(null)
                }
            })
        return mResult!!
    }


    public fun bindPhone(mobile: String,verifyCode: String):MutableLiveData<UserBean?> {
        val mResult = MutableLiveData<UserBean?>()

        val rootParam = JsonUtils.getCommonParamJSONObject()
        rootParam.put("mobile", mobile)
        rootParam.put("code", verifyCode)

        HttpClient.post("https://service.example/keyboard/user/bind/mobile")
            .upJson(rootParam.toString())
            .execute(object : ApiCallback<UserBean>() {
                // A value is posted only for a non-null bean; a null body or an error posts
                // nothing, so observers of this LiveData then get no value.
                override fun onSuccess(bean: UserBean?) {
                    if (bean != null) {
                        mResult.postValue(bean)
                    }
                }

                override fun onError(e: NetworkException) {
                    logD(e.code.toString() + e.message)
                    ToastUtils.showShort(e.msg ?: "数据出错，请重试")
                }
            })
        return mResult
    }

    public fun oauthLogin(token: String):MutableLiveData<UserBean?> {
        val mResult = MutableLiveData<UserBean?>()

        val root = JsonUtils.getCommonParamJSONObject()
        // The login uses only the token under "login_token" and sends no mobile number or code.
        root.put("login_token", token)

        HttpClient.post("https://service.example/keyboard/user/login/mobile/v5")
            .upJson(root.toString())
            .execute(object : ApiCallback<UserBean>() {
                override fun onSuccess(bean: UserBean?) {
                    if (bean != null) {
                        // The user is cached before the bean is posted, so observers can read the
                        // stored user at once.
                        LoginHelper.cacheUserInfo(bean)
                    }
                    mResult.postValue(bean)
                }

                override fun onError(e: NetworkException) {
                    logD(e.code.toString() + e.message)
                    ToastUtils.showShort(e.msg ?: "登录失败，请重试")
                    mResult.postValue(null)
                }
            })


        return mResult
    }
}
