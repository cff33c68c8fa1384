/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.reflect.Method
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap

object PermissionManager {

    enum class TPermissionType { GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED }

    /** Shown while the system asks: what the permissions are for. */
    fun interface PermissionTipListener {
        fun onTip(title: String, description: String, requestCode: Int)
    }

    private const val REQUEST_CODE = 2000

    private val storagePermission =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /** What [method] of TakePhoto needs: the camera to capture, the photos to pick. */
    @JvmStatic
    fun requiredPermissions(method: Method): List<String> = when (method.name) {
        "onPickFromCapture" -> listOf(Manifest.permission.CAMERA, storagePermission)
        "onPickMultiple" -> listOf(storagePermission)
        else -> emptyList()
    }

    /** GRANTED or NOT_NEED to go on; otherwise asks the user and answers WAIT. */
    @JvmStatic
    fun checkPermission(
        contextWrap: TContextWrap,
        method: Method,
        tipListener: PermissionTipListener
    ): TPermissionType {
        val required = requiredPermissions(method)
        if (required.isEmpty()) return TPermissionType.NOT_NEED
        val activity = contextWrap.activity
        val missing = required.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return TPermissionType.GRANTED
        if (Manifest.permission.CAMERA in missing) {
            tipListener.onTip("相机和存储权限说明", "用于拍摄照片和读取相册中的图片", REQUEST_CODE)
        } else {
            tipListener.onTip("存储权限说明", "用于读取相册中的图片", REQUEST_CODE)
        }
        val fragment = contextWrap.fragment
        if (fragment != null) fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        else ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        return TPermissionType.WAIT
    }

    /** The outcome of the request made by [checkPermission]; NOT_NEED for other requests. */
    @JvmStatic
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): TPermissionType {
        if (requestCode != REQUEST_CODE) return TPermissionType.NOT_NEED
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        val cameraDenied = Manifest.permission.CAMERA in denied
        val storageDenied = denied.any { it != Manifest.permission.CAMERA }
        return when {
            cameraDenied && storageDenied -> TPermissionType.DENIED
            cameraDenied -> TPermissionType.ONLY_CAMERA_DENIED
            storageDenied -> TPermissionType.ONLY_STORAGE_DENIED
            else -> TPermissionType.GRANTED
        }
    }

    /** Runs the held-back call once granted; reports a refusal to [listener]. */
    @JvmStatic
    fun handlePermissionsResult(
        activity: Activity,
        type: TPermissionType,
        invokeParam: InvokeParam?,
        listener: TakePhoto.TakeResultListener
    ) {
        when (type) {
            TPermissionType.GRANTED -> invokeParam?.let {
                it.method.invoke(it.proxy, *(it.args ?: emptyArray()))
            }
            TPermissionType.DENIED -> listener.takeFail(null, "没有获取相机和存储权限")
            TPermissionType.ONLY_CAMERA_DENIED -> listener.takeFail(null, "没有获取相机权限")
            TPermissionType.ONLY_STORAGE_DENIED -> listener.takeFail(null, "没有获取存储权限")
            else -> Unit
        }
    }
}
