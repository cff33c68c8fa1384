/*
 * Shows the user agreement dialog, whose body text links to the user agreement and privacy policy
 * pages, and reports its display for tracking. initView wires the two buttons and installs the
 * text built by getDealSpan. Agreeing runs btnSureListener and then closes the dialog; declining
 * closes it and finishes the host activity.
 */
package com.vellalix.hepaikbdjp.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.app.datasupply.UserConfigManager
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.getAppName
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.AgreementBinding as R1ac501e2451ebd1bcf21243eBinding
import com.vellalix.hepaikbdjp.ui.WebViewActivity

class UserAgreementDialog : AbstractFragmentDialog<R1ac501e2451ebd1bcf21243eBinding>(false, false) {

    override val layoutId = R.layout.r_1ac501e2451ebd1bcf21243e

    /** 协议确认回调 */
    var btnSureListener: () -> Unit = {}
    /** 取消回调（当前未被调用） */
    var btmCancelListener: () -> Unit = {}

    companion object {
        /**
         * 显示协议对话框
         * @param activity 宿主 Activity（需为 FragmentActivity）
         * @param btnSureListener 点击“同意”后的回调
         */
        fun show(activity: FragmentActivity?, btnSureListener: () -> Unit) {
            if (activity == null || activity.isFinishing) return
            UserAgreementDialog().also {
                it.btnSureListener = btnSureListener
            }.show(activity.supportFragmentManager, "userAgreementDialog")
        }
    }

    /**
     * 构建带可点击链接的协议文案 Span：
     * - 识别《用户协议》与《隐私政策》片段
     * - 分别设置点击事件（打开 WebView 加载对应 URL）
     * - 自定义颜色与下划线（去除下划线）
     */
    private fun getDealSpan(): SpannableString {
        // The app name fills both placeholders. The formatted text must contain both bracketed
        // titles, because each span runs from the found index to six characters past it, which is
        // the length of each title.
        val str = getString(R.string.str_user_agreement, getAppName(), getAppName())
        // 计算两个敏感片段在文本中的起始位置
        val startUserAgree = str.indexOf("《用户协议》")
        val startPrivacy = str.indexOf("《隐私政策》")
        // 叠加样式：为每段文本添加独立的 ClickableSpan
        return SpannableString(str).apply {
            // On a tap, the span opens WebViewActivity with its page title and the URL read from
            // UserConfigManager at that moment. It then sets the TextView's highlight color to 0
            // so no tap background is left behind.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 跳转到 WebView 展示“用户协议”H5
                    WebViewActivity.start(context,"用户协议", UserConfigManager.userAgreementUrl)
                    // 清除点击时的高亮背景
                    mDataBinding?.tvDeal?.highlightColor = 0
                }

                // Replaces the default link look with a fixed ARGB color, no bold and no
                // underline; the privacy span below uses the same style.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xff9b68ff.toInt()
                    ds.isFakeBoldText = false
                    ds.isUnderlineText = false
                }
            }, startUserAgree, startUserAgree + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(context,"隐私政策", UserConfigManager.privacyAgreement)
                    // 清除点击时的高亮背景
                    mDataBinding?.tvDeal?.highlightColor = 0
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xff9b68ff.toInt()
                    ds.isFakeBoldText = false
                    ds.isUnderlineText = false
                }
            }, startPrivacy, startPrivacy + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    }

    // 可根据需要自定义遮罩透明度
    override var dimAmount: Float = 0.6f

    override fun initView() {
        // 上报对话框
        TrackUtil.traceDealDialog("agreement_dialog","agreement_dialog_show")

        mDataBinding?.let {
            // 点击“否”：关闭对话框并结束宿主 Activity
            it.tvBtnNo.setOnClickListener {
                disMissDialog()
                // activity is the fragment's nullable host, so finish is skipped when the dialog
                // is no longer attached.
                activity?.finish()
            }
            // 点击“是”：触发同意回调并关闭对话框
            it.tvBtn.setOnClickListener {
                // Here the callback runs before disMissDialog, the reverse of the permission
                // prompt's order.
                btnSureListener()
                disMissDialog()
            }
            // 设置协议文案与可点击能力
            it.tvDeal.text = getDealSpan()
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans,
            // so neither link would open.
            it.tvDeal.movementMethod = LinkMovementMethod.getInstance()
        }
    }


}
