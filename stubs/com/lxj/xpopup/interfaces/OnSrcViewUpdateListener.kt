/*
 * Stand-in for XPopup's page-change callback of the image viewer (com.lxj:xpopup, not served here).
 */
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.ImageViewerPopupView

fun interface OnSrcViewUpdateListener {
    fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int)
}
