/*
 * Holds one shared Gson instance that writes null fields and leaves HTML characters unescaped.
 */
package com.airbnb.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * 轻量 JSON 工具（基于 Gson）。
 */
public object GsonProvider {
    public val gson: Gson = GsonBuilder()
        .serializeNulls()
        .disableHtmlEscaping()
        .create()

    /**
     * 将对象序列化为 JSON。
     */
    public fun toJson(value: Any?): String = gson.toJson(value)
}
