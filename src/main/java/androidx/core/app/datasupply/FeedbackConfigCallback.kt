/*
 * Completes getFeedbackConfig: a non-null config is stored with MMKVUtil under
 * key_mm_feedback_config and then passed to the callback; an error is only logged and a null body
 * is dropped, so neither invokes it.
 */
package androidx.core.app.datasupply

import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.ui.feedback.FeedbackConfig

internal class FeedbackConfigCallback(private val callback: ((FeedbackConfig) -> Unit)?) :
    ResponseCallback<FeedbackConfig>() {
    override fun onError(e: NetworkException) {
        logD(e.code.toString() + e.message)
    }

    override fun onSuccess(bean: FeedbackConfig?) {
        bean?.let {
            MMKVUtil.setInformation("key_mm_feedback_config", it)
            callback?.invoke(it)
        }
    }
}
