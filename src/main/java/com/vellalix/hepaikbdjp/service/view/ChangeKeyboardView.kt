/*
 * Shows a two-column grid of four keyboard layouts over the keyboard, marks the one matching the
 * stored pinyin mode, and on a tap switches KeyboardManager to that layout's menu mode. The view
 * adds itself to the InputView as an overlay during construction, using a copy of the settings
 * view's layout params, so creating it is what shows it. Each exit removes it from kbView and then
 * calls settingView.inputMethodChoiceBack: with true from the back arrow, and with false after a
 * layout is chosen. The other button hands over to the system input method picker through
 * ImeHelper.
 */
package com.vellalix.hepaikbdjp.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.app.datasupply.trace.TraceManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.InputModeChoiceBinding
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.ui.guide.KeyboardModeActivity.ImModeBean
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.keyboard.KeyboardManager
import com.valmetia.imemodule.prefs.AppPrefs
import com.valmetia.imemodule.prefs.behavior.SkbMenuMode

/**
 * 键盘内“切换键盘”页：在更多页之上选择九宫格、全拼、笔画、手写布局，选中后回到输入法键盘；
 * 也可切换到系统其他输入法。
 */
@SuppressLint("ViewConstructor")
class ChangeKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val kbView: InputView,
    private val settingView: KeyboardSettingView,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this FrameLayout before init runs, so every view in the binding
     * exists when the listeners below are wired.
     */
    private val binding = InputModeChoiceBinding.inflate(LayoutInflater.from(context), this, true)
    private val modeAdapter = ModeAdapter()

    init {
        // Covers the keyboard's own range, as the more page it opens from does.
        kbView.addKeyboardOverlay(this, RelativeLayout.LayoutParams(settingView.layoutParams as RelativeLayout.LayoutParams))
        setBackgroundResource(R.mipmap.bg_keyboard_more)
        // An empty listener makes this view clickable, so taps on blank areas stop here instead of
        // reaching the views beneath.
        setOnClickListener { }
        // Two columns, so the four layouts sit in two rows.
        binding.rvImMode.layoutManager = GridLayoutManager(context, 2)
        binding.rvImMode.adapter = modeAdapter
        // Runs after the adapter is attached, so the list lands in an adapter the RecyclerView
        // already shows.
        loadModes()
        binding.ivImChoiceBack.setOnClickListener {
            // Only this page closes; the more page stays.
            kbView.removeView(this)
            settingView.inputMethodChoiceBack(true)
        }
        binding.ivSwitchInputMethod.setOnClickListener {
            // A true result from checkAntiShake for this view's id drops the tap, so quick repeats
            // open the picker once.
            if (it.id.checkAntiShake()) return@setOnClickListener
            ImeHelper.showInputMethod(context)
        }
        modeAdapter.setOnItemClickListener { _, _, position ->
            val mode = modeAdapter.getItem(position)
            TraceManager.trace("键盘", "键盘_切换键盘", true, mode.name)
            // Switches by the bean's SkbMenuMode; the selected marks are not redrawn, since the
            // page is removed right after.
            KeyboardManager.instance.switchKbMode(mode.skbMenuMode)
            kbView.removeView(this)
            // Closes the more page and shows the typing keyboard in the new layout.
            settingView.inputMethodChoiceBack(false)
        }
        // Logged once per instance, at construction.
        TraceManager.trace("键盘", "键盘_切换键盘页面")
    }

    /**
     * The same four layouts as the in-app layout picker; the current one is read back from the
     * stored mode.
     */
    private fun loadModes() {
        // Beans are matched to the stored mode by kbName and switched by skbMenuMode.
        val list = mutableListOf(
            ImModeBean("九宫格键盘", R.mipmap.icon_9gongge, "t9_pinyin", SkbMenuMode.Custom),
            ImModeBean("全拼键盘", R.mipmap.icon_quanpin, "pinyin", SkbMenuMode.Pinyin26Jian),
            ImModeBean("笔画键盘", R.mipmap.icon_bihua, "stroke", SkbMenuMode.PinyinStroke),
            ImModeBean("手写键盘", R.mipmap.hand_write_im_mode_icon, "handwriting", SkbMenuMode.PinyinHandWriting),
        )
        val current = AppPrefs.instance.`internal`.pinyinModeRime.value
        // The kbName values are all different, so at most one bean is marked. For example, a
        // stored "stroke" marks only the stroke keyboard, and a stored value matching none leaves
        // every item unmarked.
        list.forEach { it.selected = it.kbName == current }
        modeAdapter.setNewInstance(list)
    }

    /**
     * Binds each bean to the row layout; only the selected flag changes a row's look.
     */
    private class ModeAdapter : BaseQuickAdapter<ImModeBean, BaseViewHolder>(R.layout.r_e4c036593f8b33a00794d07f) {
        override fun convert(holder: BaseViewHolder, item: ImModeBean) {
            holder.setText(R.id.tv_name, item.name)
            holder.setImageResource(R.id.iv_im_mode, item.imgResId)
            // A selected row shows the tick, a different text color and the medium font weight;
            // other rows get plain sans-serif.
            holder.setVisible(R.id.iv_select, item.selected)
            holder.setTextColor(R.id.tv_name, if (item.selected) 0xFFFF4F8A.toInt() else 0xFF020405.toInt())
            holder.getView<android.widget.TextView>(R.id.tv_name).typeface =
                Typeface.create(if (item.selected) "sans-serif-medium" else "sans-serif", Typeface.NORMAL)
        }
    }
}
