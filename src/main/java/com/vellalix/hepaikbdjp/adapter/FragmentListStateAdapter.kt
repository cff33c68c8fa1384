/*
 * Serves a fixed fragment list to ViewPager2. It throws at construction if activity is null, and
 * it uses each page's position as its item id.
 */
package com.vellalix.hepaikbdjp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListStateAdapter(
    activity: FragmentActivity?,
    private val list: MutableList<Fragment>
) : FragmentStateAdapter(activity!!) {

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    /**
     * Ids equal positions, so they stay stable only while the list order does not change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
