/*
 * Stand-in for NewbieGuide's page-layout callback (com.github.huburt-Hu:NewbieGuide, not served here).
 */
package com.app.hubert.guide.listener

import android.view.View
import com.app.hubert.guide.core.Controller

fun interface OnLayoutInflatedListener {
    fun onLayoutInflated(view: View, controller: Controller)
}
