/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.model

/** Luban compression bounds: width and height in pixels, size in KB. */
class LubanOptions private constructor(val maxWidth: Int, val maxHeight: Int, val maxSize: Int) {
    class Builder {
        private var maxWidth = 0
        private var maxHeight = 0
        private var maxSize = 0

        fun setMaxWidth(maxWidth: Int): Builder = apply { this.maxWidth = maxWidth }

        fun setMaxHeight(maxHeight: Int): Builder = apply { this.maxHeight = maxHeight }

        fun setMaxSize(maxSize: Int): Builder = apply { this.maxSize = maxSize }

        fun create(): LubanOptions = LubanOptions(maxWidth, maxHeight, maxSize)
    }
}
