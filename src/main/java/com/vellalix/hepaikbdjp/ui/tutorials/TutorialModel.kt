/*
 * Fetches tutorial categories with a POST that carries the common JSON parameters. It returns a
 * LiveData at once, and the callback fills it later through postValue, so the callback need not
 * run on the main thread.
 */
package com.vellalix.hepaikbdjp.ui.tutorials

import androidx.lifecycle.MutableLiveData
import com.airbnb.network.ApiCallback
import com.airbnb.network.HttpClient
import com.airbnb.network.NetworkException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.TutorialCategory

class TutorialModel : BaseModel() {
    fun getTutorialsList(): MutableLiveData<List<TutorialCategory>> {
        val data = MutableLiveData<List<TutorialCategory>>()
        val post = HttpClient.post("https://api.example/keyboard/course/list")
        val requestParam = JsonUtils.getCommonParamJSONObject()
        post.upJson(requestParam.toString()).execute(object : ApiCallback<List<TutorialCategory>>() {
            override fun onSuccess(bean: List<TutorialCategory>?) {
                if (bean != null) {
                    // A null body on success posts nothing.
                    data.postValue(bean)
                }
            }

            override fun onError(e: NetworkException) {
                logD(e.code.toString() + e.message)
                ToastUtils.showShort(e.msg ?: "数据出错，请稍后再试")
                // Observers must accept null here even though the declared type is a list.
                data.postValue(null)

            }

            override fun onCompleteOk() {
                super.onCompleteOk()
                // Posts an empty list whenever onCompleteOk runs; postValue keeps only the latest
                // pending value, so the last post decides what observers see.
                data.postValue(ArrayList())
            }

        })
        return data
    }
}
