/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.app

import android.content.Context
import android.net.Uri
import java.io.File

/** Files TakePhoto makes: captures, copies of picked documents, compressed images. */
internal object TFileUtils {

    fun workDir(context: Context): File = File(context.cacheDir, "takephoto").apply { mkdirs() }

    /** Copies the picked [uri] into the work dir; null when it cannot be read. */
    fun copyToCache(context: Context, uri: Uri): File? {
        val target = File(workDir(context), "PICK_" + System.nanoTime() + ".jpg")
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target
        } catch (e: Exception) {
            target.delete()
            null
        }
    }
}
