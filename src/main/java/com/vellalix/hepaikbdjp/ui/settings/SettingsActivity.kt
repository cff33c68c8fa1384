/*
 * Settings screen that shows the signed-in account, its phone, WeChat and Huawei binding state,
 * and links to the agreements, the version check and the about page. initView fills static text
 * and hides login rows according to config, while onResume resets the tap counter and calls
 * refreshUserInfo, so bindings made in other screens show when the user comes back. Clicks reach
 * either lambdas set in setupClickListeners or onClick. Login, logout and update calls go out
 * through X4bbb2aa871689494cc1a4de4 and return to private result callbacks. Three flags block
 * repeated Huawei logins and update checks, and decide whether update results are shown.
 */
package com.vellalix.hepaikbdjp.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.appName
import com.ixrivio.base.utils.appVersionCode
import com.ixrivio.base.utils.appVersionName
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.logE
import com.ixrivio.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.AccountSettingsBinding as SettingsBinding
import com.vellalix.hepaikbdjp.dialog.UpdateDialog
import com.vellalix.hepaikbdjp.extend.copyContentToClipBoard
import com.vellalix.hepaikbdjp.model.UpdateBean
import com.vellalix.hepaikbdjp.ui.AboutUsActivity
import com.vellalix.hepaikbdjp.ui.BackdoorActivity
import com.vellalix.hepaikbdjp.ui.WebViewActivity
import com.vellalix.hepaikbdjp.ui.login.LoginActivity

/** 设置 */
class SettingsActivity : BaseActivity<SettingsBinding, BaseViewModel<*>>(), View.OnClickListener {


    /**
     * Set when a Huawei login starts and cleared only in onHuaweiLoginResult; while it is true,
     * startHuaweiLogin does nothing.
     */
    private var huaweiLoginInProgress = false
    /**
     * Counts taps on vwBackDoor; it goes back to 0 on reaching 10 and in every onResume.
     */
    private var backDoorClickCount = 0
    /**
     * True from checkUpgrade until onUpgradeResult runs, so checks cannot overlap.
     */
    private var upgradeInProgress = false
    /**
     * Set by a tap on the version row; while false, an update result changes only the tip text,
     * with no dialog and no up-to-date toast.
     */
    private var manualUpgradeCheck = false
    override fun getLayoutId(): Int {
        // The status bar is given dark font here, as a side effect of supplying the layout id.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.settings
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        X089e143012418729c8ecb692.trace("设置页面")
        // Only row visibility is set here; user data is filled by refreshUserInfo, which onResume
        // calls.
        updateLoginOptions()
        setupClickListeners()
        mDataBinding.tvAboutTitle.text = "关于$appName"
        mDataBinding.tvUpdateTip.text= "当前版本：$appVersionName"
    }

    /**
     * The agreement, version and about rows share onClick; every other view gets its own handler.
     */
    private fun setupClickListeners() {
        mDataBinding.ivBack.setOnClickListener { onBackClick(it) }
        mDataBinding.rlVipId.setOnClickListener { onVipIdClick(it) }
        mDataBinding.rlPhone.setOnClickListener { onPhoneClick(it) }
        mDataBinding.rlWechat.setOnClickListener { onWechatClick(it) }
        mDataBinding.tvLogout.setOnClickListener { onLogoutClick(it) }
        mDataBinding.tvCloseAccount.setOnClickListener { openCloseAccount(it) }
        mDataBinding.rlUserAgreement.setOnClickListener(this)
        mDataBinding.rlPrivacyAgreement.setOnClickListener(this)
        mDataBinding.rlVersionUpdate.setOnClickListener(this)
        mDataBinding.rlAboutKeyboard.setOnClickListener(this)
        mDataBinding.vwBackDoor.setOnClickListener { onBackDoorClick(it) }
        mDataBinding.rlHuawei.setOnClickListener { onHuaweiClick(it) }
    }

    fun startHuaweiLogin() {
        // A repeat tap during a running login returns here without any feedback.
        if (huaweiLoginInProgress) return
        huaweiLoginInProgress = true
        X4bbb2aa871689494cc1a4de4.huaweiLogin(this, ::onHuaweiLoginResult)
    }

