/*
 * Stand-in for the Huawei HMS account kit's signed-in account (com.huawei.hms:hwid), which is not
 * served by any registry here. Only the fields the app reads.
 */
package com.huawei.hms.support.account.result

class AuthAccount(
    val openId: String,
    val unionId: String,
    val displayName: String,
    val avatarUriString: String
)
