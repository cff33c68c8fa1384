/*
 * Hosts the character market screen by placing one fragment into the container of the
 * back-container layout, and the back icon closes the activity. The companion start method
 * launches it from any context and does nothing when the context is null.
 */
package com.vellalix.hepaikbdjp.ui.character

import android.content.Context
import android.content.Intent

import com.ixrivio.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.BackContainerBinding as R6381689963c9824a1ffab65cBinding
import com.vellalix.hepaikbdjp.ui.character.CharacterFragment as CharacterMarketFragment

class CharacterActivity : BaseActivity<R6381689963c9824a1ffab65cBinding, CharacterViewModel>() {

    companion object {
        /**
         * A null context makes the safe call skip the launch silently, so callers need no null
         * check of their own.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, CharacterActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true) // 状态栏使用深色字体
            .init()
        return R.layout.r_6381689963c9824a1ffab65c
    }

    override fun initView() {
        // 添加人物市场页面; a recreated activity keeps the one the fragment manager restores.
        if (supportFragmentManager.findFragmentByTag("CharacterMarketFragment") == null) {
            val fragment = CharacterMarketFragment.getInstance()
            supportFragmentManager.beginTransaction()
                .apply {
                    // The tag string must match the one looked up above, or each recreation would
                    // stack another fragment into fl_container.
                    add(R.id.fl_container, fragment, "CharacterMarketFragment")
                    commit()
                    show(fragment)
                }
        }

        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
    }
}
