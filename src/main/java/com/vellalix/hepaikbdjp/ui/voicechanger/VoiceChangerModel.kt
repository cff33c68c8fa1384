/*
 * Sends the voice changer's POST requests and passes their results to callers. Each request starts
 * from the shared common parameter JSON, bypasses the cache, and is registered through addRequest.
 * The two list calls return a new LiveData that fills later, and the speech call reports back
 * through a callback.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import androidx.lifecycle.MutableLiveData
import com.airbnb.network.ApiCallback
import com.airbnb.network.CachePolicy
import com.airbnb.network.HttpClient
import com.airbnb.network.NetworkException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD

class VoiceChangerModel : BaseModel() {


    /**
     * # <语音信息列表>
     * path: keyboard/voice/info/list
     */
    fun getVoiceInfoList(): MutableLiveData<List<VoiceCategory>?> {
        // A new LiveData is made on each call, so callers must observe the returned object; the
        // value arrives later through postValue.
        val data = MutableLiveData<List<VoiceCategory>?>()
        val requestParams = JsonUtils.getCommonParamJSONObject()
        addRequest(
            HttpClient.post("https://api.voice.example/keyboard/voice/info/list")
                .upJson(requestParams.toString())
                .cacheMode(CachePolicy.NO_CACHE)
                .execute(object : ApiCallback<List<VoiceCategory>>() {
                    override fun onSuccess(bean: List<VoiceCategory>?) {
                        // A successful response with no body becomes an empty list, so observers
                        // can tell empty data apart from failure.
                        data.postValue(bean ?: arrayListOf())
                    }

                    override fun onError(e: NetworkException) {
                        logD("${e.code}${e.message}")
                        // A null value means the request failed; unlike getVoiceNewList, no toast
                        // is shown here.
                        data.postValue(null)
                    }
                })
        )
        return data
    }

    /**
     * # <新语音包>
     * path: keyboard/voice/new/list
     */
    fun getVoiceNewList(): MutableLiveData<List<VoiceCategory>?> {
        val data = MutableLiveData<List<VoiceCategory>?>()
        val requestParams = JsonUtils.getCommonParamJSONObject()
        addRequest(
            HttpClient.post("https://api.voice.example/keyboard/voice/new/list")
                .upJson(requestParams.toString())
                .cacheMode(CachePolicy.NO_CACHE)
                .execute(object : ApiCallback<List<VoiceCategory>>() {
                    override fun onSuccess(bean: List<VoiceCategory>?) {
                        data.postValue(bean ?: arrayListOf())
                    }

                    override fun onError(e: NetworkException) {
                        logD("${e.code}${e.message}")
                        val msg = e.msg
                        // The server message is shown if present; otherwise a fixed fallback text
                        // is shown.
                        ToastUtils.showShort(if (msg == null) "数据出错，请稍后再试" else msg)
                        data.postValue(null)
                    }
                })
        )
        return data
    }

    /**
     * # <合成语音>
     * path: keyboard/voice/speech/v2
     */
    fun generateVoiceSpeech(
        voiceId: Int, userWords: String,
        callback: (code: Int?, desc: String?, result: VoiceSpeechBean?) -> Unit
    ) {
        val requestParams = JsonUtils.getCommonParamJSONObject()
        // The voice id and the user's text are added to the common parameters before sending.
        requestParams.put("id", voiceId)
        requestParams.put("user_words", userWords)
        addRequest(
            HttpClient.post("https://api.voice.example/keyboard/voice/speech/v2")
                .upJson(requestParams.toString())
                .cacheMode(CachePolicy.NO_CACHE)
                .execute(object : ApiCallback<VoiceSpeechBean>() {
                    override fun onSuccess(bean: VoiceSpeechBean?) {
                        // Success always reports code 0 with no description.
                        callback.invoke(0, null, bean)
                    }

                    override fun onError(e: NetworkException) {
                        // The description prefers msg and falls back to message; the result is
                        // always null on error.
                        callback.invoke(e.code, if (e.msg == null) e.message else e.msg, null)
                    }
                })
        )
    }
}
