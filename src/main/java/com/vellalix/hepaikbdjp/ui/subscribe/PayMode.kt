package com.vellalix.hepaikbdjp.ui.subscribe

import com.vellalix.hepaikbdjp.model.Permission

/**
 * 支付方式; value is sent as pay_type (3 微信, 4 华为 as in VipConfig's pay_type).
 */
enum class PayMode(val value: Int) {
    WECHAT(3),
    ALIPAY(2),
    HUAWEI(4)
}

typealias PermissionItem = Permission
