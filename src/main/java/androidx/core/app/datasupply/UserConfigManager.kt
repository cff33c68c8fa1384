/*
 * Holds the app's global configuration and the signed-in user as one shared singleton, and answers
 * feature, login, payment and VIP questions from them. The remote config, the user, keyboard and
 * topic lists and the pay promotions are each read lazily from the MMKV cache on first access,
 * then kept in memory. Setting the config writes the agreement texts to MMKV, may prefetch a guide
 * image and recomputes showCharacter. Most answers fall back to a fixed default when the config or
 * user is absent, so they never fail on null. Tab lookups all go through mainTabs, which supplies
 * a default list when the config has none.
 */
package androidx.core.app.datasupply

import android.content.Context
import android.content.Intent
import androidx.core.app.sdk.HuaWeiHelper
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.getPackageName
import com.ixrivio.base.utils.getTodayZeroTime
import com.ixrivio.base.utils.isNullOrEmpty
import com.ixrivio.base.utils.isSameDay
import com.ixrivio.base.utils.logD
import com.ixrivio.base.utils.strToMillis
import com.ixrivio.base.utils.glide.GlideUtils
import com.google.gson.reflect.TypeToken
import com.vellalix.hepaikbdjp.extend.checkAppInstalled
import com.vellalix.hepaikbdjp.model.CategoryItem
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.model.ConfigBean
import com.vellalix.hepaikbdjp.model.EmojiItem
import com.vellalix.hepaikbdjp.model.GuideStepFactory
import com.vellalix.hepaikbdjp.model.KeyboardInfo
import com.vellalix.hepaikbdjp.model.UserBean
import com.vellalix.hepaikbdjp.model.VipConfig
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.ui.login.LoginActivity
import com.vellalix.hepaikbdjp.utils.PageSkipper

object UserConfigManager {

    // 通用引导步骤替换为内置的通用引导步骤
    private fun applyUniversalGuideStep(config: ConfigBean?) {
        config?.guideStep?.takeIf { it.isUniversal }?.let {
            config.guideStep = GuideStepFactory.universal()
        }
    }

    var configBean: ConfigBean? = null
        set(value) {
            value?.apply {
                // Runs before the field is stored, so the guide-step check below and every later
                // reader see the replaced step.
                applyUniversalGuideStep(this)
            }
            field = value?.also {
                MMKVUtil.setInformation("key_mm_kv_privacy_agreement", it.privacyAgreement ?: "")
                MMKVUtil.setInformation("key_mm_kv_user_agreement", it.userAgreement ?: "")
                //缓存可对外露出内容 如用户协议与隐私协议 引导页背景图链接
                if (!(it.guideStep?.isUniversal ?: false)) {
                    GlideUtils.downLoadUrl(it.guideStep?.step1MidImgUrl ?: it.guideStep?.step1ImgUrl)
                }
            }
            // Runs after the field is assigned because it reads mainTabs, which reads configBean
            // back; setting null makes that read reload the cached config.
            parseShowCharacterTab()
        }
        get() {
            // Lazy load from the global-config cache key; a cache miss leaves the field null, so
            // every later read tries the cache again.
            if (field == null) {
                // 先赋值再解析，解析时会再次读取配置
                field = MMKVUtil.getInformation<ConfigBean?>("key_mm_cache_global_config", null)
                field?.let {
                    applyUniversalGuideStep(it)
                    // mainTabs calls this getter again, but the field is already non-null by then,
                    // so the load does not recurse.
                    parseShowCharacterTab()
                }
            }
            return field
        }

    /**
     * Stays true until a config is parsed; when parsed it is true only if tab id 1 is in mainTabs,
     * e.g. tabs 0, 2, 3 give false.
     */
    var showCharacter: Boolean = true

    private fun parseShowCharacterTab(){
        try{
            showCharacter = mainTabs.contains(1)
        }catch (e:Exception){
            logD(" parse character tab")
        }
    }

    /**
     * Built as the package, a slash, then InputService's full class name, the flattened form of a
     * component name.
     */
    internal val imsPackageName = "com.vellalix.hepaikbdjp/" + InputService::class.java.name

