/*
 * Completes getUserInfo: a non-null user is cached via cacheUserInfo and 0 is reported; an error
 * is logged and its own code is forwarded, which prepareKeyboardFeatureData compares with 0.
 */
package androidx.core.app.datasupply

import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.UserBean

internal class UserInfoCallback(private val callback: ((errorCode: Int) -> Unit)?) :
    ResponseCallback<UserBean>() {

    override fun onError(e: NetworkException) {
        logD(e.code.toString() + e.message)
        callback?.invoke(e.code)
    }

    override fun onSuccess(bean: UserBean?) {
        bean?.let {
            LoginHelper.cacheUserInfo(it)
            callback?.invoke(0)
        }
    }
}