    fun refreshUserInfo() {
        // The nickname is set before the login check, so a logged-out user with a userBean still
        // sees one; with no userBean the text is cleared.
        mDataBinding.tvNickName.text = X3288217f77c83b70f2b9ba76.userBean?.nickName
        if (X3288217f77c83b70f2b9ba76.isLogin) {
            X3288217f77c83b70f2b9ba76.userBean?.let { user ->
                mDataBinding.tvNickName.text = user.nickName
                mDataBinding.tvCopyVipId.text = user.userXid
                // With no phone, the row shows 未绑定 and a right arrow; bounds are set to the
                // arrow's intrinsic size because setCompoundDrawablesRelative draws nothing
                // without them.
                if (user.mobile.isNullOrBlank()) {

                    val firstDrawable = getDrawable(R.drawable.ic_arrow_right)
                    firstDrawable?.setBounds(
                        0, 0,
                        firstDrawable.intrinsicWidth, firstDrawable.intrinsicHeight
                    )
                    mDataBinding.tvPhone.setCompoundDrawablesRelative(null, null, firstDrawable, null)


                    mDataBinding.tvPhone.text = "未绑定"
                } else {
                    try {
                        // A bound phone needs no action, so the arrow is removed.
                        mDataBinding.tvPhone.setCompoundDrawablesRelative(null, null, null, null)
                        user.mobile?.let { mobile ->
                            val center = mobile.subSequence(3, 7).toString()
                            val replacement = "****"
                            mDataBinding.tvPhone.text = mobile.replace(center, replacement)
                        }
                    } catch (err: Exception) {
                        logE(err)
                    }
                }


                // WeChat and Huawei count as bound when the matching field is non-blank.
                setBindState(mDataBinding.rlWechat, mDataBinding.tvWechat, !user.wechat.isNullOrBlank())
                setBindState(mDataBinding.rlHuawei, mDataBinding.tvHuawei, !user.huawei.isNullOrBlank())
            }
            // Logout and account closing are offered only while logged in.
            mDataBinding.tvCloseAccount.visibility = View.VISIBLE
            mDataBinding.tvLogout.visibility = View.VISIBLE
        } else {
            mDataBinding.tvCloseAccount.visibility = View.GONE
            mDataBinding.tvLogout.visibility = View.GONE
            // When logged out, the ID row shows userId instead of userXid.
            mDataBinding.tvCopyVipId.text = X3288217f77c83b70f2b9ba76.userBean?.userId
        }
    }

    private fun openCloseAccount(it: View) {
        X089e143012418729c8ecb692.trace("设置页面", "注销账号", true)
        startActivity(Intent(this, AccountCloseActivity::class.java))
    }

    fun updateLoginOptions() {
        // A missing config shows the phone row by default.
        val showPhone = X3288217f77c83b70f2b9ba76.configBean?.showPhoneLogin ?: true
        mDataBinding.rlPhone.visibility = if (showPhone) View.VISIBLE else View.GONE
        mDataBinding.viewAgreementTopDivider.visibility = if (showPhone) View.VISIBLE else View.GONE

        val showWx = X3288217f77c83b70f2b9ba76.showWXLogin()
        mDataBinding.rlWechat.visibility = if (showWx) View.VISIBLE else View.GONE

        val showHuawei = X3288217f77c83b70f2b9ba76.isShowHuaweiPayMode()
        mDataBinding.rlHuawei.visibility = if (showHuawei) View.VISIBLE else View.GONE

        // Dividers appear only between visible rows: with phone hidden and WeChat and Huawei
        // shown, viewPhoneDivider is hidden and viewHuaweiDivider is shown.
        mDataBinding.viewPhoneDivider.visibility = if (showPhone && showWx) View.VISIBLE else View.GONE
        mDataBinding.viewHuaweiDivider.visibility = if (showHuawei && (showPhone || showWx)) View.VISIBLE else View.GONE
    }

    private fun onLogoutClick(view: View) {
        if (checkAntiShake(view.id)) return
        X089e143012418729c8ecb692.trace("设置页面", "退出账户", true)
        // The stored xid is removed before getUserInfo runs, and onLogoutResult handles the
        // answer.
        JsonUtils.removeXid()
        X4bbb2aa871689494cc1a4de4.getUserInfo(::onLogoutResult)
    }

    /**
     * code is ignored: the toast, the getKeyboardInfo call and finish happen on any result.
     */
    private fun onLogoutResult(code: Int) {
        ToastUtils.showShort("退出登录")

        X4bbb2aa871689494cc1a4de4.getKeyboardInfo()
        finish()
    }

    private fun onBackDoorClick(view: View) {
        // The pre-increment makes the tenth tap open BackdoorActivity, and the count then
        // restarts.
        if (++backDoorClickCount == 10) {
            BackdoorActivity.start(this)
            backDoorClickCount = 0
        }
    }