    val mainTabs: List<Int>
        get() {
            // Returns a copy, so callers cannot change the config's own list; a null or empty list
            // gives the default tabs 0 to 3.
            configBean?.mainTabs
                ?.takeIf { it.isNotEmpty() }
                ?.let { return it.toMutableList() }
            //极端情况下提供默认兜底数据
            return arrayListOf(0, 1, 2, 3)
        }

    fun canUseKeyboard(): Boolean {
        // A non-empty userXid always allows the keyboard; without it the keyboard is blocked only
        // when the config sets needLoginUseKeyboard.
        return if (!isNullOrEmpty(userBean?.userXid)) true else {
            !(configBean?.needLoginUseKeyboard ?: false)
        }
    }

    fun checkAgreementSubscribe(): Boolean {
        // A choice the user has saved wins over the config; the config's checkAgreement is only
        // the default before any save.
        return if (MMKVUtil.containKey("key_subscribe_agreement_checked")) {
            MMKVUtil.getInformation("key_subscribe_agreement_checked", false)
        } else {
            configBean?.checkAgreement ?: false
        }
    }

    fun saveCheckSubscribeLogin(state: Boolean) {
        MMKVUtil.setInformation("key_subscribe_agreement_checked", state)
    }

    /**
     * Same rule as the subscribe check, with its own key but the same config default.
     */
    fun checkAgreementLogin(): Boolean {
        return if (MMKVUtil.containKey("key_login_agreement_checked")) {
            MMKVUtil.getInformation("key_login_agreement_checked", false)
        } else {
            configBean?.checkAgreement ?: false
        }
    }

    fun saveCheckAgreementLogin(state: Boolean) {
        MMKVUtil.setInformation("key_login_agreement_checked", state)
    }

    val privacyAgreement: String
        get() = "http://legal.example/v3heartprivacy/"

    val userAgreementUrl: String
        get() = "http://legal.example/v3heartagree/"

    /**
     * The stored pair is the time of the last record and the count; the count is returned whatever
     * day it was recorded.
     */
    fun getEventSingleTimes(key: String, defaultTimes: Int = 1): Int =
        MMKVUtil.getInformation<Pair<Long, Int>?>(key, null)?.second ?: defaultTimes

    fun saveEventSingleTimes(key: String) {
        // No record starts at count 1; a record from the same day adds one; an older record resets
        // to 1. Two events yesterday and one today leave the count at 1.
        MMKVUtil.getInformation<Pair<Long, Int>?>(key, null).let {
            it ?: return MMKVUtil.setInformation(key, Pair(System.currentTimeMillis(), 1))
            it.run {
                if (isSameDay(System.currentTimeMillis(), first))  {
                    MMKVUtil.setInformation(key, Pair(System.currentTimeMillis(), second + 1))
                } else {
                    MMKVUtil.setInformation(key, Pair(System.currentTimeMillis(), 1))
                }
            }
        }
    }

    fun payLoginIntercept(): Boolean {
        return configBean?.payLoginIntercept ?: true
    }

    fun userInfoIsEmpty(): Boolean {
        return userBean?.userId?.isBlank() ?: true
    }

    fun serviceUrl(): String {
        return configBean?.onlineService ?: "https://support.example/qa"
    }

    fun voiceChangerLoginIntercept(): Boolean {
        return configBean?.voiceChangerLoginIntercept ?: false
    }

    fun prologueFreeTimes(): Int {
        return configBean?.prologueFreeTimes ?: 0
    }

    fun showWXLogin(): Boolean {
        // A blank or whitespace-only app id hides WeChat login even when the config flag is true
        // or missing.
        return !wxLoginAppId().isNullOrBlank() && (configBean?.showWXLogin ?: true)
    }

    fun wxLoginAppId(): String? {
        return (configBean?.wxLoginAppId?.trim()?.takeIf { it.isNotEmpty() })
    }

    fun isShowHuaweiLogin(): Boolean {
        // Elvis binds tighter than &&, so the flag (false when missing) and a ready Huawei
        // environment are both needed.
        return configBean?.showHuaweiLogin ?: false && HuaWeiHelper.isEnvReady()
    }

    fun isShowHuaweiPayMode(): Boolean {
        return (configBean?.showPayModeHuawei ?: true) && HuaWeiHelper.isEnvReady()
    }

