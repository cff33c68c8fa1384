/*
 * Serves a fixed list of fragments to a pager: each position returns the fragment at the same list
 * index, and the page count is the list size.
 */
package com.vellalix.hepaikbdjp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentsPagerAdapter(
    fragManager: FragmentManager,
    behaviorInt: Int,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fragManager, behaviorInt) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

}
