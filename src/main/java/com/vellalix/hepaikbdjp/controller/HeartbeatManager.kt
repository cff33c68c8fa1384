/*
 * Sends a heartbeat POST with the common request parameters once a minute on a background executor
 * thread. initHeater starts the loop at most once per process. Sending waits until the agreement
 * flag in MMKV is true, and a round is skipped while the keyboard is the selected input method,
 * isMainDestroy holds and no activity is alive. Results are only logged.
 */
package com.vellalix.hepaikbdjp.controller

import androidx.core.app.datasupply.isMainDestroy
import com.airbnb.network.ApiCallback
import com.airbnb.network.HttpClient
import com.airbnb.network.NetworkException
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.ContextHolder
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ThreadUtils
import com.ixrivio.base.utils.logD
import com.ixrivio.base.utils.logI
import com.vellalix.hepaikbdjp.utils.ImeHelper

object HeartbeatManager {

    private var heartbeatStarted = false

    private var agreedDeal = false

    fun initHeater(){
        if (heartbeatStarted) return
        heartbeatStarted = true
        // Checks once a minute and sends a heartbeat once the user has agreed
        ThreadUtils.executor.execute {
            while (true) {
                // Once the flag reads true it is cached, and MMKV is no longer read.
                if (!agreedDeal) {
                    agreedDeal = MMKVUtil.getInformation("key_mm_kv_agree_deal", false)
                }
                if (agreedDeal) {
                    sendHeartbeat()
                }
                // Sleeps after each check, so the first check runs at once and the loop never
                // ends.
                Thread.sleep(60 * 1000)
            }
        }
    }

    private fun sendHeartbeat(){
        logI("sendHeartBeat")
        // Without an application context, no heartbeat is sent this round.
        val application = ContextHolder.getApplication() ?: return
        val hasActivity = ActivityManager.hasActivity()
        // Skip while only the keyboard is in use and no app screen is alive
        if(ImeHelper.isSelectedInputMethod(application)
            && isMainDestroy
            && !hasActivity){
            return
        }
        logD("sendHeartbeat start")
        val params = JsonUtils.getCommonParamJSONObject()
        val body = params.toString()
        HttpClient.post("https://match.service.example/keyboard/push/heartbeat")
            .upJson(body)
            .execute(object : ApiCallback<Int>() {
                override fun onSuccess(bean: Int?) {
                    logD("sendHeartbeat onSuccess")
                }

                override fun onError(e: NetworkException) {
                    logD("sendHeartbeat onError=${e.code}${e.message}")
                }
            })
    }

}