    fun isShowAliPayMode(): Boolean {
        return configBean?.showPayModeAlipay ?: true
    }

    fun isShowWXPayMode(): Boolean {
        return configBean?.showPayModeWX ?: true
    }

    fun preLoadAdHomeBanner() {
        // The banner image is prefetched only when a link URL exists, since a banner without a
        // link is not shown.
        if (configBean?.adHomeBannerLinkUrl.isNullOrBlank()) return
        configBean?.adHomeBannerImgUrl?.let {
            GlideUtils.downLoadUrl(it)
        }
    }

    fun getUserIntimacy(): Int {
        // The user's own value comes first, then the config default, then 45.
        val defaultIntimacy = configBean?.defaultIntimacy ?: 45
        return userBean?.extra?.close ?: defaultIntimacy
    }

    fun showSubscribeBtn(): Boolean {
        // Under huaWeiCheck the button is hidden and isVip reports true; otherwise only vipType 8
        // hides it.
        return if (huaWeiCheck()) false else (userBean?.vipType ?: 0).let {
            it != 8
        }
    }

    fun isVip(): Boolean {
        return if (huaWeiCheck()) true else (userBean?.vipType ?: 0).let {
            it > 0
        }
    }


    fun shouldShowVipItemLabel(isVipItem:Boolean) :Boolean  =
        isVipItem && !isVip() && !huaWeiCheck()

    fun getInstalledAlipay(context: Context?): Int {
        // Returns 1 or 0 rather than a Boolean, and 0 when there is no context.
        context ?: return 0
        return if (checkAppInstalled(context, "com.eg.android.AlipayGphone")) 1 else 0
    }

    var activitiesClose: Boolean = false

    fun checkVipActivitiesSwitch(): Boolean {
        return configBean?.vipActivitiesSubscribeSwitch ?: true
    }

    fun checkVipExpiration(): Boolean {
        // A blank value, one containing the marker date, or a missing exp all count as not
        // expired. Expired means the parsed time lies before today's midnight, so an exp at 10:00
        // today is still valid.
        userBean?.exp?.let {
            if (it.isNullOrBlank()) return false
            if (it.contains("0001-01-01")) return false
            val expTimes = strToMillis(it)
            val nowTimes = getTodayZeroTime()
            return nowTimes - expTimes > 0
        }
        return false
    }

    var userBean: UserBean? = null
        get() {
            if (field == null) {
                // Lazy load from the cache; assigning a new user does not write it back to MMKV
                // here.
                field = MMKVUtil.getInformation<UserBean?>("key_mm_user_bean", null)
            }
            return field
        }

    var detainmentDialogClose: Boolean = false

    var homeBean: VipConfig? = null

    var vipType: Int = 0
        get() {
            // 每次重新获取最新用户VIP信息
            field = userBean?.vipType ?: 0
            return field
        }

    var keyboardInfoList: List<KeyboardInfo>? = null
        get() {
            if (field == null) {
                // The TypeToken keeps the generic element type, so the cached JSON is read back as
                // KeyboardInfo items, not plain maps.
                val type = object : TypeToken<MutableList<KeyboardInfo?>?>() {
                }.type
                field = MMKVUtil.getInformation<MutableList<KeyboardInfo>?>("key_mm_keyboard_info", type)
            }
            return field
        }

    var topicsList: List<CategoryItem>? = null
        get() {
            if (field == null) {
                field =
                    MMKVUtil.getInformation<List<CategoryItem>?>("key_mm_topics", object :
                        TypeToken<MutableList<CategoryItem?>?>() {
                    }.type)
            }
            return field
        }

    var characters: List<CategoryItem>? = null//人设卡片

    var satisfyExperienceFlow: Boolean = false

    var homePlugList: MutableList<CharacterItem>? = null
    var payDetainments: List<VipConfig.Promotion>? = null
        get() {
            if (field == null) {
                field = MMKVUtil.getInformation<List<VipConfig.Promotion>?>("cache_key_pay_detainments", null)
            }
            return field
        }
        private set

    fun updatePayDetainments(value: List<VipConfig.Promotion>?) {
        // Copies into a new ArrayList, with null turned into an empty list, then stores the same
        // list in memory and in the cache, so later reads are never null.
        val list = ArrayList(value ?: emptyList())
        payDetainments = list
        MMKVUtil.setInformation("cache_key_pay_detainments", list)
    }

