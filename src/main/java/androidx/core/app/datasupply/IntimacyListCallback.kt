/*
 * Hands the list from getIntimacyList to the caller unchanged; an error is logged and reported as
 * null, the same value a null body gives, so null stands for both.
 */
package androidx.core.app.datasupply

import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.IntimacyBean

internal class IntimacyListCallback(private val callback: ((intimacyBeans: List<IntimacyBean>?) -> Unit)?) :
    ResponseCallback<List<IntimacyBean>>() {
    override fun onError(e: NetworkException) {
        logD(e.code.toString() + e.message)
        callback?.invoke(null)
    }

    override fun onSuccess(bean: List<IntimacyBean>?) {
        callback?.invoke(bean)
    }
}
