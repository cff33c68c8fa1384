/*
 * Completes modifyIntimacy: an error toasts the server's msg or a fallback and reports -1; a
 * success caches any returned user with cacheUserInfo and reports 0, even for a null body.
 */
package androidx.core.app.datasupply

import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.UserBean

internal class ModifyIntimacyCallback(private val callback: ((errorCode: Int) -> Unit)?) :
    ResponseCallback<UserBean>() {
    override fun onError(e: NetworkException) {
        logD(e.code.toString() + e.message)
        ToastUtils.showShort(e.msg ?: "数据出错，请稍后重试")
        callback?.invoke(-1)
    }

    override fun onSuccess(bean: UserBean?) {
        bean?.let {
            LoginHelper.cacheUserInfo(it)
        }
        callback?.invoke(0)
    }
}
