package com.ixrivio.base.const_

import android.os.Build
import com.ixrivio.base.analysis.AnalysisHelp
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.androidId
import com.ixrivio.base.utils.getAppVersionCode
import com.ixrivio.base.utils.getAppVersionName
import com.ixrivio.base.utils.getPackageName
import org.json.JSONObject

/**
 * The parameters every request body starts from: who is asking (user, device) and which app.
 */
object JsonUtils {

    private const val KEY_USER_ID = "key_mm_kv_user_id"
    private const val KEY_USER_XID = "key_mm_kv_user_xid"
    private const val KEY_DID = "key_mm_kv_did"

    private var userId: String? = null

    val commonParamJSONObject: JSONObject
        @JvmName("commonParamJSONObjectProperty") get() = getCommonParamJSONObject()

    val devicesId: String
        @JvmName("devicesIdProperty") get() = getDevicesId()

    /** A new object on every call; callers add their own fields to it. */
    fun getCommonParamJSONObject(): JSONObject = JSONObject().apply {
        put("user_id", userId ?: MMKVUtil.getInformation(KEY_USER_ID, ""))
        MMKVUtil.getInformation(KEY_USER_XID, "").takeIf { it.isNotBlank() }?.let { put("user_xid", it) }
        put("device_id", getDevicesId())
        put("package_name", getPackageName())
        put("version_code", getAppVersionCode())
        put("version_name", getAppVersionName())
        put("channel", AnalysisHelp.getCurChannel())
        put("platform", "android")
    }

    /** The common parameters plus the device facts an event report carries. */
    fun reportParamJson(): JSONObject = getCommonParamJSONObject().apply {
        put("device_brand", Build.BRAND)
        put("device_model", Build.MODEL)
        put("device_os", Build.VERSION.RELEASE)
    }

    /** The stored device id, or the Android id before one is stored. */
    fun getDevicesId(): String = MMKVUtil.getInformation(KEY_DID, "").ifBlank { androidId() }

    fun setUserId(id: String?) {
        userId = id
    }

    /** Forgets the login: later requests go as the device's anonymous user. */
    fun removeXid() {
        MMKVUtil.remove(KEY_USER_XID)
    }
}
