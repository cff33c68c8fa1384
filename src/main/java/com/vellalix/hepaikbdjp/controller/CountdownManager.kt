/*
 * Runs a repeating CountDownTimer whose remaining time per key is kept when the screen is left.
 * storeCountdownTime saves the current time and the seconds left into one map in MMKV, and the
 * next startCountdown with the same key resumes from that entry. Ticks go to the callback set by
 * registerCountdownTimeCallback, which may be registered before or after the timer starts.
 */
package com.vellalix.hepaikbdjp.controller

import android.os.CountDownTimer
import com.ixrivio.base.utils.MMKVUtil

class CountdownManager {

    companion object {
        const val MK_DISCOUNT_COUNTDOWN = "key_sub_countdown"
    }

   private var timer: CountDownTimer? = null

   private var countdownKey : Float = 0F

   private var remainingMillis = 0L

   private var countdownCallback: ((Long) -> Unit)? = null

    /*
    * With startMillSecond the timer ticks every 100 ms and reports milliseconds,
    * otherwise it ticks every second and reports seconds.
    * */
    fun startCountdown(countdownSecond: Int, key: Float, startMillSecond: Boolean = false) {
        // Remembered so that storeCountdownTime saves under the key of the running timer.
        this.countdownKey = key
        timer?.cancel()
        timer = null
        var time = countdownSecond * 1000L
        val infoMap =
            MMKVUtil.getInformation(MK_DISCOUNT_COUNTDOWN, null as ByteArray?
            ) as HashMap<Float, Pair<Long, Int>>? ?: hashMapOf()
        // Stored pair: time of storing and the seconds that were left then
        val info = infoMap[key]
        if (info != null) {
            val nowTime = System.currentTimeMillis()
            // Subtracts elapsed time from the stored seconds: 30 stored seconds and 12 000 ms
            // elapsed give 18 000 ms, while one second or less falls back to the full
            // countdownSecond.
            val remainingTime = info.second.toFloat() * 1000L - (nowTime - info.first)
            if (remainingTime > 1000) {
                time = remainingTime.toLong()
            }
        }
        timer = object : CountDownTimer(time, if (startMillSecond) 100 else 1000) {
            override fun onFinish() {
                infoMap.remove(key)
                // Restarts with the same arguments, so the countdown loops until onDestroy cancels
                // it.
                startCountdown(countdownSecond, key, startMillSecond)
            }

            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                if(startMillSecond){
                    countdownCallback?.invoke(remainingMillis)
                }else {
                    // In second mode the value is truncated: 18 750 ms left reports 18.
                    countdownCallback?.invoke(remainingMillis / 1000)
                }
           }
        }.start()
    }

    fun onDestroy(){
        timer?.cancel()
        timer = null
    }

    fun storeCountdownTime(){
        // Nothing is saved before startCountdown has run or after onDestroy.
        if(timer == null) return
        val infoMap =
            MMKVUtil.getInformation(MK_DISCOUNT_COUNTDOWN, null as ByteArray?
            ) as HashMap<Float, Pair<Long, Int>>? ?: hashMapOf()
        // Seconds are truncated here too: 18 750 ms left is stored as 18.
        infoMap[countdownKey] = Pair(System.currentTimeMillis(), (remainingMillis/1000).toInt())
        MMKVUtil.setInformation(MK_DISCOUNT_COUNTDOWN, infoMap)
    }

    fun registerCountdownTimeCallback(callback: (Long) -> Unit) {
       this.countdownCallback = callback
    }

}
