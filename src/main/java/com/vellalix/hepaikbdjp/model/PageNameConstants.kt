/*
 * Collects readable Chinese names for the app's pages, dialogs, entrances and push messages as
 * compile-time string constants in a companion object. The enclosing annotation declares no
 * members of its own, so it acts only as a namespace, and code reads values as
 * PageNameConstants.HOME_PAGE and so on.
 */
package com.vellalix.hepaikbdjp.model

import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention keeps the annotation out of compiled class files, and because the constants
 * below are const, their text is inlined at each use site rather than looked up at run time.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PageNameConstants {
    companion object {

        const val MINE_PAGE = "我的页面"
        const val PERSONAL_MARKET_PAGE = "人设市场页面"
        const val CUSTOM_HISTORY_PAGE = "定制化人设_人设历史记录页面"

        const val CUSTOM_GO_PAGE = "定制化人设主页面"
        const val CUSTOM_TO_GENERATE_PAGE = "定制化人设_人设全部信息页面_流程内"
        const val HOME_PAGE = "首页"

        const val VIP_PERSONAL_DIALOG = "会员人设详情弹窗"

        /**
         * Each fill-in step of the custom persona flow gets its own page name.
         */
        const val CUSTOM_WRITE_WORK = "定制化人设_职业填写页面"
        const val CUSTOM_WRITE_CALL = "定制化人设_称呼填写页面"
        const val CUSTOM_WRITE_HOBBY = "定制化人设_爱好填写页面"
        const val CUSTOM_WRITE_TRAIT = "定制化人设_特质填写页面"
        const val CUSTOM_WRITE_PERSONAL_NAME = "定制化人设_人设名称填写页面"

        const val CUSTOM_GENERATE_INFO_NO_VIP = "非会员下_定制化人设全部信息页面"
        const val HOME_UNPAID_DIALOG = "待支付弹窗"


        const val LOGIN_DIALOG = "登录弹窗"
        const val SUBSCRIBE_DETAINMENT_DIALOG = "订阅挽留弹窗"
        const val COLD_BOOT_SUBSCRIBE_PAGE = "冷启动跳转的订阅页面"

        const val AD_MX_ENTRANCE = "情感导师入口"
        const val CUSTOM_ENTRANCE = "定制化人设入口"

        const val NEWBIE_GUIDE = "APP功能引导"
        const val OAUTH_LOGIN = "手机号一键登录页面"

        const val OPEN_EXPERIENCE = "启用键盘体验页面"

        const val OPEN_PERMISSION = "开启键盘引导页面"


        const val SET_INFO_DIALOG = "键盘基础预设专属人设弹窗"
        const val SET_TRAIT = "键盘基础预设特质选择页面"
        const val SET_GENDER = "键盘基础预设性别选择页面"
        const val SET_BIRTHDAY = "键盘基础预设年龄选择页面"
        const val VERIFY_CODE_LOGIN = "手机验证码登录页面"
        const val KV_PERSONAL = "AI人设键盘页面"
        const val KV_SETTING = "键盘设置页面"
        const val KV_VIP = "键盘会员弹窗"

        const val MESSAGE_PUSH = "消息推送"

        /**
         * 首页特惠弹窗
         */
        const val HOME_SPECIAL_DIALOG = "首页特惠弹窗"
    }

}
