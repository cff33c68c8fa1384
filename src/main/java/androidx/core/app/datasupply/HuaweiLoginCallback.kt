/*
 * Completes the request sent by huaweiLoginResult. An error is logged, toasts the server's msg or
 * a fallback text and reports -1; a non-null user is cached through cacheUserInfo, the keyboard
 * list is fetched again with getKeyboardInfo, and 0 is reported.
 */
package androidx.core.app.datasupply

import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.UserBean

internal class HuaweiLoginCallback(private val callback: ((errorCode: Int) -> Unit)?) :
    ResponseCallback<UserBean>() {
    override fun onError(e: NetworkException) {
        logD(e.code.toString() + e.message)
        ToastUtils.showShort(e.msg ?: "登录失败，请重试")
        callback?.invoke(-1)
    }

    override fun onSuccess(bean: UserBean?) {
        bean?.let {
            if (!bean.userXid.isNullOrBlank()) {
                MMKVUtil.setInformation("key_mm_kv_user_xid", bean.userXid)
            } //设置xid
            LoginHelper.cacheUserInfo(it)
            LoginHelper.getKeyboardInfo()
            callback?.invoke(0)
        }
    }
}
