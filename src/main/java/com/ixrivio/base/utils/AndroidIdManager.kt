package com.ixrivio.base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.io.File

/**
 * Result of [AndroidIdManager.prepare]: either the device id is stored, or the caller must first ask
 * for the legacy storage permission (devices before Android 10 keep a copy of the id in shared
 * storage, so it survives a reinstall).
 */
sealed class AndroidIdPreparationResult {
    class Ready(val deviceId: String) : AndroidIdPreparationResult()
    object LegacyStoragePermissionRequired : AndroidIdPreparationResult()
}

/**
 * Settles the device id the requests carry (stored under "key_mm_kv_did"). Blocking: run it off the
 * main thread.
 */
object AndroidIdManager {

    private const val KEY_DID = "key_mm_kv_did"
    private const val KEY_LEGACY_ASKED = "key_mm_kv_did_legacy_asked"
    private const val LEGACY_FILE = ".ixrivio/did"

    private val usesLegacyStorage get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    fun legacyStoragePermissions(): Array<String> =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun hasLegacyStoragePermission(context: Context): Boolean = legacyStoragePermissions().all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("HardwareIds")
    fun readSystemAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotBlank() }

    fun prepare(context: Context): AndroidIdPreparationResult {
        val stored = MMKVUtil.getInformation(KEY_DID, "")
        if (stored.isNotBlank()) return AndroidIdPreparationResult.Ready(stored)
        val canUseLegacy = usesLegacyStorage && hasLegacyStoragePermission(context)
        if (usesLegacyStorage && !canUseLegacy && !MMKVUtil.getInformation(KEY_LEGACY_ASKED, false)) {
            return AndroidIdPreparationResult.LegacyStoragePermissionRequired
        }
        return AndroidIdPreparationResult.Ready(resolve(context, canUseLegacy))
    }

    /**
     * Ends the permission request that [prepare] asked for; the id is settled either way.
     */
    fun completeLegacyStorageResolution(context: Context, permissionGranted: Boolean) {
        MMKVUtil.setInformation(KEY_LEGACY_ASKED, true)
        resolve(context, permissionGranted && usesLegacyStorage)
    }

    @Suppress("DEPRECATION")
    private fun resolve(context: Context, useLegacy: Boolean): String {
        val legacyFile = File(Environment.getExternalStorageDirectory(), LEGACY_FILE)
        val legacyId = if (useLegacy) runCatching { legacyFile.readText().trim() }.getOrNull() else null
        val id = legacyId?.takeIf { it.isNotBlank() } ?: readSystemAndroidId(context) ?: generateUUID()
        MMKVUtil.setInformation(KEY_DID, id)
        if (useLegacy && legacyId.isNullOrBlank()) {
            runCatching {
                legacyFile.parentFile?.mkdirs()
                legacyFile.writeText(id)
            }
        }
        return id
    }
}
