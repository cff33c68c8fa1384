/*
 * Shows the "mine" page and keeps it in step with the state held by X3288217f77c83b70f2b9ba76. The
 * first time the page becomes visible it records a trace, decides whether the VIP entrance shows
 * and attaches the click handlers. On every resume it redraws the avatar, name, id, membership
 * texts and mode buttons through loadUserInfo. Most taps go through onClick, which drops repeated
 * taps with checkAntiShake and then opens the matching screen or the login dialog. The male and
 * female buttons go through switchGender, which locks both buttons until
 * mViewModel.modifyUserExtras reports back, then redraws the page.
 */
package com.vellalix.hepaikbdjp.ui.mine

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.genderChangeLiveData
import androidx.core.app.datasupply.setMobileLoginEntrance
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.fragment.app.Fragment
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.FragmentMineBinding
import com.vellalix.hepaikbdjp.extend.copyContentToClipBoard
import com.vellalix.hepaikbdjp.extend.goOnLineService
import com.vellalix.hepaikbdjp.ui.AboutUsActivity
import com.vellalix.hepaikbdjp.ui.WebViewActivity
import com.vellalix.hepaikbdjp.ui.feedback.FeedbackActivity
import com.vellalix.hepaikbdjp.ui.guide.GuideViewModel
import com.vellalix.hepaikbdjp.ui.settings.SettingsActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.vellalix.hepaikbdjp.ui.userinfo.UserInfoEditActivity

