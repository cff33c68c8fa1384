package androidx.core.app.datasupply.trace

import org.json.JSONObject

/** The outcome of one batch upload. */
internal sealed class UploadResult {
    object Success : UploadResult()

    data class Failure(val reason: String) : UploadResult()
}

/**
 * The trace service answers with the app's envelope {code, msg, data}; a batch is accepted only
 * when the body is a JSON object whose code is 0 (a number or a numeric string).
 */
internal fun isSuccessfulTraceResponse(body: String?): Boolean {
    if (body.isNullOrBlank()) return false
    return try {
        JSONObject(body).opt("code")?.toString()?.trim()?.toIntOrNull() == 0
    } catch (e: Exception) {
        false
    }
}
