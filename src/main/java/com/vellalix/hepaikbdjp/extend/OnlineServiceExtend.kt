/*
 * Opens the customer-service web page titled 在线客服 at the URL from UserConfigManager, from either a
 * Context argument or a receiver.
 */
package com.vellalix.hepaikbdjp.extend

import android.content.Context
import androidx.core.app.datasupply.UserConfigManager
import com.vellalix.hepaikbdjp.ui.WebViewActivity

/** Opens the online customer service page. */
fun goOnLineService(context: Context) {
    WebViewActivity.start(context, "在线客服", UserConfigManager.serviceUrl())
}

@JvmName("goOnLineServiceExt")
fun Context.goOnLineService() = goOnLineService(this)
