/*
 * A pager adapter that builds one three-column grid page for each entry of topicsList, and each
 * page is backed by a KeyNameAdapter. A tap on a topic passes a login check, then requestTopic
 * marks that cell as loading, records it in fields shared by every page, and starts a reply
 * request for the topic. The reply goes to handleTopicsResponse, which drops stale replies by
 * comparing ids against requestCounter and clears the loading cell. It then opens the VIP view,
 * commits the returned speech through the input service, or shows a toast. cleanRequest bumps the
 * counter, so any reply still in flight is ignored.
 */
package com.vellalix.hepaikbdjp.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.setClickKeyboardSwitchSubscribe
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.airbnb.network.X134c2969e1de2a803f14070a
import com.airbnb.network.X17284233cb998cd816fdf6e9
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.getPackageName
import com.ixrivio.base.utils.isNullOrEmpty
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.CategoryItem
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.model.PrologueInfo
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.service.model.AiReplyCache
import com.vellalix.hepaikbdjp.service.model.ReplyType
import com.vellalix.hepaikbdjp.service.model.shouldOpenKeyboardVip
import com.vellalix.hepaikbdjp.ui.login.LoginActivity
import com.vellalix.hepaikbdjp.utils.UrlRouter
import com.vellalix.hepaikbdjp.view.GridSpacingDecoration
import com.valmetia.imemodule.keyboard.InputView
import java.util.concurrent.atomic.AtomicLong

