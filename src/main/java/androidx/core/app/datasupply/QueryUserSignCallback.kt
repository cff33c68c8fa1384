/*
 * Maps sign-query results to (code, message): an error passes its code and msg or a fallback,
 * onSuccess passes the Int or -1, and onCompleteOk passes 0.
 */
package androidx.core.app.datasupply

import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback

internal class QueryUserSignCallback(private val callback: ((errorCode: Int, message: String?) -> Unit)?) :
    ResponseCallback<Int>() {
    override fun onError(e: NetworkException) {
        callback?.invoke(e.code, e.msg ?: "签约失败")
    }

    override fun onCompleteOk() {
        super.onCompleteOk()
        callback?.invoke(0, null)
    }

    override fun onSuccess(bean: Int?) {
        callback?.invoke(bean ?: -1, null)
    }
}
