/*
 * Shows the four input keyboards as a selectable list, marks the one whose name matches the stored
 * pinyin mode preference, and switches the keyboard mode when a row is tapped. Each tap calls
 * KeyboardManager and then rebuilds the whole list, so the highlight always comes from the
 * preference rather than from the tapped row. The start button logs the current choice, then
 * either opens ExperienceGuideActivity or simply closes, depending on an intent extra set by
 * start. The system back key is swallowed, so the page can only be left through the back icon or
 * the start button.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.bean.BaseBean
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ActivityImModeBinding as ActivityKeyboardModeBinding
import com.vellalix.hepaikbdjp.view.ItemSpacingDecoration
import com.valmetia.imemodule.keyboard.KeyboardManager
import com.valmetia.imemodule.prefs.AppPrefs
import com.valmetia.imemodule.prefs.behavior.SkbMenuMode

class KeyboardModeActivity : BaseActivity<ActivityKeyboardModeBinding, BaseViewModel<*>>() {

    private val adapter: KeyboardModeAdapter by lazy { KeyboardModeAdapter() }

    companion object {
        private const val EXTRA_RETURN_TO_EXISTING_EXPERIENCE = "return_to_existing_experience"

        /**
         * Callers returning from an existing experience pass true, so the start button closes this
         * page instead of opening the guide again.
         */
        fun start(context: Context, returnToExistingExperience: Boolean = false) {
            context.startActivity(
                Intent(context, KeyboardModeActivity::class.java).putExtra(
                    EXTRA_RETURN_TO_EXISTING_EXPERIENCE, returnToExistingExperience
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        // The status bar is set to dark icons here, as a side effect, before the layout id is
        // returned.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_keyboard_mode
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }

        mDataBinding.tvStart.setOnClickListener {
            // The chosen name has its keyboard suffix stripped for the log, for example "全拼键盘"
            // becomes "全拼"; when no row is selected an empty string is logged.
            val skbName = adapter.data.firstOrNull { it.selected }?.name?.removeSuffix("键盘") ?: ""
            X089e143012418729c8ecb692.trace("选择键盘页面", "开始体验键盘", true, "选择的键盘：$skbName")

            // 从已有体验入口进入时直接 finish, 否则跳转 ExperienceGuideActivity.
            if (!intent.getBooleanExtra(EXTRA_RETURN_TO_EXISTING_EXPERIENCE, false)) {
                startActivity(Intent(this, ExperienceGuideActivity::class.java))
            }
            finish()
        }

        mDataBinding.rvImMode.addItemDecoration(ItemSpacingDecoration(dp2px(16), 2, dp2px(20)))

        mDataBinding.rvImMode.adapter = adapter
        loadModes()

        // If the switch throws, or the position is stale, the exception is printed and the list is
        // left as it was.
        adapter.setOnItemClickListener { _, _, position ->
            try {
                val mode = adapter.data[position]
                KeyboardManager.instance.switchKbMode(mode.skbMenuMode)
                loadModes()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returning true consumes the back key so it never reaches the default handling that would
     * finish the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Rebuilds the list from scratch on every call, in a fixed order, pairing each display name
     * with the preference value it matches and the SkbMenuMode that a tap switches to.
     */
    private fun loadModes() {
        val list = mutableListOf<ImModeBean>().apply {
            add(
                ImModeBean(
                    "九宫格键盘", R.mipmap.icon_9gongge, "t9_pinyin", SkbMenuMode.Custom
                )
            )
            add(
                ImModeBean(
                    "全拼键盘", R.mipmap.icon_quanpin, "pinyin", SkbMenuMode.Pinyin26Jian
                )
            )
            add(
                ImModeBean(
                    "笔画键盘", R.mipmap.icon_bihua, "stroke", SkbMenuMode.PinyinStroke
                )
            )
            add(
                ImModeBean(
                    "手写键盘", R.mipmap.hand_write_im_mode_icon, "handwriting", SkbMenuMode.PinyinHandWriting
                )
            )
        }
        // 标记默认选中
        val kbModeName = AppPrefs.instance.`internal`.pinyinModeRime.value
        // Every row is compared by kbName, so at most one row is selected, and none when the
        // stored value matches no entry.
        list.forEach { imMode ->
            imMode.selected = imMode.kbName == kbModeName
        }
        // setNewInstance replaces the adapter's data, so after a tap the previous selection is
        // dropped rather than merged.
        adapter.setNewInstance(list)
    }

    private class KeyboardModeAdapter :
        BaseQuickAdapter<ImModeBean, BaseViewHolder>(R.layout.item_keyboard_mode) {
        /**
         * Selected rows get the highlighted background, text color and a medium typeface; every
         * other row resets to the normal ones, because recycled views may still carry the selected
         * styling.
         */
        override fun convert(holder: BaseViewHolder, item: ImModeBean) {
            holder.getView<TextView>(R.id.tv_name).apply {
                text = item.name
            }
            holder.getView<ImageView>(R.id.iv_im_mode).setImageResource(item.imgResId)
            holder.setVisible(R.id.iv_select, item.selected)
            holder.getView<ConstraintLayout>(R.id.cl_im_mode_container).apply {
                if (item.selected) {
                    setBackgroundResource(R.drawable.bg_keyboard_mode_selected)
                    holder.getView<TextView>(R.id.tv_name).apply {
                        setTextColor(0xFFFF4F8A.toInt())
                        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    }
                } else {
                    setBackgroundResource(R.drawable.bg_keyboard_mode_normal)
                    holder.getView<TextView>(R.id.tv_name).apply {
                        setTextColor(0xFF020405.toInt())
                        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                    }
                }
            }
        }
    }

    data class ImModeBean(
        val name: String,
        @DrawableRes val imgResId: Int,
        val kbName: String,
        val skbMenuMode: SkbMenuMode,
    ) : BaseBean() {
        /**
         * Declared in the body rather than the constructor, so selected takes no part in equals,
         * hashCode, copy or toString of this data class.
         */
        var selected: Boolean = false
    }
}
