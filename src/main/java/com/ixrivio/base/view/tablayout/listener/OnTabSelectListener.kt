/*
 * Receives a tab's position when it is selected and when it is selected again.
 */
package com.ixrivio.base.view.tablayout.listener

interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
