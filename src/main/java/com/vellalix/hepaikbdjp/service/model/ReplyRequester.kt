/*
 * Runs the smart-reply flow for taps on a keyboard guide item. It checks the network and login,
 * picks the text to answer, sends a paste-reply request and writes the returned speech into the
 * editor. Only one request runs at a time: `_requesting` blocks new taps, and `pendingItem`,
 * `adapter` and `pendingPosition` remember which row shows a loading state. Each request captures
 * a token from `requestId`, and a callback whose token is no longer current is dropped.
 * `cleanRequest` invalidates that token, resets the row and cancels every tracked call.
 */
package com.vellalix.hepaikbdjp.service.model

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.setClickKeyboardSwitchSubscribe
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import com.airbnb.network.Cancellable
import com.airbnb.network.NetworkException
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.utils.getPackageName
import com.ixrivio.base.utils.isNetworkAvailable
import com.ixrivio.base.utils.isNullOrEmpty
import com.vellalix.hepaikbdjp.adapter.GuideAdapter
import com.vellalix.hepaikbdjp.extend.getClipBoardContent
import com.vellalix.hepaikbdjp.model.KeyboardInfo
import com.vellalix.hepaikbdjp.model.PasteReplyBean
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.ui.login.LoginActivity
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.vellalix.hepaikbdjp.utils.UrlHelper
import com.valmetia.imemodule.keyboard.InputView
import java.util.concurrent.atomic.AtomicLong

