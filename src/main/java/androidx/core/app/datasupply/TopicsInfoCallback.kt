/*
 * Completes getTopicsInfo: a non-null list is cached through cacheTopicsInfo before the caller
 * gets it; an error is logged and reported as null, as is a null body.
 */
package androidx.core.app.datasupply

import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.ixrivio.base.utils.logD
import com.vellalix.hepaikbdjp.model.CategoryItem

internal class TopicsInfoCallback(private val callback: ((categoryItems: List<CategoryItem>?) -> Unit)?) :
    ResponseCallback<List<CategoryItem>>() {

    override fun onError(e: NetworkException) {
        logD(e.code.toString() + e.message)
        callback?.invoke(null)
    }

    override fun onSuccess(list: List<CategoryItem>?) {
        list?.let { LoginHelper.cacheTopicsInfo(list) }
        callback?.invoke(list)
    }

}
