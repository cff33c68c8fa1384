/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.model

/** The images of one pick, in the order chosen. */
class TResult(val images: ArrayList<TImage>) {
    /** The first image. */
    val image: TImage get() = images[0]
}
