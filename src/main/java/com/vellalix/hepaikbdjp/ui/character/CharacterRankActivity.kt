/*
 * Shows a character ranking screen: the first three entries sit on a podium of inflated views in
 * llTop, and the rest go into a RecyclerView backed by PersonalRankAdapter. loadRank asks the view
 * model for the ALL ranking, then showRankList splits the result between the podium and the list.
 * The add button, row clicks and the dialog from trackAndShowDialog all go through the same flow:
 * they call addToKeyboard, treat a result of 0 as success, set isExist to 0, redraw the affected
 * view and call postCharacterUpdate. onResume reloads the ranking whenever the VIP type differs
 * from the one last recorded.
 */
package com.vellalix.hepaikbdjp.ui.character

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X6dd5ad20b18531a4358351d1
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692

import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.glide.GlideUtils
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.PersonalRankAdapter
import com.vellalix.hepaikbdjp.databinding.RankBinding as R1ee2b98e00e018137237fdd3Binding
import com.vellalix.hepaikbdjp.databinding.RankItemBinding as RC9e07d4f03e25180416fb5ceBinding
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity

class CharacterRankActivity : BaseActivity<R1ee2b98e00e018137237fdd3Binding, CharacterViewModel>() {

    private val adapter by lazy { PersonalRankAdapter(mutableListOf()) }
    private val category = CharacterPeriod.ALL
    private val categoryItems = mutableMapOf<CharacterPeriod, List<CharacterItem>>()
    /**
     * The VIP type read in initView and refreshed in onResume; a change between the two triggers a
     * reload.
     */
    private var vipType = 0

    override fun getLayoutId(): Int {
        // Sets a dark status-bar font as a side effect of supplying the layout id.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.r_1ee2b98e00e018137237fdd3
    }

    override fun initView() {
        vipType = X3288217f77c83b70f2b9ba76.getVipType()
        mDataBinding.rvRank.adapter = adapter
        // With no item animator, notifyItemChanged after an add redraws the row without the
        // default change animation.
        mDataBinding.rvRank.itemAnimator = null
        // Top padding is the status-bar height minus 44dp, floored at 0; for example, a 24dp
        // status bar gives a negative value, so the padding becomes 0.
        mDataBinding.root.setPadding(
            mDataBinding.root.paddingLeft,
            (ImmersionBar.getStatusBarHeight(this) - dp2px(44)).coerceAtLeast(0),
            mDataBinding.root.paddingRight,
            mDataBinding.root.paddingBottom
        )
        loadRank()
        bindListeners()
    }

