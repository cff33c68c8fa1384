/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.model

/** Crop settings: aspect ratio and whether the app's own cropper is used. */
class CropOptions private constructor(val aspectX: Int, val aspectY: Int, val isWithOwnCrop: Boolean) {
    class Builder {
        private var aspectX = 0
        private var aspectY = 0
        private var withOwnCrop = false

        fun setAspectX(aspectX: Int): Builder = apply { this.aspectX = aspectX }

        fun setAspectY(aspectY: Int): Builder = apply { this.aspectY = aspectY }

        fun setWithOwnCrop(withOwnCrop: Boolean): Builder = apply { this.withOwnCrop = withOwnCrop }

        fun create(): CropOptions = CropOptions(aspectX, aspectY, withOwnCrop)
    }
}
