/*
 * Full-screen host for the voice changer screen: it sets dark status-bar icons and places a
 * VoiceChangerFragment, created with true, into its container.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import android.content.Context
import android.content.Intent
import com.ixrivio.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.RDd4b5fc099a81b379658db90Binding

class VoiceChangerActivity2 : BaseActivity<RDd4b5fc099a81b379658db90Binding, VoiceChangerViewModel>() {

    override fun getLayoutId(): Int {
        // The status bar is set up here, so it happens whenever the base class asks for the layout
        // id.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.r_dd4b5fc099a81b379658db90
    }

    override fun initView() {
        // After a recreation the fragment manager restores the fragment itself, so this check
        // keeps a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.voice_changer_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.voice_changer_container, VoiceChangerFragment.newInstance(true))
                .commit()
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context makes this do nothing.
            context?.startActivity(Intent(context, VoiceChangerActivity2::class.java))
        }
    }
}
