/*
 * A view model that forwards account-closure cancellation and global config loading to the
 * SplashModel built by createModel, and returns the model's LiveData unchanged.
 */
package com.vellalix.hepaikbdjp.ui.splash

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.viewmodel.BaseViewModel

class SplashViewModel : BaseViewModel<SplashModel>() {

    fun cancelCloseAccount(
        callback: (Int) -> Unit
    ) {
        mModel.cancelCloseAccount(callback)
    }

    /**
     * 获取全局配置
     */
    fun getGlobalConfig(isNew:Int?=0): MutableLiveData<Int> = mModel.getGlobalConfig(isNew)

    override fun createModel() = SplashModel()

    fun preLoadData() {
    }

}