class ReplyRequester(
    private val kbView: InputView,
    private val tvParseView: TextView,
    private val inputService: InputService
) {

    /**
     * itemOnClick ignores taps while this is true; it is set in requestReply and cleared by the
     * current callback or by cleanRequest.
     */
    private val requesting: Boolean get() = _requesting
    private var _requesting = false

    private var pendingItem: KeyboardInfo? = null
    private var adapter: GuideAdapter? = null
    private var pendingPosition = -1
    /**
     * Both requestReply and cleanRequest increment this token. Example: a request captures 1,
     * cleanRequest moves it to 2, and the late callback carrying 1 returns without touching any
     * state.
     */
    private val requestId = AtomicLong(0L)
    /**
     * Every request adds its Cancellable here, and only cleanRequest empties the list.
     */
    private val requestList by lazy { createRequestList() }

    fun itemOnClick(adapter: GuideAdapter, position: Int, bean: KeyboardInfo) {
        if (requesting) return
        if (!isNetworkAvailable()) {
            inputService.showToast("请检测网络连接")
            return
        }

        val context = adapter.context
        // The login gate applies only when intellectReplayCheck() is true and the user is not
        // logged in. If an activity exists, LoginActivity starts with FLAG_ACTIVITY_NEW_TASK
        // because the adapter's context may not be an Activity; otherwise the app is opened
        // through a URL.
        if (X3288217f77c83b70f2b9ba76.intellectReplayCheck() && !X3288217f77c83b70f2b9ba76.isLogin) {
            if (ActivityManager.hasActivity()) {
                context.startActivity(Intent(context, LoginActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            } else {
                UrlHelper.skipStart("hpai_kb://${getPackageName()}/user_login", context)
            }
            return
        }

        val parseText = tvParseView.text.toString()
        val clipPaste = context.getClipBoardContent()

        // Text in the parse view wins over the clipboard. Example: an empty parse view with
        // clipboard "hi" sends "hi", while a filled parse view is sent even when the clipboard
        // also has text.
        if (clipPaste.isBlank() && parseText.isNullOrEmpty()) {
            inputService.showToast("先复制TA说的话")
            return
        }

        val pasteText = when {
            parseText.isNullOrEmpty() -> clipPaste
            else -> parseText
        }
        // The hint texts of the paste area do not count as pasted content
        if (pasteText == "点击粘贴Ta说的话" || pasteText == "按此处粘贴Ta说的话") {
            inputService.showToast("先复制TA说的话")
            return
        }
        if (X3288217f77c83b70f2b9ba76.isVip) {
            requestReply(adapter, position, pasteText, bean)
        } else {
            requestReply(adapter, position, pasteText, bean)
        }
    }

    private fun requestReply(
        adapter: GuideAdapter,
        position: Int,
        pasteText: String,
        item: KeyboardInfo
    ) {
        // The token is taken before the row is marked loading, so only this request's callback can
        // clear it.
        val requestToken = requestId.incrementAndGet()
        item.loading = true
        adapter.notifyItemChanged(position)
        pendingItem = item
        this.adapter = adapter
        pendingPosition = position
        _requesting = true
        X089e143012418729c8ecb692.trace("帮回键盘页面", "帮回人设请求", true, item.name)
        // The channel is "app" only when an activity is alive.
        val channel = if (ActivityManager.hasAliveActivity()) "app" else ""
        requestList.add(
            X4bbb2aa871689494cc1a4de4.getPasteReply(pasteText, item.id, channel) { code, exception, bean ->
                // Ignore responses of requests that were superseded or cancelled
                if (requestToken != requestId.get()) return@getPasteReply
                // Pending state is cleared before handleResult, so the row's loading flag resets
                // even when handleResult returns early.
                _requesting = false
                clearPending()
                handleResult(code, exception, bean, item.name ?: "")
            }
        )
    }

    private fun handleResult(
        code: Int,
        exception: NetworkException?,
        bean: PasteReplyBean?,
        typeName: String
    ) {
        // In this branch a non-blank speech is cached rather than committed, and free times fall
        // back to 0 when bean is null. The VIP view then opens, told whether a cached reply is
        // available.
        if (shouldOpenKeyboardVip(code)) {
            var available = false
            if (bean?.speech?.isNotBlank() == true) {
                AiReplyCache.save(
                    ReplyType.HELP_REPLY,
                    bean.aiTip,
                    bean.speech.orEmpty(),
                    inputService.isVirtualKb()
                )
                available = true
            }
            X3288217f77c83b70f2b9ba76.getUserBean()?.speechFreeTimes = bean?.free ?: 0
            setClickKeyboardSwitchSubscribe(true)
            inputService.switchVipSourceIsKey = true
            inputService.showVipView(false, available)
            return
        }

        val vipSpeech = bean?.speech
        if (code == 0 && bean != null) {
            X3288217f77c83b70f2b9ba76.getUserBean()?.speechFreeTimes = bean.free
            X089e143012418729c8ecb692.trace("帮回键盘页面", "帮回人设回复", true, typeName)
            if (!TextUtils.isEmpty(vipSpeech)) {
                inputService.cleanEdit()
                // If the editor already holds non-whitespace text, a newline is committed first so
                // the reply starts on its own line.
                val currentText = ImeHelper.getExtractText(inputService)?.text?.trim()
                if (!currentText.isNullOrEmpty()) {
                    inputService.commitText("\n")
                }
                inputService.commitText(vipSpeech)
            }
        } else {
            val message = exception?.message ?: "网络异常"
            // For code 1009 no toast is shown; any other failure shows the exception message or
            // the network fallback.
            if (code != 1009) {
                inputService.showToast(message)
            }
        }
    }

    private fun clearPending() {
        // The row is found by indexOf first, then by the saved position if that is still in range.
        // Example: the item moves from 2 to 3, so 3 is refreshed; if it was removed, 2 is
        // refreshed when data has more than two items.
        val item = pendingItem ?: return
        item.loading = false
        adapter?.let { currentAdapter ->
            val index = currentAdapter.data.indexOf(item).takeIf { it >= 0 }
                ?: pendingPosition.takeIf { it in currentAdapter.data.indices }
            index?.let { currentAdapter.notifyItemChanged(it) }
        }
        pendingItem = null
        adapter = null
        pendingPosition = -1
    }

    fun cleanRequest() {
        // The token is bumped before cancelling, so a callback that still arrives after cancel()
        // is ignored.
        requestId.incrementAndGet()
        _requesting = false
        clearPending()
        requestList.forEach {
            it.cancel()
        }
        requestList.clear()
    }

    companion object {
        private fun createRequestList() = ArrayList<Cancellable>()
    }
}
