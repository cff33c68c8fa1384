/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.model

import java.io.Serializable

/** A picked image: its file (or URL for offered remote images) and, once compressed, the copy. */
class TImage(val originalPath: String) : Serializable {
    /** The compressed file, blank when the image was not compressed. */
    var compressPath: String = ""
}
