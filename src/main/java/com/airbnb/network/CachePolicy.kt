package com.airbnb.network

/**
 * 请求缓存策略。
 */
public enum class CachePolicy {
    /**
     * 不读取缓存，不写入缓存。
     */
    NO_CACHE
}
