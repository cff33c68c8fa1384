/*
 * Gson model of an app-update check: version code and name, release notes, a force flag, the APK
 * URL and the package name. progress has no @SerializedName and is set locally by callers.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 版本更新信息; progress is the local download progress in percent.
 */
class UpdateBean : BaseBean(), Serializable {
    @SerializedName("version_code")
    var versionCode: Int = 0

    @SerializedName("version_name")
    var versionName: String? = null

    @SerializedName("update_content")
    var updateContent: String? = null

    // 1 强制更新
    @SerializedName("force_upgrade")
    var forceUpgrade: Int = 0

    @SerializedName("apk_url")
    var apkUrl: String? = null

    @SerializedName("package_name")
    var packageName: String? = null

    var progress: Int = 0
}
