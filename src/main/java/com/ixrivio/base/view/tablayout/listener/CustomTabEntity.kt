/*
 * Describes a tab by its title and two drawable resources, one for each selection state.
 */
package com.ixrivio.base.view.tablayout.listener

import androidx.annotation.DrawableRes

/** One tab of a [com.ixrivio.base.view.tablayout.CommonTabLayout]. */
interface CustomTabEntity {
    fun getTabTitle(): String

    @DrawableRes
    fun getTabSelectedIcon(): Int

    @DrawableRes
    fun getTabUnselectedIcon(): Int
}
