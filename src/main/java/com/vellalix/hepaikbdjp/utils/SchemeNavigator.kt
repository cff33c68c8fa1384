package com.vellalix.hepaikbdjp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692

import com.ixrivio.base.ActivityManager
import com.ixrivio.base.utils.getPackageName
import com.ixrivio.base.utils.logD
import com.ixrivio.base.utils.logE
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.ui.WebViewActivity
import com.vellalix.hepaikbdjp.ui.guide.GuideActivity
import com.vellalix.hepaikbdjp.ui.guide.ExperienceGuideActivity
import com.vellalix.hepaikbdjp.ui.guide.KeyboardGuideActivity
import com.vellalix.hepaikbdjp.ui.intimacy.IntimacyActivity
import com.vellalix.hepaikbdjp.ui.login.LoginActivity
import com.vellalix.hepaikbdjp.ui.mykeyboard.MyKeyboardSortDialog
import com.vellalix.hepaikbdjp.ui.settings.SettingsActivity
import com.vellalix.hepaikbdjp.ui.splash.SplashActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeDialog
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeDetailActivity as SubscribeActivity
import com.vellalix.hepaikbdjp.ui.tutorials.TutorialsActivity as TutorialActivity
import com.vellalix.hepaikbdjp.ui.voicechanger.VoiceChangerGuideActivity

object SchemeNavigator {
    
    
    /**
     * Used both as a query parameter name and as the bundle key for the value parsed from it; the
     * same holds for the two keys below.
     */
    const val BUNDLE_FROM_VIRTUAL_KEYBOARD = "fromVirtualKeyboard"
    
    
    const val BUNDLE_SOURCE_IS_KEY = "sourceIsKey"
    
    
    const val BUNDLE_SUBSCRIBE_SELECT_POS = "selectedPos"

    
    
    const val SKIP_USE_TUTORIAL = "/tutorial"
    
    
    const val SKIP_SCHEME_END_STORE = "/store"
    
    
    const val SKIP_SCHEME_END_PERSONA = "/persona"
    
    
    const val SKIP_SCHEME_END_INTIMACY = "/intimacy"
    
    
    const val SKIP_SCHEME_END_EXPERIENCE = "/tryKeyboard"
    
    
    const val SKIP_SCHEME_END_SETTINGS = "/settings"
    
    
    const val SKIP_SCHEME_END_WEB_VIEW = "/webView_path"
    
    
    const val SKIP_SCHEME_END_VIP_DETAINMENT_SUBSCRIBE = "/vip_detainment_subscribe"
    
    
    const val SKIP_SCHEME_END_SUBSCRIBE = "/subscribe"
    const val SKIP_SCHEME_END_SUBSCRIBE_COLD_BOOT = "/activitySubscribe"
    
    
    
    const val SKIP_SCHEME_END_VOICE_CHANGER_SUBSCRIBE = "/voiceChangerSubscribe"
    
    const val SKIP_VOICE_CHANGER_LOGIN = "/voiceChangerLogin"
    const val SKIP_VOICE_CHANGER_KEYBOARD_GUIDE = "/voiceChangerKeyboardGuide"
    
    
    const val SKIP_LOGIN = "/user_login"
    
    
    const val SKIP_SCHEMA_NOTICE_TO_SUBSCRIBE = "/notice_subscribe"
    
    
    const val SKIP_SCHEME_NO_FREE_TIMES_SUBSCRIBE = "/no_free_times_to_subscribe"

    
    /**
     * FLAG_ACTIVITY_NEW_TASK lets the splash screen start from a non-activity context, such as an
     * input method service; a null context does nothing.
     */
    fun launcherApp(context: Context?) {
        if (null != context) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    fun launcherApp(context: Context?, schemeEnd: String) {
        if (null == context) {
            return
        }
        skipStart("hpai_kb://${getPackageName()}$schemeEnd", context)
    }

    /**
     * A blank string or a null context starts nothing; if no activity handles the VIEW intent,
     * Android's startActivity throws ActivityNotFoundException.
     */
    fun skipStart(scheme: String, context: Context?) {
        if (scheme.isBlank()) {
            return
        }
        if (null != context) {
            val intent = Intent("android.intent.action.VIEW")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(scheme)
            context.startActivity(intent)
        }
    }

    /**
     * Returns silently when there is no data, when the scheme is not exactly "hpai_kb", when host
     * or path is empty, or when the host differs from the package name.
     */
    fun parseScheme(context: AppCompatActivity) {
        val intentData = context.intent.data ?: return
        val scheme = intentData.scheme
        if (TextUtils.isEmpty(scheme)) {
            return
        }
        if (scheme != "hpai_kb") {
            return
        }
        val host = intentData.host
        var path = intentData.path
        val query = intentData.query
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path) || host != getPackageName()) {
            return
        }

