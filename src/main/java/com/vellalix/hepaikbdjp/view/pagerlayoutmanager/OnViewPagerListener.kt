/*
 * Callbacks that PagerLayoutManager fires when a page view is released or selected.
 */
package com.vellalix.hepaikbdjp.view.pagerlayoutmanager

import android.view.View

interface OnViewPagerListener {
    fun onPageRelease(isNest: Boolean, view: View)

    fun onPageSelected(isButton: Boolean, view: View)
}
