/*
 * Serves the subscribe page. Data loading, prepay orders and payment-state queries go straight to
 * the SubscribeModel from createModel, and each returns LiveData for the caller to observe.
 * setDealSpan is separate UI work. It turns the two bracketed agreement titles in a text into
 * grey, bold, clickable links that open a web page.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.lifecycle.MutableLiveData

import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.model.SubscribeData
import com.vellalix.hepaikbdjp.model.WxPayOrder
import com.vellalix.hepaikbdjp.ui.WebViewActivity

import org.json.JSONException

/**
 * 获取订阅页数据
 */
class SubscribeViewModel : BaseViewModel<SubscribeModel>() {

    override fun createModel(): SubscribeModel {
        return SubscribeModel()
    }

    fun getSubscribeData(isInstallAlipay: Int, addLauncherNum: Int): MutableLiveData<SubscribeData> {
        // The model's LiveData is returned as is, and both ints are forwarded unchanged.
        return getMModel().getSubscribeData(isInstallAlipay, addLauncherNum)
    }


    /**
     * 预支付下单（返回各支付方式需要的信息）
     */
    @Throws(JSONException::class)
    fun prePayOrder(payMode: PayMode,productId: String): MutableLiveData<WxPayOrder> {
        return getMModel().prePayOrder(payMode,productId)
    }

    /**
     * 支付结果查询
     */
    fun queryPayOrderState(prePayOrderId: String, payMode: PayMode): MutableLiveData<Int> {
        return getMModel().queryPayOrderState(prePayOrderId,payMode)
    }

    /**
     * 设置协议文字的可点击区域
     */
    fun setDealSpan(textView: TextView, dealStr: String){
        // 设置指定可点击区域
        textView.movementMethod = LinkMovementMethod.getInstance()
        // 协议需要加《》
        val serviceElement = "《付费会员服务协议》"
        // indexOf gives -1 when the title is absent, and the span is then skipped below. For
        // example, with "同意《付费会员服务协议》" the start is 2 and the end is 2 + 10 = 12.
        val serviceStartIndex = dealStr.indexOf(serviceElement)
        val serviceEndIndex = serviceStartIndex + serviceElement.length

        val renewalElement = "《自动续费服务协议》"
        // Only the first occurrence of each title gets a span, because indexOf stops at the first
        // match.
        val renewalStartIndex = dealStr.indexOf(renewalElement)
        val renewalEndIndex = renewalStartIndex + renewalElement.length

        val spanText = SpannableString(dealStr)

        // 付费会员服务协议
        var span = serviceStartIndex > -1
        val context = textView.context
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        if (span) spanText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL is read from the config bean at click time, not when the span is
                    // set.
                    var url = X3288217f77c83b70f2b9ba76.getConfigBean()?.vipExplainUrl ?: ""
                    WebViewActivity.start(context, "付费会员服务协议", url)
                    textView.highlightColor = Color.TRANSPARENT // 去除选择时高亮色
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Overrides the default link look with grey, fake-bold text and no underline.
                    ds.color = Color.parseColor("#555555")
                    ds.isFakeBoldText = true
                    ds.isUnderlineText = false // 不需要下划线
                }
            },
            serviceStartIndex,
            serviceEndIndex,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 自动续费服务协议
        span = renewalStartIndex > -1
        // Handled the same way as the first title, but opens the renewal agreement URL.
        if (span) spanText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    var url = X3288217f77c83b70f2b9ba76.getConfigBean()?.vipRenewExplainUrl ?: ""
                    WebViewActivity.start(context, "自动续费服务协议", url)
                    textView.highlightColor = Color.TRANSPARENT
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#555555")
                    ds.isFakeBoldText = true
                    ds.isUnderlineText = false // 不需要下划线
                }
            },
            renewalStartIndex,
            renewalEndIndex,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The text is set only after both spans are attached. The movementMethod set at the start
        // is what lets the spans receive clicks.
        textView.text = spanText
    }
}
