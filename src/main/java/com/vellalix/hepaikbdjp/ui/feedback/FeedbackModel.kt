/*
 * Sends one feedback submission. It builds a JSON body from the common parameters plus type,
 * content, contact and order_no, and posts it with no caching. The outcome comes back as a
 * LiveData that holds null on success or a message on error. The request is handed to addRequest
 * from BaseModel.
 */
package com.vellalix.hepaikbdjp.ui.feedback

import androidx.lifecycle.MutableLiveData
import com.airbnb.network.CachePolicy
import com.airbnb.network.Callback
import com.airbnb.network.HttpClient
import com.airbnb.network.NetworkException
import com.ixrivio.base.const_.HTTP_FEEDBACK_SUBMIT
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.logD

class FeedbackModel : BaseModel() {

    /**
     * 提交反馈. Posts null on success and the server's message (or a fixed hint) on failure.
     */
    fun submit(type: String, content: String, contact: String, orderNo: String): MutableLiveData<String?> {
        // Returned empty; a value arrives later, once, from whichever callback runs.
        val data = MutableLiveData<String?>()
        val params = JsonUtils.getCommonParamJSONObject().apply {
            put("type", type)
            put("content", content)
            put("contact", contact)
            put("order_no", orderNo)
        }
        addRequest(
            HttpClient.post(HTTP_FEEDBACK_SUBMIT)
                .upJson(params.toString())
                .cacheMode(CachePolicy.NO_CACHE)
                .execute(object : Callback<Int>() {
                    // The returned body is ignored; any success posts null.
                    override fun onSuccess(bean: Int?) {
                        data.postValue(null)
                    }

                    override fun onError(e: NetworkException) {
                        logD("${e.code}${e.message}")
                        // Code and message go only to the debug log; the user sees the server's
                        // msg or, when it is null, the fixed retry text.
                        data.postValue(e.msg ?: "提交失败，请稍后重试")
                    }
                })
        )
        return data
    }
}
