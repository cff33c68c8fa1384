/*
 * Shows the app name and version under a styled title bar and counts taps on the page container.
 * The tenth tap since the last onResume opens BackdoorActivity.
 */
package com.vellalix.hepaikbdjp.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.getAppName
import com.ixrivio.base.utils.getAppVersionName
import com.ixrivio.base.view.BaseTitleBar
import com.ixrivio.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.R11cf2faf3389c94349b327faBinding

/**
 * 关于我们页 - 静态品牌展示页
 *
 * 显示应用名和版本号；隐藏功能：点击页面容器 10 次跳转 [BackdoorActivity]。
 */
class AboutUsActivity: BaseActivity<R11cf2faf3389c94349b327faBinding, BaseViewModel<*>>() {
    /** 点击页面容器的次数计数 - 用于触发跳转 */
    private var clickCount = 0

    /**
     * Status-bar dark text is set as a side effect whenever the layout id is requested.
     */
    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.r_11cf2faf3389c94349b327fa
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns without starting anything.
            context ?: return
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val titleBar: BaseTitleBar = mDataBinding.titleBar
        titleBar.setTitleBarBackgroundColor("#00151822")
        titleBar.setTitleTextColor(R.color.black)
        titleBar.setTitle("关于我们")
        mDataBinding.tvAppName.text = getAppName()
        mDataBinding.appVersionView.text = "最新版本：" + getAppVersionName()

        mDataBinding.clContainer.setOnClickListener {
            handleVersionTap()
        }
    }

    /**
     * 容器点击 - 第 10 次跳入 BackdoorActivity。
     *
     * [onResume] 中计数器归零。
     */
    private fun handleVersionTap() {
        // Only the exact count 10 opens the screen; taps 11 and later do nothing until onResume
        // resets the count, which also happens on return from BackdoorActivity.
        clickCount++
        if (clickCount == 10) {
            val intent = Intent(this@AboutUsActivity, BackdoorActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        clickCount = 0
    }
}