class MineFragment : BaseLazyFragment<FragmentMineBinding, GuideViewModel>(),
    View.OnClickListener {

    /**
     * Blocks overlapping gender requests. While it is true, refreshModeButtons disables both mode
     * buttons, and only the modifyUserExtras observer sets it back to false.
     */
    private var isSwitchingGender = false

    override fun getLayoutId(): Int = R.layout.fragment_mine

    /**
     * 刷新vip入口显示
     */
    fun refreshVipEntrance() {
        // The entrance shows only when showSubscribeBtn() is true and huaWeiCheck() is false. It
        // is evaluated on first visibility and again on every resume, so a changed state is picked
        // up when the page returns.
        mDataBinding.showVipEntrance =
            X3288217f77c83b70f2b9ba76.showSubscribeBtn() && !X3288217f77c83b70f2b9ba76.huaWeiCheck()
    }

    @SuppressLint("SetTextI18n")
    override fun onFragmentFirstVisible() {
        X089e143012418729c8ecb692.trace("我的页面")
        refreshVipEntrance()
        bindClickListeners()
        // The banner trace is recorded only when huaWeiCheck() is false, the same condition that
        // can hide the entrance in refreshVipEntrance.
        if (!X3288217f77c83b70f2b9ba76.huaWeiCheck()){
            X089e143012418729c8ecb692.trace("我的页面","权益banner立即开通+续费按钮")
        }
    }

    private fun bindClickListeners() {
        mDataBinding.ivSetting.setOnClickListener(this)
        mDataBinding.tvOpenVip.setOnClickListener(this)
        mDataBinding.flKbPreSet.setOnClickListener(this)
        // The mode buttons use their own lambdas rather than onClick, so they bypass
        // checkAntiShake. The isSwitchingGender guard in switchGender handles repeated taps
        // instead.
        mDataBinding.modeMale.setOnClickListener { onMaleClick(it) }
        mDataBinding.modeFemale.setOnClickListener { onFemaleClick(it) }
        mDataBinding.flOnlineService.setOnClickListener(this)
        mDataBinding.flFeedback.setOnClickListener(this)
        mDataBinding.ivUserAvatar.setOnClickListener(this)
        mDataBinding.tvUserName.setOnClickListener(this)
        mDataBinding.llUserId.setOnClickListener(this)
        mDataBinding.rlBecomeVip.setOnClickListener(this)
        mDataBinding.rlPrivacyAgreement.setOnClickListener(this)
        mDataBinding.rlAboutKeyboard.setOnClickListener(this)
    }

    override fun onPause() {
        // The tag is cleared here and set to "mine" again in onResume, so it holds "mine" only
        // while this page is resumed.
        setMobileLoginEntrance("")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setMobileLoginEntrance("mine")
        // Runs on each resume, so data changed while another screen was on top is redrawn when the
        // page comes back.
        loadUserInfo()
        refreshVipEntrance()
    }

    /**
     * 更新模式按钮状态（选中/未选中）
     */
    fun refreshModeButtons() {
        val isMale = X3288217f77c83b70f2b9ba76.isMale()
        // Pairs each button with its selected flag, so exactly one button is selected. For
        // example, isMale() false gives modeMale false and modeFemale true.
        val btnStates = listOf(
            mDataBinding.modeMale to isMale,
            mDataBinding.modeFemale to !isMale
        )

        btnStates.forEach { (btn, isSelected) ->
            btn.apply {
                // An unselected button gets background resource 0, meaning no drawable, and text
                // colour 0xFFC8A2C1. Both buttons are disabled while a switch is in progress.
                setBackgroundResource(
                    if (isSelected) R.drawable.bg_mode_selected else 0
                )
                setTextColor(if (isSelected) Color.WHITE else 0xFFC8A2C1.toInt())
                isEnabled = !isSwitchingGender
            }
        }
    }

    /**
     * 处理男模式点击
     */
    private fun onMaleClick(view: View) {
        switchGender("男")
    }

    /**
     * 处理女模式点击
     */
    private fun onFemaleClick(view: View) {
        switchGender("女")
    }

    fun switchGender(targetGender: String) {
        // Returns early if a request is already running or the target matches the current gender,
        // so tapping the already selected mode sends nothing.
        if (isSwitchingGender) return
        if (targetGender == X3288217f77c83b70f2b9ba76.gender) return

        isSwitchingGender = true
        // Redraws straight after the flag is set so both buttons are disabled before the request
        // starts.
        refreshModeButtons()

        val userBean = X3288217f77c83b70f2b9ba76.userBean
        val extra = userBean?.extra

        X089e143012418729c8ecb692.trace("我的页面","当前模式切换",true)

        // Birthday, age and star sign are passed back unchanged from the current extra, so only
        // the gender differs. All three are null when there is no user bean.
        mViewModel.modifyUserExtras(
            targetGender, extra?.birthday, extra?.age, extra?.starSign
        ).observe(viewLifecycleOwner) { code ->
            isSwitchingGender = false
            // The flag is cleared for every result code, which re-enables the buttons. Only code 0
            // posts the new gender. loadUserInfo always runs and redraws the buttons from
            // isMale(), so a failed switch shows the old selection again.
            if (code == 0) {
                // 切换成功：通知性别变更
                genderChangeLiveData.postValue(targetGender)
            }
            loadUserInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onClick(v: View) {
        // The about-keyboard row is exempt from the repeated-tap filter. Every other id returns
        // early when checkAntiShake reports a repeat.
        if (v.id != R.id.rl_about_keyboard && checkAntiShake(v.id)) return
        when (v.id) {
            R.id.iv_user_avatar, R.id.tv_user_name -> {
                X089e143012418729c8ecb692.trace("我的页面","头像昵称",true)
                // A logged-in user goes to SettingsActivity. Otherwise the login dialog opens, and
                // its callback redraws the page through onLoginResult.
                if (X3288217f77c83b70f2b9ba76.isLogin()) {
                    SettingsActivity.start(requireActivity())
                } else {
                    X4bbb2aa871689494cc1a4de4.showLoginDialog(
                        requireActivity()
                    ) { code -> onLoginResult(code) }
                }
            }
            R.id.ll_user_id -> {
                // Copies the id exactly as displayed, which loadUserInfo fills from userXid or
                // userId.
                val uidStr = mDataBinding.tvUserId.text
                requireContext().copyContentToClipBoard(uidStr?.toString())
            }

            R.id.iv_setting -> {
                X089e143012418729c8ecb692.trace("我的页面","设置按钮",true)
                SettingsActivity.start(requireActivity())
            }
            R.id.rl_become_vip,R.id.tv_open_vip -> {
                // When vipType is 8, a toast is shown instead of opening SubscribeActivity. The
                // banner trace after this branch is recorded in both cases.
                if (X3288217f77c83b70f2b9ba76.vipType == 8) {
                    ToastUtils.showShort("您已开通终身VIP")
                } else {
                    TrackUtil.onEventSC(true, "我的页面", "我的页面订阅banner")
                    TrackUtil.onEvent("vip_homepage", "wdvip_button")
                    SubscribeActivity.start(context, "我的页面")
                }
                X089e143012418729c8ecb692.trace("我的页面","权益banner立即开通+续费按钮",true)
            }
            R.id.fl_kb_pre_set -> {
                //个人信息设置
                X089e143012418729c8ecb692.trace("我的页面","个人信息入口",true)
                UserInfoEditActivity.start(requireActivity())
            }
            R.id.fl_online_service -> {
                //在线客服
                X089e143012418729c8ecb692.trace("我的页面","在线客服入口",true)
                goOnLineService(v.context)
            }

            R.id.fl_feedback -> {
                //反馈投诉
                X089e143012418729c8ecb692.trace("我的页面","反馈投诉入口",true)
                FeedbackActivity.start(requireActivity())
            }

            R.id.rl_about_keyboard -> {
                AboutUsActivity.start(context)
            }

            R.id.rl_privacy_agreement -> {
                WebViewActivity.start(context, "隐私政策", X3288217f77c83b70f2b9ba76.privacyAgreement)
            }
        }
    }

    /**
     * 登录回调（页面刷新）
     */
    private fun onLoginResult(code: Int) {
        // The result code is not inspected; the page simply redraws from whatever state is
        // current.
        loadUserInfo()
    }

    /**
     * 刷新用户信息
     */
    private fun loadUserInfo() {
        mDataBinding.apply {

            val userBean = X3288217f77c83b70f2b9ba76.userBean
            //头像
            userBean?.avatar.let {
                // A null or blank avatar falls back to a bundled image chosen by isMale().
                // Otherwise Glide loads the avatar string.
                if (it.isNullOrBlank()) {
                    val defRes = if (X3288217f77c83b70f2b9ba76.isMale()) {
                        R.mipmap.avatar_male
                    } else {
                        R.mipmap.avatar_female
                    }
                    ivUserAvatar.setImageResource(defRes)
                } else {
                    GlideUtils.loadImageView(requireContext(), it, ivUserAvatar)
                }
            }

            TrackUtil.onEvent("wode", "wode_page")

            //用户名称
            tvUserName.text = userBean?.nickName ?: "游客"

            //用户id
            val userId = userBean?.userXid?.takeIf {
                it.isNotBlank()
            } ?: userBean?.userId?.takeIf {
                it.isNotBlank()
            }

            // The id prefers userXid and falls back to userId, skipping blank values. For example,
            // userXid "" and userId "123" gives "123". With neither value the text is empty and
            // the row is hidden.
            tvUserId.text = userId ?: ""
            llUserId.visibility = if (null != userId && userId.isNotBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val vipTitle: String
            val buttonTile: String
            val vipExp: String
            // A VIP gets "尊敬的" followed by vipOfType, or "会员" when that is null. vipType 8 then
            // gets the permanent texts, while other VIPs get the expiry followed by "到期" and a
            // renew label. Non-VIPs get the join texts.
            if (X3288217f77c83b70f2b9ba76.isVip()) {
                val buffer = StringBuffer()
                buffer.append("尊敬的")
                buffer.append(userBean?.vipOfType ?: "会员")
                vipTitle = buffer.toString()
                if (X3288217f77c83b70f2b9ba76.vipType == 8) {
                    buttonTile = "永久有效"
                    vipExp = "会员永久有效"
                } else {
                    vipExp = "${userBean?.exp ?: ""}到期"
                    buttonTile = "立即续费"
                }
            } else {
                vipTitle = "成为会员"
                buttonTile = "立即开通"
                vipExp = "会员尊享10+权益"
            }

            tvOpenVipTitle.text = vipTitle
            tvVipExp.text = vipExp
            tvOpenVip.text = buttonTile
            // The diamond icon sits at the end of the button except when vipType is 8, where the
            // end drawable is 0, meaning none.
            tvOpenVip.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (X3288217f77c83b70f2b9ba76.vipType == 8) 0 else R.mipmap.ic_diamond,
                0
            )

            //模式
            refreshModeButtons()
        }
    }

    companion object {
        /**
         * Returns a new instance on every call, with no arguments set.
         */
        fun getInstance(): Fragment {
            return MineFragment()
        }
    }
}
