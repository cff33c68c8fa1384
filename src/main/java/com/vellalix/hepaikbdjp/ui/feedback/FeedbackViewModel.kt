/*
 * Creates a FeedbackModel and passes each submission straight to it, returning its LiveData
 * unchanged: null on success, else the message to show.
 */
package com.vellalix.hepaikbdjp.ui.feedback

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.viewmodel.BaseViewModel

class FeedbackViewModel : BaseViewModel<FeedbackModel>() {

    override fun createModel(): FeedbackModel = FeedbackModel()

    /** null on success, else the message to show. */
    fun submit(type: String, content: String, contact: String, orderNo: String): MutableLiveData<String?> {
        return mModel.submit(type, content, contact, orderNo)
    }
}
