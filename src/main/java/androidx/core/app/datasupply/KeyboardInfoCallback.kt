/*
 * Completes getKeyboardInfo: an error is logged and reports 1; a success stores plugs in
 * homePlugList (null when absent), caches any keyboards, fires keyboardInfoListener and reports 0.
 */
package androidx.core.app.datasupply

import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.KeyboardListBean

internal class KeyboardInfoCallback(private val callback: ((errorCode: Int) -> Unit)?) :
    ResponseCallback<KeyboardListBean>() {

    override fun onError(e: NetworkException) {
        logD(e.code.toString() + e.message)
        callback?.invoke(1)
    }

    override fun onSuccess(bean: KeyboardListBean?) {
        val keyboardInfoList = UserConfigManager.getKeyboardInfoList()
        // Checked before the new keyboards are cached, so screenshot categories load here only if
        // none were held yet.
        if (keyboardInfoList.isNullOrEmpty()) LoginHelper.loadScreenShotCategory()
        UserConfigManager.homePlugList = bean?.plugs?.toMutableList()
        bean?.keyboards?.let { LoginHelper.cacheKeyboardInfo(it) }
        LoginHelper.keyboardInfoListener?.invoke()
        callback?.invoke(0)
    }
}