    private fun onPhoneClick(view: View) {
        // An unbound phone opens LoginActivity with true; the new binding shows on return, because
        // onResume calls refreshUserInfo.
        if (X3288217f77c83b70f2b9ba76.userBean?.mobile.isNullOrBlank()) {
            LoginActivity.start(this, true)
        } else {
            ToastUtils.showShort("已绑定手机号")
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onWechatClick(view: View) {
        // 500 is passed to checkAntiShake here; the login answer arrives in onWxLoginResult.
        if (checkAntiShake(view.id, 500)) return
        X4bbb2aa871689494cc1a4de4.wxLogin(this, ::onWxLoginResult)
    }

    private fun onHuaweiClick(view: View) {
        if (checkAntiShake(view.id, 500)) return
        startHuaweiLogin()
    }

    private fun onWxLoginResult(code: Int) {
        // Only 0 triggers a refresh; other codes leave the screen as it is.
        if (code == 0) refreshUserInfo()
    }

    private fun onHuaweiLoginResult(code: Int) {
        // The flag is cleared before the code check, so a failed login can be started again.
        huaweiLoginInProgress = false
        if (code == 0) refreshUserInfo()
    }

    private fun onVipIdClick(view: View) {
        if (checkAntiShake(view.id)) return
        // Copies whatever the ID row shows, userXid or userId.
        copyContentToClipBoard(mDataBinding.tvCopyVipId.text.toString())
    }

    fun setBindState(container: RelativeLayout, tvRight: TextView, isBind: Boolean) {
        if (isBind) {
            // 已绑定：文字“已绑定” + 置灰 + 不可点
            tvRight.text = "已绑定"
            tvRight.setCompoundDrawablesRelative(null, null, null, null)
            tvRight.setTextColor(resources.getColor(R.color.hint_color))
            // A disabled container does not call its click listener, so a bound account cannot
            // start that login again.
            container.isEnabled = false
        } else {
            // 未绑定：文字“未绑定” + 右侧箭头 + 可点
            tvRight.text = "未绑定"
            val firstDrawable = getDrawable(R.drawable.ic_arrow_right)
            firstDrawable?.setBounds(
                0, 0,
                firstDrawable.intrinsicWidth, firstDrawable.intrinsicHeight
            )
            tvRight.setCompoundDrawablesRelative(null, null, firstDrawable, null)
            tvRight.setTextColor(resources.getColor(R.color.black))
            container.isEnabled = true
        }
    }


    override fun onClick(v: View) {
        // The about row skips the anti-shake check; every other row returns early when
        // checkAntiShake reports true.
        if (v.id != R.id.rl_about_keyboard) {
            if (checkAntiShake(v.id)) return
        }
        when (v.id) {
            R.id.rl_user_agreement -> WebViewActivity.start(this, "用户协议", X3288217f77c83b70f2b9ba76.userAgreementUrl)
            R.id.rl_privacy_agreement -> WebViewActivity.start(this, "隐私政策", X3288217f77c83b70f2b9ba76.privacyAgreement)
            R.id.rl_version_update -> {
                // Marks the check as manual, so onUpgradeResult may show the dialog or the toast.
                manualUpgradeCheck = true
                checkUpgrade()
            }

            R.id.rl_about_keyboard -> AboutUsActivity.start(this)
        }
    }

    fun checkUpgrade() {
        if (upgradeInProgress) return
        upgradeInProgress = true
        // The result is observed with this activity as lifecycle owner and handled in
        // onUpgradeResult.
        X4bbb2aa871689494cc1a4de4.checkUpdate().observe(this, ::onUpgradeResult)
    }

    private fun onUpgradeResult(result: UpdateBean?) {
        upgradeInProgress = false
        // Only a strictly higher versionCode counts as new, e.g. 12 against the app's 11; a null
        // result or an equal or lower code restores the current-version tip.
        if (result != null && result.versionCode > appVersionCode) {
            mDataBinding.tvUpdateTip.text = "发现新版本：" + result.versionName
            showUpdateDialog(result)
            // manualUpgradeCheck is cleared only on this branch, after showUpdateDialog has read
            // it.
            manualUpgradeCheck = false
            upgradeInProgress = false
        } else {
            mDataBinding.tvUpdateTip.text = "当前版本：$appVersionName"
            if (manualUpgradeCheck) {
                ToastUtils.showShort("已是最新版本")
            }
        }
    }

    fun showUpdateDialog(result: UpdateBean) {
        // Automatic checks update the tip text but never open the dialog.
        if (manualUpgradeCheck) {
            UpdateDialog.show(this, result)
        }
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // The counter restarts on every resume, so the ten taps must fall within one visit.
        backDoorClickCount = 0
        refreshUserInfo()
    }
}