        logD("parseScheme host=$host path=$path query=$query queryMap=${intentData.queryParameterNames.size}")
        val queryMap = parseQuery(query)
        // An agreement_type parameter always routes to the web view
        if (queryMap.isNotEmpty() && queryMap["agreement_type"] != null) {
            path = SKIP_SCHEME_END_WEB_VIEW
        }
        if (path != null) {
            // A path that matches none of the branches below opens nothing.
            when (path) {
                SKIP_SCHEME_END_STORE -> X3288217f77c83b70f2b9ba76.skipCharacterMarket()
                SKIP_SCHEME_END_PERSONA -> MyKeyboardSortDialog.show(context)
                SKIP_SCHEME_END_SETTINGS -> SettingsActivity.start(context)
                SKIP_USE_TUTORIAL -> TutorialActivity.start(context)
                SKIP_SCHEME_END_INTIMACY -> IntimacyActivity.start(context)
                // selectedPos and sourceIsKey are converted with toInt(); a value that isn't a
                // number throws NumberFormatException, and this branch doesn't catch it.
                SKIP_SCHEME_END_SUBSCRIBE -> {
                    if (queryMap[BUNDLE_SUBSCRIBE_SELECT_POS] != null) {
                        val bundle = Bundle()
                        bundle.putInt(
                            BUNDLE_SUBSCRIBE_SELECT_POS,
                            (queryMap[BUNDLE_SUBSCRIBE_SELECT_POS] as String).toInt()
                        )
                        if (queryMap[BUNDLE_SOURCE_IS_KEY] != null) {
                            bundle.putInt(
                                BUNDLE_SOURCE_IS_KEY,
                                (queryMap[BUNDLE_SOURCE_IS_KEY] as String).toInt()
                            )
                        }
                        // Only "true", in any letter case, gives true; a missing key gives "" and
                        // "1" gives false.
                        val fromVirtualKeyboard =
                            queryMap[BUNDLE_FROM_VIRTUAL_KEYBOARD]?.toString().orEmpty().toBoolean()
                        bundle.putBoolean(BUNDLE_FROM_VIRTUAL_KEYBOARD, fromVirtualKeyboard)
                        // The same request code 1001 is passed whether or not a bundle was built.
                        SubscribeDialog.start(
                            context,
                            null,
                            bundle,
                            1001
                        )
                    } else {

                        SubscribeDialog.start(
                            context,
                            null,
                            null,
                            1001
                        )
                    }
                }

                SKIP_SCHEME_END_EXPERIENCE -> {
                    ExperienceGuideActivity.start(context)
                }

                SKIP_SCHEME_END_WEB_VIEW -> {
                    // Only agreement_type=1 yields a URL, vipExplainUrl from the config; a null
                    // config or any other value opens the web view with an empty URL and an empty
                    // title.
                    val url = when (queryMap["agreement_type"]) {
                        "1" -> X3288217f77c83b70f2b9ba76.getConfigBean()?.vipExplainUrl.orEmpty()
                        else -> ""
                    }
                    WebViewActivity.start(context, "", url)
                }

                SKIP_SCHEME_END_VIP_DETAINMENT_SUBSCRIBE -> {
                    // This bundle is passed even when it stays empty, which happens when
                    // sourceIsKey is absent.
                    val bundle = Bundle()
                    if (queryMap[BUNDLE_SOURCE_IS_KEY] != null) {
                        bundle.putInt(BUNDLE_SOURCE_IS_KEY, (queryMap[BUNDLE_SOURCE_IS_KEY] as String).toInt())
                    }
                    SubscribeDialog.start(context, "键盘挽留弹窗", bundle)
                }
                
                SKIP_SCHEME_NO_FREE_TIMES_SUBSCRIBE -> {
                    
                    SubscribeDialog.start(context, "键盘无次数解锁会员弹窗进订阅")
                }
                
                SKIP_SCHEME_END_VOICE_CHANGER_SUBSCRIBE -> {
                    
                    SubscribeDialog.start(context, "键盘会员弹窗_变声器")
                }
                
                // Builds the same position and source extras as the subscribe branch, but ignores
                // fromVirtualKeyboard and opens SubscribeActivity instead of the dialog.
                SKIP_SCHEME_END_SUBSCRIBE_COLD_BOOT -> {
                    if (queryMap[BUNDLE_SUBSCRIBE_SELECT_POS] != null) {
                        val bundle = Bundle()
                        bundle.putInt(BUNDLE_SUBSCRIBE_SELECT_POS, (queryMap[BUNDLE_SUBSCRIBE_SELECT_POS] as String).toInt())
                        if (queryMap[BUNDLE_SOURCE_IS_KEY] != null) {
                            bundle.putInt(BUNDLE_SOURCE_IS_KEY, (queryMap[BUNDLE_SOURCE_IS_KEY] as String).toInt())
                        }
                        SubscribeActivity.start(context, null, bundle)
                    } else {
                        SubscribeActivity.start(context)
                    }
                }
                
                SKIP_SCHEMA_NOTICE_TO_SUBSCRIBE -> {
                    try {
                        // A missing id gives the text "null", because toString() on a null value
                        // returns "null", and that text is still passed to trace.
                        val sign = queryMap["id"].toString()
                        X089e143012418729c8ecb692.trace("消息通知", null, true, sign)
                        logD(" map: $queryMap   消息Id： $sign")
                        // is_launcher=1 returns here, after the trace, so no dialog opens; a
                        // non-numeric is_launcher throws, is logged, and the flow goes on.
                        if (queryMap.containsKey("is_launcher") && queryMap["is_launcher"].toString().toInt() == 1) {
                            return
                        }
                    } catch (e: Exception) {
                        logE(e)
                    }
                    if (queryMap.isEmpty()) {
                        SubscribeDialog.start(context, "消息通知_待支付弹窗进订阅")
                        return
                    }
                    // A missing price, sign_type or pay_type becomes "null", which fails to
                    // convert and falls back to the generic dialog in the catch block. A missing
                    // productId only becomes the text "null". For example,
                    // productId=p1&price=9.99&sign_type=1&pay_type=2 gives a bundle with 9.99f, 1
                    // and 2.
                    try {
                        val productId = queryMap["productId"].toString()
                        val price = queryMap["price"].toString().toFloat()
                        val signType = queryMap["sign_type"].toString().toInt()
                        val payType = queryMap["pay_type"].toString().toInt()
                        val bundle = Bundle()
                        bundle.putString("productId", productId)
                        bundle.putFloat("price", price)
                        bundle.putInt("signType", signType)
                        bundle.putInt("payType", payType)
                        logD(" productId: $productId price: $price  signType: $signType payType :$payType")
                        SubscribeDialog.start(context, "消息通知_没有待支付订单进订阅", bundle)
                    } catch (e: Exception) {
                        logE(e)
                        SubscribeDialog.start(context, "消息通知_待支付弹窗进订阅")
                    }
                }
                
                SKIP_LOGIN -> {
                    // With the stored flag true, the keyboard guide opens only when the input
                    // method isn't added or overlays aren't allowed; with it false or unset, the
                    // general guide opens instead.
                    if (MMKVUtil.getInformation(
                            "key_mm_kv_complete_set_info",
                            false
                        )
                    ) {
                        if (!ImeHelper.isIMSAdded(context) || !X3288217f77c83b70f2b9ba76.canOverlays(context)) {
                            context.startActivity(
                                Intent(
                                    context,
                                    KeyboardGuideActivity::class.java
                                )
                            )
                        }
                    } else {

                        GuideActivity.start(context)
                    }
                    // Started after either guide, so the login screen opens in front of it.
                    LoginActivity.start(context)
                }
                
                SKIP_VOICE_CHANGER_LOGIN -> {
                    LoginActivity.start(context)
                }
                
                SKIP_VOICE_CHANGER_KEYBOARD_GUIDE -> {
                    VoiceChangerGuideActivity.start(context, true)
                }
            }
        }
    }

    // Splits a "key=value&key=value" query string into a map
    fun parseQuery(params: String?): MutableMap<String, String> {
        // Null or empty input gives an empty map. A repeated key keeps its last value.
        val queryMap = mutableMapOf<String, String>()
        if (!params.isNullOrEmpty()) {
            val list = params.split("&")
            list.forEach {
                val temp = it.split("=")
                // A pair without "=" is skipped, and "a=" stores an empty value. For "a=b=c", only
                // "b" is stored under "a", because the rest of the split is dropped.
                if (temp.size > 1) {
                    queryMap[temp[0]] = temp[1]
                }
            }
        }
        return queryMap
    }

    /**
     * schemeEnd is used only when ActivityManager.hasActivity() returns false; then the target is
     * reached through the deep link rather than through cls.
     */
    fun checkLoginGoActivity(
        context: Context?,
        schemeEnd: String,
        cls: Class<*>,
        bundle: Bundle? = null
    ) {
        if (null == context) {
            return
        }
        val activityManager = ActivityManager
        if (activityManager.hasActivity()) {
            // For a class whose simple name contains "VipActivity", the existing instance is
            // finished before a new one is started.
            if (cls.simpleName.contains("VipActivity")) {
                activityManager.finishActivity(cls)
            }
            // Both branches hand the bundle to goActivity unchanged, so the outcome is the same
            // either way.
            if (null != bundle) {
                goActivity(context, cls, bundle)
            } else {
                goActivity(context, cls, null)
            }
        } else {
            skipStart("hpai_kb://${getPackageName()}$schemeEnd", context)
        }
    }

    fun goActivity(context: Context?, cls: Class<*>, bundle: Bundle? = null) {
        if (null != context) {
            val intent = Intent(context, cls)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (null != bundle) {
                // The extras go in as one nested bundle under "extra_bundle", so the target
                // activity must read that key to get them.
                intent.putExtra("extra_bundle", bundle)
            }
            context.startActivity(intent)
        }
    }
}
