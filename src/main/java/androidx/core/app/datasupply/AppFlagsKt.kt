/*
 * Holds process-wide state as top-level properties, which the JVM name above turns into static
 * members of AppFlagsKt. It has mutable flags for refresh, guide visibility, the heartbeat and the
 * login entrance. It also has fixed login request and result codes and string keys for feature
 * switches and notification extras. The flags are plain unsynchronized fields, so reading code
 * sees the latest write but is never told that a value changed.
 */
@file:JvmName("AppFlagsKt")

package androidx.core.app.datasupply

var isMainDestroy = false

var isRefreshList = false

var isRefreshPersonal = false

// Writers also use the setter form of this flag and of clickBackBreakGuide,
// clickKeyboardSwitchSubscribe and mobileLoginEntrance below.
@JvmName("putRefreshPersonal") fun setRefreshPersonal(value: Boolean) { isRefreshPersonal = value }

/**
 * 是否可显示破冰引导
 */
var clickBackBreakGuide = false
/**
 * Kotlin already generates setClickBackBreakGuide as this property's setter, so the put JVM name
 * stops the two methods from clashing in bytecode; both write the same field.
 */
@JvmName("putClickBackBreakGuide") fun setClickBackBreakGuide(value: Boolean) { clickBackBreakGuide = value }

/**
 *
 * 是否可显示键盘引导
 */
var clickKeyboardSwitchSubscribe = false
@JvmName("putClickKeyboardSwitchSubscribe") fun setClickKeyboardSwitchSubscribe(value: Boolean) { clickKeyboardSwitchSubscribe = value }

/**
 * 是否可显示键盘引导
 */
var clickSwitchIms = false

/**
 * 心跳是否在执行
 */
var heartBeatIsRunning = false

/**
 * 手机号登录入口
 */
var mobileLoginEntrance = "home"
/**
 * Starts as "home" until a caller records another entrance; any string is accepted.
 */
@JvmName("putMobileLoginEntrance") fun setMobileLoginEntrance(value: String) { mobileLoginEntrance = value }

/**
 * 开启登录成功码
 */
const val MOBILE_LOGIN_SUCCESS = 10000

const val MOBILE_LOGIN_SUCCESS_NO_EXTRAS = 10001

/**
 * 开启跳转登录页面的请求码
 */
const val START_MOBILE_LOGIN_REQ_CODE = 1000

/**
 * 登录界面开启返回
 */
const val LOGIN_PAGE_LOGIN_CANCEL = 902

/**
 * 登录界面手机登录成功
 */
const val LOGIN_PAGE_PHONE_LOGIN_SUCCESS = 900

/**
 * 登录界面微信登录成功
 */
const val LOGIN_PAGE_WX_LOGIN_SUCCESS = 901

/**
 * 登录界面华为登录成功
 */
const val LOGIN_PAGE_HUAWEI_LOGIN_SUCCESS = 903

//通知点击是否跳过引导

const val NOTIFICATION_SKIP = "is_notification_skip"
const val NOTIFICATION_DEEPLINK = "notification_deeplink"

const val KEYBOARD_VIEW_IS_TO_VIP = "keyboard_view_to_vip"//键盘界面是否可以去往Vip界面

const val SWITCH_PASTE_REPLY = "switch_paste_reply"//粘贴回复开启关闭

const val SWITCH_PERSONAL_SETTING = "switch_personal_setting"//CharacterMode解析开启关闭

const val SWITCH_VIP_NOMINATE = "switch_vip_nominate"//提名角色功能开启关闭

const val SWITCH_INTIMACY = "switch_intimacy"//亲密度功能开启关闭

const val SWITCH_TOPICS = "switch_topics"//话题功能开启关闭

const val KEYBOARD_VIEW_IS_SETTING = "keyboard_view_setting"//键盘界面是否可以去往Setting界面

const val KEYBOARD_VIEW_IS_SPECIAL = "keyboard_view_special"//键盘界面是否有特殊布局

const val KEYBOARD_VIEW_IS_INTIMACY = "keyboard_view_intimacy"
