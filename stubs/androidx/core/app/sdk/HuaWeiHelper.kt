/*
 * Stand-in for the app's wrapper of the Huawei HMS SDKs (account kit, in-app purchases, app update,
 * HMS Core checks), which are not served by any registry here. Plain device checks take their
 * place: HMS is ready only on a Huawei/Honor device with HMS Core (com.huawei.hwid) installed;
 * sign-in uses the device's Huawei ID account from AccountManager and derives the account ids from
 * it; paying goes through HuaWeiAssistActivity, which never takes money (billing answers unpaid).
 */
package androidx.core.app.sdk

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.huawei.hms.support.account.result.AuthAccount
import com.ixrivio.base.utils.ContextHolder
import java.security.MessageDigest

object HuaWeiHelper {
    private const val TAG = "HuaWeiHelper"
    private const val HMS_CORE_PACKAGE = "com.huawei.hwid"
    private const val CODE_OK = 0
    private const val CODE_UNSUPPORTED = -1
    private const val CODE_SIGN_IN_REQUIRED = 60050
    private const val CODE_NO_ACCOUNT = 2001

    private val mainHandler = Handler(Looper.getMainLooper())
    private var envReady: Boolean? = null
    private var authAccount: AuthAccount? = null

    fun isHuaWeiBrand(): Boolean {
        val names = listOf(Build.MANUFACTURER, Build.BRAND).map { it.orEmpty().lowercase() }
        return names.any { it == "huawei" || it == "honor" }
    }

    /** Checks once, early, whether HMS can be used here. */
    fun preCheckEnv() {
        envReady = computeEnvReady(ContextHolder.getApplication())
    }

    fun isEnvReady(): Boolean =
        envReady ?: computeEnvReady(ContextHolder.getApplication()).also { envReady = it }

    /** HMS app init at start-up: it only applies where HMS is ready. */
    fun initJoin(activity: Activity) {
        envReady = computeEnvReady(activity)
        Log.d(TAG, "HMS init: ready=$envReady")
    }

    fun getAuthAccount(): AuthAccount? = authAccount

    /** 0 ready with a signed-in account, 60050 ready but signed out, -1 no HMS here. */
    fun checkEnv(callback: (Int) -> Unit) {
        val code = when {
            !isEnvReady() -> CODE_UNSUPPORTED
            authAccount == null -> CODE_SIGN_IN_REQUIRED
            else -> CODE_OK
        }
        mainHandler.post { callback(code) }
    }

    /** Signs in with the device's Huawei ID; 0 with the account, otherwise an error code. */
    fun login(context: Context, callback: (Int, AuthAccount?) -> Unit) {
        if (!isEnvReady()) {
            mainHandler.post { callback(CODE_UNSUPPORTED, null) }
            return
        }
        val name = AccountManager.get(context).getAccountsByType(HMS_CORE_PACKAGE).firstOrNull()?.name
        if (name == null) {
            mainHandler.post { callback(CODE_NO_ACCOUNT, null) }
            return
        }
        val account = AuthAccount(
            openId = sha256(context.packageName + ":" + name).take(32),
            unionId = sha256(name).take(32),
            displayName = name.substringBefore('@'),
            avatarUriString = ""
        )
        authAccount = account
        mainHandler.post { callback(CODE_OK, account) }
    }

    /** Opens the Huawei cashier for [productId]; the result comes through HuaWeiAssistActivity. */
    fun pay(activity: Activity, productId: String, orderId: String) {
        HuaWeiAssistActivity.start(activity, productId, orderId, isEnvReady(), authAccount != null)
    }

    /** AppGallery's update check: the store cannot be reached here, so no update is offered. */
    fun appUpdate(activity: Activity) {
        Log.d(TAG, "AppGallery update check for ${activity.packageName}: store not reachable, no update")
    }

    private fun computeEnvReady(context: Context?): Boolean {
        if (context == null || !isHuaWeiBrand()) return false
        return try {
            context.packageManager.getPackageInfo(HMS_CORE_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
