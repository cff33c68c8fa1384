/*
 * Serves a fixed list of prebuilt fragments as ViewPager pages. getItem returns the stored
 * instance instead of creating one, and behaviorInt is passed unchanged to
 * FragmentStatePagerAdapter.
 */
package com.vellalix.hepaikbdjp.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentListPagerAdapter constructor(
    fragManager: FragmentManager,
    behaviorInt: Int,
    private val fragments: List<Fragment>
) : FragmentStatePagerAdapter(fragManager, behaviorInt) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Only delegates to the superclass and adds no behavior of its own.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
