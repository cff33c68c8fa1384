/*
 * Shows one page holding a three-column grid of quick-reply options inside the input service, and
 * turns a tap into a reply request. A tap on the entry whose id is -1 hides the keyboard and
 * routes to the store screen. Any other tap goes through onReplyClicked, which checks the
 * in-flight flag, network, login and the source text. Then requestPasteReply marks the row as
 * loading and calls getPasteReply. The callback clears that state and hands the outcome to
 * showReplyResult, which either opens the VIP view or writes the reply into the current editor.
 */
package com.vellalix.hepaikbdjp.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.setClickKeyboardSwitchSubscribe
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.getPackageName
import com.ixrivio.base.utils.isNetworkAvailable
import com.ixrivio.base.utils.isNullOrEmpty
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.extend.getClipBoardContent
import com.vellalix.hepaikbdjp.model.KeyboardInfo
import com.vellalix.hepaikbdjp.model.PasteReplyBean
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.service.model.AiReplyCache
import com.vellalix.hepaikbdjp.service.model.ReplyType
import com.vellalix.hepaikbdjp.service.model.shouldOpenKeyboardVip
import com.vellalix.hepaikbdjp.ui.character.CharacterActivity
import com.vellalix.hepaikbdjp.ui.login.LoginActivity
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.vellalix.hepaikbdjp.utils.RouterUtils
import com.vellalix.hepaikbdjp.view.SpaceItemDecoration

class ReplyPagerAdapter(
    var replayList: MutableList<KeyboardInfo>,
    var inputService: InputService,
    var toastView: TextView,
    private val tvParseView: TextView
) : PagerAdapter() {

    /**
     * Set for the length of one reply request so that further taps are ignored. It is cleared only
     * in the request callback.
     */
    private var requesting: Boolean = false
    /**
     * Assigned in instantiateItem. Clicks can only arrive after the page is built, so
     * onReplyClicked always finds it set.
     */
    lateinit var context: Context


    override fun getCount(): Int {
        // The pager always has exactly one page.
        return 1
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the RecyclerView itself as the page key, so a plain comparison
        // identifies the page.
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, index: Int): Any {
        this.context = container.context
        val recyclerView = LayoutInflater.from(context)
            .inflate(R.layout.r_fc824d6fc55d3ac9709f34ac, container, false) as RecyclerView
        val adapter = GuideAdapter(replayList)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(SpaceItemDecoration(dp2px(6), 3, dp2px(6)))
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener() { _, _, position ->
            val bean = replayList[position]
            // An id of -1 marks the store entry rather than a reply style, so no request is made
            // for it.
            if (bean.id == -1) {
                inputService.requestHideSelf(InputMethodManager.HIDE_NOT_ALWAYS)
                RouterUtils.checkLoginGoActivity(
                    recyclerView.context,
                    "/store",
                    CharacterActivity::class.java
                )
                return@setOnItemClickListener
            }
            onReplyClicked(adapter, position, bean)
        }
        container.addView(recyclerView)
        return recyclerView
    }


    /*
    * 点击快捷回复
    * */
    private fun onReplyClicked(adapter: GuideAdapter, position: Int, bean: KeyboardInfo) {
        // A second tap while a request is running does nothing.
        if (requesting) {
            return
        }
        if (!isNetworkAvailable()) {
            ImeHelper.showToast(toastView, "请检测网络连接")
            return
        }
        if (X3288217f77c83b70f2b9ba76.intellectReplayCheck() && !X3288217f77c83b70f2b9ba76.isLogin()) {
            if (ActivityManager.hasActivity()) {
                val intent = Intent(context, LoginActivity::class.java)
                // The context comes from the keyboard's view container, and starting an activity
                // from a context that is not an Activity requires a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else {
                // With no activity open, login is reached through a deep-link path built from the
                // package name.
                val path = "hpai_kb://${getPackageName()}/user_login"
                RouterUtils.skipStart(path, context)
            }
            return
        }
        var word = tvParseView.text.toString()
        val pasteText = getClipBoardContent(context)
        // A blank clipboard stops the request even when the parse view holds text. The placeholder
        // prompt in the parse view also counts as nothing to reply to.
        if (pasteText.isBlank() || word == "点击粘贴Ta说的话") {
            ImeHelper.showToast(toastView, "先复制TA说的话")
            return
        }
        // An empty parse view falls back to the clipboard text.
        if (word.isNullOrEmpty()) word = pasteText
        if (X3288217f77c83b70f2b9ba76.isVip()) requestPasteReply(adapter, position, word, bean)
        else {
            requestPasteReply(adapter, position, word, bean)
        }
    }

    private fun requestPasteReply(adapter: GuideAdapter, position: Int, pasteText: String, item: KeyboardInfo) {
        val bean = item
        val itemType = bean.name
        requesting = true
        item.loading = true
        // Setting loading before the refresh lets the row show its loading state during the call.
        adapter.notifyItemChanged(position)
        // The scene is "app" only when the input service reports a virtual keyboard; otherwise it
        // is empty.
        val scene = if (inputService.isVirtualKb()) "app" else ""
        X4bbb2aa871689494cc1a4de4.getPasteReply(pasteText, bean.id, scene) { code, exception, pasteReplyBean ->
            requesting = false
            // The loading state is undone before the result is handled, whatever the outcome.
            item.loading = false
            adapter.notifyItemChanged(position)
            showReplyResult(itemType, code, exception, pasteReplyBean)
        }
    }

    private fun showReplyResult(tag: String?, code: Int, exception: Exception?, replyBean: PasteReplyBean?) {
        // In this case a non-blank speech is cached as a help reply instead of being typed. The
        // user's free count is taken from the reply, or 0 when there is none, and then the VIP
        // view opens.
        if (shouldOpenKeyboardVip(code)) {
            var hasReply = false
            replyBean?.speech?.let { speech ->
                if (speech.isNotBlank()) {
                    AiReplyCache.save(
                        ReplyType.HELP_REPLY,
                        replyBean.aiTip,
                        speech,
                        inputService.isVirtualKb()
                    )
                    hasReply = true
                }
            }
            X3288217f77c83b70f2b9ba76.userBean?.speechFreeTimes = replyBean?.free ?: 0
            setClickKeyboardSwitchSubscribe(true)
            inputService.switchVipSourceIsKey = true
            inputService.showVipView(false, hasReply)
            return
        }
        if (code == 0 && replyBean != null) {
            X3288217f77c83b70f2b9ba76.configBean?.speechFreeTimes = replyBean.free
            // The field is cleared first. If text still remains after trimming, a newline goes in
            // before the reply so the reply starts on its own line.
            if (!TextUtils.isEmpty(replyBean.speech)) {
                inputService.cleanEdit()
                val textBefore = ImeHelper.getExtractText(inputService)?.text?.trim()
                if (!textBefore.isNullOrEmpty()) inputService.commitText("\n")
                inputService.commitText(replyBean.speech)
            }
        } else {
            // Failure shows the exception's message, or a fixed fallback message when there is
            // none.
            val tips = exception?.message ?: "网络异常"
            ImeHelper.showToast(toastView, tips)
        }
    }

}
