/*
 * Sends a screenshot, either as a local file or as a URL, together with user and device fields to
 * the analysis service, and delivers the parsed reply through a new LiveData for each call; it
 * also loads the category list. Every outcome, including missing input, no network and thrown
 * errors, is posted as a ScreenshotResult. Network failures are turned into one of two fixed
 * messages by walking the exception's cause chain. The analysis request is held in currentRequest
 * so that cleanRequest can cancel it before the base cleanup runs.
 */
package com.vellalix.hepaikbdjp.ui.screenshot.mode

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.lifecycle.MutableLiveData
import com.airbnb.network.X062c2b9d51ecdfe89e637554
import com.airbnb.network.X17284233cb998cd816fdf6e9
import com.airbnb.network.X3fd388245d36377d323eca72
import com.airbnb.network.X4ee963309f5fb1546232a430
import com.airbnb.network.X8360567c8b8b64dfc7db7177
import com.airbnb.network.X8b67acf8f4a0dec44e6df318
import com.airbnb.network.Xaae28c1bf36e2221ea0c5a44
import com.airbnb.network.NetworkClient as Xe980c1175660492b28a40fe6
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.analysis.AnalysisHelp
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.GsonUtil
import com.ixrivio.base.utils.appVersionCode
import com.ixrivio.base.utils.isNetworkAvailable
import com.ixrivio.base.utils.packageName
import com.vellalix.hepaikbdjp.model.EmojiItem
import com.vellalix.hepaikbdjp.model.ScreenshotResult
import org.json.JSONObject
import java.io.File
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class ScreenshotModel : BaseModel() {

    /**
     * Only the latest analysis request is held here. A new upload overwrites it, so cleanRequest
     * cancels just that one.
     */
    @JvmField
    var currentRequest: X4ee963309f5fb1546232a430? = null

    fun emojiErrorMessage(error: X8360567c8b8b64dfc7db7177?): String {
        return networkErrorMessage(error?.throwable)
    }

    // code 为 0、201、202 时按成功结果解析 data
    fun parseAnalysisResult(resultJson: String?, categoryName: String, liveData: MutableLiveData<ScreenshotResult>) {
        // A null or blank reply, and any exception while parsing such as malformed JSON, both end
        // in the same generic data-error result.
        if (resultJson.isNullOrBlank()) {
            liveData.postValue(createErrorResult("数据出错"))
            return
        }
        try {
            val resultObject = JSONObject(resultJson)
            val code = resultObject.optInt("code")
            if (code == 0||code == 201||code == 202) {
                val dataObject = resultObject.optJSONObject("data")
                val data = GsonUtil.getGson().fromJson(dataObject?.toString() ?: "", ScreenshotResult::class.java)
                // code and msg are read from the outer envelope and overwrite whatever the data
                // object carried.
                data.code = code
                data.message = resultObject.optString("msg")
                liveData.postValue(data)
                return
            } else {
                val message = resultObject.optString("msg")
                // Any other code is passed on with the server's code and msg and an empty imgPath,
                // and data is not read.
                liveData.postValue(ScreenshotResult(imgPath = "", code = code, message = message))
                return
            }
        } catch (e: Exception) {
            liveData.postValue(createErrorResult("数据出错"))
        }
    }

    fun networkErrorMessage(error: Throwable?): String {
        // Collects the throwable and all of its causes. For example, an IOException wrapping a
        // SocketTimeoutException gives a two-element list and the timeout message. Timeout is
        // tested first, so a chain holding both kinds reports a timeout. Anything unmatched, and
        // null, returns an empty string.
        val chain = generateSequence(error) { it.cause }.toList()
        if (chain.any { it is SocketTimeoutException }) {
            return NETWORK_TIMEOUT_ERROR_MESSAGE
        }
        if (chain.any {
                it is UnknownHostException ||
                    it is ConnectException ||
                    it is NoRouteToHostException ||
                    it is SocketException
            }) {
            return NETWORK_CONNECTION_ERROR_MESSAGE
        }
        return ""
    }

    fun createErrorResult(message: String): ScreenshotResult {
        return ScreenshotResult(imgPath = "", message = message)
    }

    fun loadCategory(): MutableLiveData<ArrayList<EmojiItem>> {
        val categoryLiveData = MutableLiveData<ArrayList<EmojiItem>>()
        val paramsJson = JsonUtils.getCommonParamJSONObject()
        val url = "https://service.example/keyboard/screenshot/info"
        val emojiCall = X3fd388245d36377d323eca72.post(url)
            .upJson(paramsJson.toString())
            .execute(object : X8b67acf8f4a0dec44e6df318<ArrayList<EmojiItem>>() {
                override fun onError(e: X17284233cb998cd816fdf6e9) {
                    // A failure posts null, while a successful null body posts nothing, so
                    // observers must handle null and may receive no value at all.
                    categoryLiveData.postValue(null)
                }

                override fun onSuccess(bean: ArrayList<EmojiItem>?) {
                    if (bean != null) {
                        // Replaces the contents of the shared category list before posting, so
                        // readers of that list see the same data as observers.
                        X3288217f77c83b70f2b9ba76.screenShotCategoryList.clear()
                        X3288217f77c83b70f2b9ba76.screenShotCategoryList.addAll(bean)
                        categoryLiveData.postValue(bean)
                    }
                }
            })
        // Hands the call to BaseModel.addRequest. The analysis request below is not passed there;
        // it is kept in currentRequest instead.
        addRequest(emojiCall)
        return categoryLiveData
    }

    fun uploadPicAnalysis(imageUrl: String?,bean: EmojiItem?=null): MutableLiveData<ScreenshotResult> {
        val liveData = MutableLiveData<ScreenshotResult>()
        // Both early exits still return the LiveData with a value already posted, so callers
        // observe it the same way as a server reply.
        if (imageUrl.isNullOrBlank()) {
            liveData.postValue(ScreenshotResult(imgPath = "", message = "图片解析失败，请重新上传图片"))
            return liveData
        }
        if (!isNetworkAvailable()) {
            liveData.postValue(createErrorResult(NETWORK_CONNECTION_ERROR_MESSAGE))
            return liveData
        }

        // 初始化参数
        val url = "https://service.example/keyboard/screenshot/speech/v3"
        var imgPath = ""
        var filePart: X062c2b9d51ecdfe89e637554? = null
        var isKeyboard = false
        // A string without http is treated as a local path and sent as a multipart part named
        // file, with img left empty. Otherwise the URL goes in img and no file is attached.
        if (!imageUrl.contains("http")) {
            val file = File(imageUrl)
            filePart = X062c2b9d51ecdfe89e637554()
            filePart.mName = "file"
            filePart.mFileName = file.name
            filePart.mFile = file
        } else{
            imgPath = imageUrl
        }
        val params = HashMap<String, Any>()
        params["img"] =imgPath
        params["user_id"] = X3288217f77c83b70f2b9ba76.userBean?.userId ?: ""
        X3288217f77c83b70f2b9ba76.userBean?.userXid?.takeIf { it.isNotBlank() }?.also {
            params["user_xid"] = it
        }
        params["device_id"] = JsonUtils.getDevicesId()
        params["package_name"] = packageName
        params["version_code"] = appVersionCode.toString()
        params["channel"] = AnalysisHelp.getCurChannel()
        // category is app when any activity is alive, otherwise it is empty.
        params["category"] = if (ActivityManager.hasAliveActivity()) "app" else ""
        params["is_keyboard"] = isKeyboard
        // 选择的人设（ScreenshotCategoryActivity），回复按它的口吻生成
        params["category_name"] = bean?.name ?: ""
        currentRequest = X4ee963309f5fb1546232a430(url, params, false,filePart, object : Xaae28c1bf36e2221ea0c5a44 {
            override fun onSuccess(imageJson: String?) {
                parseAnalysisResult(imageJson, bean?.name ?: "",liveData)
            }

            override fun onError(error: X8360567c8b8b64dfc7db7177?) {
                liveData.postValue(createErrorResult(emojiErrorMessage(error)))
            }
        })

        // A new client is built for every upload, with 25-second connect, read and write timeouts.
        val client = Xe980c1175660492b28a40fe6.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
        try {
            currentRequest?.let { imageCall ->
                client.execute(imageCall)
            }
        } catch (e: Exception) {
            // Only exceptions thrown by execute itself land here; errors reported through the
            // callback go to onError instead. An unmatched exception maps to an empty message.
            e.printStackTrace()
            liveData.postValue(createErrorResult(networkErrorMessage(e)))
        }
        return liveData
    }

    override fun cleanRequest() {
        currentRequest?.cancel()
        super.cleanRequest()
    }
    companion object {
        // 截图分析接口的超时时间（单位：秒）
        private const val TIMEOUT_SECONDS = 25L
        const val NETWORK_TIMEOUT_ERROR_MESSAGE = "网络请求超时，请重试"
        const val NETWORK_CONNECTION_ERROR_MESSAGE = "网络连接失败，请重试"
    }
}
