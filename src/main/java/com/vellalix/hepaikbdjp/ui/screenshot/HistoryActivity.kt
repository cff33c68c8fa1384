/*
 * Shows the saved screenshot history from ScreenshotHistoryCache in a grid and lets the user open,
 * preview or clear entries. Tapping an item opens ScreenshotResultActivity for a result with
 * request code 101, and a returned hasChange of "true" reloads the list. Tapping an item's child
 * view opens a full-screen viewer for that image. The delete icon clears the cache after
 * confirmation. refreshList alone decides whether the empty hint or the adapter contents are
 * shown.
 */
package com.vellalix.hepaikbdjp.ui.screenshot

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.ScreenshotHistoryAdapter
import com.vellalix.hepaikbdjp.databinding.HistoryPageBinding as ActivityScreenshotHistoryBinding
import com.vellalix.hepaikbdjp.dialog.ConfirmDialog
import com.vellalix.hepaikbdjp.ui.screenshot.mode.ScreenshotHistoryCache
import com.vellalix.hepaikbdjp.view.GridSpacingItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import java.io.File

/**
 * @desc：历史记录
 */
@Suppress("DEPRECATION")
class HistoryActivity : BaseActivity<ActivityScreenshotHistoryBinding, BaseViewModel<*>>(),
    View.OnClickListener {

    private val historyCache = ScreenshotHistoryCache()
    /**
     * Lazy, so the adapter is built on first use in initView and the listeners below attach to
     * that same instance.
     */
    private val historyAdapter by lazy { createAdapter() }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, HistoryActivity::class.java))
        }
    }

    private fun refreshList() {
        // The empty view is made visible first and hidden again only when entries exist; with no
        // entries the delete icon is hidden and the no-data hint shown instead.
        mDataBinding.emptyView.visibility = View.VISIBLE
        val list = historyCache.getHistoryList()

        if (list.isEmpty()) {
            mDataBinding.ivDel.visibility = View.GONE
            mDataBinding.emptyView.dismissLoading()
            mDataBinding.emptyView.setNoDataHint("暂无历史记录")
            return
        }

        mDataBinding.emptyView.dismissLoading()
        mDataBinding.emptyView.visibility = View.GONE
        historyAdapter.setNewInstance(list)
    }

    override fun getLayoutId(): Int {
        // The dark status-bar font is set as a side effect whenever the base class asks for the
        // layout id.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.r_c33328d0f39908f1baa29810
    }

    private fun createAdapter() = ScreenshotHistoryAdapter()

    override fun initView() {
        mDataBinding.ivDel.setOnClickListener(this)
        mDataBinding.ivBack.setOnClickListener(this)
        mDataBinding.rvHistory.adapter = historyAdapter
        mDataBinding.rvHistory.addItemDecoration(
            GridSpacingItemDecoration(
                dp2px(13), 3, dp2px(11)
            )
        )
        refreshList()
        bindListeners()
    }

    private fun bindListeners() {
        historyAdapter.setOnItemClickListener { adapter, view, i ->
            try {
                val resultBean = historyAdapter.data[i]
                val url = resultBean.imgUrl
                if (url == null || url.isBlank()) return@setOnItemClickListener
                // When X3288217f77c83b70f2b9ba76.isVip() is true, the entry is marked shown and a
                // code of 201 or 202 becomes 0 before it is sent on; these changes are made to the
                // adapter's own item.
                if (X3288217f77c83b70f2b9ba76.isVip()) {
                    resultBean.show = true
                    if (resultBean.code == 201 || resultBean.code == 202) {
                        resultBean.code = 0
                    }
                }
                startActivityForResult(
                    Intent(this, ScreenshotResultActivity::class.java)
                        .putExtra("imgUrl", url)
                        .putExtra("resultBean", resultBean), 101
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        historyAdapter.setOnItemChildClickListener { adapter, view, i ->
            val resultBean = historyAdapter.data[i]
            val url = resultBean.imgUrl
            if (url == null || url.isBlank()) return@setOnItemChildClickListener
            try {
                // A url containing "http" is passed as a string, and anything else, such as
                // /sdcard/a.png, is wrapped in a File; the clicked child is cast to
                // AppCompatImageView, and a failed cast is caught.
                XPopup.Builder(this)
                    .asImageViewer(
                        view as AppCompatImageView,
                        if (url.contains("http")) url else File(url),
                        SmartGlideImageLoader()
                    )
                    .isShowSaveButton(false)
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        // Compares resultCode, not requestCode, with 101, so the result screen must finish with
        // result code 101 and hasChange set to the string "true" for the list to reload.
        if (resultCode == 101) {
            if (data.getStringExtra("hasChange") == "true") {
                historyAdapter.setNewInstance(null)
                refreshList()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.iv_del -> {
                // With an empty cache no dialog appears; on confirm the cache is cleared, the
                // adapter and recycler emptied, and refreshList then shows the empty hint.
                if (historyCache.getHistoryList().isEmpty()) return
                ConfirmDialog.show(this) {
                    historyCache.removeAll()
                    historyAdapter.setNewInstance(null)
                    mDataBinding.rvHistory.removeAllViews()
                    historyCache.cleanCacheList()
                    refreshList()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        historyCache.cleanCacheList()
    }

    override fun onResume() {
        super.onResume()
    }
}
