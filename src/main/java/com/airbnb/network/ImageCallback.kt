package com.airbnb.network

/**
 * 图片请求回调接口
 */
interface ImageCallback {
    /**
     * 请求成功回调
     * @param imageJson 图片JSON数据
     */
    fun onSuccess(imageJson: String?)

    /**
     * 请求失败回调
     * @param error 网络错误
     */
    fun onError(error: NetworkError?)
}
