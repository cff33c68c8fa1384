/*
 * Holds constant labels used as trace keys for newcomer-flow steps, membership pages, detainment
 * dialogs, cold-launch pages, dialogs and buttons.
 */
package androidx.core.app.datasupply.trace

object TraceKeys {
    const val WELCOME_PAGE = "新人流程第一步欢迎页_分素材"
    const val VIDEO_PAGE = "新人流程第二步视频_分素材"
    const val GENDER_PAGE = "新人流程第三步性别_分素材"
    const val CHAT_PAGE = "新人流程第四步对话_分素材"
    const val COPY_CHAT = "复制对话"
    const val VIP_PAGE = "新人流程第五步会员页_分素材"
    const val PAGE_BUTTON = "页面按钮"
    const val SEND_BUTTON = "发送按钮"
    const val SELECT_PERSONA = "点击人设"
    const val FREE_EXPERIENCE_BUTTON = "立即免费体验"
    const val FINISH_DIALOG = "结束弹窗"
    const val CLOSE_BUTTON = "关闭按钮"
    const val NEWBIE_VIP_DETAINMENT_ENTRY = "新人流程会员页关闭_挽留弹窗进订阅"
    const val NEWBIE_VIP_DETAINMENT_PAGE = "新人流程会员页关闭_挽留弹窗"
    /**
     * This is the VIP_PAGE label with a suffix appended, so it stays a distinct key from the page
     * itself.
     */
    const val NEWBIE_VIP_ENTRY = "新人流程第五步会员页_分素材_进订阅"
    const val COLD_LAUNCH_VIP_PAGE = "冷启动会员页"
    /**
     * Each ENTRY key extends its page key's label, so page views and subscriptions are counted
     * apart.
     */
    const val COLD_LAUNCH_VIP_ENTRY = "冷启动会员页进订阅"
    const val COLD_LAUNCH_VIP_DETAINMENT_PAGE = "冷启动会员页关闭_挽留弹窗"
    const val COLD_LAUNCH_VIP_DETAINMENT_ENTRY = "冷启动会员页关闭_挽留弹窗进订阅"
    const val FREE_EXPERIENCE_DIALOG = "免费体验机会弹窗"
}
