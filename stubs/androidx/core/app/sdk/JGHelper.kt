/*
 * Stand-in for the app's wrapper of the one-tap operator login SDK (JVerification), which is not
 * served by any registry here and needs a carrier network. The SIM's own number takes the
 * operator's place: pre-login succeeds when the device reports a mainland mobile number
 * (TelephonyManager.line1Number), the masked number and the operator come from the SIM, and the
 * login token is derived from that number, so the same SIM always signs in as the same user.
 */
package androidx.core.app.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import java.security.MessageDigest

object JGHelper {
    private const val CODE_TOKEN_OK = 6000
    private const val CODE_TOKEN_FAILED = 6001

    private val mainHandler = Handler(Looper.getMainLooper())
    private var application: Application? = null
    private var mobile: String? = null
    private var simOperator: String = ""

    fun init(application: Application) {
        this.application = application
    }

    /** Reads the SIM's number and operator; [checkPreLogin] tells whether one-tap login is possible. */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun preLogin(context: Context) {
        val telephony = (application ?: context.applicationContext)
            .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val number = try {
            telephony?.line1Number
        } catch (e: SecurityException) {
            null
        }
        mobile = normalize(number)
        simOperator = telephony?.simOperator.orEmpty()
    }

    fun checkPreLogin(): Boolean = mobile != null

    /** Gives the masked number ("138****5678") and the operator's notice, blank when unknown. */
    fun obtainMobile(activity: Activity, callback: (mobile: String, service: String) -> Unit) {
        val number = mobile
        val masked = if (number == null) "" else number.substring(0, 3) + "****" + number.substring(7)
        val service = operatorNotice(simOperator)
        mainHandler.post { callback(masked, service) }
    }

    /** Code 6000 with a token for the SIM's number, or 6001 with no token. */
    fun getToken(activity: Activity, callback: (code: Int, token: String) -> Unit) {
        val number = mobile
        mainHandler.post {
            if (number == null) callback(CODE_TOKEN_FAILED, "")
            else callback(CODE_TOKEN_OK, "jv_" + sha256("jverify:$number").take(40))
        }
    }

    /** "+86 138-0013-8000" gives "13800138000"; anything but an 11-digit mobile number gives null. */
    private fun normalize(number: String?): String? {
        val digits = number?.filter { it.isDigit() }?.removePrefix("86") ?: return null
        return digits.takeIf { it.length == 11 && it.startsWith("1") }
    }

    private fun operatorNotice(simOperator: String): String = when (simOperator) {
        "46000", "46002", "46004", "46007", "46008" -> "中国移动提供认证服务"
        "46001", "46006", "46009" -> "中国联通提供认证服务"
        "46003", "46005", "46011" -> "中国电信提供认证服务"
        else -> ""
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