class CategoryTopicPagerAdapter(
    val categoryList: List<CategoryItem>,
    var topicsList: List<List<CharacterItem>>,
    var inputService: InputService,
    var kbView: InputView
) : PagerAdapter() {

    /**
     * Set on every instantiateItem call; dpToPx dereferences it with !!, so dpToPx must run only
     * after a page has been instantiated.
     */
    var context: Context? = null
    var topicAdapter: KeyNameAdapter? = null
    var category: String? = null


    /**
     * Together with the next fields, this allows one topic request at a time across all pages and
     * identifies which cell to reset when it ends.
     */
    var loadingTopic: CharacterItem? = null
    var requesting: Boolean = false
    var topicsRequest: X134c2969e1de2a803f14070a? = null
    /**
     * Each requestTopic and cleanRequest increments this. A reply is applied only if the id it
     * captured still matches: a request takes id 3, cleanRequest moves the counter to 4, and the
     * reply carrying 3 is dropped.
     */
    val requestCounter = AtomicLong(0)
    var loadingPosition: Int = -1

    /**
     * Returns at once when nothing is loading; otherwise it unsets the flag, refreshes the cell
     * and resets the fields, so a second call does nothing.
     */
    fun clearLoading() {
        val item = loadingTopic ?: return
        item.loading = false
        val adapter = topicAdapter
        if (adapter != null) {
            // Looks the item up again in case the list has shifted, and falls back to the stored
            // position only while it is in range. If the item is gone and loadingPosition is 2,
            // size 5 refreshes cell 2 and size 2 refreshes nothing.
            val index = adapter.data.indexOf(item)
            val targetPosition = when {
                index >= 0 -> index
                loadingPosition in 0 until adapter.data.size -> loadingPosition
                else -> null
            }
            if (targetPosition != null) {
                adapter.notifyItemChanged(targetPosition)
            }
        }
        loadingTopic = null
        topicAdapter = null
        loadingPosition = -1
    }

    fun cleanRequest() {
        // Incremented before the cancel, so a callback that still arrives carries an outdated id
        // and is ignored.
        requestCounter.incrementAndGet()
        requesting = false
        clearLoading()
        topicsRequest?.cancel()
        topicsRequest = null
    }

    fun clearEdit() {
        inputService.cleanEdit()
    }

    /**
     * Truncates the result: 6 dp at density 2.75 gives 16.5, which becomes 16.
     */
    fun dpToPx(dp: Int): Int {
        val scale = context!!.resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    /**
     * The page count follows topicsList, and categoryList is read at the same position, so it
     * needs at least as many entries.
     */
    override fun getCount() = topicsList.size

    /**
     * The page object returned by instantiateItem is the RecyclerView itself, so plain equality
     * identifies it.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        context = container.context
        val inflater = LayoutInflater.from(context)
        val recyclerView = inflater.inflate(R.layout.r_fc824d6fc55d3ac9709f34ac, container, false) as RecyclerView

        val decoration = dpToPx(6)
        val topics = topicsList[position]
        val pageCategory = categoryList[position].category

        // The adapter gets a copy of the list, but the click handler indexes the original topics,
        // so both must keep the same order.
        val adapter = KeyNameAdapter(topics.toMutableList())
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3, GridLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(GridSpacingDecoration(decoration, 3, decoration))
        recyclerView.adapter = adapter

        // Taps are ignored while any request is pending, and repeat taps on the same view id
        // within 500 ms are ignored too.
        adapter.setOnItemClickListener { _, view, i ->
            if (requesting) return@setOnItemClickListener
            if (checkAntiShake(view.id, 500)) return@setOnItemClickListener
            // Under this check a logged-out user is sent to login: LoginActivity opens in a new
            // task when an activity exists, otherwise the app routes a scheme URL through
            // UrlRouter.
            if (X3288217f77c83b70f2b9ba76.intellectReplayCheck() && !X3288217f77c83b70f2b9ba76.isLogin()) {
                if (ActivityManager.hasActivity()) {
                    val intent = Intent(view.context, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    view.context.startActivity(intent)
                } else {
                    UrlRouter.skipStart("hpai_kb://" + getPackageName() + "/user_login", view.context)
                }
                return@setOnItemClickListener
            }
            val item = topics[i]
            // Stored per tap, so the trace labels in requestTopic and handleTopicsResponse carry
            // the tapped page's category.
            category = pageCategory
            TrackUtil.onEvent("persona_kaichang", "cjbt_" + item.name)
            if (X3288217f77c83b70f2b9ba76.isVip()) {
                requestTopic(adapter, i, item)
            } else {
                requestTopic(adapter, i, item)
            }
        }

        container.addView(recyclerView)
        return recyclerView
    }

    /**
     * Does nothing for an item without an xid. The request id is taken before the call so the
     * callback can carry it.
     */
    fun requestTopic(adapter: KeyNameAdapter, position: Int, item: CharacterItem) {
        val xid = item.xid
        if (isNullOrEmpty(xid)) return
        val requestId = requestCounter.incrementAndGet()
        item.loading = true
        adapter.notifyItemChanged(position)
        requesting = true
        loadingTopic = item
        topicAdapter = adapter
        loadingPosition = position
        X089e143012418729c8ecb692.trace("帮开场键盘页面", "帮开场请求", true, "${category}_${item.name}")
        topicsRequest = X4bbb2aa871689494cc1a4de4.getTopicsReply(xid!!) { code, error, prologueInfo ->
            handleTopicsResponse(requestId, this, item, code, error, prologueInfo)
        }
    }

    companion object {
        fun handleTopicsResponse(
            requestId: Long,
            adapter: CategoryTopicPagerAdapter,
            item: CharacterItem,
            code: Int,
            error: X17284233cb998cd816fdf6e9?,
            prologueInfo: PrologueInfo?
        ) {
            // Ignore responses to a request that has since been superseded or cancelled
            if (requestId != adapter.requestCounter.get()) return
            adapter.requesting = false
            adapter.clearLoading()
            // This branch caches only non-blank speech, sets the free count to 0 when no info came
            // back, and marks the key as the VIP switch source before showing the VIP view.
            if (shouldOpenKeyboardVip(code)) {
                val speech = prologueInfo?.speech.orEmpty()
                val hasSpeech = speech.isNotBlank()
                if (hasSpeech) {
                    AiReplyCache.save(ReplyType.PROLOGUE, prologueInfo?.aiTip, speech, adapter.inputService.isVirtualKb())
                }
                X3288217f77c83b70f2b9ba76.configBean?.prologueFreeTimes =  prologueInfo?.free ?: 0
                setClickKeyboardSwitchSubscribe(true)
                adapter.inputService.switchVipSourceIsKey = true
                // A code of 201 also logs an extra event.
                if (code == 201) {
                    TrackUtil.onEvent("vip_homepage", "keyboard_zs")
                }
                adapter.inputService.showVipView(false, hasSpeech)
            }else if (code == 0 && prologueInfo != null) {
                TrackUtil.onEvent("persona_kaichang", "cjss_" + item.name)
                X3288217f77c83b70f2b9ba76.configBean?.prologueFreeTimes = prologueInfo.free
                X089e143012418729c8ecb692.trace("帮开场键盘页面", "帮开场答复", true, "${adapter.category}_${item.name}")
                if (!TextUtils.isEmpty(prologueInfo.speech)) {
                    adapter.clearEdit()
                    adapter.inputService.commitText(prologueInfo.speech)
                }
            } else {
                // Any other code shows the error message, or the default text when it is absent,
                // except 1009, which stays silent.
                if (code != 1009) {
                    adapter.inputService.showToast(error?.message ?: "网络异常" )
                }
            }
        }
    }
}