    private fun bindListeners() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (checkAntiShake(view.id)) return@setOnItemChildClickListener
            val bean = adapter.getItem(position)
            // A true result from checkCanAdd means the add is blocked, either because the item is
            // already added or because a membership is needed.
            if (checkCanAdd(bean)) return@setOnItemChildClickListener
            // An observed value of 0 counts as success; any other value leaves the row unchanged.
            mViewModel.addToKeyboard(bean.id).observe(this) {
                if (it == 0) {
                    bean.isExist = 0
                    adapter.notifyItemChanged(position)
                    postCharacterUpdate(bean)
                }
            }
        }

        adapter.setOnItemClickListener { _, view, position ->
            if (checkAntiShake(view.id)) return@setOnItemClickListener
            val bean = adapter.getItem(position)
            trackAndShowDialog(bean, position)
        }

        // Tapping the empty view is the retry path after a failed first load.
        mDataBinding.emptyView.registerOnClickListener {
            loadRank()
        }
    }

    /**
     * Returns true to stop the add. isExist of 0 means the item is already on the keyboard. isVip
     * of 0 means the item needs a membership the user lacks, which opens SubscribeActivity. The
     * trace call runs only for items that are not yet added, before the membership check.
     */
    private fun checkCanAdd(bean: CharacterItem): Boolean {
        if (bean.isExist == 0) {
            ToastUtils.showShort("已添加到我的键盘，请勿重复操作，若要移除可在我的键盘页面操作")
            return true
        }
        X089e143012418729c8ecb692.trace("人设市场各分类页面", "人设市场主页面添加按钮", true,bean.name)
        if (bean.isVip == 0 && !X3288217f77c83b70f2b9ba76.isVip) {
            ToastUtils.showShort("您还不是会员，需要开通会员才可以添加到键盘使用")
            SubscribeActivity.start(this, "ct_item_add")
            return true
        }
        return false
    }

    private fun loadRank() {
        val requestCategory = category
        // Records whether anything is already on screen, so that a failed reload can keep the old
        // content instead of showing the empty state.
        val hasRankContent = adapter.data.isNotEmpty() || mDataBinding.llTop.childCount > 0
        updateLoadingState(hasRankContent = hasRankContent)
        mViewModel.getCharacterRank(requestCategory).observe(this) {
            // Drops a response that does not match the current category.
            if (requestCategory != category) return@observe
            if (!it.isNullOrEmpty()) {
                categoryItems[requestCategory] = ArrayList(it)
                showRankList(it)
            } else if (!hasRankContent) {
                mDataBinding.llTop.removeAllViews()
                adapter.setNewInstance(mutableListOf())
                mDataBinding.rankContentLoadingView.setVisibility(View.GONE)
                mDataBinding.emptyView.setVisibility(View.VISIBLE)
                mDataBinding.emptyView.dismissLoading()
                mDataBinding.emptyView.setNoDataHint("加载失败")
            } else {
                hideLoading()
                ToastUtils.showShort("加载失败")
            }
        }
    }

    /**
     * The hasRankContent argument does not change the result: the empty view is always hidden and
     * the content loader shown.
     */
    private fun updateLoadingState(hasRankContent: Boolean) {
        mDataBinding.emptyView.setVisibility(View.GONE)
        mDataBinding.rankContentLoadingView.setVisibility(View.VISIBLE)
    }

    private fun hideLoading() {
        mDataBinding.emptyView.setVisibility(View.GONE)
        mDataBinding.rankContentLoadingView.setVisibility(View.GONE)
    }

    /**
     * Splits the list at index 3. For example, ten items put items 0 to 2 on the podium and 7 in
     * the adapter, while two items fill only two podium slots and leave the adapter empty.
     */
    private fun showRankList(items: List<CharacterItem>) {
        hideLoading()
        renderTopRank(ArrayList(items.take(3)))
        adapter.setNewInstance(ArrayList(items.drop(3)))
        mDataBinding.rvRank.scrollToPosition(0)
    }

    private fun renderTopRank(data: List<CharacterItem>) {
        // Clears the podium first, because this method is called again after an add to redraw
        // every top item with fresh state.
        mDataBinding.llTop.removeAllViews()
        if (data.isEmpty()) return
        // Top three are added in the order 2, 1, 3
        val display = mutableListOf<Pair<Int, CharacterItem>>()
        // A single item produces only rank 1, and two items produce ranks 2 and 1.
        if (data.size >= 2) display.add(2 to data[1])
        display.add(1 to data[0])
        if (data.size >= 3) display.add(3 to data[2])

        display.forEach { (rank, bean) ->
            val item = layoutInflater.inflate(R.layout.r_c9e07d4f03e25180416fb5ce, mDataBinding.llTop, false)
            val binding = RC9e07d4f03e25180416fb5ceBinding.bind(item)
            bindRankItem(binding, rank, bean)
            item.setOnClickListener {
                // Passes rank minus 1 as the position along with the podium list, so a successful
                // add from the dialog redraws the podium instead of notifying an adapter row.
                trackAndShowDialog(bean, rank - 1, data)
            }
            binding.tvAddStatus.setOnClickListener {
                if (checkCanAdd(bean)) return@setOnClickListener
                mViewModel.addToKeyboard(bean.id).observe(this) {
                    if (it == 0) {
                        bean.isExist = 0
                        renderTopRank(data)
                        postCharacterUpdate(bean)
                    }
                }
            }
            mDataBinding.llTop.addView(item)
            // Replaces the params from inflation; each slot's place comes from the rules in
            // createRankLayoutParams, not from the order of addView.
            item.layoutParams = createRankLayoutParams(rank)
        }
    }

    private fun createRankLayoutParams(rank: Int): RelativeLayout.LayoutParams {
        // Before the first layout pass llTop reports a width of 0, so the screen width, capped at
        // dp2px(375), stands in.
        val containerWidth = if (mDataBinding.llTop.width > 0) {
            mDataBinding.llTop.width
        } else {
            resources.displayMetrics.widthPixels.coerceAtMost(dp2px(375))
        }
        // Scales a value designed for a 375-wide container
        fun scale(value: Int): Int {
            // For example, a 360px container gives scale(39) = 360 * 39 / 375 = 37.44, truncated
            // to 37.
            return (containerWidth * value.toFloat() / 375f).toInt()
        }
        // Width, height and top margin are fixed dp values per rank, with ranks other than 1 and 2
        // using the rank 3 values; only the rank 3 left margin goes through scale.
        return RelativeLayout.LayoutParams(
            dp2px(
                when (rank) {
                    1 -> 105
                    2 -> 67
                    3 -> 84
                    else -> 84
                }
            ),
            dp2px(
                when (rank) {
                    1 -> 213
                    2 -> 158
                    3 -> 170
                    else -> 170
                }
            )
        ).apply {
            topMargin = dp2px(
                when (rank) {
                    1 -> 93
                    2 -> 148
                    3 -> 136
                    else -> 136
                }
            )
            // Rank 1 is centred, rank 2 is pinned to the right with a 31dp margin, and rank 3 is
            // offset from the left.
            when (rank) {
                1 -> addRule(RelativeLayout.CENTER_HORIZONTAL)
                2 -> {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    rightMargin = dp2px(31)
                }
                3 -> leftMargin = scale(39)
            }
        }
    }

    private fun bindRankItem(binding: RC9e07d4f03e25180416fb5ceBinding, rank: Int, bean: CharacterItem) {
        // Positions each child inside the item's frame with dp sizes and offsets; any rank other
        // than 1 or 2 takes the third layout. Negative offsets such as -20 shift the title past
        // the item's left edge.
        when (rank) {
            1 -> {
                setViewLayout(binding.viewAvatarBg, 64, 64, 21, 21)
                setViewLayout(binding.ivAvatar, 60, 60, 23, 23)
                setViewLayout(binding.ivRankBadge, 39, 23, 33, 0)
                setViewLayout(binding.tvTitle, 96, 22, 5, 96)
                setViewLayout(binding.tvUseCount, ViewGroup.LayoutParams.WRAP_CONTENT, 14, 25, 118)
                setViewLayout(binding.tvAddStatus, 55, 27, 25, 186)
                binding.ivRankBadge.setImageResource(R.mipmap.r_ad1abb0a6b5eea03f5de842c)
            }
            2 -> {
                setViewLayout(binding.viewAvatarBg, 46, 46, 5, 18)
                setViewLayout(binding.ivAvatar, 42, 42, 7, 20)
                setViewLayout(binding.ivRankBadge, 42, 33, 17, -4)
                setViewLayout(binding.tvTitle, 96, 22, -20, 75)
                setViewLayout(binding.tvUseCount, ViewGroup.LayoutParams.WRAP_CONTENT, 14, 0, 96)
                setViewLayout(binding.tvAddStatus, 55, 27, 1, 131)
                binding.ivRankBadge.setImageResource(R.mipmap.r_5bf1aa010fe11a8fff60efbd)
            }
            else -> {
                setViewLayout(binding.viewAvatarBg, 46, 46, 15, 30)
                setViewLayout(binding.ivAvatar, 42, 42, 17, 32)
                setViewLayout(binding.ivRankBadge, 42, 34, 4, 7)
                setViewLayout(binding.tvTitle, 96, 22, -10, 87)
                setViewLayout(binding.tvUseCount, ViewGroup.LayoutParams.WRAP_CONTENT, 14, 11, 110)
                setViewLayout(binding.tvAddStatus, 55, 27, 17, 143)
                binding.ivRankBadge.setImageResource(R.mipmap.r_ba1c18c5a5d73499704c3266)
            }
        }
        // All three avatar rings share the same fill and differ only in stroke colour, chosen by
        // rank.
        if (rank == 1) {
            val first = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#F8F8F8"))
                setStroke(dp2px(2), Color.parseColor("#F9BF1D"))
            }
            binding.viewAvatarBg.background = first
        } else {
            val stroke = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#F8F8F8"))
                setStroke(dp2px(2), Color.parseColor(if (rank == 2) "#8FAAB3" else "#BA8347"))
            }
            binding.viewAvatarBg.background = stroke
        }
        // A null or blank avatar URL falls back to a bundled image instead of calling Glide.
        bean.avatar.let {
            if (!it.isNullOrBlank()) {
                GlideUtils.loadImageView(this, it, binding.ivAvatar)
            } else {
                binding.ivAvatar.setImageResource(R.mipmap.r_8ce403fa62abab6dd1dc298b)
            }
        }
        binding.tvTitle.text = bean.name
        binding.tvUseCount.text = "${bean.useCount()}人使用"
        updateAddStatusView(binding.tvAddStatus, bean)
    }

    /**
     * Sends the same trace event as the add button, then opens the dialog. topCharacters is null
     * for list rows and holds the podium list for top items.
     */
    private fun trackAndShowDialog(bean: CharacterItem, position: Int, topCharacters: List<CharacterItem>? = null) {
        X089e143012418729c8ecb692.trace("人设市场各分类页面", "人设市场主页面添加按钮", true,bean.name)
        showItemDialog(bean, position, topCharacters)
    }

    private fun showItemDialog(bean: CharacterItem, position: Int, topCharacters: List<CharacterItem>?) {
        val name = bean.name
        showPersonaAddDialog(this, bean) {
            mViewModel.addToKeyboard(bean.id).observe(this) {
                if (it == 0) {
                    TrackUtil.onEvent("persona_market", "mkrstj_${name}")
                    bean.isExist = 0
                    // Chooses how to refresh the view: without a podium list, the adapter row at
                    // position is refreshed; with one, the whole podium is rebuilt.
                    if (topCharacters.isNullOrEmpty()) {
                        adapter.notifyItemChanged(position)
                    } else {
                        renderTopRank(topCharacters)
                    }
                    postCharacterUpdate(bean)
                }
            }
        }
    }

    /**
     * Sets the button's text, colour and background by priority: an added item shows the grey
     * added state even when it is VIP-locked, then the locked state, then the plain add state.
     */
    private fun updateAddStatusView(textView: TextView, bean: CharacterItem) {
        val isShowVipLock = bean.isVip == 0 && !X3288217f77c83b70f2b9ba76.isVip
        when {
            bean.isExist == 0 -> {
                textView.text = "已添加"
                textView.setTextColor(0xFFAEAEAE.toInt())
                textView.setBackgroundResource(R.drawable.r_e007b60487db28d3b12cca93)
            }
            isShowVipLock -> {
                textView.text = "解锁"
                textView.setTextColor(Color.WHITE)
                textView.setBackgroundResource(R.drawable.r_e79d1af9d057b71c4dbd1f82)
            }
            else -> {
                textView.text = "添加"
                textView.setTextColor(Color.WHITE)
                textView.setBackgroundResource(R.drawable.r_e79d1af9d057b71c4dbd1f82)
            }
        }
    }

    /**
     * Every successful add path (the list button, the podium button and the dialog) ends here with
     * the updated item.
     */
    private fun postCharacterUpdate(bean: CharacterItem) {
        X6dd5ad20b18531a4358351d1.postValue(bean)
    }

    override fun onResume() {
        super.onResume()
        val vip = X3288217f77c83b70f2b9ba76.getVipType()
        if (vipType != vip) {
            vipType = vip
            // Reloads so that podium and row buttons reflect the new lock state from
            // updateAddStatusView.
            loadRank()
        }
    }

    private fun setViewLayout(view: View, w: Int, h: Int, left: Int, top: Int) {
        // WRAP_CONTENT is passed through unchanged rather than going through dp2px; all other
        // widths, heights and margins are converted from dp.
        view.layoutParams = FrameLayout.LayoutParams(if (w == ViewGroup.LayoutParams.WRAP_CONTENT) ViewGroup.LayoutParams.WRAP_CONTENT else dp2px(w), dp2px(h)).apply {
            leftMargin = dp2px(left)
            topMargin = dp2px(top)
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context makes the call do nothing.
            if (context == null) return
            context.startActivity(Intent(context, CharacterRankActivity::class.java))
        }
    }
}
