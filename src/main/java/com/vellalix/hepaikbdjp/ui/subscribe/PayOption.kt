package com.vellalix.hepaikbdjp.ui.subscribe

import com.ixrivio.base.bean.BaseBean

/**
 * 支付方式
 */
class PayOption(var name: String, var iconResId: Int, var payMode: PayMode) : BaseBean() {
}
