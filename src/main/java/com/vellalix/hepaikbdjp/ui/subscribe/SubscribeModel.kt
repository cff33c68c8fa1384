/*
 * Sends payment-related JSON requests without caching, each built on JsonUtils' common parameters,
 * and returns results either through a fresh MutableLiveData or through a callback.
 * getSubscribeData and preSubscribeData send the same member-config request and differ only in how
 * they deliver the result. Before delivering a non-null config, both pass its payDetainments to
 * X3288217f77c83b70f2b9ba76. prePayOrder creates an order, and queryPayOrderState then polls that
 * order's state by its prepay id, retrying up to five times when a request fails. The class itself
 * keeps no state between calls.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.lifecycle.MutableLiveData

import com.airbnb.network.X17284233cb998cd816fdf6e9
import com.airbnb.network.X3134901b34eb18e14cd6b8fc
import com.airbnb.network.X3fd388245d36377d323eca72
import com.airbnb.network.X8b67acf8f4a0dec44e6df318
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.logD
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.model.SubscribeData
import com.vellalix.hepaikbdjp.model.WxPayOrder

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

import org.json.JSONException
import org.json.JSONObject

class SubscribeModel : BaseModel() {

    fun getSubscribeData(
        isInstallAlipay: Int,
        addLauncherCount: Int
    ): MutableLiveData<SubscribeData> {
        val data = MutableLiveData<SubscribeData>()
        val json = JsonUtils.getCommonParamJSONObject()
        // The stored "key_is_first_open" flag, read with false as its default, is sent as 1 when
        // true and 0 otherwise.
        json.put("is_new", if (MMKVUtil.getInformation("key_is_first_open",false)) 1 else 0)
        json.put("is_install_alipay", isInstallAlipay)
        // The caller's addLauncherCount is added to the recorded launcher count, so 3 recorded
        // launches plus 1 sends 4.
        json.put("app_start_num", X3288217f77c83b70f2b9ba76.getEventSingleTimes("key_mm_launcher_times")+addLauncherCount)
        X3fd388245d36377d323eca72.post("https://api.example/keyboard/member/config").upJson(json.toString()).cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
            .execute(object : X8b67acf8f4a0dec44e6df318<SubscribeData?>() {
                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    logD("${e.code}${e.message}")
                    // On failure observers receive null, so they must accept a null SubscribeData.
                    data.postValue(null)
                }
                override fun onSuccess(bean: SubscribeData?) {
                    bean?.let {
                        // payDetainments is handed over before the value is posted, and only when
                        // the bean is non-null.
                        X3288217f77c83b70f2b9ba76.updatePayDetainments(it.payDetainments)
                    }
                    // A null bean is posted as well, so observers see null both here and on error.
                    data.postValue(bean)
                }
            })
        return data
    }

    /**
     * JSONException can come from the json.put calls.
     */
    @Throws(JSONException::class)
    fun prePayOrder(payMode:PayMode, productId: String): MutableLiveData<WxPayOrder> {
        val data = MutableLiveData<WxPayOrder>()
        val json = JsonUtils.getCommonParamJSONObject()
        json.put("product_id", productId)
        json.put("pay_type", payMode.value)
        X3fd388245d36377d323eca72.post("https://api.example/keyboard/android/prepay").upJson(json.toString()).cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
            .execute(object : X8b67acf8f4a0dec44e6df318<WxPayOrder?>() {
                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    logD("${e.code}${e.message}")
                    data.postValue(null)
                }

                override fun onSuccess(bean: WxPayOrder?) {
                    // A null bean posts nothing, unlike onError, which posts null.
                    bean?.let {
                        data.postValue(it)
                    }
                }
            })
        return data
    }

    /**
     * Polling starts with 5 attempts, and the LiveData gets 0 or -1 from the first successful
     * response. If every attempt fails, nothing is posted.
     */
    fun queryPayOrderState(prePayOrderId:String,payMode:PayMode): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        looperQueryOrderState(prePayOrderId, payMode, 5){ result->
            data.postValue(result)
        }
        return data
    }

    fun looperQueryOrderState(prePayOrderId:String,payMode:PayMode,looperTimes:Int, callback:(Int)->Unit){
        // This ends the recursion, so a start value of 5 allows at most 5 requests: 5, 4, 3, 2, 1,
        // then 0 returns.
        if (looperTimes<=0) return
        val json = JsonUtils.getCommonParamJSONObject()
        json.put("prepay_id", prePayOrderId)
        json.put("pay_type", payMode.value)
        X3fd388245d36377d323eca72.post("https://api.example/keyboard/android/pay/query").upJson(json.toString()).cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
            .execute(object : X8b67acf8f4a0dec44e6df318<String?>() {
                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    // runBlocking holds the thread running this callback for the one-second delay
                    // before the next attempt.
                    runBlocking {
                        delay(1000)
                        looperQueryOrderState(prePayOrderId,payMode,looperTimes-1,callback)
                    }
                }

                override fun onSuccess(bean: String?) {
                    val jsonObject = JSONObject(bean?:"")
                    // Only a body whose code field is 0 yields 0. Any other code, or a missing one
                    // through the -1 default, yields -1, and no further attempt is made.
                    if (jsonObject.optInt("code", -1) == 0) callback.invoke(0)
                    else callback.invoke(-1)
                }
            })
    }

    /**
     * This sends the same request as getSubscribeData but passes the result straight to the
     * callback instead of a LiveData.
     */
    fun preSubscribeData(
        isInstallAlipay: Int,
        addLauncherCount: Int,
        callback:(SubscribeData?)->Unit
    ){
        val json = JsonUtils.getCommonParamJSONObject()
        json.put("is_new", if (MMKVUtil.getInformation("key_is_first_open",false)) 1 else 0)
        json.put("is_install_alipay", isInstallAlipay)
        json.put("app_start_num", X3288217f77c83b70f2b9ba76.getEventSingleTimes("key_mm_launcher_times")+addLauncherCount)
        X3fd388245d36377d323eca72.post("https://api.example/keyboard/member/config").upJson(json.toString()).cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
            .execute(object : X8b67acf8f4a0dec44e6df318<SubscribeData?>() {
                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    logD("${e.code}${e.message}")
                    // The callback receives null both here and when a successful response carries
                    // a null bean.
                    callback.invoke(null)
                }
                override fun onSuccess(bean: SubscribeData?) {
                    bean?.let {
                        X3288217f77c83b70f2b9ba76.updatePayDetainments(it.payDetainments)
                    }
                    callback.invoke(bean)
                }
            })
    }
}
