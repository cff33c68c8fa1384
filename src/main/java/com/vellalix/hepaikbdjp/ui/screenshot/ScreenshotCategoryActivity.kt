/*
 * Shows a grid of screenshot-reply categories, marks the one whose name matches the "categoryName"
 * extra, and returns the tapped item to the caller. initView reads that extra first, then loads
 * categories, from getScreenShotCategoryList when it is non-empty or else from the view model's
 * LiveData. Both sources end in refreshSelection, which marks the selection and pushes the list to
 * the adapter. A tap logs a trace event, sets result code 101 with the item under the "category"
 * extra, and closes the screen.
 */
package com.vellalix.hepaikbdjp.ui.screenshot

import android.content.Intent
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.dp2px
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.SimpleTraitAdapter
import com.vellalix.hepaikbdjp.databinding.ActivityScreenshotCategoryBinding
import com.vellalix.hepaikbdjp.model.EmojiItem
import com.vellalix.hepaikbdjp.ui.screenshot.mode.ScreenshotViewModel
import com.vellalix.hepaikbdjp.view.GridSpacingItemDecoration

class ScreenshotCategoryActivity :
    BaseActivity<ActivityScreenshotCategoryBinding, ScreenshotViewModel>() {
    /**
     * Stays empty when the extra is missing, so then only an item whose name is also empty would
     * be marked.
     */
    private var selectedCategoryName: String = ""
    /**
     * Handed to the adapter as is; each load clears and refills it before refreshSelection runs.
     */
    private val categories = ArrayList<EmojiItem>()

    private val adapter by lazy {
        SimpleTraitAdapter()
    }
    override fun getLayoutId(): Int {
        // The status bar style is set here, alongside returning the layout id.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_screenshot_category
    }

    override fun initView() {
        // This must be read before loadCategories, because refreshSelection compares each name
        // against it.
        selectedCategoryName = intent.getStringExtra("categoryName") ?: ""
        mDataBinding.rvCategory.run {
            adapter = this@ScreenshotCategoryActivity.adapter
            addItemDecoration(GridSpacingItemDecoration(12.dp2px(), 3, 15.dp2px()))
        }

        loadCategories()
        setupItemClickListener()
    }

    private fun loadCategories() {
        val catelist = X3288217f77c83b70f2b9ba76.getScreenShotCategoryList()
        // The view-model request is made only when this list is empty.
        if (catelist.isNotEmpty()) {
            categories.clear()
            categories.addAll(catelist)
            refreshSelection()
        } else {
            mViewModel.loadCategory().observe(this) {
                // Null or empty emissions are ignored, so the grid stays empty. Each later
                // non-empty emission replaces the whole list.
                if (!it.isNullOrEmpty()) {
                    categories.clear()
                    categories.addAll(it)
                    refreshSelection()
                }
            }
        }
    }

    private fun setupItemClickListener() {
        adapter.setOnItemClickListener { _, _, position ->
            X089e143012418729c8ecb692.trace("截图回复功能", "截图回复人设选择", true)
            val category = adapter.getItem(position)
            val intent = Intent().apply {
                putExtra("category", category)
            }
            // The caller has to read result code 101 and the "category" extra to get the choice.
            setResult(101, intent)
            finish()
        }
    }


    /**
     * Every item whose name equals the selected name is marked, so duplicate names are all marked.
     * All other items are cleared.
     */
    fun refreshSelection() {
        categories.forEach { category ->
            category.isSelected = category.name == selectedCategoryName
        }
        adapter.setNewInstance(categories)
    }

}
