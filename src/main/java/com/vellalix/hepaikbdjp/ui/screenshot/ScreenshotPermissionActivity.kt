/*
 * Runs with no screen to ask for photo-read permission, or to open app settings, for a caller that
 * may not be an Activity, such as the keyboard. It reports the result to a stored callback and
 * closes. The companion picks the permission set by API level, checks full or partial access,
 * stores the callback and starts this page in a new task. onCreate picks the mode. Both the
 * permission answer and the return from settings re-read hasPermission and end in finishWith.
 * finishWith saves a denial flag in MMKV and hands the result to the callback once. Only one
 * callback is held, so a second launch before the first ends replaces it.
 */
package com.vellalix.hepaikbdjp.ui.screenshot

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixrivio.base.utils.MMKVUtil

/**
 * 截图回复的相册权限页：无界面，代键盘（没有 Activity）申请相册权限或打开系统设置，结果回调给调用方后关闭。
 * Android 14 起用户可只授权部分照片（partial permission），此时可再次申请以追加可见照片。
 */
class ScreenshotPermissionActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_MODE = "mode"
        private const val MODE_REQUEST = 0
        private const val MODE_SETTINGS = 1
        /**
         * onCreate has no branch of its own for this mode; it falls into the same permission
         * request as MODE_REQUEST.
         */
        private const val MODE_MORE_PHOTOS = 2
        /**
         * Shared by the permission request and the settings launch; both result handlers match on
         * it.
         */
        private const val REQUEST_CODE = 3101
        /**
         * Written by finishWith and read by wasPermissionDenied.
         */
        private const val KEY_DENIED = "key_screenshot_photo_permission_denied"

        // 等待结果的回调；一次只有一个请求
        private var pendingCallback: ((Boolean) -> Unit)? = null

        /**
         * API 34 and up asks for READ_MEDIA_IMAGES and READ_MEDIA_VISUAL_USER_SELECTED, API 33 for
         * READ_MEDIA_IMAGES, and older versions for READ_EXTERNAL_STORAGE. Element 0 is the
         * full-access permission in every case, which hasPermission relies on.
         */
        private fun photoPermissions(): Array<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        private fun granted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** 已获得全部或部分照片的读取权限 */
        fun hasPermission(context: Context): Boolean =
            granted(context, photoPermissions()[0]) || hasPartialPermission(context)

        /** 仅授权了部分照片（Android 14+） */
        fun hasPartialPermission(context: Context): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                !granted(context, Manifest.permission.READ_MEDIA_IMAGES) &&
                granted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

        /** 用户曾拒绝授权且至今未授权，系统弹窗可能不再出现，需去设置页 */
        fun wasPermissionDenied(context: Context): Boolean =
            MMKVUtil.getInformation(KEY_DENIED, false) && !hasPermission(context)

        fun request(context: Context, callback: (granted: Boolean) -> Unit) =
            launch(context, MODE_REQUEST, callback)

        fun openSettings(context: Context, callback: (granted: Boolean) -> Unit) =
            launch(context, MODE_SETTINGS, callback)

        /**
         * The callback gets hasPermission after the request, which is also true for partial
         * access. So it tells whether any access exists, not whether more photos were added.
         */
        fun requestMorePhotos(context: Context, callback: (expanded: Boolean) -> Unit) =
            launch(context, MODE_MORE_PHOTOS, callback)

        private fun launch(context: Context, mode: Int, callback: (Boolean) -> Unit) {
            // Replaces any earlier callback, which then never fires.
            pendingCallback = callback
            // NEW_TASK because the keyboard's context is not an Activity.
            context.startActivity(
                Intent(context, ScreenshotPermissionActivity::class.java)
                    .putExtra(EXTRA_MODE, mode)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated page does not ask again; it waits for the result already requested.
        if (savedInstanceState != null) return
        // A missing mode extra is treated as a plain request.
        when (intent.getIntExtra(EXTRA_MODE, MODE_REQUEST)) {
            MODE_SETTINGS -> {
                // Points at this app's own page in system settings.
                val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", packageName, null))
                try {
                    @Suppress("DEPRECATION")
                    startActivityForResult(settings, REQUEST_CODE)
                } catch (e: Exception) {
                    // If settings cannot be opened, the current permission state is reported right
                    // away, so the caller still hears back.
                    finishWith(hasPermission(this))
                }
            }
            else -> ActivityCompat.requestPermissions(this, photoPermissions(), REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result comes from hasPermission, not grantResults, so a partial grant on API 34 and
        // up counts as granted.
        if (requestCode == REQUEST_CODE) finishWith(hasPermission(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings page returns no result code of its own, so the permission is read again.
        if (requestCode == REQUEST_CODE) finishWith(hasPermission(this))
    }

    private fun finishWith(granted: Boolean) {
        // The denial is remembered so the next attempt goes to the settings prompt.
        MMKVUtil.setInformation(KEY_DENIED, !granted)
        // The callback is taken and cleared before it is invoked, so the caller hears at most once
        // per launch.
        val callback = pendingCallback
        pendingCallback = null
        // Finishing comes before the callback, so the caller's next screen, such as the picker,
        // opens while this page is already closing.
        finish()
        callback?.invoke(granted)
    }
}
