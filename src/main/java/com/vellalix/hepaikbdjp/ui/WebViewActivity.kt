/*
 * Loads a URL passed through intent extras into a WebView under a title bar, and serves as the
 * ISFinishCallBack for its WebViewManager. start checks the URL before launching. initView reads
 * the extras and finishes with a toast if the URL is blank; otherwise it builds the manager and
 * loads the page. On the first finished load, onFinishUrl sends at most one trace event, chosen by
 * title. onRestart reloads the original URL when the manager reports a redirect, and onTitleName
 * fills in the title only when none was passed.
 */
package com.vellalix.hepaikbdjp.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.ixrivio.base.view.BaseTitleBar
import com.ixrivio.base.view.webview.ISFinishCallBack
import com.ixrivio.base.view.webview.WebViewManager
import com.ixrivio.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.RBe3bcd7e8ca5bb7bc88123ddBinding
import com.vellalix.hepaikbdjp.utils.ActivityAssistUtils

class WebViewActivity : BaseActivity<RBe3bcd7e8ca5bb7bc88123ddBinding, BaseViewModel<*>>(), ISFinishCallBack {
    private var title: String? = null
    private var subtitle: String? = null
    /**
     * Starts as an empty string, but initView overwrites it with the extra, which may be null.
     */
    private var url: String? = ""
    private var webViewManager: WebViewManager? = null
    /**
     * Guards onFinishUrl so the trace logic runs only once per activity instance, even when
     * several pages or redirects finish loading.
     */
    private var finished = false

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.r_be3bcd7e8ca5bb7bc88123dd
    }

    override fun initView() {
        title = intent.getStringExtra(PARAM_TITLE)
        url = intent.getStringExtra(PARAM_URL)
        subtitle = intent.getStringExtra(PARAM_SUBTITLE)
        mDataBinding.titleBar.apply {
            setBackImageView(R.mipmap.setting_black_back_icon)
            setTitleBarBackgroundColor("#FFFFFF")
            setTitleTextColor("#000000")
            titleView.typeface = Typeface.DEFAULT_BOLD
            setTitle(title)
        }
        // A missing or blank URL ends the activity before the manager is created, so
        // webViewManager stays null and the later ?. calls skip it.
        if (url.isNullOrBlank()) {
            ToastUtils.showShort("链接出错！")
            finish()
            return
        }
        webViewManager = WebViewManager.Builder().setView(mDataBinding.webView)
            .setContext(this).setOverrideUrlLoad(false)
            .setFinishCallBack(this)
            .setProgressBar(mDataBinding.progressBar).setFinishCallBack(this).build()
        url?.let { mDataBinding.webView.loadUrl(it) }
        ActivityAssistUtils.assistActivity(this@WebViewActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // File-chooser results are forwarded to the manager; nothing happens if initView returned
        // early.
        webViewManager?.uploadFileResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onFinishUrl() {
        logD(" onFinish url: ${mDataBinding.webView.url}")
        // Only two exact title values trigger an event, and they are compared by string equality;
        // for the first, subtitle is sent as objectName and may be null.
        if (!finished) {
            // 页面加载结束后触发埋点
            if (title == "情感导师") {
                X089e143012418729c8ecb692.trace(
                    pageName = "情感导师入口",
                    positionName = "跳转情感导师H5落地页",
                    objectName = subtitle,
                )
            }
            if (title == "在线客服") {
                X089e143012418729c8ecb692.trace(
                    pageName = "我的页面",
                    positionName = "在线客服页面",
                )
            }
            finished = true
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Once the activity is visible again, a reported redirect clears the history and reloads
        // the original URL, so back navigation cannot return to the pages visited before the
        // reload.
        val isRedirected = webViewManager?.isRedirected ?: false
        if (isRedirected && url != null) {
            mDataBinding.webView.clearHistory()
            mDataBinding.webView.loadUrl(url!!)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onTitleName(titleName: String?) {
        // A title passed in the intent takes precedence; the page's own title is used only when no
        // title was given.
        if (title.isNullOrBlank())
            mDataBinding.titleBar.setTitle(titleName)
    }

    companion object {
        const val PARAM_TITLE = "param_title"
        const val PARAM_URL = "param_url"
        const val PARAM_SUBTITLE = "param_subtitle"
        fun start(context: Context?, title: String, url: String?, subtitle: String? = null) {
            context ?: return
            // A null or blank URL shows a toast instead of launching; subtitle is optional and is
            // put into the intent even when null.
            if (url.isNullOrBlank()) {
                ToastUtils.showShort("无效地址")
            } else {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(PARAM_TITLE, title)
                intent.putExtra(PARAM_URL, url)
                intent.putExtra(PARAM_SUBTITLE, subtitle)
                context.startActivity(intent)
            }
        }
    }
}
