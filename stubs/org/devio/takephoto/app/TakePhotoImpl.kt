/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.app

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.util.concurrent.Executors
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.compress.LubanCompressor
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TImage
import org.devio.takephoto.model.TResult
import org.devio.takephoto.model.TakePhotoOptions
import org.devio.takephoto.multselect.ImageSelectActivity
import org.devio.takephoto.multselect.models.ImageItem

class TakePhotoImpl private constructor(
    private val contextWrap: TContextWrap,
    private val listener: TakePhoto.TakeResultListener
) : TakePhoto {

    constructor(activity: Activity, listener: TakePhoto.TakeResultListener) : this(TContextWrap.of(activity), listener)

    constructor(fragment: Fragment, listener: TakePhoto.TakeResultListener) : this(TContextWrap.of(fragment), listener)

    private var options: TakePhotoOptions? = null
    private var compressConfig: CompressConfig? = null
    private var showCompressDialog = false
    private var captureFile: File? = null

    override fun onPickMultiple(limit: Int, offered: ArrayList<ImageItem>) {
        if (options?.isWithOwnGallery == true) {
            contextWrap.startActivityForResult(
                ImageSelectActivity.intent(contextWrap.activity, limit, offered), REQUEST_OWN_GALLERY
            )
        } else {
            val intent = Intent(Intent.ACTION_PICK).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1)
            contextWrap.startActivityForResult(intent, REQUEST_SYSTEM_PICK)
        }
    }

    override fun onPickFromCapture() {
        val activity = contextWrap.activity
        val file = File(TFileUtils.workDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg")
        try {
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            captureFile = file
            contextWrap.startActivityForResult(intent, REQUEST_CAPTURE)
        } catch (e: Exception) {
            listener.takeFail(null, "无法打开相机")
        }
    }

    override fun setTakePhotoOptions(options: TakePhotoOptions) {
        this.options = options
    }

    override fun onEnableCompress(config: CompressConfig, showCompressDialog: Boolean) {
        this.compressConfig = config
        this.showCompressDialog = showCompressDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.getString(KEY_CAPTURE_FILE)?.let { captureFile = File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        captureFile?.let { outState.putString(KEY_CAPTURE_FILE, it.path) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_OWN_GALLERY -> {
                @Suppress("UNCHECKED_CAST")
                val items = data?.getSerializableExtra(ImageSelectActivity.EXTRA_IMAGES) as? ArrayList<ImageItem>
                if (resultCode == Activity.RESULT_OK && items != null) deliver(items.map { TImage(it.path) })
                else listener.takeCancel()
            }
            REQUEST_SYSTEM_PICK -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val activity = contextWrap.activity
                    deliver(pickedUris(data).mapNotNull { TFileUtils.copyToCache(activity, it) }.map { TImage(it.path) })
                } else listener.takeCancel()
            }
            REQUEST_CAPTURE -> {
                val file = captureFile
                if (resultCode == Activity.RESULT_OK && file != null && file.length() > 0) deliver(listOf(TImage(file.path)))
                else listener.takeCancel()
            }
        }
    }

    private fun pickedUris(data: Intent): List<Uri> {
        val clip = data.clipData
        if (clip != null) return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        return listOfNotNull(data.data)
    }

    /** Compresses local images when enabled, then reports the result on the main thread. */
    private fun deliver(images: List<TImage>) {
        if (images.isEmpty()) {
            listener.takeFail(null, "没有获取到图片")
            return
        }
        val result = TResult(ArrayList(images))
        val config = compressConfig
        if (config == null) {
            listener.takeSuccess(result)
            return
        }
        val activity = contextWrap.activity
        val dialog = if (showCompressDialog) {
            @Suppress("DEPRECATION")
            ProgressDialog(activity).apply {
                setMessage("正在压缩照片...")
                setCancelable(false)
                show()
            }
        } else null
        compressExecutor.execute {
            val allCompressed = images.all { compress(activity, it, config) }
            activity.runOnUiThread {
                dialog?.dismiss()
                if (allCompressed) listener.takeSuccess(result) else listener.takeFail(result, "图片压缩失败")
            }
        }
    }

    /** Remote (offered) images are used as they are; local ones get a compressed copy. */
    private fun compress(activity: Activity, image: TImage, config: CompressConfig): Boolean {
        if (image.originalPath.startsWith("http")) return true
        val source = File(image.originalPath)
        return try {
            val workDir = TFileUtils.workDir(activity)
            image.compressPath = LubanCompressor.compress(source, config.lubanOptions, File(workDir, "compress")).path
            // Only the app's own copies (captures, picked documents) may be dropped.
            if (!config.isEnableReserveRaw && source.parentFile == workDir) source.delete()
            true
        } catch (e: Exception) {
            false
        }
    }

    private companion object {
        const val REQUEST_CAPTURE = 1006
        const val REQUEST_OWN_GALLERY = 1008
        const val REQUEST_SYSTEM_PICK = 1009
        const val KEY_CAPTURE_FILE = "takephoto_capture_file"
        val compressExecutor = Executors.newSingleThreadExecutor()
    }
}