    fun canOverlays(context: Context): Boolean {
        return true
    }

    var screenShotCategoryList: ArrayList<EmojiItem> = arrayListOf()

    fun checkLoginIntercept(context: Context): Boolean {
        // Returns false when no login is needed; true means a login screen was started and the
        // caller should stop.
        if (!intellectReplayCheck() || isLogin()) return false
        if (ActivityManager.hasActivity()) {
            Intent(context, LoginActivity::class.java).apply {
                // NEW_TASK is needed because the context may not be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        } else {
            // When ActivityManager reports no activity, login is reached through the app's
            // deep-link route instead of a direct intent.
            PageSkipper.skipStart(
                "hpai_kb://${getPackageName()}/user_login",
                context
            )
        }
        return true
    }

    fun huaWeiCheck(): Boolean {
        return configBean?.huaWeiCheck ?: false
    }

    fun isLogin(): Boolean {
        return userBean?.run {
            !isNullOrEmpty(userXid)
        } ?: false
    }

    fun isScreenShotReplayTabEnabled(): Boolean = mainTabs.contains(2)

    fun isMale(): Boolean {
        // Anything other than the compared value, including a null gender, counts as male.
        return userBean?.extra?.gender != "女"
    }

    fun showScreenReplay(): Boolean {
        return isScreenShotReplayTabEnabled()
    }

    private fun ctMarketTabPosition(): Int {
        return mainTabs.indexOf(1)
    }

    fun skipCharacterMarket() {
        // Returns without posting when the config has no tab id 1, so no tab change is sent.
        val targetPositionTab = ctMarketTabPosition().takeIf { it != -1 } ?: return
        tabChangeLiveData.postValue(targetPositionTab)
    }

    fun intellectReplayCheck(): Boolean {
        return configBean?.intellectReplayCheck ?: false
    }

    fun speechFreeTimes(): Int {
        return userBean?.speechFreeTimes ?: 0
    }

    fun toScreenshotTab() {
        // indexOf gives -1 when tab id 2 is absent, and the method then returns without posting.
        val targetTab = mainTabs.indexOf(2)
        if (targetTab <= -1 || targetTab >= mainTabs.size) return
        tabChangeLiveData.postValue(targetTab)
    }

    var gender = "男"
        get() {
            // A null or blank gender reads as the default value, and the field is refreshed on
            // each read.
            field = userBean?.extra?.gender.takeIf { it.isNullOrBlank().not() } ?: "男"
            return field
        }

    // The app's files also reach these properties in their Java accessor form, and these
    // functions in property form.
    @JvmName("configBeanOf") fun getConfigBean() = configBean
    @JvmName("userBeanOf") fun getUserBean() = userBean
    @JvmName("putUserBean") fun setUserBean(value: UserBean?) { userBean = value }
    @JvmName("vipTypeOf") fun getVipType() = vipType
    @JvmName("keyboardInfoListOf") fun getKeyboardInfoList() = keyboardInfoList
    @JvmName("putKeyboardInfoList") fun setKeyboardInfoList(value: List<KeyboardInfo>?) { keyboardInfoList = value }
    @JvmName("putTopicsList") fun setTopicsList(value: List<CategoryItem>?) { topicsList = value }
    @JvmName("homeBeanOf") fun getHomeBean() = homeBean
    @JvmName("putHomeBean") fun setHomeBean(value: VipConfig?) { homeBean = value }
    @JvmName("homePlugListOf") fun getHomePlugList() = homePlugList
    @JvmName("genderOf") fun getGender() = gender
    @JvmName("screenShotCategoryListOf") fun getScreenShotCategoryList() = screenShotCategoryList
    /**
     * The JvmName avoids a clash between this getter's JVM name and the isVip() function; the same
     * holds for isLogin, isMale and userIntimacy.
     */
    val isVip: Boolean @JvmName("isVipValue") get() = isVip()
    val isLogin: Boolean @JvmName("isLoginValue") get() = isLogin()
    val isMale: Boolean @JvmName("isMaleValue") get() = isMale()
    val userIntimacy: Int @JvmName("userIntimacyValue") get() = getUserIntimacy()
}
