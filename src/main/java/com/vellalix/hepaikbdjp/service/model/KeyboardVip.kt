/*
 * Returns true only for response codes 201 and 202, the two codes that open the VIP view.
 */
package com.vellalix.hepaikbdjp.service.model

/**
 * 是否需要拉起键盘内 VIP/解锁视图。
 */
fun shouldOpenKeyboardVip(code: Int): Boolean {
    return code == 201 || code == 202
}
