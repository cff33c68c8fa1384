/*
 * Decodes the raw getTopicsReply body into a (code, error, data) callback: code defaults to -1,
 * the message prefers msg over message, and data becomes a PrologueInfo through Gson.
 */
package androidx.core.app.datasupply

import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.ixrivio.base.utils.GsonUtil
import com.vellalix.hepaikbdjp.model.PrologueInfo
import org.json.JSONObject

internal class TopicsReplyCallback(
    private val callback: ((
        errorCode: Int, error: NetworkException?, data: PrologueInfo?,
    ) -> Unit)?,
) : ResponseCallback<String>() {

    override fun onError(e: NetworkException) {
        callback?.invoke(e.code, e, null)
    }

    override fun onSuccess(responseBody: String?) {
        try {
            // Parsing failures, a null body included, are reported from the catch as code -1 with
            // the exception attached.
            val json = JSONObject(responseBody ?: "")
            val bizCode = json.optInt("code", -1)
            val bizMessage = json.optString("msg", json.optString("message", "网络异常"))
            val bizData = json.optJSONObject("data")
            val resultBean = bizData?.let {
                GsonUtil.getGson().fromJson(it.toString(), PrologueInfo::class.java)
            }
            // Example: {"code":0,"data":{…}} yields (0, null, info); {"code":2} yields (2, an
            // error carrying the default text, null).
            val methodError = if (bizCode == 0) null else NetworkException(bizCode, bizMessage)
            callback?.invoke(bizCode, methodError, resultBean)
        } catch (e: Exception) {
            callback?.invoke(-1, NetworkException(-1, e.message ?: "数据解析失败", e), null)
        }
    }
}
