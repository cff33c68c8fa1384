/*
 * Drives a character search screen: it first shows recommended keywords and a hot ranking list
 * from CharacterViewModel, and a typed or tapped keyword switches it into search mode, where
 * results go to a SearchResultFragment. The inSearchMode flag and the searchRequestId counter are
 * shared by every path. The flag decides what the empty view's retry and the back action do, and
 * the counter lets only the newest search's result touch the views. Tapping a ranked item opens
 * AddToKeyboardDialog, whose confirm action either opens the subscription screen or asks the view
 * model to add the character.
 */
package com.vellalix.hepaikbdjp.ui.character

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X6dd5ad20b18531a4358351d1
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.view.rounded.RoundedTextView
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.RankAdapter
import com.vellalix.hepaikbdjp.databinding.ActivityCharacterSearchBinding
import com.vellalix.hepaikbdjp.dialog.AddToKeyboardDialog
import com.vellalix.hepaikbdjp.extend.hideKeyBoard
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.vellalix.hepaikbdjp.view.AutoWrapLayout

class CharacterSearchActivity : BaseActivity<ActivityCharacterSearchBinding, CharacterViewModel>() {

    companion object {
        /**
         * A null context makes this a no-op.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, CharacterSearchActivity::class.java))
        }
    }

    val hotAdapter by lazy { createHotAdapter() }

    val resultFragment: SearchResultFragment by lazy { newResultFragment() }

    // Incremented per search so that stale search results are ignored
    var searchRequestId = 0

    /**
     * True while search results (or their loading or empty state) are on screen; the empty view's
     * retry, back handling and the recommend observer all branch on it.
     */
    var inSearchMode = false

    override fun getLayoutId(): Int {
        // Besides returning the layout, this sets dark status bar icons.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_character_search
    }

    @SuppressLint("CommitTransaction")
    override fun initView() {
        mDataBinding.rvHot.adapter = hotAdapter

        mDataBinding.autoWrapRecommend.justifyRows = false

        // Top padding is the status bar height minus 44dp, clamped at zero. For example, at
        // density 3 a 72px status bar gives 72 - 132, so 0, while a 150px one gives 18px.
        mDataBinding.root.let { root ->
            root.setPadding(
                root.paddingLeft,
                (ImmersionBar.getStatusBarHeight(this@CharacterSearchActivity) - 44.dp2px()).coerceAtLeast(0),
                root.paddingRight,
                root.paddingBottom
            )
        }

        // A single-line text input type lets the keyboard show the search action handled in
        // bindListeners.
        mDataBinding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        mDataBinding.etSearch.inputType = InputType.TYPE_CLASS_TEXT

        // After recreation, newResultFragment returns the fragment the manager restored, so this
        // check keeps it from being added a second time.
        if (!resultFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_search_result_container, resultFragment)
                .commitAllowingStateLoss()
        }

        bindListeners()

        loadRecommendSearch()
    }

    private fun createHotAdapter(): RankAdapter {
        return RankAdapter(mutableListOf())
    }

