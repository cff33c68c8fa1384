/*
 * Stand-in for the app's Huawei IAP result activity (HMS in-app purchases are not served here).
 * The stand-in cashier never takes money: it answers at once with the reason the purchase did not
 * happen (no HMS, not signed in, or cancelled), and finishes. Billing always stays unpaid.
 */
package androidx.core.app.sdk

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log

class HuaWeiAssistActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val productId = intent.getStringExtra(EXTRA_PRODUCT_ID).orEmpty()
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID).orEmpty()
        Log.d(TAG, "IAP request product=$productId order=$orderId")
        answer(
            intent.getBooleanExtra(EXTRA_ENV_READY, false),
            intent.getBooleanExtra(EXTRA_SIGNED_IN, false)
        )
        finish()
    }

    companion object {
        private const val TAG = "HuaWeiAssistActivity"
        private const val EXTRA_PRODUCT_ID = "product_id"
        private const val EXTRA_ORDER_ID = "order_id"
        private const val EXTRA_ENV_READY = "env_ready"
        private const val EXTRA_SIGNED_IN = "signed_in"
        private const val CODE_CANCELED = -1
        private const val CODE_NOT_SIGNED_IN = 60050
        private const val CODE_IAP_UNSUPPORTED = 60054

        private var payCallback: ((resultCode: Int, errMsg: String?) -> Unit)? = null

        /** [callback] gets the next purchase's result: 0 paid, -1 cancelled, other codes failed. */
        @JvmStatic
        fun setHuaweiPayCallback(callback: (resultCode: Int, errMsg: String?) -> Unit) {
            payCallback = callback
        }

        internal fun start(activity: Activity, productId: String, orderId: String, envReady: Boolean, signedIn: Boolean) {
            val intent = Intent(activity, HuaWeiAssistActivity::class.java)
                .putExtra(EXTRA_PRODUCT_ID, productId)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_ENV_READY, envReady)
                .putExtra(EXTRA_SIGNED_IN, signedIn)
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                answer(envReady, signedIn)
            }
        }

        private fun answer(envReady: Boolean, signedIn: Boolean) {
            val callback = payCallback ?: return
            payCallback = null
            when {
                !envReady -> callback(CODE_IAP_UNSUPPORTED, "当前设备不支持华为应用内支付")
                !signedIn -> callback(CODE_NOT_SIGNED_IN, "华为账号未登录")
                else -> callback(CODE_CANCELED, "用户取消支付")
            }
        }
    }
}
