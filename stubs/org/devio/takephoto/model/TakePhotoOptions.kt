/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.model

/** Whether picking uses the app's own gallery screen (else the system picker). */
class TakePhotoOptions private constructor(val isWithOwnGallery: Boolean) {
    class Builder {
        private var withOwnGallery = false

        fun setWithOwnGallery(withOwnGallery: Boolean): Builder = apply { this.withOwnGallery = withOwnGallery }

        fun create(): TakePhotoOptions = TakePhotoOptions(withOwnGallery)
    }
}
