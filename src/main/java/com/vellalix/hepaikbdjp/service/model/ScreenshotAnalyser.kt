/*
 * Uploads a screenshot, either as a local file part or as a remote image URL, to the screenshot
 * speech endpoint and sends the JSON reply to the callbacks or to the keyboard's VIP view.
 * uploadPicAnalysis builds and runs the request, its callback passes the body to handleResponse,
 * and failures are turned into messages by toRequestMessage. isAnalysisRunning, currentCall and
 * requestSeq are shared by uploadPicAnalysis, both callbacks and cancelAnalysis. Only one request
 * runs at a time, and a callback whose token no longer equals requestSeq is ignored.
 */
package com.vellalix.hepaikbdjp.service.model

import android.content.Context
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import com.airbnb.network.X062c2b9d51ecdfe89e637554
import com.airbnb.network.X4ee963309f5fb1546232a430
import com.airbnb.network.X8360567c8b8b64dfc7db7177
import com.airbnb.network.Xaae28c1bf36e2221ea0c5a44
import com.airbnb.network.NetworkClient as Xe980c1175660492b28a40fe6
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.analysis.AnalysisHelp
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.GsonUtil
import com.ixrivio.base.utils.appVersionCode
import com.ixrivio.base.utils.isNetworkAvailable
import com.ixrivio.base.utils.logD
import com.ixrivio.base.utils.packageName
import com.vellalix.hepaikbdjp.model.EmojiItem
import com.vellalix.hepaikbdjp.model.ScreenshotAnalysisResult
import com.vellalix.hepaikbdjp.service.InputService
import com.valmetia.imemodule.keyboard.InputView
import java.io.File
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * 截图识别上传器。
 */