    private fun bindListeners() {
        // The empty view doubles as a retry button: it repeats the search in search mode,
        // otherwise it reloads the recommendations.
        mDataBinding.emptyView.registerOnClickListener {
            if (inSearchMode) {
                performSearch()
            } else {
                loadRecommendSearch()
            }
        }
        mDataBinding.ivBack.setOnClickListener { handleBack() }
        mDataBinding.ivSearchSubmit.setOnClickListener { performSearch() }
        hotAdapter.setOnItemClickListener { _, _, position ->
            try {
                val item = hotAdapter.getItem(position)
                // The lock is shown only when item.isVip is 0 and X3288217f77c83b70f2b9ba76.isVip
                // is false.
                val isShowVipLock =
                    item.isVip == 0 && !X3288217f77c83b70f2b9ba76.isVip
                showItemDialog(item, isShowVipLock, position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mDataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field bumps the request id so a search still in flight is dropped
                // when it returns, then restores the recommend layout.
                if (s.toString().isBlank()) {
                    searchRequestId++
                    exitSearchMode()
                }
            }
        })
        mDataBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_DONE -> {
                    performSearch()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Each call observes a fresh LiveData from getRecommendSearch. The empty view is only updated
     * outside search mode, so a silent refresh during a search leaves the result view alone.
     */
    fun loadRecommendSearch(showLoading: Boolean = true) {
        if (showLoading) {
            mDataBinding.emptyView.visibility = View.VISIBLE
            mDataBinding.emptyView.showLoading()
        }
        mViewModel.getRecommendSearch().observe(this) { data ->
            if (!inSearchMode) {
                mDataBinding.emptyView.dismissLoading()
                // The empty view stays visible if data is null or both lists are null or empty;
                // the hint then tells a failed load (null) apart from an empty one.
                val emptyVisible = data == null || (data.hotWords.isNullOrEmpty() && data.hotRanks.isNullOrEmpty())
                mDataBinding.emptyView.visibility = if (emptyVisible) View.VISIBLE else View.GONE
                mDataBinding.emptyView.setNoDataHint(if (data == null) "加载失败，点击重试" else "暂无数据")
            }

            // Keywords and ranks are refreshed whether or not search mode is on.
            showRecommendWords(data?.hotWords)
            val rankList = data?.hotRanks
            if (rankList.isNullOrEmpty()) {
                mDataBinding.rvHot.visibility = View.GONE
                mDataBinding.tvHotTitle.visibility = View.GONE
            } else {
                mDataBinding.rvHot.visibility = View.VISIBLE
                mDataBinding.tvHotTitle.visibility = View.VISIBLE
                hotAdapter.setNewInstance(rankList.toMutableList())
            }
        }
    }

    /**
     * A null or empty list hides the title and the wrap layout and skips building an adapter.
     */
    fun showRecommendWords(words: List<String>?) {
        if (words.isNullOrEmpty()) {
            mDataBinding.tvRecommendTitle.visibility = View.GONE
            mDataBinding.autoWrapRecommend.visibility = View.GONE
            return
        }
        mDataBinding.tvRecommendTitle.visibility = View.VISIBLE
        mDataBinding.autoWrapRecommend.visibility = View.VISIBLE

        val horizontalPadding = 12.dp2px()
        val verticalPadding = 0
        val radius = 16f.dp2px().toFloat()
        mDataBinding.autoWrapRecommend.setAdapter(object : AutoWrapLayout.WrapAdapter {
            override val itemCount: Int get() = words.size

            // Builds one rounded chip per keyword, capped to the screen width minus 32dp and
            // ellipsized at the end. Tapping it fills the field, puts the cursor after the word
            // and searches.
            override fun onCreateTextView(index: Int): TextView {
                val item = RoundedTextView(this@CharacterSearchActivity)
                try {
                    val word = words[index]
                    item.apply {
                        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        text = word
                        gravity = Gravity.CENTER
                        includeFontPadding = false
                        maxLines = 1
                        height = 32.dp2px()
                        maxWidth = this@CharacterSearchActivity.resources.displayMetrics.widthPixels - 32.dp2px()
                        ellipsize = TextUtils.TruncateAt.END
                        textSize = 14f
                        setTextColor(0xFF333333.toInt())
                        setBackgroundColor(0xFFF6F6F6.toInt())
                        roundedRadius = radius
                        setOnClickListener {
                            mDataBinding.etSearch.setText(word)
                            mDataBinding.etSearch.setSelection(word.length)
                            performSearch()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return item
            }
        })
    }

    /**
     * Blank input is ignored. Otherwise the id taken here is compared with searchRequestId when
     * the result arrives, so if a newer search starts or the field is cleared in between, the old
     * result is discarded.
     */
    fun performSearch() {
        val keyword = mDataBinding.etSearch.text.toString()
        if (keyword.isBlank()) return
        val requestId = ++searchRequestId
        enterSearchMode()
        mDataBinding.emptyView.visibility = View.VISIBLE
        mDataBinding.flSearchResultContainer.visibility = View.GONE
        mDataBinding.emptyView.showLoading()
        hideKeyBoard(this@CharacterSearchActivity, mDataBinding.etSearch)
        mViewModel.search(keyword).observe(this) { data ->
            if (requestId != searchRequestId) return@observe
            mDataBinding.emptyView.dismissLoading()
            // A null result shows the retry hint and an empty list shows the no-match hint. In
            // both cases the empty view stays visible, so tapping it reruns the search.
            if (data.isNullOrEmpty()) {
                mDataBinding.emptyView.setNoDataHint(if (data == null) "加载失败，点击重试" else "暂无相关人设")
            } else {
                mDataBinding.emptyView.visibility = View.GONE
                mDataBinding.flSearchResultContainer.visibility = View.VISIBLE
                // Search mode is set again before showing results, then the recommendations reload
                // without the loading overlay.
                enterSearchMode()
                resultFragment.setData(data)
                loadRecommendSearch(false)
            }
        }
    }

    /**
     * Swaps the full-width top banner for a smaller 282x160dp image at 0.54 alpha and hides the
     * recommend panel. It does not touch the empty view or result container, which performSearch
     * manages.
     */
    fun enterSearchMode() {
        inSearchMode = true
        mDataBinding.ivTopBg.visibility = View.VISIBLE
        mDataBinding.ivTopBg.setImageResource(R.mipmap.bg_character_search_result_top)
        mDataBinding.ivTopBg.alpha = 0.54f
        mDataBinding.ivTopBg.let {
            val layoutParams = mDataBinding.ivTopBg.layoutParams
            layoutParams.width = 282.dp2px()
            layoutParams.height = 160.dp2px()
            it.layoutParams = layoutParams
        }
        mDataBinding.ivPanelBg.visibility = View.GONE
        mDataBinding.llSearchRecommend.visibility = View.GONE
        mDataBinding.searchContainer.setBackgroundResource(R.drawable.bg_character_search_box_result)
    }

    /**
     * Besides restoring the banner and recommend panel, this hides both the empty view and the
     * result container, so any loading or result state disappears.
     */
    fun exitSearchMode() {
        inSearchMode = false
        mDataBinding.ivTopBg.visibility = View.VISIBLE
        mDataBinding.ivTopBg.setImageResource(R.mipmap.bg_character_search_top)
        mDataBinding.ivTopBg.alpha = 1f
        mDataBinding.ivTopBg.let {
            // The banner spans the full width outside search mode.
            val layoutParams = it.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = 152.dp2px()
            it.layoutParams = layoutParams
        }
        mDataBinding.searchContainer.setBackgroundResource(R.drawable.bg_character_search_box)
        mDataBinding.ivPanelBg.visibility = View.VISIBLE
        mDataBinding.llSearchRecommend.visibility = View.VISIBLE

        mDataBinding.emptyView.visibility = View.GONE
        mDataBinding.flSearchResultContainer.visibility = View.GONE
    }

    fun handleBack() {
        if (inSearchMode) {
            // Clearing the text also fires the text watcher, which bumps searchRequestId and exits
            // search mode, so a pending search result is ignored.
            mDataBinding.etSearch.setText("")
            exitSearchMode()
        } else {
            finish()
        }
    }

    private fun newResultFragment(): SearchResultFragment {
        // Reuses a fragment the manager restored into the container, otherwise creates a new one.
        return supportFragmentManager.findFragmentById(R.id.fl_search_result_container) as? SearchResultFragment
            ?: SearchResultFragment.getInstance()
    }

    fun showItemDialog(item: CharacterItem, isShowVipLock: Boolean, position: Int) {
        val name = item.name
        AddToKeyboardDialog.show(
            activity = this@CharacterSearchActivity,
            title = name,
            hint = item.prompt,
            url = item.avatar,
            question = item.question,
            answer = item.answer,
            isShowVipLock = isShowVipLock,
            isExist = item.isExist
        ) {
            // The trailing lambda runs on the dialog's action. It returns early when
            // item.id.checkAntiShake() is true, and isExist 0 is treated as already added.
            if (item.id.checkAntiShake()) return@show
            if (item.isExist == 0) {
                ToastUtils.showShort("已添加到我的键盘，请勿重复操作")
                return@show
            }
            if (isShowVipLock) {
                TrackUtil.onEvent(
                    "vip_homepage", "mkrsvip_button"
                )
                SubscribeActivity.start(this@CharacterSearchActivity, "ct_item_dialog_add")
            } else {
                TrackUtil.onEventSC(
                    isAFChannel = true,
                    event = "会员人设详情弹窗",
                    attributionEvent = "会员人设详情弹窗添加按钮"
                )
                // Only a result of 0 is handled: the item is marked as added, its row in the hot
                // list is redrawn, and the item is posted through X6dd5ad20b18531a4358351d1. Any
                // other value leaves everything unchanged.
                mViewModel.addToKeyboard(item.id).observe(this) { data ->
                    when (data) {
                        0 -> {
                            TrackUtil.onEvent("persona_market", "mkrstj_$name")
                            // 添加成功
                            item.isExist = 0
                            hotAdapter.notifyItemChanged(position)
                            X6dd5ad20b18531a4358351d1.postValue(item)
                        }
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here so that in search mode it returns to the recommend
        // view instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
