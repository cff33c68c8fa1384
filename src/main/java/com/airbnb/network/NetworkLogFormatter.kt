/*
 * Turns a RequestRecord into multi-line log text, masks sensitive header values and query
 * parameters, and pretty-prints JSON bodies. format writes fixed lines, then sections whose
 * content comes from redactUrl, redactHeaders and prettyJson. sensitiveKeys are matched against
 * lowercased names, so Authorization and AUTHORIZATION are both masked.
 */
package com.airbnb.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.Locale

internal object NetworkLogFormatter {
    private val sensitiveKeys = setOf(
        "authorization",
        "cookie",
        "set-cookie",
        "token",
        "access_token",
        "refresh_token",
        "password",
        "passwd",
        "mobile",
        "phone",
        "user_id",
        "user_xid",
        "device_id",
        "idfa",
        "oaid"
    )

    private val prettyGson = GsonBuilder()
        .disableHtmlEscaping()
        .setPrettyPrinting()
        .create()

    fun format(record: RequestRecord): String {
        return buildString {
            appendLine("========== NETWORK BEGIN ==========")
            appendLine("requestId: ${record.requestId}")
            // Status depends only on whether an error was recorded, not on httpCode, so an HTTP
            // 500 with no error still prints SUCCESS.
            appendLine("status: ${if (record.error == null) "SUCCESS" else "ERROR"}")
            appendLine("method: ${record.method}")
            appendLine("url: ${redactUrl(record.url)}")
            appendLine("httpCode: ${record.httpCode ?: "-"}")
            appendLine("durationMs: ${record.durationMs ?: "-"}")
            appendSection("requestHeaders", redactHeaders(record.requestHeaders))
            appendSection("requestBody", prettyJson(record.requestBody))
            appendSection("responseBody", prettyJson(record.responseBody))
            val error = record.error
            if (error != null) {
                appendLine("errorType: ${error::class.java.name}")
                appendLine("errorMessage: ${error.message ?: ""}")
            }
            append("========== NETWORK END ==========")
        }
    }

    /**
     * Indents every content line by two spaces; blank content prints <empty>, so each section
     * keeps its title line.
     */
    private fun StringBuilder.appendSection(title: String, content: String) {
        appendLine("$title:")
        if (content.isBlank()) {
            appendLine("  <empty>")
            return
        }
        appendLine(content.prependIndent("  "))
    }

    private fun redactUrl(url: String): String {
        // A URL that cannot be parsed is logged unchanged and unmasked.
        val httpUrl = url.toHttpUrlOrNull() ?: return url
        val sensitiveQueryNames = httpUrl.queryParameterNames
            .filter { it.lowercase(Locale.ROOT) in sensitiveKeys }
        if (sensitiveQueryNames.isEmpty()) {
            return url
        }
        val builder = httpUrl.newBuilder()
        for (name in sensitiveQueryNames) {
            // setQueryParameter replaces all values of that name, so ?token=a&token=b becomes a
            // single token=***.
            builder.setQueryParameter(name, "***")
        }
        return builder.build().toString()
    }

    private fun redactHeaders(headers: Map<String, String>): String {
        // Sorting case-insensitively gives a stable order, and names that differ only by case
        // merge into one entry.
        val redacted = headers
            .toSortedMap(String.CASE_INSENSITIVE_ORDER)
            .mapValues { (name, value) ->
                if (name.lowercase(Locale.ROOT) in sensitiveKeys) {
                    "***"
                } else {
                    value
                }
            }
        // An empty header map serializes to {}, which is not blank, so this section prints {}
        // rather than <empty>.
        return prettyJson(prettyGson.toJson(redacted))
    }

    private fun prettyJson(content: String?): String {
        if (content.isNullOrBlank()) {
            return ""
        }
        // If the content is not valid JSON, the raw text is returned as it is.
        return runCatching {
            val element = JsonParser.parseString(content)
            prettyGson.toJson(element)
        }.getOrElse { content }
    }
}
