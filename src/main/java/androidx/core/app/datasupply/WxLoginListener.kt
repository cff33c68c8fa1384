/*
 * Passes WXHolderHelp login results on: a success sends the token, or an empty string when it is
 * null, to wxLoginResult; errCode -100 only shows a toast, and any other failure reports -1.
 */
package androidx.core.app.datasupply

import com.vellalix.hepaikbdjp.utils.ToastHelper
import com.vellalix.hepaikbdjp.wxapi.WXCallBackListener

internal class WxLoginListener(private val callback: ((errorCode: Int) -> Unit)?) :
    WXCallBackListener {

    override fun onFailed(errCode: Int, message: String?) {
        if (errCode == -100) {
            ToastHelper.showShort("登录失败，暂未安装微信！")
        } else {
            callback?.invoke(-1)
        }
    }

    override fun onSuccess(position: Int, token: String?) {
        LoginHelper.wxLoginResult(token ?: "", callback)
    }
}
