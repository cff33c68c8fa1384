/*
 * Stand-in for NewbieGuide's show/remove callback (com.github.huburt-Hu:NewbieGuide, not served here).
 */
package com.app.hubert.guide.listener

import com.app.hubert.guide.core.Controller

interface OnGuideChangedListener {
    fun onShowed(controller: Controller)
    fun onRemoved(controller: Controller)
}
