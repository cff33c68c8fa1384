/*
 * Exposes the intimacy list and intimacy change to the UI by passing each call to an IntimacyModel
 * and returning that model's LiveData unchanged.
 */
package com.vellalix.hepaikbdjp.ui.intimacy

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.model.IntimacyBean

class IntimacyViewModel : BaseViewModel<IntimacyModel?>() {
    override fun createModel(): IntimacyModel? {
        return IntimacyModel()
    }

    fun getIntimacyList(): MutableLiveData<List<IntimacyBean>?> {
        // mModel is expected to be set from createModel; if it is null, the !! throws here.
        return mModel!!.getIntimacyList()
    }

    fun modifyIntimacy(intimacy:Int):MutableLiveData<Int?> {
        return mModel!!.modifyIntimacy(intimacy)
    }

}
