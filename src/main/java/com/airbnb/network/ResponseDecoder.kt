/*
 * Decodes response bodies that may be wrapped in an envelope with code, msg or message, and data
 * fields. A non-zero code is thrown as a NetworkException that carries that code and the server
 * message, while code 0 yields the data part. Bodies that are not objects or that lack code are
 * treated as plain payloads. A code that is not an integer scalar throws with code -2.
 */
package com.airbnb.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

internal object ResponseDecoder {
    private val gson: Gson = GsonProvider.gson

    private fun parseBusinessCode(element: JsonElement): Int {
        val primitive = element as? JsonPrimitive
            ?: throw NetworkException(-2, "响应字段 code 不是有效标量")
        // Numbers must be exact integers in Int range: 5.0 gives 5, while 5.5 or 3000000000 give
        // null and so throw. Strings are trimmed first, so " 7 " gives 7.
        val code = when {
            primitive.isNumber -> runCatching { primitive.asBigDecimal.intValueExact() }.getOrNull()
            primitive.isString -> primitive.asString.trim().toIntOrNull()
            else -> null
        }
        return code ?: throw NetworkException(-2, "响应字段 code 不是有效整数")
    }

    private fun errorMessage(root: JsonObject, fallback: String = "网络异常"): String {
        return root.stringValue("msg")
            ?: root.stringValue("message")
            ?: fallback
    }

    private fun JsonObject.stringValue(key: String): String? {
        val value = get(key) ?: return null
        // Objects, arrays and nulls are ignored, so the next key or the fallback is used instead.
        if (value.isJsonNull || !value.isJsonPrimitive) {
            return null
        }
        return value.asJsonPrimitive.asString
    }

    private fun JsonElement.toPayloadText(): String {
        // String data comes back without quotes; objects, arrays, numbers and booleans come back
        // as their JSON text.
        if (isJsonPrimitive && asJsonPrimitive.isString) {
            return asString
        }
        return toString()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> decode(body: String, targetType: Type): T? {
        // String targets get the raw body untouched, even when it is an envelope holding an error
        // code.
        if (targetType == String::class.java) {
            return body as T
        }
        if (body.isBlank()) {
            return null
        }
        val parsed = JsonParser.parseString(body)
        if (!parsed.isJsonObject) {
            return gson.fromJson(parsed, targetType)
        }
        val root = parsed.asJsonObject
        if (!root.has("code")) {
            return gson.fromJson(root, targetType)
        }
        val businessCode = parseBusinessCode(root.get("code"))
        if (businessCode != 0) {
            throw NetworkException(businessCode, errorMessage(root))
        }
        val data = root.get("data")
        // A successful envelope with missing or null data decodes to null.
        if (data == null || data.isJsonNull) {
            return null
        }
        return gson.fromJson(data, targetType)
    }

    fun extractDataText(body: String?): String? {
        if (body.isNullOrBlank()) {
            return body
        }
        val parsed = JsonParser.parseString(body)
        if (!parsed.isJsonObject) {
            return body
        }
        val root = parsed.asJsonObject
        if (!root.has("code")) {
            return body
        }
        val businessCode = parseBusinessCode(root.get("code"))
        if (businessCode != 0) {
            throw NetworkException(businessCode, errorMessage(root, "上传失败"))
        }
        val data = root.get("data")
        if (data == null || data.isJsonNull) {
            // Unlike decode, a successful envelope without data returns the whole body instead of
            // null.
            return body
        }
        return data.toPayloadText()
    }
}
