package com.vellalix.hepaikbdjp.ui.character

import android.os.Bundle
import android.view.View
import androidx.core.app.datasupply.UpdateBus
import androidx.core.app.datasupply.trace.TraceManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.PersonaAdapter
import com.vellalix.hepaikbdjp.databinding.CategoryListBinding
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity

/**
 * One category page of the persona market: the category's personas as cards, each with an add
 * button. The page list lives in [CharacterFragment], which hands each page its items by [setData].
 */
class CharacterPageFragment : BaseLazyFragment<CategoryListBinding, CharacterViewModel>() {

    companion object {
        private const val KEY_INDEX = "key_index"
        private const val KEY_CATEGORY = "key_category"

        fun getInstance(index: Int, category: String): Fragment {
            return CharacterPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_INDEX, index)
                    putString(KEY_CATEGORY, category)
                }
            }
        }
    }

    private val items = mutableListOf<CharacterItem>()
    private val adapter by lazy { PersonaAdapter(items) }
    private var showOrder = 0

    // The list is set up when the page first shows; the view (kept by the base) keeps it after.
    private val listReady: Boolean
        get() = view != null && mDataBinding.recyclerView.adapter != null

    override fun getLayoutId(): Int = R.layout.category_list

    /**
     * May run before the page has a view (the market builds its pages first); the items are kept
     * and shown once the page first shows.
     */
    fun setData(info: List<CharacterItem>?, showOrder: Int) {
        items.clear()
        info?.let { items.addAll(it) }
        this.showOrder = showOrder
        if (listReady) render()
    }

    /**
     * The add button of the first card, which the add-character guide highlights; null while the
     * list has not been laid out.
     */
    fun guideTarget(): View? {
        if (!listReady || items.isEmpty()) return null
        return mDataBinding.recyclerView.layoutManager?.findViewByPosition(0)?.findViewById(R.id.tv_status)
    }

    override fun onFragmentFirstVisible() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.recyclerView.adapter = adapter
        // Without an item animator, notifyItemChanged after an add redraws the card at once.
        mDataBinding.recyclerView.itemAnimator = null
        bindListeners()
        render()
    }

    private fun render() {
        adapter.showOrder = showOrder == 1
        adapter.notifyDataSetChanged()
        mDataBinding.emptyCategory.text = "暂无人设"
        mDataBinding.emptyCategory.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // Once the cards are laid out the market may show its add guide on this page.
        mDataBinding.recyclerView.post {
            if (listReady) (parentFragment as? CharacterFragment)?.tryShowFeaturedGuide()
        }
    }

    private fun bindListeners() {
        adapter.setOnItemChildClickListener { _, view, position ->
            if (checkAntiShake(view.id)) return@setOnItemChildClickListener
            val bean = adapter.getItem(position)
            // checkCanAdd returns true when the add must stop.
            if (checkCanAdd(bean)) return@setOnItemChildClickListener
            addToKeyboard(bean, position)
        }
        adapter.setOnItemClickListener { _, view, position ->
            if (checkAntiShake(view.id)) return@setOnItemClickListener
            adapter.getItem(position).let { showPersonaAddDialog(activity, it) { addToKeyboard(it, position) } }
        }
    }

    private fun checkCanAdd(bean: CharacterItem): Boolean {
        if (bean.isExist == 0) {
            ToastUtils.showShort("已添加到我的键盘，请勿重复操作，若要移除可在我的键盘页面操作")
            return true
        }
        TraceManager.trace("人设市场各分类页面", "人设市场主页面添加按钮", true, bean.name)
        if (bean.isVipLocked()) {
            ToastUtils.showShort("您还不是会员，需要开通会员才可以添加到键盘使用")
            SubscribeActivity.start(context, "ct_item_add")
            return true
        }
        return false
    }

    private fun addToKeyboard(bean: CharacterItem, position: Int) {
        mViewModel.addToKeyboard(bean.id).observe(viewLifecycleOwner) {
            // Only 0 means added; isExist == 0 marks an item already on the keyboard.
            if (it == 0) {
                TrackUtil.onEvent("persona_market", "mkrstj_${bean.name}")
                bean.isExist = 0
                if (position < adapter.data.size && adapter.getItem(position) === bean) {
                    adapter.notifyItemChanged(position)
                }
                // The market and the other screens holding this persona update their flags.
                UpdateBus.postValue(bean)
            }
        }
    }
}