class ScreenshotAnalyser(
    private val context: Context,
    private val inputService: InputService,
    private val kbView: InputView,
) {
    // 上一张截图路径，未传入图片时复用。
    private var lastImagePath: String? = null
    /**
     * Holds the in-flight call so cancelAnalysis can cancel it; a live callback clears it.
     */
    private var currentCall: X4ee963309f5fb1546232a430? = null
    private var isAnalysisRunning = false
    // 请求序号防止旧请求返回后覆盖新请求；把退出取消和发起新请求都计入这个序号。
    private var requestSeq = 0L

    /**
     * 上传图片并分析
     * @param imagePathSource 图片路径
     * @param imageUrl 远程图片URL
     * @param isClick 是否点击触发
     * @param bean 点击按钮对应的模板
     */
    fun uploadPicAnalysis(
        imagePathSource: String?,
        imageUrl: String?,
        isClick: Boolean = false,
        bean: EmojiItem? = null,
        resultCallback: (ScreenshotAnalysisResult) -> Unit,
        errorCallback: (String) -> Unit = {},
    ) {
        if (X3288217f77c83b70f2b9ba76.checkLoginIntercept(context)) return
        // A second call while one is running returns without invoking either callback.
        if (isAnalysisRunning) return
        if (!isNetworkAvailable()) {
            errorCallback("网络连接失败，请重试!")
            return
        }

        // 未传入图片时复用上一张截图
        val effectivePath = if (!imagePathSource.isNullOrBlank() || !imageUrl.isNullOrBlank()) {
            imagePathSource
        } else {
            lastImagePath
        }
        lastImagePath = effectivePath

        val filePart: X062c2b9d51ecdfe89e637554?
        val effectiveRemoteImg: String?
        if (effectivePath.isNullOrBlank()) {
            filePart = null
            effectiveRemoteImg = imageUrl
        } else {
            val file = File(effectivePath)
            filePart = X062c2b9d51ecdfe89e637554().apply {
                mName = "file"
                mFileName = file.name
                mFile = file
            }
            effectiveRemoteImg = ""
        }
        // Reached only when neither a path, a reused path, nor a URL is available.
        if (filePart == null && effectiveRemoteImg.isNullOrBlank()) {
            isAnalysisRunning = false
            errorCallback("图片读取失败，请重新上传")
            return
        }

        isAnalysisRunning = true
        // Example: the first request gets token 1, and cancelAnalysis then raises requestSeq to 2,
        // so a late reply carrying token 1 is dropped.
        val requestToken = ++requestSeq
        val params = hashMapOf<String, Any?>()
        // 识别请求附带用户、设备和版本信息
        params["img"] = effectiveRemoteImg
        params["user_id"] = X3288217f77c83b70f2b9ba76.getUserBean()?.userId ?: ""
        val screenshotUserXid = X3288217f77c83b70f2b9ba76.getUserBean()?.userXid
        if (!screenshotUserXid.isNullOrBlank()) {
            params["user_xid"] = screenshotUserXid
        }
        params["device_id"] = JsonUtils.devicesId
        params["package_name"] = packageName
        params["version_code"] = appVersionCode.toString()
        params["channel"] = AnalysisHelp.getCurChannel()
        // Sends "app" only while some activity is alive, otherwise an empty string.
        params["category"] = if (ActivityManager.hasAliveActivity()) "app" else ""
        params["is_keyboard"] = true
        // 选择的人设，回复按它的口吻生成
        params["category_name"] = bean?.name ?: ""

        currentCall = X4ee963309f5fb1546232a430(
            "https://api.example/keyboard/screenshot/speech/v3",
            params,
            false,
            filePart,
            object : Xaae28c1bf36e2221ea0c5a44 {
                override fun onSuccess(imageJson: String?) {
                    // 用户已经取消或重新发起时，直接丢弃旧请求的回调
                    if (requestToken != requestSeq) return
                    // The flag is cleared before handleResponse, so the callbacks it invokes can
                    // start a new analysis.
                    isAnalysisRunning = false
                    currentCall = null
                    handleResponse(
                        result = imageJson,
                        categoryName = bean?.name ?: "",
                        onSuccess = resultCallback,
                        onError = errorCallback,
                    )
                }

                override fun onError(error: X8360567c8b8b64dfc7db7177?) {
                    if (requestToken != requestSeq) return
                    isAnalysisRunning = false
                    currentCall = null
                    logD("Screenshot analysis request failed: ${error?.message ?: ""}")
                    errorCallback(error.toRequestMessage())
                }
            }
        )

        // A fresh client with connect, read and write timeouts is built for each request.
        currentCall?.let { call ->
            Xe980c1175660492b28a40fe6.Builder()
                .connectTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
                .execute(call)
        }
    }

    /**
     * 取消当前分析请求，丢弃其回调并清空上一张截图路径。
     */
    fun cancelAnalysis() {
        // Raising the sequence invalidates the token of any pending callback, so cancelAnalysis
        // itself must reset the running flag and the call.
        requestSeq++
        isAnalysisRunning = false
        currentCall?.cancel()
        currentCall = null
        lastImagePath = null
    }

    private fun X8360567c8b8b64dfc7db7177?.toRequestMessage(): String {
        // Collects the throwable and its whole cause chain; a null error or throwable gives an
        // empty list and so the generic message.
        val causes = generateSequence(this?.throwable) { it.cause }.toList()
        return when {
            // 这里把网络错误翻成用户能操作的提示，不把底层异常直接贴给用户。
            causes.any { it is SocketTimeoutException } -> NETWORK_TIMEOUT_ERROR_MESSAGE
            // Timeouts are checked first, so a chain holding both a timeout and a connection error
            // reports the timeout.
            causes.any {
                it is ConnectException || it is UnknownHostException ||
                    it is NoRouteToHostException || it is SocketException
            } -> NETWORK_CONNECTION_ERROR_MESSAGE
            else -> NETWORK_ERROR_MESSAGE
        }
    }

    private fun handleResponse(
        result: String?,
        categoryName: String,
        onSuccess: (ScreenshotAnalysisResult) -> Unit,
        onError: (String) -> Unit,
    ) {
        // A null or blank body counts as a parse failure.
        if (result.isNullOrBlank()) {
            onError("解析失败，请重新上传")
            return
        }
        try {
            val jsonObject = JSONObject(result)
            val code = jsonObject.optInt("code")
            // Only 0, 201 and 202 go on; any other code shows the server's msg, which may be
            // empty. A missing code reads as 0 and counts as success.
            if (code != 0 && code != 201 && code != 202) {
                onError(jsonObject.optString("msg"))
                return
            }
            val data = jsonObject.optString("data")
            // Any exception from here on is caught below and becomes the parse-failure message,
            // including the null result Gson gives for an empty data string.
            val res = GsonUtil.getGson().fromJson(data, ScreenshotAnalysisResult::class.java)
            res.code = code
            res.message = jsonObject.optString("msg")
            // 同步截图剩余免费次数
            X3288217f77c83b70f2b9ba76.getUserBean()?.screenShotFree = res.free

            val validAnalyseList = res.validAnalyseList()
            val shouldOpenVip = shouldOpenKeyboardVip(code)
            // Only the first valid item decides whether a reply exists.
            val hasSpeech = validAnalyseList.firstOrNull()?.speech.orEmpty().isNotBlank() == true

            // For 201 and 202 the result never reaches onSuccess; the keyboard shows the VIP view
            // instead.
            if (shouldOpenVip) {
                // 有回复时先缓存，生成解锁后复用的 sessionId
                if (hasSpeech) {
                    // Without speech nothing is cached, and the previous pending session id is
                    // left unchanged.
                    inputService.pendingScreenshotUnlockSessionId = AiReplyCache.saveScreenshotReplies(
                        aiTip = res.aiTip,
                        analyseList = validAnalyseList,
                        isVirtualKeyboard = inputService.isVirtualKb(),
                        imageUrl = res.imgUrl,
                    )
                }
                inputService.switchVipSourceIsKey = true
                inputService.showVipView(false, hasSpeech)
                return
            }
            onSuccess.invoke(res)
        } catch (_: Exception) {
            onError("解析失败，请重新上传")
        }
    }

    companion object {
        /**
         * Each timeout applies to its own phase, so a whole request can take longer than 25
         * seconds.
         */
        private const val REQUEST_TIMEOUT_SECONDS = 25L
        private const val NETWORK_ERROR_MESSAGE = "网络异常，请重试"
        private const val NETWORK_TIMEOUT_ERROR_MESSAGE = "网络超时，请重试!"
        private const val NETWORK_CONNECTION_ERROR_MESSAGE = "网络连接失败，请重试!"
    }
}
