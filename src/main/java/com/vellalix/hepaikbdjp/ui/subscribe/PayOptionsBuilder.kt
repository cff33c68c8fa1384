/*
 * Builds the list of payment methods shown for a product. A renewing product gets only its
 * renewal-capable methods. Otherwise WeChat and Alipay are offered when there is a product id,
 * plus Huawei when Huawei data exists. Each method is added only if the matching
 * X3288217f77c83b70f2b9ba76 check returns true.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.VipProduct

internal object PayOptionsBuilder {
    fun list(productBean: VipProduct?): List<PayOption> {
        if (productBean == null) return arrayListOf()

        val options = arrayListOf<PayOption>()

        // 自动续费
        if (productBean.isAliPayRenew) {
            addPayOption(options, PayMode.ALIPAY)
        }
        if (productBean.huawei?.renewType == 1) {
            addPayOption(options, PayMode.HUAWEI)
        }
        // Any renewal option excludes the one-off options. For example, a product with
        // isAliPayRenew set returns just Alipay, even when it also has a product id.
        if (options.isNotEmpty()) return options

        val productId = productBean.productId
        if (!productId.isNullOrBlank()) {
            // 可以使用普通支付
            // 默认添加微信支付和支付宝支付
            addPayOption(options, PayMode.WECHAT)
            addPayOption(options, PayMode.ALIPAY)
        }

        // Huawei is added here for any non-null Huawei data, unlike the renewal check above, which
        // needs renewType 1.
        val huaweiPayId = productBean.huawei
        if (huaweiPayId != null) {
            // 添加华为支付
            addPayOption(options, PayMode.HUAWEI)
        }

        // This fallback adds Alipay without the visibility check, so a non-null product never
        // produces an empty list.
        if (options.isEmpty()){
            // 添加支付宝支付
            options.add(PayOption("支付宝支付", R.mipmap.r_7896262f185d0c62037b8106, PayMode.ALIPAY))
        }

        return options
    }

    /**
     * Any code other than the Alipay or WeChat value, including unknown ones, maps to Huawei.
     */
    fun payMode(payType: Int): PayMode =
        when (payType) {
            PayMode.ALIPAY.value -> PayMode.ALIPAY
            PayMode.WECHAT.value -> PayMode.WECHAT
            else -> PayMode.HUAWEI
        }

    private fun addPayOption(options: ArrayList<PayOption>, payMode: PayMode) {
        when (payMode) {
            PayMode.WECHAT -> if (X3288217f77c83b70f2b9ba76.isShowWXPayMode()) {
                options.add(PayOption("微信支付", R.mipmap.r_47682b39266c753e991ab016, PayMode.WECHAT))
            }
            PayMode.ALIPAY -> if (X3288217f77c83b70f2b9ba76.isShowAliPayMode()) {
                options.add(PayOption("支付宝支付", R.mipmap.r_7896262f185d0c62037b8106, PayMode.ALIPAY))
            }
            PayMode.HUAWEI -> if (X3288217f77c83b70f2b9ba76.isShowHuaweiPayMode()) {
                options.add(PayOption("华为支付", R.mipmap.r_3781c316c57007b1e66a6fd4, PayMode.HUAWEI))
            }
        }
    }
}
