/*
 * Pairs closing an account and cancelling that closure with integer codes 1 and 2.
 */
package com.vellalix.hepaikbdjp.ui.settings

enum class AccountCloseOption(val value: Int) {
    // 解除账号
    CLOSE_ACCOUNT(1),

    CANCEL_CLOSE_ACCOUNT(2)
}
