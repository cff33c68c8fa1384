/*
 * Turns the account-close response into 0 when its JSON "code" is 0 and into -1 otherwise.
 * Transport errors only log and show a retry toast, without invoking the callback.
 */
package com.vellalix.hepaikbdjp.ui.settings

import com.airbnb.network.X17284233cb998cd816fdf6e9
import com.airbnb.network.X8b67acf8f4a0dec44e6df318
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import org.json.JSONObject

class CloseAccountCallback(val callback : (Int) -> Unit) : X8b67acf8f4a0dec44e6df318<String>() {
    override fun onError(e: X17284233cb998cd816fdf6e9) {
        logD("onError $e")
        ToastUtils.showShort("注销失败,请重试！")

    }

    override fun onSuccess(bean: String?) {
        logD("onSuccess: $bean")
        // A body without a "code" field defaults to -1.
        val result = JSONObject(bean ?: "").optInt("code", -1)

        if (result==0){
            callback.invoke(0)
        }else{
            callback.invoke(-1)
        }
    }

}
