/*
 * Sends three JSON POST requests built from the common parameter object and turns each reply into
 * a callback result, a LiveData status or a value stored on X3288217f77c83b70f2b9ba76. Cancelling
 * account closure reports 0 or -1 to the caller. The global config call posts 1 or -1 and also
 * writes the config to MMKV. The character preload only fills
 * X3288217f77c83b70f2b9ba76.characters. Each request sets cacheMode NO_CACHE.
 */
package com.vellalix.hepaikbdjp.ui.splash

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.lifecycle.MutableLiveData
import com.airbnb.network.X17284233cb998cd816fdf6e9
import com.airbnb.network.X3134901b34eb18e14cd6b8fc
import com.airbnb.network.X3fd388245d36377d323eca72
import com.airbnb.network.X8b67acf8f4a0dec44e6df318
import com.blankj.utilcode.util.DeviceUtils
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.androidId
import com.ixrivio.base.utils.getManufacturer
import com.ixrivio.base.utils.getModel
import com.ixrivio.base.utils.getSDKVersionName
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.CategoryItem
import com.vellalix.hepaikbdjp.model.ConfigBean
import com.vellalix.hepaikbdjp.ui.settings.AccountCloseOption
import org.json.JSONObject

class SplashModel : BaseModel() {
    /**
     * callback is invoked only from onSuccess; a transport error shows a toast and never calls
     * callback, so callers must not wait on it for the failure case.
     */
    fun cancelCloseAccount(callback: (Int) -> Unit) {
        val requestBody = JsonUtils.getCommonParamJSONObject().apply {
            put("status", AccountCloseOption.CANCEL_CLOSE_ACCOUNT.value)
        }
        X3fd388245d36377d323eca72.post("https://server.example/keyboard/user/logoff").upJson(requestBody.toString())
            .cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE).execute(object : X8b67acf8f4a0dec44e6df318<String>() {
                override fun onSuccess(bean: String?) {
                    logD("onSuccess: $bean")
                    val json = JSONObject(bean.orEmpty())
                    // A reply without a code field falls back to -1, so only an explicit code of 0
                    // counts as success; a code of 1001 and a missing code both give -1.
                    val code = json.optInt("code", -1)
                    if (code == 0) {
                        callback.invoke(0)
                    } else {
                        callback.invoke(-1)
                    }
                }

                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    logD("onError $e")
                    ToastUtils.showShort("注销失败,请重试！")
                }
            })
    }

    /**
     * 获取全局配置
     */
     fun getGlobalConfig(isNew:Int? =0): MutableLiveData<Int> {
        // A new LiveData is returned on each call and filled asynchronously, so the caller must
        // observe it; it gets 1 after a non-null config is stored, or -1 on error.
        val liveData: MutableLiveData<Int> = MutableLiveData()
        val requestBody = JsonUtils.getCommonParamJSONObject().apply {
            // With org.json, putting null removes the key, so passing null for isNew leaves is_new
            // out of the body, while the default sends 0.
            put("is_new", isNew)
            put("android_id", androidId())
            put("device_brand", getManufacturer())
            put("device_model", getModel())
            put("device_os", getSDKVersionName())
            put("device_osv", DeviceUtils.getSDKVersionCode().toString())
            put("oaid", MMKVUtil.getInformation("key_mm_kv_oa_id",""))
        }
        X3fd388245d36377d323eca72.post("https://server.example/keyboard/common/config/v2").upJson(requestBody.toString())
            .cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE).execute(object : X8b67acf8f4a0dec44e6df318<ConfigBean>() {
                override fun onSuccess(bean: ConfigBean?) {
                    // A null body stores nothing and posts no value, so observers of liveData get
                    // no result.
                    bean?.let {
                        //赋值全局配置信息到内存
                        X3288217f77c83b70f2b9ba76.configBean = bean
                        //非空时用全局配置覆盖本地缓存
                        MMKVUtil.setInformation(
                            "key_mm_cache_global_config",
                            bean,
                        )
                        // postValue hands the value to observers on the main thread, whatever
                        // thread this callback runs on.
                        liveData.postValue(1)

                    }
                }

                override fun onError(error: X17284233cb998cd816fdf6e9) {
                    liveData.postValue(-1)
                    " error: " + error.msg
                }
            })
        return liveData
    }

    /**
     * 预加载角色数据
     */
    fun preLoadCharacterData() {
        val requestBody = JsonUtils.getCommonParamJSONObject().apply {
            // If userBean or its extra is null, gender is null and org.json drops the key from the
            // body.
            put("gender", X3288217f77c83b70f2b9ba76.userBean?.extra?.gender)
        }
        addRequest(
            X3fd388245d36377d323eca72.post("https://server.example/keyboard/persona/info")
                .upJson(requestBody.toString())
                .cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
                .execute(object : X8b67acf8f4a0dec44e6df318<List<CategoryItem>>() {
                    override fun onCompleteOk() {
                        super.onCompleteOk()
                    }

                    override fun onSuccess(bean: List<CategoryItem>?) {
                        // A null body replaces any earlier list with null, while an error keeps
                        // the previous value because onError does nothing.
                        X3288217f77c83b70f2b9ba76.characters = bean
                    }

                    override fun onError(error: X17284233cb998cd816fdf6e9) {}
                })
        )
    }

}
