/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.compress

import org.devio.takephoto.model.LubanOptions

/** How picked images are compressed, and whether the uncompressed file is kept. */
class CompressConfig private constructor(val lubanOptions: LubanOptions) {

    var isEnableReserveRaw: Boolean = true
        private set

    /** Keeps (true) or deletes (false) the app's own uncompressed copy after compressing. */
    fun enableReserveRaw(reserveRaw: Boolean): CompressConfig = apply { isEnableReserveRaw = reserveRaw }

    companion object {
        @JvmStatic
        fun ofLuban(options: LubanOptions) = CompressConfig(options)
    }
}
