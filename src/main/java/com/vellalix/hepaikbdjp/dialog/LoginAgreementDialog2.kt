/*
 * Shows a fragment dialog with two login options, each of which opens LoginActivity through an
 * activity-result launcher. Any result other than LOGIN_PAGE_LOGIN_CANCEL closes the dialog and
 * hands the result code to btnSureListener. The companion show method stores the title and
 * callbacks on a new instance before adding it in a fragment transaction. initView then registers
 * the launcher, wires the click handlers and builds the agreement text with tappable spans.
 * Closing through the close icon or the back key also removes a stored start-page parameter.
 */
package com.vellalix.hepaikbdjp.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.datasupply.LOGIN_PAGE_LOGIN_CANCEL
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.dialog.FragmentDialogAnimType
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.LoginAgreementDialogBinding
import com.vellalix.hepaikbdjp.ui.WebViewActivity
import com.vellalix.hepaikbdjp.ui.login.LoginActivity

class LoginAgreementDialog2 : AbstractFragmentDialog<LoginAgreementDialogBinding>(false, false) {

    companion object {

        const val LOGIN_BTN_CODE_HUAWEI = 3

        /**
         * 登录协议弹窗
         */
        fun show(
            activity: FragmentActivity?,
            title:String? = null,
            btnCancelListener:(() -> Unit)? = null,
            dismissListener: ((LoginAgreementDialog2) -> Unit)? = null,
            btnSureListener: (code: Int) -> Unit
        ): LoginAgreementDialog2? {
            // When the activity is null or already finishing, no dialog is created, so callers
            // must handle a null return.
            if (activity != null && !activity.isFinishing) {
                val dialog = LoginAgreementDialog2().apply {
                    this.title = title
                    this.btnSureListener = btnSureListener
                    this.btnCancelListener = btnCancelListener
                    this.dismissListener = dismissListener
                }
                val manager = activity.supportFragmentManager
                // Calling commit() after the state is saved would throw IllegalStateException, so
                // the dialog that was just built is dropped and null is returned instead.
                if (manager.isStateSaved) {
                    return null
                }
                manager.beginTransaction().add(dialog, "loginDialog").commit();
                return dialog
            } else {
                return null
            }
        }
    }

    private var title :String? = null
    private var dismissListener: ((LoginAgreementDialog2)->Unit)? = null
    /**
     * Defaults to a no-op lambda, so the result callback can invoke it without a null check.
     */
    var btnSureListener: (code:Int)->Unit = {}
    var btnCancelListener: (()->Unit)? = null
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the checkbox state. initView resets it to false, and each tap on vwDeal flips it.
     */
    private var dealRadio = false
    override val layoutId: Int = R.layout.r_93858ae744af699667c84c76

    override var animType: FragmentDialogAnimType = FragmentDialogAnimType.FADE_IN

    /**
     * Finds the two bracketed titles in the string resource and puts a ClickableSpan over each
     * one, which opens WebViewActivity with the matching title and URL. Each marker is six
     * characters including its brackets, so if 《用户协议》 starts at index 10, its span covers indices
     * 10 up to 16, with the end exclusive.
     */
    private fun getDealSpan(): SpannableString {
        val str = getString(R.string.str_login_dialog_deal)
        val indexUser = str.indexOf("《用户协议》")
        val userLength = 6
        val userEnd = indexUser + userLength
        val indexPrivacy = str.indexOf("《隐私政策》")
        val privacyLength = 6
        val privacyEnd = indexPrivacy + privacyLength
        val spanString = SpannableString(str)
        // indexOf returns -1 when a marker is absent. Skipping the span here avoids calling
        // setSpan with a negative start, which would throw.
        if (indexUser != -1) {
            spanString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(context, "用户协议", getUserAgreementUrl())
                    // Clears the pressed-link highlight so the tapped text does not stay tinted.
                    mDataBinding?.tvDeal?.highlightColor = Color.TRANSPARENT
                }

                override fun updateDrawState(ds: TextPaint) {
                    //设置显示的加点文字的颜色
                    ds.color = resources.getColor(R.color.black)
                    //是否在文字下方加入下划线  true:加上
                    ds.isFakeBoldText = true
                    ds.isUnderlineText = false
                }
            }, indexUser, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (indexPrivacy != -1) {
            // Same styling and behavior as the user-agreement span, but it opens the privacy page
            // instead.
            spanString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(context, "隐私政策", getPrivacyAgreement())
                    mDataBinding?.tvDeal?.highlightColor = Color.TRANSPARENT
                }

