/*
 * Fetches home-screen data and character lists, and adds a character to the keyboard, each over an
 * HTTP POST. Every method starts from the shared common-parameter JSON, adds its own fields, sends
 * the result as a JSON body and returns a MutableLiveData at once. The callbacks fill that
 * LiveData later through postValue, so observers get the result asynchronously. On error the home
 * and list calls post null, while addToKeyboard posts a status code instead.
 */
package com.vellalix.hepaikbdjp.ui.home

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.lifecycle.MutableLiveData
import com.airbnb.network.X3134901b34eb18e14cd6b8fc
import com.airbnb.network.X3fd388245d36377d323eca72
import com.airbnb.network.X17284233cb998cd816fdf6e9
import com.airbnb.network.X8b67acf8f4a0dec44e6df318
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.model.VipConfig
import org.json.JSONObject

/**
 * 首页
 */
class HomeModel : BaseModel() {

    /**
     * 首页数据接口
     */
    fun getHomeData(installedAlipay: Int, resultCallback: (() -> Unit)? = null): MutableLiveData<VipConfig> {
        val data = MutableLiveData<VipConfig>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()

        jsonObject.apply {
            // A null user, extra or gender makes JSONObject.put remove the key, so the body then
            // carries no gender field.
            put("gender", X3288217f77c83b70f2b9ba76.getUserBean()?.extra?.gender)
            put("is_install_alipay", installedAlipay)
            put("app_start_num", X3288217f77c83b70f2b9ba76.getEventSingleTimes("key_mm_launcher_times"))
        }

        // The body is the serialized JSON string, not form parameters.
        X3fd388245d36377d323eca72.post("https://api.example/keyboard/home/info")
            .upJson(jsonObject.toString())
            .execute(object : X8b67acf8f4a0dec44e6df318<VipConfig>() {
                override fun onSuccess(bean: VipConfig?) {
                    // setHomeBean runs before postValue, so it receives the response, which may be
                    // null, before any observer is notified.
                    X3288217f77c83b70f2b9ba76.setHomeBean(bean)
                    data.postValue(bean)
                    // The callback runs on success and on error alike, so a caller can use it as a
                    // completion signal whatever the outcome.
                    resultCallback?.invoke()
                }

                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    data.postValue(null)
                    resultCallback?.invoke()
                }
            })
        return data
    }


    /**
     * 热门角色列表接口
     */
    fun characterHotList(): MutableLiveData<List<CharacterItem>> {
        val data = MutableLiveData<List<CharacterItem>>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()

        val url = "https://api.example/keyboard/persona/hot/list"
        // Unlike the rank and add calls, this request is not passed to addRequest and sets no
        // cache mode.
        X3fd388245d36377d323eca72.post(url)
            .upJson(jsonObject.toString())
            .execute(object : X8b67acf8f4a0dec44e6df318<List<CharacterItem>>() {
                override fun onSuccess(bean: List<CharacterItem>?) {
                    data.postValue(bean)
                }

                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    // Null marks failure, so observers must treat a null list as an error rather
                    // than as an empty result.
                    data.postValue(null)
                }
            })
        return data
    }

    /**
     * 排行榜列表接口
     */
    fun characterRankList(): MutableLiveData<List<CharacterItem>> {
        val data = MutableLiveData<List<CharacterItem>>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()

        jsonObject.apply {
            put("category", "")
        }

        val url = "https://api.example/keyboard/persona/rank/list"
        addRequest(X3fd388245d36377d323eca72.post(url)
            .upJson(jsonObject.toString())
            .cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
            .execute(object : X8b67acf8f4a0dec44e6df318<List<CharacterItem>>() {
                override fun onSuccess(bean: List<CharacterItem>?) {
                    data.postValue(bean)
                }

                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    data.postValue(null)
                }
            }))
        return data
    }


    /**
     * 添加到键盘接口
     */
    fun addToKeyboard(id: Int): MutableLiveData<Int> {
        // Receives 0 when the add succeeds and 1 when it fails; observers branch on these two
        // codes.
        val data = MutableLiveData<Int>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.apply {
            put("id",id)
            put("gender", X3288217f77c83b70f2b9ba76.getUserBean()?.extra?.gender)
        }
        val url = "https://api.example/keyboard/user/keyboard/add"
        addRequest(X3fd388245d36377d323eca72.post(url)
            .upJson(jsonObject.toString())
            .cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
            .execute(object : X8b67acf8f4a0dec44e6df318<Int>() {
                override fun onSuccess(bean: Int?) {
                    X4bbb2aa871689494cc1a4de4.getKeyboardInfo()
                    data.postValue(0)
                    ToastUtils.showShort("添加成功")
                }

                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    logD("${e.code}${e.message}")
                    data.postValue(1)
                    // Shows the server's msg when it is present, otherwise a fixed fallback text.
                    ToastUtils.showShort(e.msg ?: "数据出错，请稍后重试")
                }
                // The completion callback repeats the success steps: it calls getKeyboardInfo,
                // posts 0 and shows the same toast.
                override fun onCompleteOk() {
                    super.onCompleteOk()
                    X4bbb2aa871689494cc1a4de4.getKeyboardInfo()
                    data.postValue(0)
                    ToastUtils.showShort("添加成功")
                }
            }))
        return data
    }
}
