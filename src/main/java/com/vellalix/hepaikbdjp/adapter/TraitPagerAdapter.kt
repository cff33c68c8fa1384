/*
 * Splits a flat trait list into pages of 15 and shows each page as a three-column grid in a
 * ViewPager, while keeping at most three traits selected across all pages. Building a page creates
 * a TraitAdapter for that page's slice and stores it in pageAdapters by position. It also wires
 * clicks that toggle the item's isSelect flag and the shared selectTraitList, then reports the
 * whole list through selectedCallBack. remove() clears a selection from outside and uses the same
 * page arithmetic to refresh the matching grid cell.
 */
package com.vellalix.hepaikbdjp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.dp2px
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.view.SpacingItemDecoration
import kotlin.math.ceil

class TraitPagerAdapter(
    private var traitList: List<CharacterItem>,
    private val selectedCallBack: (List<CharacterItem>) -> Unit
) : PagerAdapter() {

    /**
     * Set from the container each time a page is built; only instantiateItem reads it, after it
     * has been assigned.
     */
    private lateinit var context: Context

    private val pageSize = 15

    /**
     * Shared by every page and capped at three by the click handler; contains and remove compare
     * items with equals.
     */
    var selectTraitList = ArrayList<CharacterItem>(3)

    /**
     * Keyed by page position; rebuilding a page replaces its entry, and destroyItem does not
     * remove it.
     */
    private val pageAdapters = HashMap<Int, TraitAdapter>()

    override fun getCount(): Int {
        // Rounds up so a partial last page counts: 31 traits give about 2.07 and so three pages,
        // and an empty list gives zero pages.
        val pageNum = traitList.size * 1.0f / pageSize
        return ceil(pageNum).toInt()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        context = container.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.r_fc824d6fc55d3ac9709f34ac, container, false)
        view as RecyclerView
        val pageList = ArrayList<CharacterItem>(pageSize)
        try {
            // With 31 items, page 0 takes indices 0 until 15, and page 2 fails this check and
            // takes 30 until 31, so the last page holds the remainder.
            if (pageSize * (position + 1) < traitList.size) {
                pageList.addAll(traitList.subList(pageSize * position, pageSize * (position + 1)))
            } else {
                pageList.addAll(traitList.subList(pageSize * position, traitList.size))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val adapter = TraitAdapter(view.context, pageList)
        pageAdapters[position] = adapter
        // Only the first item of a page is checked for a preset selection, and contains keeps a
        // rebuilt page from adding it twice.
        if (pageList.isNotEmpty()) {
            val firstItem = pageList.first()
            if (firstItem.isSelect && !selectTraitList.contains(firstItem)) {
                selectTraitList.add(firstItem)
                selectedCallBack(selectTraitList)
            }
        }

        view.layoutManager = GridLayoutManager(view.context, 3, LinearLayoutManager.VERTICAL, false)
        val mHorizontalSpace = 12.dp2px()
        val mVerticalSpace = 10.dp2px()
        view.addItemDecoration(SpacingItemDecoration(mHorizontalSpace, 3, mVerticalSpace))
        view.adapter = adapter
        adapter.apply {
            setOnItemClickListener(object : TraitAdapter.OnItemClickListener {
                override fun onItemClick(oldPosition: Int, newPosition: Int, item: CharacterItem) {
                    try {
                        if (newPosition < pageList.size) {
                            if (item.isSelect) {
                                item.isSelect = false
                                selectTraitList.remove(item)
                            } else {
                                // A fourth pick is refused with a short toast and returns before
                                // the callback or any refresh.
                                if (selectTraitList.size < 3) {
                                    item.isSelect = true
                                    selectTraitList.add(item)
                                } else {
                                    ToastUtils.showShort("最多可以选择三个")
                                    return
                                }
                            }
                            selectedCallBack(selectTraitList)
                            notifyItemChanged(oldPosition)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
        container.addView(view)
        return view
    }

    fun remove(bean: CharacterItem) {
        bean.isSelect = false
        try {
            selectTraitList.remove(bean)
            val index = traitList.indexOf(bean)
            // Integer division finds the page: index 17 is on page 1, at row 17 − 15 = 2 of that
            // page's adapter.
            val pageCount = index / pageSize
            pageAdapters[pageCount]?.notifyItemChanged(index - pageCount * pageSize)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
