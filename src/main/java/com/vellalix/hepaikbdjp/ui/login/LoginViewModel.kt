/*
 * Exposes the login actions to the UI by passing each call to a LoginModel and returning its
 * LiveData. Each call starts a new request and returns a new LiveData.
 */
package com.vellalix.hepaikbdjp.ui.login

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.model.UserBean

class LoginViewModel : BaseViewModel<LoginModel?>() {
    override fun createModel(): LoginModel? {
        return LoginModel()
    }

    fun getVerifyCode(mobile: String): MutableLiveData<Int?> {
        // If createModel has not set mModel, the !! throws before any request is sent.
        return mModel!!.getVerifyCode(mobile)
    }

    fun loginOfMobile(
        mobile: String,
        verifyCode: String
    ): MutableLiveData<UserBean?> {
        return mModel!!.loginOfMobile(mobile, verifyCode)
    }

    fun bindPhone(mobile: String,verifyCode: String):MutableLiveData<UserBean?> {
        // The returned LiveData may never get a value, because the model posts here only for a
        // non-null user.
        return mModel!!.bindPhone(mobile,verifyCode)
    }

    fun oauthLogin(token: String):MutableLiveData<UserBean?> {
        return mModel!!.oauthLogin(token)
    }

}
