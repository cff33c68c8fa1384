/*
 * Refills the shared category list from UserConfigManager in place with a non-null reply, so
 * holders of that list see the new items; errors change nothing.
 */
package androidx.core.app.datasupply

import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.vellalix.hepaikbdjp.model.EmojiItem

internal class ScreenShotCategoryCallback : ResponseCallback<ArrayList<EmojiItem>>() {

    override fun onError(e: NetworkException) {
    }

    override fun onSuccess(bean: ArrayList<EmojiItem>?) {
        bean?.let {
            UserConfigManager.getScreenShotCategoryList().clear()
            UserConfigManager.getScreenShotCategoryList().addAll(it)
        }
    }
}
