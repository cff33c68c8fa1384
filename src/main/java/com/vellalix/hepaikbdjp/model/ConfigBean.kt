/*
 * Gson model of the global config response: feature switches, login and pay-mode options,
 * agreement and banner links, free-use counts, newbie-guide material and voice-changer settings.
 * The class has no constructor parameters, so Gson builds it through the no-arg constructor and
 * the initializers run; a key missing from the JSON therefore keeps the default shown here. There
 * is no logic in it. ScreenshotExample is the only nested type.
 */
package com.vellalix.hepaikbdjp.model

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 全局配置 (common/config/v2). Flags default to the value their readers fall back to when no
 * config exists, so a key missing from the response behaves like no config.
 */
class ConfigBean : BaseBean(), Serializable {
    @SerializedName("guide_step")
    var guideStep: GuideStep? = null

    @SerializedName("main_tabs")
    var mainTabs: List<Int>? = null

    @SerializedName("privacy_agreement")
    var privacyAgreement: String? = null

    @SerializedName("user_agreement")
    var userAgreement: String? = null

    /**
     * Most switches default to false, so when the key is absent that check stays off.
     */
    @SerializedName("need_login_use_keyboard")
    var needLoginUseKeyboard: Boolean = false

    @SerializedName("check_agreement")
    var checkAgreement: Boolean = false

    /**
     * Unlike the switches around it, this one defaults to true, so a response without the key
     * keeps the pay-time login intercept on.
     */
    @SerializedName("pay_login_intercept")
    var payLoginIntercept: Boolean = true

    @SerializedName("intellect_replay_check")
    var intellectReplayCheck: Boolean = false

    @SerializedName("huawei_check")
    var huaWeiCheck: Boolean = false

    @SerializedName("online_service")
    var onlineService: String? = null

    /**
     * The login and pay-mode flags default to shown, except Huawei login, which defaults to
     * hidden. A sparse response therefore still offers WeChat and phone login and all three pay
     * modes.
     */
    @SerializedName("show_wx_login")
    var showWXLogin: Boolean = true

    @SerializedName("wx_login_app_id")
    var wxLoginAppId: String? = null

    @SerializedName("show_huawei_login")
    var showHuaweiLogin: Boolean = false

    @SerializedName("show_phone_login")
    var showPhoneLogin: Boolean = true

    @SerializedName("show_pay_mode_wx")
    var showPayModeWX: Boolean = true

    @SerializedName("show_pay_mode_alipay")
    var showPayModeAlipay: Boolean = true

    @SerializedName("show_pay_mode_huawei")
    var showPayModeHuawei: Boolean = true

    // 默认支付方式，取值同 PayMode.value
    @SerializedName("default_pay_mode")
    var defaultPayMode: Int = 0

    @SerializedName("default_intimacy")
    var defaultIntimacy: Int = 45

    @SerializedName("default_birthday")
    var defaultBirthday: String? = null

    @SerializedName("start_date")
    var startDate: String? = null

    @SerializedName("end_date")
    var endDate: String? = null

    // 埋点上报间隔（毫秒）
    @SerializedName("trace_interval_time")
    var traceIntervalTime: Long = 0

    @SerializedName("prologue_free_times")
    var prologueFreeTimes: Int = 0

    @SerializedName("speech_free_times")
    var speechFreeTimes: Int = 0

    @SerializedName("voice_changer_login_intercept")
    var voiceChangerLoginIntercept: Boolean = false

    @SerializedName("vip_activities_subscribe_switch")
    var vipActivitiesSubscribeSwitch: Boolean = true

    @SerializedName("ad_home_banner_link_url")
    var adHomeBannerLinkUrl: String? = null

    @SerializedName("ad_home_banner_img_url")
    var adHomeBannerImgUrl: String? = null

    @SerializedName("mentor_bg_url")
    var mentorBgUrl: String? = null

    @SerializedName("vip_explain_url")
    var vipExplainUrl: String? = null

    @SerializedName("vip_renew_explain_url")
    var vipRenewExplainUrl: String? = null

    @SerializedName("cancel_renew_explain")
    var cancelRenewExplain: String? = null

    @SerializedName("vip_price_exchange_type")
    var vipPriceExchangeType: Int = 0

    @SerializedName("special_offer_detainment_times")
    var specialOfferDetainmentTimes: Int = 0

    @SerializedName("open_dialog_countdown")
    var openDialogCountdown: Boolean = false

    @SerializedName("screenshot_examples")
    var screenshotExamples: List<ScreenshotExample>? = null

    // 新手体验页的预置对话
    @SerializedName("ques_example")
    var quesExample: MutableList<ChatMessage2>? = null

    // 键盘新手引导自动回复的两句话
    @SerializedName("guide_auto_reply")
    var guideAutoReply: List<String>? = null

    /**
     * A nullable Boolean, unlike the other switches, so a missing key stays null and can be told
     * apart from an explicit false.
     */
    @SerializedName("newbie_guide_last_step_skip_enable")
    var newbieGuideLastStepSkipEnable: Boolean? = null

    /**
     * The key activity_page is read into a PermissionConfig.
     */
    @SerializedName("activity_page")
    var activityPage: PermissionConfig? = null

    @SerializedName("voice_support_platforms")
    var voiceSupportPlatforms: List<SocialPlatform>? = null

    // 变声发送延迟可选秒数
    @SerializedName("voice_changer_send_delay")
    var voiceChangerSendDelay: List<Int>? = null

    /**
     * One example screenshot, given only by its image URL.
     */
    class ScreenshotExample : BaseBean(), Serializable {
        @SerializedName("url")
        var url: String? = null
    }
}
