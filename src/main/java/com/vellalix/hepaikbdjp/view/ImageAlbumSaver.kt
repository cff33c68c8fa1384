package com.vellalix.hepaikbdjp.view

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/** Saves pictures into the phone's album (Pictures). */
object ImageAlbumSaver {

    /**
     * Writes [bitmap] as a new album picture; [recycle] frees the bitmap afterwards.
     * @return the picture's Uri, or null when it could not be saved
     */
    fun saveAlbum(
        context: Context,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int,
        recycle: Boolean
    ): Uri? {
        val extension = when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.$extension")
            put(MediaStore.Images.Media.MIME_TYPE, "image/${if (extension == "jpg") "jpeg" else extension}")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            val written = resolver.openOutputStream(uri)?.use { bitmap.compress(format, quality, it) } ?: false
            if (written) uri else {
                resolver.delete(uri, null, null)
                null
            }
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            null
        } finally {
            if (recycle && !bitmap.isRecycled) bitmap.recycle()
        }
    }
}