                override fun updateDrawState(ds: TextPaint) {
                    //设置显示的加点文字的颜色
                    ds.color = resources.getColor(R.color.black)
                    //是否在文字下方加入下划线  true:加上
                    ds.isFakeBoldText = true
                    ds.isUnderlineText = false
                }
            }, indexPrivacy, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanString
    }

    private fun getUserAgreementUrl(): String {
        return "http://app.example/v3heartagree/"
    }

    private fun getPrivacyAgreement(): String {
        return "http://app.example/v3heartprivacy/"
    }


    private fun registerForResult() {
        // registerForActivityResult must run before the fragment reaches STARTED or it throws; it
        // is registered here from initView.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Every other result code counts as success. The code is captured, the dialog is
            // dismissed, and then the code is forwarded to the caller.
            if (it.resultCode != LOGIN_PAGE_LOGIN_CANCEL) {
                val resultCode = it.resultCode
                disMissDialogNow()
                btnSureListener.invoke(resultCode)
            }
        }
    }

    override fun initView() {
        X089e143012418729c8ecb692.trace("账户登录弹窗")
        registerForResult()
        X3288217f77c83b70f2b9ba76.checkAgreementLogin()
        dealRadio = false
        TrackUtil.onEvent("agreement_dialog", "agreement_dialog_show")

        mDataBinding?.run {
            //主题
            tvTitle.text = title ?: "温馨提示"
            //关闭
            ivClose.setOnClickListener {
                // Dismisses the dialog first, then notifies the cancel callback, then clears the
                // stored start-page key.
                disMissDialogNow()
                btnCancelListener?.invoke()
                resetFlagGoSub()
            }

            flWxLogin.setOnClickListener {
                // When checkAntiShake returns true for this view id, the tap is ignored and no
                // login screen is launched.
                if (it.id.checkAntiShake()) {
                    return@setOnClickListener
                }
                X089e143012418729c8ecb692.trace("账户登录弹窗","登录已有账户",true)
                launcher?.launch(
                    Intent(requireContext(), LoginActivity::class.java)
                )
            }
            flPhoneLogin.setOnClickListener {
                if (it.id.checkAntiShake()) {
                    return@setOnClickListener
                }
                X089e143012418729c8ecb692.trace("账户登录弹窗","游客账户绑定手机号",true)
                // Opens the same LoginActivity, but with the is_bind extra set to true, so that
                // screen can tell this path apart from the first button.
                launcher?.launch(
                    Intent(requireContext(), LoginActivity::class.java)
                        .putExtra("is_bind", true)
                )
            }
            // Draws the initial checkbox icon to match dealRadio, which is false at this point.
            setAgreementChecked(this, dealRadio)

            //用户协议
            vwDeal.setOnClickListener {
                dealRadio = !dealRadio
                setAgreementChecked(this, dealRadio)
                // Passes the new checkbox state on after every toggle, so the saved value follows
                // each tap.
                X3288217f77c83b70f2b9ba76.saveCheckAgreementLogin(dealRadio)
            }
            tvDeal.text = getDealSpan()
            // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
            // onClick handlers.
            tvDeal.movementMethod = LinkMovementMethod.getInstance()
        }
    }


    /**
     * Shows the checkbox state only through the background drawable; there is no separate checked
     * property.
     */
    private fun setAgreementChecked(binding: LoginAgreementDialogBinding, isChecked: Boolean) {
        binding.ivCheckbox.setBackgroundResource(if (isChecked) R.drawable.r_9b1c6aaa3242194c07163912 else R.drawable.r_8c3b961c277da04cd67ba640)
    }

    private fun resetFlagGoSub() {
        // Deletes the start-page parameters key from MMKV storage; removing a key that is not
        // there has no effect.
        MMKVUtil.remove("key_start_page_params")
    }

    @SuppressLint("SetTextI18n")
    private fun resetTitle(binding: LoginAgreementDialogBinding) {
        val isVip = X3288217f77c83b70f2b9ba76.isVip()
        if (isVip) {
            binding.tvTitle.text = "为了账户安全\n建议您绑定账户"
            binding.tvWx.text = "微信绑定"
            binding.tvPhoneLogin.text = "手机绑定"
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the base dismissal first, then reports this instance to dismissListener. This
        // happens for every dismissal, including the one after a successful login result.
        super.onDismiss(dialog)
        dismissListener?.invoke(this)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // The back key code matches both the key-down and the key-up event, so the key is
            // removed on each of them. The base implementation still decides whether the event is
            // consumed.
            KeyEvent.KEYCODE_BACK -> {
                resetFlagGoSub()
            }
        }
        return super.onKey(dialog, keyCode, event)
    }
}
