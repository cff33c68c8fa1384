/*
 * Runs a login page with three ways in: a one-click login for a number that JGHelper obtains, a
 * form for a mobile number plus SMS code, and WeChat or Huawei login. initView reads the intent
 * extras, then calls setupListeners, setupViews and checkPreLoginAndObtainMobile in that order.
 * The page therefore opens in mobile input mode and switches to one-click mode only if a number
 * comes back. The mode-switching methods share and reset oneClickMode, lastCode and
 * countDownTimer. Login routes end in navigateAfterLogin, which opens a follow-up screen or
 * finishes with the resultCode that the starting button set.
 */
package com.vellalix.hepaikbdjp.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.Xfd15ccb5172d635db4092a80
import androidx.core.app.datasupply.LOGIN_PAGE_HUAWEI_LOGIN_SUCCESS
import androidx.core.app.datasupply.LOGIN_PAGE_LOGIN_CANCEL
import androidx.core.app.datasupply.LOGIN_PAGE_PHONE_LOGIN_SUCCESS
import androidx.core.app.datasupply.LOGIN_PAGE_WX_LOGIN_SUCCESS
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.app.sdk.JGHelper
import androidx.lifecycle.Observer

import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.getAppName
import com.ixrivio.base.utils.verifyMobile
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ActivityLoginBinding
import com.vellalix.hepaikbdjp.dialog.LoadingDialog
import com.vellalix.hepaikbdjp.dialog.LoginAgreementDialog
import com.vellalix.hepaikbdjp.ui.WebViewActivity
import com.vellalix.hepaikbdjp.ui.guide.KeyboardGuideActivity
import com.vellalix.hepaikbdjp.utils.ImeHelper

