/*
 * Turns the raw body of a getPasteReply request into a (code, error, data) callback by reading the
 * JSON envelope itself.
 */
package androidx.core.app.datasupply

import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.ixrivio.base.utils.GsonUtil
import com.vellalix.hepaikbdjp.model.PasteReplyBean
import org.json.JSONObject

internal class PasteReplyCallback(
    private val callback: ((
        errorCode: Int, error: NetworkException?, data: PasteReplyBean?,
    ) -> Unit)?,
) : ResponseCallback<String>() {
    override fun onError(e: NetworkException) {
        callback?.invoke(e.code, e, null)
    }

    override fun onSuccess(responseBody: String?) {
        try {
            // Unparsable input, a null body included, throws here and is reported from the catch
            // as code -1.
            val json = JSONObject(responseBody ?: "")
            val bizCode = json.optInt("code", -1)
            val bizMessage = json.optString("msg", json.optString("message", "网络异常"))
            val bizData = json.optJSONObject("data")
            val resultBean = bizData?.let {
                GsonUtil.getGson().fromJson(it.toString(), PasteReplyBean::class.java)
            }
            // Example: {"code":3,"msg":"busy"} gives (3, NetworkException(3,"busy"), null);
            // {"code":0,"data":{…}} gives (0, null, bean).
            val methodError = if (bizCode == 0) null else NetworkException(bizCode, bizMessage)
            callback?.invoke(bizCode, methodError, resultBean)
        } catch (e: Exception) {
            callback?.invoke(-1, NetworkException(-1, e.message ?: "数据解析失败", e), null)
        }
    }
}
