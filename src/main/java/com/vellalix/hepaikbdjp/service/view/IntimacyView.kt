/*
 * Shows a keyboard overlay where the user picks an intimacy value from 0 to 100 and saves it.
 * Construction inflates the layout and attaches it to the keyboard. It then binds listeners, loads
 * stage config from a shared cache or from getIntimacyList, and seeds the value from the stored
 * user intimacy. The carousel and setIntimacy keep intimacyValue and the chip text in step. Saving
 * rounds the value and closes the panel only on a zero result.
 */
package com.vellalix.hepaikbdjp.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692

import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.IntimacyBean
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.view.IntimacySelectorView
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.singleton.EnvironmentSingleton

/**
 * 亲密度管理视图
 */
@SuppressLint("ViewConstructor")
class IntimacyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, private val inputService: InputService,
    private val kbView: InputView, private val candidateBarView: HelpReplyToolBar
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shared by every instance, so once a non-empty filtered list is stored, later panels skip the
     * getIntimacyList call.
     */
    companion object {
        // 缓存亲密度行为接口结果
        private var cachedIntimacyBeans: List<IntimacyBean>? = null
    }

    // 控件
    private lateinit var backButton: ImageView
    private lateinit var saveButton: TextView
    private lateinit var intimacyChip: TextView
    private lateinit var relationCarousel: IntimacySelectorView

    // 亲密度相关
    private val relationNames = arrayOf("陌生人", "了解接触", "暧昧拉扯", "确定关系", "热恋期", "灵魂伴侣")
    /**
     * The thresholds pair with relationNames by index, and the first threshold at or above the
     * value wins: 45 stops at 50 and shows 暧昧拉扯.
     */
    private val thresholds = intArrayOf(10, 30, 50, 70, 90, 100)
    private val mIntimacyList by lazy { mutableListOf<IntimacyBean>() }
    /**
     * This is read once at construction, before setIntimacy clamps anything, so updateIntimacyList
     * can run with an unclamped value.
     */
    private var intimacyValue = X3288217f77c83b70f2b9ba76.userIntimacy

    /**
     * 更新档位配置并刷新轮播与文案。
     */
    fun updateIntimacyList(list: List<IntimacyBean>) {
        mIntimacyList.clear()
        mIntimacyList.addAll(list)
        val stageValues = list.map { it.max }.filter { it in 0..100 }
        // Config is applied without animation, so the carousel snaps straight to the current
        // value.
        relationCarousel.setStageValues(stageValues, intimacyValue, animate = false)
        relationCarousel.setStageNames(list.map { it.relation.orEmpty() })
        updateProgressText(intimacyValue)
    }

    private fun bindListeners() {
        setOnClickListener {
            // 消费点击事件
        }
        backButton.setOnClickListener {
            kbView.removeView(this)
        }

        saveButton.setOnClickListener {
            // Taps that checkAntiShake flags for this id are dropped, so one burst of taps
            // triggers a single save.
            if (it.id.checkAntiShake(500)) return@setOnClickListener
            saveIntimacy()
        }
        // The fromCarousel flag keeps setIntimacy from pushing the value back into the carousel
        // that just reported it.
        relationCarousel.onValueSelected = { value ->
            setIntimacy(value, fromCarousel = true)
        }
        // 加载亲密度配置数据
        loadIntimacyConfig()
    }

    /**
     * 数值旁展示当前档位名称。
     */
    private fun updateProgressText(progress: Int) {
        intimacyChip.text = "$progress%${getRelationName(progress)}"
    }

    /**
     * 初始化亲密度值为用户当前亲密度
     */
    private fun loadUserIntimacy() {
        setIntimacy(X3288217f77c83b70f2b9ba76.userIntimacy, fromCarousel = false, animateCarousel = false)
        X089e143012418729c8ecb692.trace("键盘", "键盘_亲密度页")
    }

    /**
     * 根据亲密度值获取对应的关系名称。
     */
    private fun getRelationName(progress: Int): String {
        // Config stage names take priority, and the fixed thresholds are used only when the config
        // gives no name.
        relationNameFromConfig(progress)?.let { return it }

        // 使用默认阈值判断
        for (i in thresholds.indices) {
            if (progress <= thresholds[i])
                return relationNames[i]
        }
        // This is reached only for values above 100.
        return relationNames.last()
    }

    /**
     * 根据当前档位返回配置中的关系名称，无匹配时返回 null。
     */
    private fun relationNameFromConfig(progress: Int): String? {
        if (mIntimacyList.isEmpty()) return null
        // Sorting runs on every call, and both bounds are inclusive. With stages 0-30 and 31-60, a
        // progress of 45 matches the second stage. If stages overlap, the lowest min wins.
        val sorted = mIntimacyList.sortedBy { it.min }
        val bean = sorted.firstOrNull { progress <= it.max && it.min <= progress }
        // A matching stage with a blank relation falls through to the range checks below.
        bean?.relation?.takeIf { it.isNotBlank() }?.let { return it }

        // 超出配置范围时取首末档位名称
        if (progress < sorted.first().min) return sorted.first().relation
        // Values below the first min take the first relation, and values above the last max take
        // the last.
        if (progress > sorted.last().max) return sorted.last().relation
        // A value in a gap between stages lands here, so getRelationName falls back to the
        // thresholds.
        return null
    }
    /**
     * 保存亲密度
     */
    private fun saveIntimacy() {
        val value = intimacyValue
        // The value rounds to the nearest multiple of 5, with remainders 3 and 4 rounding up. For
        // example, 67 gives 65, 68 gives 70, and 98 gives 100.
        val finalValueWithRounding = if (value % 5 != 0) {
            val r = value % 5
            if (r > 2) value - r + 5 else value - r
        } else {
            value
        }
        X089e143012418729c8ecb692.trace("键盘", "键盘_亲密度_保存按钮", true, objectNum = finalValueWithRounding.toFloat())
        X4bbb2aa871689494cc1a4de4.modifyIntimacy(finalValueWithRounding) {
            // Only result 0 notifies the candidate bar, closes the panel and shows the toast. Any
            // other result leaves the panel open without a message.
            if (it == 0) {
                candidateBarView.intimacyNotify()
                kbView.removeView(this)
                inputService.showToast("修改成功")
            }
        }
    }

    /**
     * 设置亲密度值并更新进度条和名称
     */
    private fun setIntimacy(value: Int, fromCarousel: Boolean = false, animateCarousel: Boolean = true) {
        intimacyValue = value.coerceIn(0, 100)
        updateProgressText(intimacyValue)
        if (!fromCarousel) {
            relationCarousel.setIntimacyValue(intimacyValue, animate = animateCarousel)
        }
    }

    /**
     * 加载亲密度配置数据并更新轮播
     */
    private fun loadIntimacyConfig() {
        // 加载上一次拉取的数据
        cachedIntimacyBeans?.let { cachedList ->
            if (cachedList.isNotEmpty()) {
                // A non-empty cache returns early, and an empty one falls through to a fresh
                // fetch.
                updateIntimacyList(list = cachedList)
                return
            }
        }
        X4bbb2aa871689494cc1a4de4.getIntimacyList {
            // Beans without a relation are dropped and the rest are sorted by min. The result is
            // cached only when non-empty, so an empty response is fetched again next time.
            it?.filter { bean -> !bean.relation.isNullOrBlank() }
                ?.sortedBy { bean -> bean.min }
                ?.toMutableList()?.let { value ->
                    if (value.isNotEmpty()) {
                        cachedIntimacyBeans = value
                        updateIntimacyList(list = value)
                    }
                }
        }
    }

    init {
        // 加载布局
        inflate(context, R.layout.keyboard_view_intimacy, this)
        // 添加到键盘视图
        kbView.addKeyboardOverlay(this)

        // 设置布局参数
        val params = layoutParams as RelativeLayout.LayoutParams
        // This relies on addKeyboardOverlay having given the view RelativeLayout params. The
        // height adds the nav bar inset, which the bottom padding then reserves.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = kbView.keyboardPanelHeight + EnvironmentSingleton.instance.systemNavbarWindowsBottom
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams = params
        setPadding(0, 0, 0, EnvironmentSingleton.instance.systemNavbarWindowsBottom)
        setBackgroundResource(R.mipmap.bg_keyboard_intimacy)

        // 初始化控件
        backButton = findViewById(R.id.iv_back)
        saveButton = findViewById(R.id.tv_save)
        intimacyChip = findViewById(R.id.tv_intimacy_chip)
        relationCarousel = findViewById(R.id.relation_carousel)

        // 让整套设计稿按可用宽高等比缩放，最大不超过原尺寸。
        val designView = findViewById<View>(R.id.intimacy_design)
        // The scale is min(1, width / 375dp, usable height / 300dp). For a 360dp by 320dp area,
        // that is min(1, 0.96, 1.067) = 0.96.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val scale = minOf(
                1f,
                width / (375f * resources.displayMetrics.density),
                (height - paddingBottom) / (300f * resources.displayMetrics.density)
            )
            designView.scaleX = scale
            designView.scaleY = scale
        }

        // 绑定监听器
        bindListeners()
        // This runs after bindListeners, so the carousel already holds any cached config when the
        // stored value is set without animation.
        loadUserIntimacy()
    }
}
