/*
 * Shows a diagnostics screen with the ids from getUserBean, the package, channel, build
 * environment, version and device identifiers, and lets the user copy several of these values to
 * the clipboard. initView fills the quick values at once through the data binding. loadDeviceInfo
 * then hands collectDeviceInfo to ThreadUtils' executor, which builds one text block and posts
 * showDeviceInfo back with runOnUiThread. The companion helpers take the activity as a parameter
 * and work through its mDataBinding, so they are only used after the binding exists. start is the
 * way to open the screen from any Context.
 */
package com.vellalix.hepaikbdjp.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76

import com.blankj.utilcode.util.DeviceUtils
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.BuildConfig
import com.ixrivio.base.analysis.AnalysisHelp
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ThreadUtils
import com.ixrivio.base.utils.androidId
import com.ixrivio.base.utils.getAppVersionCode
import com.ixrivio.base.utils.getAppVersionName
import com.ixrivio.base.utils.getManufacturer
import com.ixrivio.base.utils.getModel
import com.ixrivio.base.utils.getNetworkType
import com.ixrivio.base.utils.getSDKVersionName
import com.ixrivio.base.utils.getSimOperatorByMnc
import com.ixrivio.base.viewmodel.BaseViewModel
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.DebugInfoLayoutBinding as R23fdf7c6f84c6dafd33ccc39Binding
import com.vellalix.hepaikbdjp.extend.copyContentToClipBoard

/**
 * Uses the generic BaseViewModel because the screen reads everything straight from utilities and
 * MMKV storage rather than from a view model.
 */
class BackdoorActivity : BaseActivity<R23fdf7c6f84c6dafd33ccc39Binding, BaseViewModel<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.r_23fdf7c6f84c6dafd33ccc39
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {


        with(mDataBinding) {
            titleBar.setTitle("后门")
            val userBean = X3288217f77c83b70f2b9ba76.getUserBean()
            // When getUserBean returns null, the two id views keep their layout text, and the copy
            // handlers then copy that text.
            if (userBean != null) {
                tvUserIdValue.text = userBean.userId
                tvUserXidValue.text = userBean.userXid
            }
            tvPackValue.text = packageName
            tvChannelCodeValue.text = AnalysisHelp.getCurChannel()
            // The environment label follows the HTTP_DEBUG flag of the base module's BuildConfig,
            // not this module's.
            tvSurroundingsValue.text = if (BuildConfig.HTTP_DEBUG) "测试" else "正式"
            tvVersionValue.text = getAppVersionName()
            tvAndroidId.text = DeviceUtils.getAndroidID()
            // The token is read once here and captured by the click listener below, so a token
            // stored later is not copied until the screen is reopened.
            val getPushToken =
                MMKVUtil.getInformation("key_mm_push_token", "")
            tvPushTokenVal.text = getPushToken
            tvPushToken.text = "推送Token: "
            rlJPush.setOnClickListener { copyPushToken(this@BackdoorActivity, getPushToken, it) }
            // %s turns whatever getAppVersionCode returns into the string form the TextView needs.
            tvVersionCodeValue.text = String.format("%s", getAppVersionCode())
            rlUserId.setOnClickListener { copyUserId(this@BackdoorActivity, it) }
            rlUserXid.setOnClickListener { copyUserXid(this@BackdoorActivity, it) }
            // Shows the Android ID when nothing is stored under key_mm_kv_did.
            tvDid.text = MMKVUtil.getInformation(
                "key_mm_kv_did",
                DeviceUtils.getAndroidID()
            )
            loadDeviceInfo()
        }

    }


    // Collects the device parameters off the main thread, then shows them on the UI thread.
    private fun loadDeviceInfo() {
        // The activity itself is passed to the worker, which keeps that reference until it has
        // posted the result.
        ThreadUtils.getExecutor().execute(Runnable { collectDeviceInfo(this) })
    }

    companion object {
        /**
         * Writes one "key : value" line per parameter, each ending in a newline; the oaid line
         * holds the value stored under key_mm_kv_oa_id, or empty text when nothing is stored.
         */
        private fun collectDeviceInfo(backdoorActivity: BackdoorActivity) {
            val sb = StringBuffer().apply {
                append("android_id ：").append(androidId()).append("\n")
                append("is_emulator : ").append(DeviceUtils.isEmulator()).append("\n")
                append("device_brand : ").append(getManufacturer()).append("\n")
                append("device_model : ").append(getModel()).append("\n")
                append("device_os : ").append(getSDKVersionName()).append("\n")
                append("device_osv : ").append(DeviceUtils.getSDKVersionCode()).append("\n")
                append("net_type : ").append(getNetworkType()).append("\n")
                append("net_carrier : ").append(getSimOperatorByMnc()).append("\n")
                append("oaid : ").append(MMKVUtil.getInformation("key_mm_kv_oa_id", "")).append("\n")
            }

            // Views may only be touched on the UI thread, so the finished text is posted back
            // instead of being set from the executor thread.
            backdoorActivity.runOnUiThread(Runnable { showDeviceInfo(backdoorActivity, sb) })
        }

        private fun showDeviceInfo(activity: BackdoorActivity, sb: StringBuffer) {
            activity.mDataBinding.tvBackdoorParams.visibility = View.VISIBLE
            activity.mDataBinding.tvBackdoorParams.text = sb.toString()
        }

        /**
         * A null context falls through the safe call, and nothing is started.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, BackdoorActivity::class.java))
        }

        /**
         * Copies the token captured in initView, not the text currently shown in tvPushTokenVal.
         */
        private fun copyPushToken(
            activity: BackdoorActivity,
            pushToken: String,
            clipBoard: View
        ) {

            activity.copyContentToClipBoard(pushToken)

        }

        /**
         * Copies the text currently in the view, which is the user bean's value or the layout's
         * own text.
         */
        private fun copyUserXid(activity: BackdoorActivity, clipBoard: View) {
            activity.copyContentToClipBoard(
                activity.mDataBinding.tvUserXidValue.text.toString()
            )
        }

        private fun copyUserId(activity: BackdoorActivity, clipBoard: View) {
            activity.copyContentToClipBoard(
                activity.mDataBinding.tvUserIdValue.text.toString()
            )
        }
    }
}
