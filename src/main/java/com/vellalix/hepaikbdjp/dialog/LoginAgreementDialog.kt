/*
 * Presents a login agreement dialog with two buttons and a paragraph whose user-agreement and
 * privacy phrases act as links. show creates the dialog, stores the confirm and optional cancel
 * callbacks, and attaches it to the activity's fragment manager. initView then builds the spanned
 * text and wires the buttons. Each button dismisses the dialog before running its callback, and
 * each link opens WebViewActivity with a title and a fixed address.
 */
package com.vellalix.hepaikbdjp.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.DealDialogBinding as DialogLoginAgreementBinding
import com.vellalix.hepaikbdjp.ui.WebViewActivity

/**
 * 描述 登录协议弹窗
 */
class LoginAgreementDialog : AbstractFragmentDialog<DialogLoginAgreementBinding>(false, false) {

    override val layoutId = R.layout.dialog_login_agreement

    /**
     * The confirm callback defaults to a no-op so the confirm button can always invoke it. The
     * cancel callback stays nullable and is skipped when absent.
     */
    var btnSureListener: () -> Unit = {}
    var btnCancelListener: (() -> Unit)? = null

    companion object {

        fun show(
            activity: FragmentActivity?,
            cancelListener: (() -> Unit)? = null,
            btnSureListener: () -> Unit
        ) {
            // With a null or finishing activity nothing is shown and neither callback can ever
            // run.
            if (activity != null && !activity.isFinishing) {

                LoginAgreementDialog().apply {
                    this.btnSureListener = btnSureListener
                    this.btnCancelListener = cancelListener
                }.also {
                    it.show(activity.supportFragmentManager, "LoginAgreementDialog")
                }
            }
        }
    }

    override fun initView() {
        mDataBinding?.run {

            tvDeal.text = getSpan()
            // LinkMovementMethod makes the ClickableSpans react to taps; without it the phrases
            // would only look styled.
            tvDeal.movementMethod = LinkMovementMethod.getInstance()

            tvBtn.setOnClickListener {
                disMissDialog()
                btnSureListener.invoke()
            }

            tvBtnNo.setOnClickListener {
                disMissDialog()
                btnCancelListener?.invoke()
            }
        }
    }

    /**
     * Locates each bracketed title in the resource text with indexOf and covers exactly its
     * characters. The end is the start plus the title length, so a six-character title found at
     * index 10 spans 10 up to 16, exclusive on both edges so typed text does not extend it.
     */
    private fun getSpan(): SpannableString {
        val content = getString(R.string.str_login_dialog_agree_content)
        val startUser = content.indexOf("《用户协议》")
        val endUser = startUser + "《用户协议》".length
        val startPrivacy = content.indexOf("《隐私协议》")
        val endPrivacy = startPrivacy + "《隐私协议》".length
        val span = SpannableString(content)
        //用户协议
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(activity, "用户协议", getUserAgreementUrl())
                // A transparent highlight colour stops the tapped range from staying tinted after
                // the click.
                mDataBinding?.tvDeal?.highlightColor = Color.TRANSPARENT
            }

            override fun updateDrawState(ds: TextPaint) {
                // Both spans draw the phrase in the agreement colour and in bold, and turn off the
                // underline that ClickableSpan draws by default.
                ds.color = resources.getColor(R.color.user_agreement_color)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, startUser, endUser, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //隐私政策
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(activity, "隐私政策", getPrivacyAgreement())
                mDataBinding?.tvDeal?.highlightColor = Color.TRANSPARENT
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.user_agreement_color)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return span
    }

    private fun getPrivacyAgreement(): String {
        return "http://docs.example/privacy/"
    }

    private fun getUserAgreementUrl(): String {
        return "http://docs.example/terms/"
    }
}
