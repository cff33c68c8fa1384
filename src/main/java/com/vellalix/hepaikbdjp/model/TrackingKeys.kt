/*
 * Groups tracking key strings as compile-time constants in the companion of an annotation kept
 * only in source. Some values are snake_case ids and others are labels in Chinese, and a value
 * need not match its constant's name.
 */
package com.vellalix.hepaikbdjp.model

/**
 * With SOURCE retention the annotation never reaches bytecode, and the const vals are inlined
 * where they are used.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TrackingKeys {
    companion object {

        const val CT_ITEM_DIALOG_ADD = "ct_item_dialog_add"
        const val CT_ITEM_ADD = "ct_item_add"
        /**
         * The value ends in _btn, so it differs from the constant name in lower case.
         */
        const val CUSTOM_CT_GENERATE = "custom_ct_generate_btn"
        const val EXPERIENCE_OPEN_WECHAT = "experience_open_wechat" //体验键盘页-打开微信
        const val HOME_PROMOTION_DIALOG = "首页_特惠弹窗" //首页_特惠弹窗
        const val HOME_NEWBIE_WELFARE = "首页底部banner进订阅" //首页底部banner进订阅
        /**
         * HOME_VIP_BTN and MINE_VIP_BTN hold short page labels as values rather than snake_case
         * ids.
         */
        const val HOME_VIP_BTN = "首页" //首页
        const val MINE_VIP_BTN = "我的页面" //我的页面
        const val SCREENSHOT_APP_NO_TIMES = "截图回复功能" //截图回复功能
        const val VOICE_GENERATE_NO_TIMES = "变声器声音合成进订阅" //变声器声音合成进订阅
        const val KB_NO_FREE_TIMES_TO_SUBSCRIBE = "键盘无次数解锁会员弹窗进订阅" //键盘无次数解锁会员弹窗进订阅
        const val VIP_ACTIVITIES_DETAINMENT_TO_SUBSCRIBE = "会员活动页挽留弹窗进订阅" //会员活动页挽留弹窗进订阅
        /**
         * Trailing semicolons here and below are optional in Kotlin and change nothing.
         */
        const val SWITCH_VIP_KB_FREE_0 = "switch_vip_keyboard_free_0";
        const val SPECIAL_OFFER_DETAINMENT_CLOSE = "挽留弹窗关闭后特价弹窗";//挽留弹窗关闭后特价弹窗
        const val SUBSCRIBE_COLD_LAUNCHER = "会员活动页面";//会员活动页面
        const val SUBSCRIBE_DETAINMENT_DIALOG = "会员主页面退出后弹窗";//会员主页面退出后弹窗
        const val PAY_DETAINMENT =  "未支付并退出支付页返回应用_特价弹窗"
        const val KB_VIP_DIALOG_ENTRANCE_SUBSCRIBE = "键盘会员弹窗";//键盘会员弹窗
        const val KB_VIP_DETAINMENT = "键盘挽留弹窗";//键盘挽留弹窗
        const val KB_VOICE_CHANGER_VIP = "键盘会员弹窗_变声器";
        const val EXPERIENCE_KB = "体验键盘页面";//体验键盘页面
        const val  COLD_LAUNCH_VIP_DETAINMENT =  "cold_launch_vip_detainment"
        const val NEWBIE_FLOW_VIP_PAGE =  "newbie_flow_vip_page"
        const val NEWBIE_FLOW_VIP_DETAINMENT =  "newbie_flow_vip_detainment"
        const val SPECIAL_OFFER_ACTIVITIES_CLOSE =  "会员活动页退出特价弹窗" // 会员活动页退出
        const val SPECIAL_OFFER_FLOW =  "冷启动首页特价弹窗"
        const val UNFINISHED_PURCHASE_DIALOG =  "未完成购买弹窗"
        const val NOTICE_SUBSCRIBE =  "消息通知_待支付弹窗进订阅"
        const val NOTICE_UN_PAID_SUBSCRIBE =  "消息通知_没有待支付订单进订阅"
        const val HOME_NO_PAID_BANNER_DIALOG =  "首页_待支付_dialog"
        const val NEWBIE_GUIDE_GO_ACTIVITIES =  "newbie_guide_go_activities"

    }
}
