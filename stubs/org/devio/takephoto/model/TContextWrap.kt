/*
 * Stand-in for the missing parts of TakePhoto (org.devio.takephoto, the app's fork of the
 * crazycodeboy TakePhoto library), which is not served by any registry here. Only the members the
 * app calls: picking from the app's own MediaStore gallery or the camera, permission checks
 * through a proxy, Luban-style compression.
 */
package org.devio.takephoto.model

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/** The activity or fragment that picks, so results come back to the one that asked. */
class TContextWrap private constructor(private val hostActivity: Activity?, val fragment: Fragment?) {

    val activity: Activity get() = hostActivity ?: fragment!!.requireActivity()

    fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode)
        else activity.startActivityForResult(intent, requestCode)
    }

    companion object {
        @JvmStatic
        fun of(activity: Activity) = TContextWrap(activity, null)

        @JvmStatic
        fun of(fragment: Fragment) = TContextWrap(null, fragment)
    }
}
