/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.model

import java.lang.reflect.Method

/** A TakePhoto call held back until its permissions are granted. */
class InvokeParam(val proxy: Any, val method: Method, val args: Array<out Any?>?)
