/*
 * Builds a tab strip above a ViewPager in code and fills both with topic categories once the view
 * is attached. The categories come from UserConfigManager's cached topicsList if it has any,
 * otherwise from LoginHelper.getTopicsInfo when user info exists. A tab tap moves the pager and a
 * page change selects the tab, so both stay on the same index. Each new topic list replaces the
 * pager adapter after cleanRequest on the old one. Detaching cleans the current adapter's requests
 * and removes the prologue guide from the keyboard's guide container.
 */
package com.vellalix.hepaikbdjp.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.app.datasupply.LoginHelper
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.trace.TraceManager
import androidx.viewpager.widget.ViewPager
import com.ixrivio.base.utils.dp2px
import com.vellalix.hepaikbdjp.adapter.CategoryTopicPagerAdapter
import com.vellalix.hepaikbdjp.model.CategoryItem
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.ui.guide.KeyboardGuide
import com.vellalix.hepaikbdjp.view.TabScrollView
import com.valmetia.imemodule.keyboard.InputView

/**
 * 帮开场页：按分类（keyboard/prologue/info）分页展示话题，点话题生成开场白写入输入框；
 * 请求与 VIP 判断在 CategoryTopicPagerAdapter 中。首次进入显示一次开场引导。
 */
@SuppressLint("ViewConstructor")
class HelpPrologueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val kbView: InputView,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tabs = TabScrollView(context)
    /**
     * Built in code rather than from a layout, so it is given a generated id.
     */
    private val pager = ViewPager(context).apply { id = View.generateViewId() }
    /**
     * Null until the first non-empty topic list is shown; replaced on each later one.
     */
    private var pagerAdapter: CategoryTopicPagerAdapter? = null
    private val guide = KeyboardGuide()

    init {
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(tabs, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(36)))
        // Height 0 with weight 1 gives the pager all the height left under the 36dp tab strip.
        content.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // 防止点击穿透
        setOnClickListener { }
        // After the pager moves, its onPageSelected may call tabs.select again with the same
        // index.
        tabs.onSelected = { position ->
            tabs.select(position)
            pager.currentItem = position
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabs.select(position)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TraceManager.trace("键盘", "帮开场键盘页面")
        // orEmpty treats a null cache as empty.
        val cached = UserConfigManager.topicsList.orEmpty()
        if (cached.isNotEmpty()) {
            showTopics(cached)
        } else if (!UserConfigManager.userInfoIsEmpty()) {
            // The result is dropped if the view has been detached in the meantime or the list is
            // null or empty.
            LoginHelper.getTopicsInfo { list ->
                if (isAttachedToWindow && !list.isNullOrEmpty()) showTopics(list)
            }
        }
        // Shown on every attach with an empty callback; onDetachedFromWindow removes it from the
        // same container.
        guide.showPrologueGuide(kbView.flGuideContainer) { }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Does nothing when no adapter has been built.
        pagerAdapter?.cleanRequest()
        guide.removePrologueGuide(kbView.flGuideContainer)
    }

    private fun showTopics(categories: List<CategoryItem>) {
        // Categories without topics get no page, so tabs and pages stay aligned.
        val shown = categories.filter { !it.info.isNullOrEmpty() }
        // If every category lacks topics, the old adapter and tabs stay as they were.
        if (shown.isEmpty()) return
        pagerAdapter?.cleanRequest()
        // Page i gets the topics of shown[i], in the same order as the tab titles.
        val adapter = CategoryTopicPagerAdapter(shown, shown.map { it.info.orEmpty() }, inputService, kbView)
        pagerAdapter = adapter
        pager.adapter = adapter
        // Read after the new adapter is set and clamped to 0..size-1, so the tabs and the pager
        // get the same valid index; with 3 shown categories it always ends in 0..2.
        val selected = pager.currentItem.coerceIn(0, shown.size - 1)
        tabs.submit(shown.map { it.category.orEmpty() }, selected)
        pager.currentItem = selected
    }
}
