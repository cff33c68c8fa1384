/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import org.devio.takephoto.model.LubanOptions

/**
 * Scales an image down to fit the options' width and height, then lowers the JPEG quality until
 * it fits the size limit (in KB) or the quality reaches 10.
 */
internal object LubanCompressor {

    fun compress(source: File, options: LubanOptions, outDir: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("not an image: $source")
        val maxWidth = options.maxWidth.takeIf { it > 0 } ?: bounds.outWidth
        val maxHeight = options.maxHeight.takeIf { it > 0 } ?: bounds.outHeight
        var sample = 1
        // Halve while the next halving still covers the bounds; the exact fit is scaled below.
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2
        }
        val decoded = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("cannot decode $source")
        val scale = minOf(1f, maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                decoded,
                (decoded.width * scale).toInt().coerceAtLeast(1),
                (decoded.height * scale).toInt().coerceAtLeast(1),
                true
            )
        } else decoded
        var quality = 90
        var bytes: ByteArray
        do {
            bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
            quality -= 10
        } while (options.maxSize > 0 && bytes.size > options.maxSize * 1024 && quality >= 10)
        outDir.mkdirs()
        val out = File(outDir, source.nameWithoutExtension + "_compressed.jpg")
        out.writeBytes(bytes)
        return out
    }
}
