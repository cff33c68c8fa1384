/*
 * Declares compile-time string constants holding the absolute addresses of the server endpoints
 * and web pages the app can reach, grouped loosely by feature: home, user account, login and
 * binding, membership and payment, feedback, persona and speech features, voice, keyboards,
 * screenshots, tracking and device registration. Because each is a top-level const val, the Kotlin
 * compiler inlines its value at every use site, so callers must be recompiled for a changed
 * address to take effect.
 */
package com.ixrivio.base.const_

const val HTTP_HOME_URL = "https://api.app.example/keyboard/home/info"

const val HTTP_USER_URL = "https://api.app.example/keyboard/user/info"

const val HTTP_GET_VERIFY_CODE = "https://api.app.example/keyboard/user/code"

/**
 * The two mobile login constants differ only in their trailing version segment, v4 against v5, so
 * switching login flows means choosing a different constant rather than editing a path.
 */
const val HTTP_LOGIN_MOBILE = "https://api.app.example/keyboard/user/login/mobile/v4"

const val HTTP_LOGIN_MOBILE_OAUTH = "https://api.app.example/keyboard/user/login/mobile/v5"

const val HTTP_UPDATE_INTIMACY = "https://api.app.example/keyboard/user/close"

const val HTTP_MODIFY_USER_EXTRAS = "https://api.app.example/keyboard/user/preset/upd"

const val HTTP_QUERY_SIGN = "https://api.app.example/keyboard/member/signQuery"

const val HTTP_TUTORIALS_LIST = "https://api.app.example/keyboard/course/list"

const val HTTP_TRAIT_LIST = "https://api.app.example/keyboard/user/feature/list"

const val HTTP_CUSTOM_TRAIT = "https://api.app.example/keyboard/feature/list"

const val HTTP_COMMON_CONFIG = "https://api.app.example/keyboard/common/config/v2"

/**
 * Membership configuration, sign query and the prepay and order query endpoints further down
 * together cover the subscription and payment requests.
 */
const val HTTP_SUBSCRIBE_URL = "https://api.app.example/keyboard/member/config"

/**
 * The privacy and user agreement addresses end in a slash and use the plain http scheme, unlike
 * the API endpoints above them.
 */
const val HTTP_PRIVACY_AGREEMENT = "http://api.app.example/v3heartprivacy/"

const val HTTP_USER_AGREEMENT = "http://api.app.example/v3heartagree/"

const val HTTP_PAY_PRE_ORDER = "https://api.app.example/keyboard/android/prepay"

const val HTTP_FEEDBACK_CONFIG = "https://api.app.example/keyboard/feedback/config"

const val HTTP_FEEDBACK_SUBMIT = "https://api.app.example/keyboard/feedback/submit"

/**
 * These two service addresses point at separate hosts from the API, so changing the API host
 * leaves them untouched.
 */
const val HTTP_ONLINE_SERVICE = "https://help.app.example/qa"

const val HTTP_WX_SERVICE = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"

const val HTTP_CHARACTER_HOT_URL = "https://api.app.example/keyboard/persona/hot/list"

const val HTTP_CHARACTER_SEARCH_RECOMMEND = "https://api.app.example/keyboard/persona/search/conf"

const val HTTP_CHARACTER_SEARCH = "https://api.app.example/keyboard/persona/search"

const val HTTP_CHARACTER_RANK = "https://api.app.example/keyboard/persona/rank/list"

const val HTTP_PERSONAL_SETTING_INFO = "https://api.app.example/keyboard/persona/info"

const val HTTP_PERSONAL_SETTING_REPLY = "https://api.app.example/keyboard/persona/speech/v2"

const val HTTP_TOPICS_INFO = "https://api.app.example/keyboard/prologue/info"

const val HTTP_TOPICS_REPLY = "https://api.app.example/keyboard/prologue/speech"

const val HTTP_SCREEN_SHOT_ANALYSE = "https://api.app.example/keyboard/screenshot/speech/v3"

const val HTTP_VOICE_SPEECH = "https://api.app.example/keyboard/voice/speech/v2"

const val HTTP_VOICE_INFO_LIST = "https://api.app.example/keyboard/voice/info/list"

const val HTTP_VOICE_NEW_LIST = "https://api.app.example/keyboard/voice/new/list"

const val HTTP_KEYBOARD_INFO = "https://api.app.example/keyboard/user/keyboard/list/v2"

const val HTTP_INTIMACY_LIST = "https://api.app.example/keyboard/close/list"

const val HTTP_SET_USER_INFO = "https://api.app.example/keyboard/user/preset/v2"

const val HTTP_SKIP_SET_INFO = "https://api.app.example/keyboard/user/skip"

const val HTTP_SCREEN_SHOT_CATEGORY = "https://api.app.example/keyboard/screenshot/info"

/**
 * The push test constant targets a different subdomain from every other endpoint here.
 */
const val HTTP_PUSH_TEST_URL = "https://dev.app.example/opt/push/msg"

/**
 * The single and multi sensor constants sit at the root path rather than under the keyboard
 * prefix, like the device attribute address that follows.
 */
const val HTTP_DATA_TRACE = "https://api.app.example/sensors"

const val HTTP_DATA_MULTI_TRACE = "https://api.app.example/multiSensors"

const val HTTP_DEVICE_INFO = "https://api.app.example/attr"

/**
 * Login and bind constants come in pairs per provider, each pinned to its own version suffix.
 */
const val HTTP_HUAWEI_LOGIN = "https://api.app.example/keyboard/user/login/huawei/v1"

const val HTTP_HUAWEI_BIND = "https://api.app.example/keyboard/user/bind/huawei/v1"

const val HTTP_WX_LOGIN = "https://api.app.example/keyboard/user/login/wechat/v3"

const val HTTP_WX_BIND = "https://api.app.example/keyboard/user/bind/wechat/v2"

const val HTTP_BATCH_UPDATE_KEYBOARD = "https://api.app.example/keyboard/user/keyboard/update/v2"

const val HTTP_FILE_UPLOAD = "https://api.app.example/keyboard/upload/img"

const val HTTP_QUERY_ORDER_STATE = "https://api.app.example/keyboard/android/pay/query"

const val HTTP_APK_INFO = "https://api.app.example/keyboard/upgrade"

const val HTTP_CLOSE_ACCOUNT = "https://api.app.example/keyboard/user/logoff"

const val HTTP_PUSH_HEARTBEAT = "https://api.app.example/keyboard/push/heartbeat"

const val HTTP_BIND_PHONE = "https://api.app.example/keyboard/user/bind/mobile"

/**
 * Both the v2 and the unversioned keyboard add addresses are kept, so a caller picks the version
 * by choosing the constant.
 */
const val HTTP_ADD_KEYBOARD_V2 = "https://api.app.example/keyboard/user/keyboard/add/v2"

const val HTTP_ADD_KEYBOARD = "https://api.app.example/keyboard/user/keyboard/add"

const val HTTP_OBTAIN_UNION_ID = "https://api.app.example/keyboard/device/register"
