/*
 * Builds a configured WebView helper from a Builder: each setter fills one field, and build()
 * passes them to the private constructor, whose init wires the clients onto the view only when a
 * view was set. Every link the page follows goes through overrideLoading: http and https stay in
 * the WebView, and any other scheme leaves as an ACTION_VIEW intent. A file chooser request parks
 * the page's callback in filePathCallback until the host activity forwards its onActivityResult to
 * uploadFileResult. Without that forwarding the page's chooser is never answered.
 */
package com.ixrivio.base.view.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * Sets up a WebView for the app's web pages: JavaScript and storage on, the progress bar, title and
 * finish callbacks, links of other schemes (a chat or pay app) handed to the system, and the page's
 * file chooser.
 */
class WebViewManager private constructor(builder: Builder) {

    /**
     * The file chooser needs this to be an Activity; links of other schemes only need some
     * Context.
     */
    private val context: Context? = builder.context
    private val callBack: ISFinishCallBack? = builder.finishCallBack
    private val progressBar: ProgressBar? = builder.progressBar
    /**
     * False lets the WebView follow http and https links as usual; true loads them again through
     * loadUrl.
     */
    private val overrideUrlLoad: Boolean = builder.overrideUrlLoad
    /**
     * The pending chooser's callback; at most one is held, and it is cleared once it is answered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** True once a link left the page for another app. */
    var isRedirected: Boolean = false
        private set

    init {
        // Without a view nothing is wired, and the manager only holds its settings.
        builder.webView?.let { setUp(it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUp(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.webViewClient = object : WebViewClient() {
            // Both overloads route to overrideLoading, so older and newer WebView versions decide
            // links the same way.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                overrideLoading(view, request.url.toString())

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = overrideLoading(view, url)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar?.visibility = View.GONE
                callBack?.onFinishUrl()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar?.progress = newProgress
                // Hides the bar as soon as progress reaches 100, without waiting for
                // onPageFinished; at 60 the bar shows 60 and stays visible.
                progressBar?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                callBack?.onTitleName(title)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Without an Activity there is no startActivityForResult, and returning false
                // tells the WebView that no chooser was shown.
                val activity = context as? Activity ?: return false
                // A chooser that is still pending is answered with null first, so the WebView is
                // never left waiting on a callback that gets replaced.
                this@WebViewManager.filePathCallback?.onReceiveValue(null)
                this@WebViewManager.filePathCallback = filePathCallback
                // Asks for one openable file of any MIME type.
                val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                return try {
                    activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST)
                    true
                } catch (e: ActivityNotFoundException) {
                    // With no picker app, the callback is dropped and false is returned, so the
                    // WebView treats the request as unhandled.
                    this@WebViewManager.filePathCallback = null
                    false
                }
            }
        }
    }

    private fun overrideLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (!overrideUrlLoad) return false
            view.loadUrl(url)
            return true
        }
        // Another scheme belongs to another app.
        try {
            // Every URL that is not http or https goes to the system, e.g. "tel:123" becomes an
            // ACTION_VIEW intent.
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            isRedirected = true
        } catch (e: ActivityNotFoundException) {
            // no app takes it: the page stays
        }
        // Returns true for every non-http scheme, so the WebView never tries to load such a URL
        // itself, even when no app takes it.
        return true
    }

    /** Hands the result of the page's file chooser back to the page. */
    fun uploadFileResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code belongs to the host activity's own results and is ignored.
        if (requestCode != FILE_CHOOSER_REQUEST) return
        val callback = filePathCallback ?: return
        // Cleared before answering, so a second call with the same code does nothing.
        filePathCallback = null
        // parseResult gives null for a cancelled pick, which the page receives as no file chosen.
        callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
    }

    /**
     * Each setter returns the builder. Every setting is optional, and one left unset turns its
     * feature off.
     */
    class Builder {
        internal var webView: WebView? = null
        internal var context: Context? = null
        internal var overrideUrlLoad = false
        internal var finishCallBack: ISFinishCallBack? = null
        internal var progressBar: ProgressBar? = null

        fun setView(webView: WebView) = apply { this.webView = webView }

        fun setContext(context: Context) = apply { this.context = context }

        fun setOverrideUrlLoad(overrideUrlLoad: Boolean) = apply { this.overrideUrlLoad = overrideUrlLoad }

        fun setFinishCallBack(callBack: ISFinishCallBack) = apply { this.finishCallBack = callBack }

        fun setProgressBar(progressBar: ProgressBar) = apply { this.progressBar = progressBar }

        fun build(): WebViewManager = WebViewManager(this)
    }

    private companion object {
        /**
         * The same code is used to start the chooser and to recognise its result in
         * uploadFileResult, so the host activity's other request codes must differ from it.
         */
        const val FILE_CHOOSER_REQUEST = 10086
    }
}
