/*
 * Loads the empty_loading.pag asset into the given PAGView, scales it in Zoom mode and starts
 * repeated playback; cancel stops only the ValueAnimator held in anim, and only when one has been
 * assigned.
 */
package com.vellalix.hepaikbdjp.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import org.libpag.PAGView

class LoadingAnimator {
    var anim: ValueAnimator? = null

    companion object {
        val imageList = ArrayList<Bitmap>()
    }

    fun cancel() {
        anim?.cancel()
    }

    fun startAnim(context: Context, pagView: PAGView) {
        val file: PAGFile = PAGFile.Load(context.getAssets(), "empty_loading.pag")
        pagView.composition = file
        pagView.setScaleMode(PAGScaleMode.Zoom)
        pagView.setRepeatCount(-1)
        pagView.play()
    }

}