/**
 * mDataBinding and mViewModel are used throughout but declared in BaseActivity, typed by the two
 * generic arguments.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {
    /**
     * Comes from the ENTRANCE_IS_BIND extra, and is forced to true when
     * X3288217f77c83b70f2b9ba76.isVip() holds and huaWeiCheck() does not.
     */
    var isBindMode = false
    private var agreeChecked = false
    var isGuide = false
    var countDownTimer: CountDownTimer? = null
    var codeSent = false     // 验证码是否成功发送到手机
    var oneClickMode = false // 是否正处于一键登录页面
    /**
     * Used only by the code watcher: it holds the six digits already submitted, so the same text
     * cannot submit twice.
     */
    var lastCode: String? = null // 上一次自动提交的验证码
    /**
     * Falls back to "其他" when the TRACE_ENTRANCE extra is absent; start() never sets that extra.
     */
    var traceEntrance = "其他"

    override fun getLayoutId(): Int {
        // The dark status-bar icons are set as a side effect of supplying the layout id.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_login
    }

    override fun initView() {
        X089e143012418729c8ecb692.trace("手机号登录页面")
        isBindMode = intent.getBooleanExtra(ENTRANCE_IS_BIND, false)
        if (X3288217f77c83b70f2b9ba76.isVip() && !X3288217f77c83b70f2b9ba76.huaWeiCheck()) {
            isBindMode = true
        }
        isGuide = intent.getBooleanExtra(ENTRANCE_GUIDE, false)
        traceEntrance = intent.getStringExtra(TRACE_ENTRANCE) ?: "其他"
        X3288217f77c83b70f2b9ba76.checkAgreementLogin()
        // The checkbox always starts unticked; setupViews applies this value through
        // setAgreeChecked.
        agreeChecked = false

        setupListeners()
        setupViews()
        // Runs after setupViews, so a returned number can replace the default mobile input mode
        // that setupViews showed.
        checkPreLoginAndObtainMobile()
    }

    /** 绑定各交互事件 */
    private fun setupListeners() {
        // 拦截加载遮罩上的点击
        mDataBinding.frameLoading.setOnClickListener {}

        // 切换手机号
        mDataBinding.tvChangeMobile.setOnClickListener {
            showMobileInputMode()
            X089e143012418729c8ecb692.trace("手机号登录页面", "切换手机号码", true)
            X089e143012418729c8ecb692.trace("手机号验证码登录页面")
        }

        // 其他手机号登录
        mDataBinding.llPhoneLogin.setOnClickListener {
            showMobileInputMode()
            X089e143012418729c8ecb692.trace("手机号登录页面", "其他手机号登录", true)
            X089e143012418729c8ecb692.trace("手机号验证码登录页面")
        }

        // 返回箭头
        mDataBinding.ivBack.setOnClickListener {
            // While the loading overlay shows a phone login in flight, the arrow does nothing, so
            // that request cannot be abandoned from here.
            if (mDataBinding.frameLoading.visibility == View.VISIBLE) return@setOnClickListener
            setResult(LOGIN_PAGE_LOGIN_CANCEL)
            finish()
        }

        // Goes through setAgreeChecked rather than toggling cbAgree directly, so the checkbox
        // background drawable stays in step with its state.
        mDataBinding.viewAgree.setOnClickListener { setAgreeChecked(!mDataBinding.cbAgree.isChecked) }

        mDataBinding.tvGetVerify.setOnClickListener { validateAndRequestCode() }
        mDataBinding.tvResend.setOnClickListener { validateAndRequestCode() }
        mDataBinding.llWechatLogin.setOnClickListener {
            // resultCode is set before the agreement check, so it already holds when the dialog
            // callback later starts the login.
            resultCode = LOGIN_PAGE_WX_LOGIN_SUCCESS
            TrackUtil.onEvent("sign_in", "wechat_button")
            if (!mDataBinding.cbAgree.isChecked) {
                LoginAgreementDialog.show(this) {
                    setAgreeChecked(true)
                    startWxLogin()
                }
                return@setOnClickListener
            }
            startWxLogin()
        }
        mDataBinding.llHuaweiLogin.setOnClickListener { view ->
            if (checkAntiShake(view.id)) return@setOnClickListener
            // Huawei and login-button taps go through checkAntiShake first, which returns early on
            // a repeated tap; the WeChat button has no such guard.
            resultCode = LOGIN_PAGE_HUAWEI_LOGIN_SUCCESS
            if (!mDataBinding.cbAgree.isChecked) {
                LoginAgreementDialog.show(this) {
                    setAgreeChecked(true)
                    startHuaweiLogin()
                }
            } else {
                startHuaweiLogin()
            }
        }

        mDataBinding.tvLogin.setOnClickListener { view ->
            if (checkAntiShake(view.id)) return@setOnClickListener
            // Set again here, although submitLogin and startOneClickLogin also set the same value.
            resultCode = LOGIN_PAGE_PHONE_LOGIN_SUCCESS
            if (!oneClickMode) { // 手机号 + 验证码登录
                submitLogin()
                return@setOnClickListener
            }

            // 一键登录
            if (mDataBinding.cbAgree.isChecked) {
                startOneClickLogin()
            } else {
                LoginAgreementDialog.show(this) {
                    setAgreeChecked(true)
                    startOneClickLogin()
                }
            }

        }

        // 验证码输入变化：自动填充6格显示 + 输入满6位自动提交
        mDataBinding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Trace: typing "12345" fills five boxes and clears lastCode. The sixth digit gives
            // "123456", which is stored and submitted. Deleting a digit unlocks it, so retyping
            // the same six digits submits again. Nothing is submitted while the overlay is
            // visible.
            override fun afterTextChanged(s: Editable?) {
                val len = s?.toString() ?: ""
                fillVerifyCodeBoxes(len)
                if (len.length < 6) {
                    lastCode = null // 未满 6 位解锁，后续新输入可再次触发
                }
                if (len.length == 6 && lastCode != len
                    && mDataBinding.frameLoading.visibility != View.VISIBLE
                ) {
                    lastCode = len
                    submitLogin()
                }
            }
        })
    }

    fun setupViews() = mDataBinding.run {
        // Pushes the initial unticked state into the checkbox and its drawable.
        setAgreeChecked(agreeChecked)
        setupAgreementText()
        ivBack.setImageResource(R.mipmap.jg_login_bt_back)

        // 默认显示手机号输入模式
        showMobileInputMode()
    }

    /** 设置协议勾选状态 */
    fun setAgreeChecked(checked: Boolean) {
        mDataBinding.cbAgree.isChecked = checked
        mDataBinding.cbAgree.setBackgroundResource(
            if (checked) R.drawable.bg_radio_checked
            else R.drawable.bg_radio_unchecked
        )
    }

    fun setupAgreementText() = mDataBinding.run {
        // The string resource must contain both bracketed titles. Otherwise indexOf returns -1,
        // and setSpan rejects the negative range with an exception.
        val text = getString(R.string.str_login_dialog_deal)
        val userAgreementKey = "《用户协议》"
        val privacyKey = "《隐私政策》"
        val startUserAgreement = text.indexOf(userAgreementKey)
        val startPrivacy = text.indexOf(privacyKey)
        val spannableString = SpannableString(text)
        //用户协议
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(this@LoginActivity, "用户协议", getUserAgreementUrl())
                // Clearing highlightColor removes the tap highlight that LinkMovementMethod leaves
                // on the clicked span.
                tvAgree.highlightColor = 0
            }

            override fun updateDrawState(ds: TextPaint) {
                // updateDrawState restyles both links as black, bold and not underlined, replacing
                // the default link look.
                ds.color = resources.getColor(R.color.black)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, startUserAgreement, startUserAgreement + userAgreementKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //隐私政策
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(this@LoginActivity, "隐私政策", getPrivacyPolicyUrl())
                tvAgree.highlightColor = 0
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.black)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, startPrivacy, startPrivacy + privacyKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would render but never receive clicks.
        tvAgree.movementMethod = LinkMovementMethod.getInstance()
        tvAgree.text = spannableString
    }

    /** 预登录：满足条件时自动获取一键登录号码，失败则显示手机号输入 */
    fun checkPreLoginAndObtainMobile() {
        // When pre-login is unavailable, the page stays on (and re-shows) the mobile input form,
        // and JGHelper is not asked for a number.
        if (!JGHelper.checkPreLogin()) {
            showMobileInputMode()
            return
        }

        JGHelper.obtainMobile(this) { mobile, service ->
            if (mobile.isBlank()) {
                return@obtainMobile
            }

            oneClickMode = true
            // Must run before the bindings below: setBindPhoneMode sets the title through
            // showOneClickMode, and only then is it replaced with the number.
            setBindPhoneMode(true)

            mDataBinding.run {
                tvTitle.text = mobile
                tvMobile.text = mobile

                tvMobileService.text = service
                // The operator label is hidden when the service string is blank.
                tvMobileService.visibility = if (service.isBlank()) View.GONE else View.VISIBLE
            }
        }
    }


    /** 显示手机号输入模式（需要输入手机号和验证码） */
    fun showMobileInputMode() {
        oneClickMode = false
        // Resets the shared state so that codes typed in an earlier mode cannot block auto-submit,
        // and stops any running countdown.
        lastCode = null
        countDownTimer?.cancel()

        mDataBinding.run {
            tvTitle.text = "绑定你的手机号"
            tvHint.visibility = View.GONE
            llOneClickInfo.visibility = View.GONE
            tvMobileService.visibility = View.GONE
            llVerifyLogin.visibility = View.VISIBLE
            llCodeLogin.visibility = View.GONE
            tvLogin.visibility = View.GONE
            tvChangeMobile.visibility = View.GONE
            tvGetVerify.text = "获取验证码"
            tvGetVerify.isClickable = true
            tvCountdown.text = ""
            // Clearing the code field fires the text watcher, which blanks all six boxes.
            etVerifyCode.setText("")
        }
        setLoginButtonBelowPhoneInfo()
        // The "other mobile" entry is hidden because this form already is the mobile login.
        updateLoginOptions(showPhoneLogin = false)
    }

    /** 输入验证码 */
    fun showCodeInputMode(mobile: String) {
        oneClickMode = false
        lastCode = null

        mDataBinding.run {
            tvTitle.text = "输入验证码"
            tvHint.visibility = View.GONE
            llOneClickInfo.visibility = View.GONE
            tvMobileService.visibility = View.GONE
            llVerifyLogin.visibility = View.GONE
            llCodeLogin.visibility = View.VISIBLE
            tvLogin.visibility = View.GONE
            tvChangeMobile.visibility = View.GONE
            // The target number is always shown with a +86 prefix, whatever number was typed.
            tvCodeTarget.text = "验证码已发送至 +86 $mobile"
            etVerifyCode.setText("")
            etVerifyCode.requestFocus()
        }
        setLoginButtonBelowPhoneInfo()
        updateLoginOptions(showPhoneLogin = false)
        // Focus is requested just above; focusCodeInput then raises the soft keyboard for the code
        // field.
        focusCodeInput()
    }

    /** 切换到一键登录模式，isBind 为 false 时回到手机号输入模式 */
    fun setBindPhoneMode(isBind: Boolean) {
        // false does not switch one-click mode off here; it just reuses showMobileInputMode, which
        // clears the flag itself.
        if (!isBind) {
            showMobileInputMode()
            return
        }

        oneClickMode = true
        lastCode = null
        countDownTimer?.cancel()

        mDataBinding.run {
            // showOneClickMode sets the title and button text first; the later lines then hide the
            // form sections and show the one-click button.
            showOneClickMode()
            tvHint.visibility = View.GONE
            llOneClickInfo.visibility = View.GONE
            llVerifyLogin.visibility = View.GONE
            llCodeLogin.visibility = View.GONE
            tvLogin.visibility = View.VISIBLE
            tvLogin.text = "一键登录"
            tvChangeMobile.visibility = View.GONE
            etVerifyCode.setText("")
        }
        setLoginButtonBelowService()
        updateLoginOptions(showPhoneLogin = true)
    }

    fun showOneClickMode() = mDataBinding.run {
        ivBack.setImageResource(R.mipmap.jg_login_bt_back)
        tvTitle.text = "绑定你的手机号"
        tvLogin.text = "一键登录"
    }

    /** 让登录按钮位于运营商信息下方 */
    fun setLoginButtonBelowService() {
        // Assumes tvLogin sits directly in a ConstraintLayout, or the cast throws. Assigning
        // layoutParams back makes the new constraint take effect.
        val params = mDataBinding.tvLogin.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = R.id.tv_mobile_service
        params.topMargin = dpToPx(24)
        mDataBinding.tvLogin.layoutParams = params
    }

    /** 让登录按钮位于手机号区域下方 */
    fun setLoginButtonBelowPhoneInfo(topMarginDp: Int = 36) {
        val params = mDataBinding.tvLogin.layoutParams as ConstraintLayout.LayoutParams
        // The default 36dp margin is used by the mobile and code modes, which call this without an
        // argument.
        params.topToBottom = R.id.ll_phone_info
        params.topMargin = dpToPx(topMarginDp)
        mDataBinding.tvLogin.layoutParams = params
    }

    /** 更多登陆方式按钮状态 */
    fun updateLoginOptions(showPhoneLogin: Boolean) {
        // WeChat and Huawei visibility depend only on the X3288217f77c83b70f2b9ba76 checks; the
        // caller decides only the phone entry.
        val showWxLogin = X3288217f77c83b70f2b9ba76.showWXLogin()
        val showHuaweiLogin = X3288217f77c83b70f2b9ba76.isShowHuaweiLogin()

        mDataBinding.llWechatLogin.visibility = if (showWxLogin) View.VISIBLE else View.GONE
        mDataBinding.llPhoneLogin.visibility = if (showPhoneLogin) View.VISIBLE else View.GONE
        mDataBinding.llHuaweiLogin.visibility = if (showHuaweiLogin) View.VISIBLE else View.GONE
        mDataBinding.tvMoreLogin.text = if (showPhoneLogin) "- 更多登录方式 -" else "更多登录方式"
        // The whole "more ways" block is hidden when none of the three entries is visible.
        mDataBinding.llBottom.visibility = if (showWxLogin || showPhoneLogin || showHuaweiLogin) View.VISIBLE else View.GONE
    }

    /** 获取验证码 */
    fun sendVerifyCode(mobile: String) {
        // Clearing codeSent lets the next success switch pages again, and disabling the button
        // blocks a second tap while the request is pending.
        codeSent = false
        mDataBinding.tvGetVerify.isClickable = false
        requestVerifyCode(mobile)
    }

    /** 请求验证码，首次发送成功后切换到验证码输入页并开始倒计时 */
    fun requestVerifyCode(mobile: String) {
        // Code 0 on first success switches to the code page and starts the countdown. A nonzero
        // code cancels the countdown and re-enables the button. A further 0 after codeSent is set
        // only re-enables it. A resend resets codeSent, so a successful resend clears the code
        // field and restarts the timer.
        mViewModel.getVerifyCode(mobile).observe(this, Observer { code ->
            if (code == 0 && !codeSent) {
                codeSent = true
                ToastUtils.showShort("验证码已发送到您的手机，请注意查收")
                showCodeInputMode(mobile)
                startCountdown()
            } else if (code != 0) {
                countDownTimer?.cancel()
                mDataBinding.tvGetVerify.text = "获取验证码"
                mDataBinding.tvGetVerify.isClickable = true
            } else {
                mDataBinding.tvGetVerify.isClickable = true
            }
        })
    }

    /** 提交登录（手机号+验证码） */
    fun submitLogin() {
        // Set here because the auto-submit from the text watcher bypasses the login button.
        resultCode = LOGIN_PAGE_PHONE_LOGIN_SUCCESS
        if (mDataBinding.etMobile.text.toString().isEmpty()) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (mDataBinding.etVerifyCode.text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        val mobile = mDataBinding.etMobile.text.toString()
        val code = mDataBinding.etVerifyCode.text.toString()
        // An already logged-in user binds the number instead. This path skips the agreement check
        // and the loading overlay, and does nothing on a null result.
        if (X3288217f77c83b70f2b9ba76.isLogin()) {
            mViewModel.bindPhone(mobile, code).observe(this, Observer {
                it?.let {
                    TrackUtil.onEvent("sign_in", "phone_success")
                    ToastUtils.showShort("绑定成功！")
                    // Caches the returned user info, then finishes with resultCode, skipping
                    // navigateAfterLogin.
                    X4bbb2aa871689494cc1a4de4.cacheUserInfo(it)
                    setResult(resultCode)
                    finish()
                }
            })
        } else if (!mDataBinding.cbAgree.isChecked) {
            LoginAgreementDialog.show(this) {
                setAgreeChecked(true)
                loginWithMobileCode(mobile, code)
            }
        } else {
            loginWithMobileCode(mobile, code)
        }
    }

    /** 手机号 + 验证码登录 */
    fun loginWithMobileCode(mobile: String, code: String) {
        // The visible overlay also blocks the back arrow, adjusts back-key handling and stops
        // auto-submit until the observer hides it again.
        mDataBinding.frameLoading.visibility = View.VISIBLE
        mViewModel.loginOfMobile(mobile, code).observe(this, Observer {
            mDataBinding.frameLoading.visibility = View.GONE
            if (it == null) {
                X089e143012418729c8ecb692.trace("手机号验证码登录页面", "登录按钮", true, "登录失败")
                // On a failed login the saved start-page parameters are dropped, as is also done
                // on WeChat failure.
                MMKVUtil.remove("key_start_page_params")
                return@Observer
            }
            X089e143012418729c8ecb692.trace("手机号验证码登录页面", "登录按钮", true, "登录成功")
            X4bbb2aa871689494cc1a4de4.cacheUserInfo(it)
            onLoginSucceeded()
        })
    }

    /** 处理验证码输入时的自动填充 */
    fun fillVerifyCodeBoxes(input: String) {
        val boxes = arrayOf(
            mDataBinding.tvCode1,
            mDataBinding.tvCode2,
            mDataBinding.tvCode3,
            mDataBinding.tvCode4,
            mDataBinding.tvCode5,
            mDataBinding.tvCode6,
        )
        // 根据输入字符串填充验证码框
        for (i in boxes.indices) {
            // getOrNull keeps this within bounds: "123" fills boxes 1 to 3 and blanks 4 to 6, and
            // characters past the sixth are not shown.
            boxes[i].text = input.getOrNull(i)?.toString() ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) countDownTimer?.cancel()
    }

    fun validateAndRequestCode() {
        // The empty check gives its own message before verifyMobile checks the format.
        if (mDataBinding.etMobile.text.toString().isEmpty()) {
            ToastUtils.showShort("请先输入手机号")
            return
        }
        val mobile = mDataBinding.etMobile.text.toString()
        if (!mobile.verifyMobile()) {
            ToastUtils.showShort("请输入正确的手机号！")
            return
        }
        if (!mDataBinding.cbAgree.isChecked) {
            LoginAgreementDialog.show(this) {
                setAgreeChecked(true)
                sendVerifyCode(mobile)
            }
            return
        }
        sendVerifyCode(mobile)
    }

    /** 启动一键登录 */
    fun startOneClickLogin() {
        resultCode = LOGIN_PAGE_PHONE_LOGIN_SUCCESS
        X089e143012418729c8ecb692.trace("手机号登录页面", "一键登录按钮", true)
        // LoadingDialog.show may yield null, hence the safe calls when dismissing.
        val loadingDialog = LoadingDialog.show(this, "登录中...")
        JGHelper.getToken(this) { code, token ->
            if (code != 6000) {
                loadingDialog?.disMissDialog()
                ToastUtils.showShort("登录失败,请重试")
                X089e143012418729c8ecb692.trace("手机号登录页面", "一键登录按钮", true, "登录失败")
                return@getToken
            }
            // A null user is reported as a failure; a non-null one goes to onLoginSucceeded, and
            // only after that is the success traced.
            mViewModel.oauthLogin(token).observe(this, Observer {
                loadingDialog?.disMissDialog()
                it?.let {
                    onLoginSucceeded()
                    X089e143012418729c8ecb692.trace("手机号登录页面", "一键登录按钮", true, "登录成功")
                } ?: run {
                    ToastUtils.showShort("登录失败,请重试")
                    X089e143012418729c8ecb692.trace("手机号登录页面", "一键登录按钮", true, "登录失败")
                }
            })
        }
    }

    /**
     * Any nonzero result only dismisses the dialog, without a toast. Success skips
     * onLoginSucceeded, so no sign_in event or getKeyboardInfo call is made.
     */
    fun startHuaweiLogin() {
        val loadingDialog = LoadingDialog.show(this, "登录中...")
        X4bbb2aa871689494cc1a4de4.huaweiLogin(this) {
            loadingDialog?.disMissDialog()
            if (it != 0) {
                return@huaweiLogin
            }
            ToastUtils.showShort("登录成功！")
            // The same flag is set by every successful login route before navigating.
            MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
            navigateAfterLogin()
        }
    }

    /** 启动微信登录 */
    fun startWxLogin() {
        // No loading dialog is shown, and the agreement has already been checked by the button
        // listener.
        X4bbb2aa871689494cc1a4de4.wxLogin(this) {
            // Any nonzero result (-1) is a failure; 0 proceeds as a successful login.
            if (it != 0) {
                MMKVUtil.remove("key_start_page_params")
                return@wxLogin
            }
            ToastUtils.showShort("登录成功！")
            MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
            navigateAfterLogin()
        }
    }

    /** 登录成功通用处理 */
    fun onLoginSucceeded() {
        // Used by the one-click and SMS-code routes; Huawei and WeChat run their own shorter
        // success steps.
        TrackUtil.onEvent("sign_in", "phone_success")
        ToastUtils.showShort("登录成功！")
        X4bbb2aa871689494cc1a4de4.getKeyboardInfo()
        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        navigateAfterLogin()
    }

    /** 登录后跳转：isGuide=true 时按输入法启用状态跳转，否则带 resultCode 返回来源页 */
    fun navigateAfterLogin() {
        if (isGuide) {
            // The follow-up screen opens only when both the input method check and the overlay
            // permission check pass; otherwise the keyboard guide opens.
            if (ImeHelper.isIMSAdded(this) && X3288217f77c83b70f2b9ba76.canOverlays(this)) {
                startActivity(Intent(this, Xfd15ccb5172d635db4092a80::class.java))
                finish()
            } else {
                // 未开启，进入键盘功能引导页
                ToastUtils.showShort("请开启${getAppName()}")
                KeyboardGuideActivity.start(this)
                finish()
            }
        } else {
            // Without the guide flag the caller gets the resultCode set by the button that started
            // the login.
            setResult(resultCode)
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Either branch records LOGIN_PAGE_LOGIN_CANCEL. With the overlay up this method returns
        // false without finishing, leaving the page open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDataBinding.frameLoading.visibility == View.VISIBLE) {
                setResult(LOGIN_PAGE_LOGIN_CANCEL)
                return false
            }
            setResult(LOGIN_PAGE_LOGIN_CANCEL)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** dp转px工具方法 */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Both agreement pages are fixed addresses opened in WebViewActivity by the agreement text's
     * spans.
     */
    fun getUserAgreementUrl() = "http://legal.example/agreement/"
    fun getPrivacyPolicyUrl() = "http://legal.example/privacy/"

    /** 唤起验证码输入框的输入法 */
    fun focusCodeInput() = mDataBinding.run {
        // post defers the request until the view has been laid out and focused; showSoftInput can
        // be ignored before then.
        etVerifyCode.post {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(etVerifyCode, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    // 重新获取验证码倒计时
    @SuppressLint("SetTextI18n")
    fun startCountdown() {
        countDownTimer?.cancel()
        // 60 seconds with one-second ticks, so the label counts down from about 60. Resend stays
        // disabled and dimmed until onFinish re-enables it.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mDataBinding.tvCountdown.text = "${millisUntilFinished / 1000}s后重新获取"
                mDataBinding.tvResend.isEnabled = false
                mDataBinding.tvResend.alpha = 0.35f
            }

            override fun onFinish() {
                mDataBinding.tvCountdown.text = ""
                mDataBinding.tvResend.isEnabled = true
                mDataBinding.tvResend.alpha = 1f
            }
        }.start()
    }

    companion object {
        /**
         * The extra keys that initView reads; start() sets only ENTRANCE_IS_BIND.
         */
        const val ENTRANCE_IS_BIND = "is_bind"
        const val ENTRANCE_GUIDE = "is_guide"
        const val TRACE_ENTRANCE = "trance_entrance"
        /**
         * A null context is ignored. Without ENTRANCE_GUIDE, isGuide stays false, so login always
         * ends through setResult.
         */
        fun start(context: Context?, isBindPhone: Boolean = false) {
            if (context == null) return
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(ENTRANCE_IS_BIND, isBindPhone)
            context.startActivity(intent)
        }
    }

    /**
     * Defaults to phone success, and each login button overwrites it before starting;
     * navigateAfterLogin and the bind path pass it to setResult.
     */
    var resultCode = LOGIN_PAGE_PHONE_LOGIN_SUCCESS
}
