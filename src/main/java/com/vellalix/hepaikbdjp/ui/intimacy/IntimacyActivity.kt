/*
 * Lets the user choose a relationship stage on a scene view and saves the matching intimacy value.
 * initView clamps the stored intimacy to 0..100, wires listeners and calls loadIntimacyConfig,
 * which fills relationConfigs from the view model and then calls refreshUi. Choosing a stage
 * changes intimacy, and the finish button saves a value rounded to a multiple of 5. The saving and
 * loaded flags decide when the button works, and the built-in names and thresholds are used
 * whenever exactly six configs are not present.
 */
package com.vellalix.hepaikbdjp.ui.intimacy

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692

import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ActivityIntimacyBinding
import com.vellalix.hepaikbdjp.model.IntimacyBean

import kotlin.math.roundToInt

class IntimacyActivity : BaseActivity<ActivityIntimacyBinding, IntimacyViewModel>() {

    private var intimacy = 0
    private var saving = false
    private var loaded = false

    private val relationNames = arrayOf("陌生人", "了解接触", "暧昧拉扯", "确定关系", "热恋期", "灵魂伴侣")
    /**
     * Each entry is the inclusive upper bound of the stage at the same index in relationNames, so
     * 0..10 is stage 0 and 31..50 is stage 2.
     */
    private val thresholds = intArrayOf(10, 30, 50, 70, 90, 100)
    private val relationConfigs = mutableListOf<IntimacyBean>()

    companion object {
        fun start(context: Context?) {
            if (context != null) {
                context.startActivity(Intent(context, IntimacyActivity::class.java))
            }
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_intimacy
    }

    override fun initView() {
        X089e143012418729c8ecb692.trace("首页", "亲密度页面")
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
        // Scale the 375x812 dp design canvas to fit the available area
        mDataBinding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val density = resources.displayMetrics.density
            val scaleX = mDataBinding.root.width / (375.0f * density)
            val availableHeight = mDataBinding.root.height - mDataBinding.root.paddingBottom
            val scaleY = availableHeight / (density * 812.0f)
            // The smaller factor keeps the whole canvas visible: a 1080x2400 px root at density 3
            // gives 0.96 and about 0.985, so 0.96 is used.
            val scale = minOf(scaleX, scaleY)
            mDataBinding.designCanvas.scaleX = scale
            mDataBinding.designCanvas.scaleY = scale
        }
        intimacy = X3288217f77c83b70f2b9ba76.getUserIntimacy().coerceIn(0, 100)
        bindListeners()
        loadIntimacyConfig()
    }

    private fun bindListeners() {
        mDataBinding.relationScene.onEntranceFinished = {
            updateFinishButton()
        }
        mDataBinding.loadStatus.setOnClickListener {
            loadIntimacyConfig()
        }
        mDataBinding.relationScene.onStageSelected = { index ->
            if (!saving) {
                // A selected stage sets intimacy to the top of its range, from the config max when
                // all six configs are loaded, otherwise from thresholds.
                intimacy = (if (relationConfigs.size == 6) {
                    relationConfigs[index].max
                } else {
                    thresholds[index]
                }).coerceIn(0, 100)
                mDataBinding.tvIntimacyDesc.text = describeProgress(intimacy)
            }
        }
        mDataBinding.btnFinish.setOnClickListener {
            saveIntimacy()
        }
    }

    fun loadIntimacyConfig() {
        mDataBinding.loadStatus.visibility = View.VISIBLE
        mDataBinding.loadStatus.text = "加载中"
        mDataBinding.loadStatus.isEnabled = false
        mDataBinding.btnFinish.isEnabled = false
        mViewModel.getIntimacyList().observe(this) { configs ->
            val validConfigs = configs
                ?.filter { !it.relation.isNullOrBlank() }
                ?.sortedBy { it.min }
                .orEmpty()
            // Anything other than exactly six named configs leaves the finish button disabled and
            // makes the status text tappable to retry.
            if (validConfigs.size != 6) {
                mDataBinding.loadStatus.text = "加载失败，点击重试"
                mDataBinding.loadStatus.isEnabled = true
                return@observe
            }
            // The finish button is not enabled here; updateFinishButton does that once the scene
            // reports onEntranceFinished.
            loaded = true
            mDataBinding.loadStatus.visibility = View.GONE
            relationConfigs.clear()
            relationConfigs.addAll(validConfigs)
            refreshUi()
        }
    }

    fun refreshUi() {
        val labels = if (relationConfigs.size == 6) {
            relationConfigs.map { it.relation.orEmpty() }
        } else {
            relationNames.toList()
        }
        val selectedIndex = if (relationConfigs.size == 6) {
            // This returns -1 when intimacy falls in a gap between config ranges, and stageIndexOf
            // then picks the stage from thresholds.
            relationConfigs.indexOfFirst { intimacy in it.min..it.max }
        } else {
            -1
        }
        mDataBinding.relationScene.setStages(
            labels,
            if (selectedIndex >= 0) selectedIndex else stageIndexOf(intimacy)
        )
        mDataBinding.tvIntimacyDesc.text = describeProgress(intimacy)
    }

    private fun updateFinishButton() {
        mDataBinding.btnFinish.isEnabled = loaded && !saving
    }

    fun saveIntimacy() {
        // Taps are ignored while a save is in progress or before the configs have loaded.
        if (saving || !loaded || !mDataBinding.btnFinish.isEnabled) {
            return
        }
        saving = true
        mDataBinding.btnFinish.isEnabled = false
        mDataBinding.btnFinish.text = "保存中"
        mDataBinding.relationScene.isEnabled = false

        // Rounds to the nearest multiple of 5: 47 becomes 45 and 48 becomes 50.
        val finalIntimacy = (intimacy.toFloat() / 5f).roundToInt().times(5).coerceIn(0, 100)
        X089e143012418729c8ecb692.trace("首页", "亲密度保存按钮", true)
        // The button and scene are re-enabled whatever the result, but the screen closes only when
        // the result is 0.
        mViewModel.modifyIntimacy(finalIntimacy).observe(this) {
            saving = false
            mDataBinding.btnFinish.isEnabled = true
            mDataBinding.btnFinish.text = "完成亲密度调节"
            mDataBinding.relationScene.isEnabled = true
            TrackUtil.onEvent("intimacy", "qmd_${finalIntimacy}")
            if (it == 0) {
                finish()
            }
        }
    }

    fun stageIndexOf(value: Int): Int {
        val index = thresholds.indexOfFirst { value <= it }
        // Every value from 0 to 100 finds a threshold, and only values above 100 fall back to the
        // last stage.
        return if (index >= 0) index else relationNames.lastIndex
    }

    fun describeProgress(value: Int): String {
        return relationNameFor(value) ?: run {
            val index = stageIndexOf(value)
            relationNames[index]
        }
    }

    fun relationNameFor(value: Int): String? {
        if (relationConfigs.isEmpty()) return null
        // A matching range with a blank name falls through to the end clamps below, and a value in
        // a gap between ranges returns null, so describeProgress uses the built-in names.
        relationConfigs.firstOrNull { value in it.min..it.max }?.relation
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }
        if (value < relationConfigs.first().min) return relationConfigs.first().relation
        if (value > relationConfigs.last().max) return relationConfigs.last().relation
        return null
    }
}
