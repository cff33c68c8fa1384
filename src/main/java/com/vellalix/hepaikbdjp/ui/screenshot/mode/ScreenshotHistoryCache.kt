/*
 * Keeps the nine most recent screenshot analysis results in one list shared by every instance, and
 * writes that list to MMKV under storageKey after each add. getHistoryList refills the list from
 * storage only when it is empty, and it returns that same shared list rather than a copy.
 */
package com.vellalix.hepaikbdjp.ui.screenshot.mode

import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.model.ScreenshotResult

// 管理截图聊天的缓存数据
class ScreenshotHistoryCache {

    @JvmField
    val storageKey = "mm_key_ss_history"
    companion object{
        @JvmField
        var historyCache :ArrayList<ScreenshotResult> = arrayListOf()
    }
    fun add(bean: ScreenshotResult?) {
        if (bean == null) {
            return
        }
        // Entries are matched by imgUrl. A match is updated in place and keeps its position, while
        // a new result is inserted at index 0.
        val exist: Int = historyCache.indexOfFirst { it.imgUrl == bean.imgUrl }
        if (exist !=-1) {
            historyCache[exist].apply {
                this.categoryBean = bean.categoryBean
                this.analyseList = bean.validAnalyseList().toMutableList()
                this.speech = bean.speech
                this.aiTip = bean.aiTip
                this.free = bean.free
                this.code = bean.code
                this.message = bean.message
                this.imgPath = bean.imgPath
                this.isShow = bean.isShow
            }
        } else {
            historyCache.add(0,bean)
        }

        // Keep only 9 entries
        if (historyCache.size > 9) {
            // Index 0 holds the newest entry, so this drops the oldest ones.
            historyCache.subList(9, historyCache.size).clear()
        }
        MMKVUtil.setInformation(storageKey, historyCache)
    }

    /**
     * Clears memory only and leaves storage untouched, so the next getHistoryList call reloads the
     * stored list.
     */
    fun cleanCacheList() {
        historyCache.clear()
    }
    fun getHistoryList(): ArrayList<ScreenshotResult> {
        if (historyCache.isEmpty()) {
            val storedRecords = MMKVUtil.getInformation(storageKey, null) as ArrayList<ScreenshotResult>? ?: ArrayList()
            if (storedRecords.isNotEmpty()) {
                historyCache.clear()
                historyCache.addAll(storedRecords)
            }
        }

        return historyCache
    }
    fun removeAll(){
        MMKVUtil.remove(storageKey)
    }
}
