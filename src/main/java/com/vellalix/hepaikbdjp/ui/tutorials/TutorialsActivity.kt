/*
 * Shows tutorial categories as a row of tab labels above a list of the selected category's items,
 * fed by a LiveData from the view model. initView sets the content height, starts observing, wires
 * the back and retry clicks and attaches the adapter. Each successful load replaces categories and
 * resets selectedIndex to 0. refreshTabs then rebuilds every tab, and refreshItems gives the
 * adapter that category's items. Both refresh methods read categories and selectedIndex, so those
 * must be updated before either is called.
 */
package com.vellalix.hepaikbdjp.ui.tutorials

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.sp2px
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.TutorialAdapter2
import com.vellalix.hepaikbdjp.databinding.RE6ed012c294991e8c9784c00Binding
import com.vellalix.hepaikbdjp.model.TutorialCategory

class TutorialsActivity : BaseActivity<RE6ed012c294991e8c9784c00Binding, TutorialViewModel>() {
    private val categories = mutableListOf<TutorialCategory>()
    private var selectedIndex = 0
    /**
     * Built lazily on first access, by bindRecyclerView or refreshItems, whichever runs first.
     */
    val adapter by lazy { createAdapter() }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.r_e6ed012c294991e8c9784c00
    }

    private fun createAdapter() = TutorialAdapter2()

    override fun initView() {
        postContentHeight()
        observeTutorials()
        setupListeners()
        bindRecyclerView()
    }

    fun bindRecyclerView() {
        mDataBinding.recyclerView.adapter = adapter
    }

    fun postContentHeight() {
        // Deferred through the view's message queue. The height itself depends only on display
        // metrics.
        mDataBinding.llContent.post {
            adjustContentHeight()
        }
    }

    private fun setupListeners() {
        mDataBinding.ivBack.setOnClickListener { onBackClicked() }
        mDataBinding.emptyView.registerOnClickListener { retryLoad() }
    }

    private fun observeTutorials() {
        mViewModel.getTutorialsList().observe(this) { tutorials ->
            onTutorialsLoaded(tutorials)
        }
    }

    private fun onBackClicked() {
        finish()
    }

    private fun retryLoad() {
        // Retry repeats the observe call, and any result still arrives through onTutorialsLoaded.
        observeTutorials()
    }

    /**
     * A null list shows the failure hint and an empty list shows the no-data hint. Both keep
     * emptyView visible and leave the previous categories and selection untouched.
     */
    private fun onTutorialsLoaded(tutorials: List<TutorialCategory>?) {
        mDataBinding.emptyView.dismissLoading()
        if (tutorials == null) {
            mDataBinding.emptyView.setNoDataHint("加载失败")
            return
        }
        if (tutorials.isEmpty()) {
            mDataBinding.emptyView.setNoDataHint("暂无数据")
            return
        }
        mDataBinding.emptyView.visibility = View.GONE
        categories.clear()
        categories.addAll(tutorials)
        selectedIndex = 0
        refreshTabs()
        refreshItems()
    }

    private fun adjustContentHeight() {
        // Screen height minus 182dp, but never less than 704dp
        val remaining = (resources.displayMetrics.heightPixels - 182.dp2px())
            .coerceAtLeast(704.dp2px())
        // For example, an 800dp-tall screen gives 800 − 182 = 618dp, which is raised to the 704dp
        // floor.
        mDataBinding.llContent.minimumHeight = remaining
    }

    fun createTabView(title: String, selected: Boolean): TextView {
        return TextView(this).apply {
            text = title
            gravity = Gravity.CENTER
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(if (selected) Color.WHITE else 0xFF666666.toInt())
            // The selected tab uses the "sans-serif-medium" family and the others plain
            // "sans-serif".
            typeface = Typeface.create("sans-serif${if (selected) "-medium" else ""}", Typeface.NORMAL)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The lineHeight setter exists only from API 28, so older devices keep the default
                // spacing.
                lineHeight = (if (selected) 24f else 22f).sp2px()
            }
            background = if (selected) getDrawable(R.drawable.r_31d6965c12491df99ad364ff)
            else null
            layoutParams = LinearLayout.LayoutParams(90.dp2px(), 43.dp2px())
        }
    }

    fun refreshTabs() {
        mDataBinding.llTabs.removeAllViews()
        categories.forEachIndexed { index, category ->
            val tab = createTabView(category.category ?: "", index == selectedIndex)
            tab.setOnClickListener { onTabSelected(index) }
            mDataBinding.llTabs.addView(tab)
        }
    }

    private fun onTabSelected(index: Int) {
        // Clicking the already selected tab skips rebuilding the tabs and resetting the list.
        if (selectedIndex == index) return
        selectedIndex = index
        refreshTabs()
        refreshItems()
    }

    fun refreshItems() {
        // getOrNull makes an out-of-range index, such as 0 before any data, yield an empty item
        // list instead of throwing.
        val category = categories.getOrNull(selectedIndex)
        val items = category?.info ?: arrayListOf()
        adapter.setNewInstance(items.toMutableList())
    }

    companion object {
        fun start(context: Context?) {
            // A null context makes this a no-op.
            context?.startActivity(Intent(context, TutorialsActivity::class.java))
        }
    }
}
