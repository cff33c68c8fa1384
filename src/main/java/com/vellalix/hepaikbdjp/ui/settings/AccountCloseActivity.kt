/*
 * Shows the account-closing screen, where the close button only sends a request after the
 * agreement checkbox is checked. Tapping the agreement area flips the checkbox, and the button's
 * opacity follows that state. Confirming posts the common JSON parameters plus a status value,
 * with caching turned off. A CloseAccountCallback turns the reply into 0 or -1, and only 0 leads
 * to ActivityManager.appExit().
 */
package com.vellalix.hepaikbdjp.ui.settings

import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import com.airbnb.network.X3134901b34eb18e14cd6b8fc
import com.airbnb.network.X3fd388245d36377d323eca72
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.CloseAccountBinding as R80649709149a752803b000a0Binding

class AccountCloseActivity : BaseActivity<R80649709149a752803b000a0Binding, BaseViewModel<*>>() {

    private fun initListeners() {
        // 页面事件埋点
        X089e143012418729c8ecb692.trace(
            "设置页面",
            "注销账号页面"
        )

        mDataBinding.ivBack.setOnClickListener {
            finish()
        }

        mDataBinding.viewAgree.setOnClickListener {
            // The new state is the inverse of the checkbox's current state, so repeated taps
            // alternate between agreed and not agreed.
            val newAgreedState = !mDataBinding.cbAgree.isChecked
            updateAgreeState(newAgreedState)
        }

        mDataBinding.tvCloseAccount.setOnClickListener {
            // The button is only dimmed, not disabled, so this check is what blocks the request
            // until the user has agreed.
            if (!mDataBinding.cbAgree.isChecked) {
                return@setOnClickListener
            }
            X089e143012418729c8ecb692.trace(
                "设置页面",
                "注销账号页面",
                true
            )

            requestCloseAccount {
                // A -1 result leaves the user on this screen with no message. A network error
                // never reaches this lambda.
                if (it == 0) ActivityManager.appExit()
            }
        }
    }

    private fun updateAgreeState(isAgree: Boolean) {
        mDataBinding.cbAgree.isChecked = isAgree
        mDataBinding.cbAgree.setBackgroundResource(if (isAgree) R.drawable.r_9b1c6aaa3242194c07163912 else R.drawable.r_8c3b961c277da04cd67ba640)

        if (isAgree){
            mDataBinding.tvCloseAccount.alpha = 1f
        }else{
            mDataBinding.tvCloseAccount.alpha = 0.5f
        }
    }

    override fun getLayoutId(): Int {
        // The status bar is styled each time the layout id is requested.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.r_80649709149a752803b000a0
    }

    override fun initView() {
        // The screen starts unchecked with the button at 0.5 alpha, before any listener is
        // attached.
        updateAgreeState(false)
        initListeners()
    }

    fun requestCloseAccount(callback: (Int) -> Unit) {
        // The status value is added to the shared parameter object before it is serialized as the
        // request body.
        val params = JsonUtils.getCommonParamJSONObject().apply {
            put("status", AccountCloseOption.CLOSE_ACCOUNT.value)
        }

        X3fd388245d36377d323eca72.post("https://api.example/keyboard/user/logoff")
            .upJson(params.toString())
            .cacheMode(X3134901b34eb18e14cd6b8fc.NO_CACHE)
            .execute(CloseAccountCallback(callback))
    }

}
