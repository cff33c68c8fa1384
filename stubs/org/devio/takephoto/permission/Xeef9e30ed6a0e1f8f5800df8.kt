/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.permission

/** The invocation handler under the obfuscated name some callers use. */
typealias Xeef9e30ed6a0e1f8f5800df8 = TakePhotoInvocationHandler
