package com.airbnb.network

import java.io.File

/**
 * 下载回调接口
 */
interface DownloadCallback {
    /**
     * 开始下载
     */
    fun onStart()

    /**
     * 下载进度更新
     * @param totalLength 总长度
     * @param downloadedLength 已下载长度
     */
    fun onProgress(totalLength: Long, downloadedLength: Long)

    /**
     * 下载完成
     * @param url 请求 URL
     * @param file 下载的目标文件
     */
    fun onComplete(url: String, file: File)

    /**
     * 下载失败
     * @param throwable 错误信息
     */
    fun onError(throwable: Throwable)
}
