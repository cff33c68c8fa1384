package com.vellalix.hepaikbdjp.ui.character

import android.view.View
import androidx.core.app.datasupply.UpdateBus
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.PersonaAdapter
import com.vellalix.hepaikbdjp.databinding.RecyclerListBinding
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity

/**
 * The result list of [CharacterSearchActivity]: the found personas as plain cards, each with an
 * add button. The activity adds it once and hands it every new result by [setData].
 */
class SearchResultFragment : BaseLazyFragment<RecyclerListBinding, CharacterViewModel>() {

    companion object {
        fun getInstance(): SearchResultFragment = SearchResultFragment()
    }

    private val items = mutableListOf<CharacterItem>()
    private val adapter by lazy { PersonaAdapter(items, useSearchResultStyle = true) }

    override fun getLayoutId(): Int = R.layout.r_16def7ce20b0f0b78844bf22

    /**
     * Replaces the shown results; a result arriving before the list is set up is shown when it
     * is.
     */
    fun setData(list: List<CharacterItem>) {
        items.clear()
        items.addAll(list)
        if (view != null && mDataBinding.recyclerView.adapter != null) {
            adapter.notifyDataSetChanged()
            mDataBinding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onFragmentFirstVisible() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.recyclerView.itemAnimator = null
        adapter.setOnItemChildClickListener { _, clicked, position ->
            if (checkAntiShake(clicked.id)) return@setOnItemChildClickListener
            val bean = adapter.getItem(position)
            if (bean.isExist == 0) {
                ToastUtils.showShort("已添加到我的键盘，请勿重复操作，若要移除可在我的键盘页面操作")
                return@setOnItemChildClickListener
            }
            if (bean.isVipLocked()) {
                ToastUtils.showShort("您还不是会员，需要开通会员才可以添加到键盘使用")
                SubscribeActivity.start(context, "ct_item_add")
                return@setOnItemChildClickListener
            }
            addToKeyboard(bean)
        }
        adapter.setOnItemClickListener { _, clicked, position ->
            if (checkAntiShake(clicked.id)) return@setOnItemClickListener
            adapter.getItem(position).let { showPersonaAddDialog(activity, it) { addToKeyboard(it) } }
        }
    }

    private fun addToKeyboard(bean: CharacterItem) {
        mViewModel.addToKeyboard(bean.id).observe(viewLifecycleOwner) {
            // Only 0 means added; isExist == 0 marks an item already on the keyboard.
            if (it == 0) {
                TrackUtil.onEvent("persona_market", "mkrstj_${bean.name}")
                bean.isExist = 0
                // Looked up again, since a newer search may have replaced the list meanwhile.
                val index = adapter.data.indexOf(bean)
                if (index >= 0) adapter.notifyItemChanged(index)
                UpdateBus.postValue(bean)
            }
        }
    }
}
