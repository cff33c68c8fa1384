/*
 * Shows one tutorial category as a vertical list. The companion's getInstance builds the fragment
 * with its tab position and category stored in the arguments. setData fills a list that the
 * adapter shares by reference. The RecyclerView is wired to that adapter only on first visibility,
 * and setData may run before or after that.
 */
package com.vellalix.hepaikbdjp.ui.tutorials

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.TutorialAdapter
import com.vellalix.hepaikbdjp.databinding.RecyclerListBinding as R16def7ce20b0f0b78844bf22Binding
import com.vellalix.hepaikbdjp.model.TutorialItem

class TutorialCategoryFragment :
    BaseLazyFragment<R16def7ce20b0f0b78844bf22Binding, BaseViewModel<*>>() {
    companion object {
        fun getInstance(position: Int, category: String): TutorialCategoryFragment {
            val bundle = Bundle()
            bundle.putInt("key_param_tab", position)
            bundle.putString("key_category", category)
            val fragment = TutorialCategoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val dataList: MutableList<TutorialItem> = mutableListOf()

    private val layoutId = R.layout.r_16def7ce20b0f0b78844bf22
    var categoryName = ""
    /**
     * Built on first access from either setData or onFragmentFirstVisible; it reads dataList
     * directly, so changes to that list appear after a notify call.
     */
    val adapter by lazy { TutorialAdapter(dataList) }

    override fun getLayoutId(): Int {
        return layoutId
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFragmentFirstVisible() {
        X089e143012418729c8ecb692.trace("使用教程", "各个分类页面", objectName = categoryName)
        mDataBinding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<TutorialItem>?) {
        // Null or empty input returns early and leaves any earlier items on screen.
        if (dataList.isNullOrEmpty()) {
            return
        }
        // Clearing and refilling the same list keeps the adapter's reference valid instead of
        // swapping in a new list.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        adapter.notifyDataSetChanged()
    }
}
