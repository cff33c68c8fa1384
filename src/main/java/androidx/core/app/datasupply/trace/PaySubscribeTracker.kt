/*
 * Maps a source type string to the page name and position name used for payment analytics, and
 * reports an entry event when the tracker is built unless the source is a VIP page or a
 * payment-only source. The caller then sets price, productId and payModel and calls the step
 * methods (click, createOrder, paySuccess and so on). Each step sends one event that carries those
 * fields and the payment mode label. The fields are read at the moment each step is called, so
 * they must be set before the steps that should report them.
 */
package androidx.core.app.datasupply.trace

import com.vellalix.hepaikbdjp.ui.subscribe.PayMode

class PaySubscribeTracker(val type: String) {

    /**
     * Starts at zero, so any event sent before the caller sets a price reports 0.
     */
    var price: Float = 0.00F
    private var pageName: String = ""
    /**
     * Stays empty for any type the when block does not list.
     */
    var positionName: String = ""
    var productId: String = ""
    /**
     * Defaults to WECHAT until the caller sets it, and each event reads it again.
     */
    var payModel: PayMode = PayMode.WECHAT

    init {
        // Types the when does not match, and branches that set only positionName, keep the raw
        // type as the page name; for example "首页" reports page "首页" with position "顶部开通会员按钮进订阅".
        pageName = this.type
        when (this.type) {
            "newbie_flow_vip_page" -> {
                pageName = "新人流程第五步会员页_分素材"
                positionName = "新人流程第五步会员页_分素材_进订阅"
            }
            "ct_item_add" -> {
                pageName = "人设市场各分类页面"
                positionName = "人设市场主页面添加按钮进订阅"
            }
            "ct_item_dialog_add" -> {
                pageName = "人设市场各人设弹窗"
                positionName = "人设弹窗添加按钮进订阅"
            }
            "cold_launch_vip_detainment" -> {
                pageName = "冷启动会员页关闭_挽留弹窗"
                positionName = "冷启动会员页关闭_挽留弹窗进订阅"
            }
            "newbie_flow_vip_detainment" -> {
                pageName = "新人流程会员页关闭_挽留弹窗"
                positionName = "新人流程会员页关闭_挽留弹窗进订阅"
            }
            "挽留弹窗关闭后特价弹窗" -> {
                positionName = "挽留弹窗关闭后特价弹窗进订阅"
            }
            "会员活动页退出特价弹窗" -> {
                positionName = "会员活动页退出后特价弹窗进订阅"
            }
            "会员主页面退出后弹窗" -> {
                positionName = "会员主页退出弹窗进订阅"
            }
            "消息通知_没有待支付订单进订阅" -> {
                pageName = "消息通知"
                positionName = "消息通知_待支付弹窗进订阅"
            }
            "消息通知_待支付弹窗进订阅" -> {
                pageName = "消息通知"
                positionName = "消息通知_没有待支付订单进订阅"
            }
            "未支付并退出支付页返回应用_特价弹窗" -> {
                positionName = "未支付并退出支付页返回应用_特价弹窗进订阅"
            }
            "首页底部banner进订阅" -> {
                pageName = "首页底部banner"
                positionName = "首页底部banner进订阅"
            }
            "首页_待支付_dialog" -> {
                pageName = "首页"
                positionName = "待支付banner_待支付弹窗进订阅"
            }
            "首页_特惠弹窗" -> {
                pageName = "首页"
                positionName = "特惠弹窗进订阅"
            }
            "首页" -> {
                positionName = "顶部开通会员按钮进订阅"
            }
            "变声器声音合成进订阅" -> {
                pageName = "变声器功能"
                positionName = "变声器声音合成进订阅"
            }
            "会员活动页面" -> {
                pageName = "冷启动会员页"
                positionName = "冷启动会员页进订阅"
            }
            "会员活动页挽留弹窗进订阅" -> {
                pageName = "会员活动页挽留弹窗"
                positionName = "会员活动页挽留弹窗进订阅"
            }

            "冷启动首页特价弹窗" -> {
                positionName = "冷启动首页特价弹窗进订阅"
            }

            "键盘无次数解锁会员弹窗进订阅" -> {
                pageName = "键盘无次数解锁会员弹窗"
                positionName = "键盘无次数解锁会员弹窗进订阅"
            }
            "switch_vip_keyboard_free_0" -> {
                pageName = "键盘会员弹窗"
                positionName = "键盘会员弹窗进订阅"
            }
            "键盘会员弹窗" -> {
                pageName = "键盘会员弹窗"
                positionName = "键盘会员弹窗进订阅"
            }
            "键盘挽留弹窗" -> {
                positionName = "键盘挽留弹窗进订阅"
            }
            "体验键盘页面" -> {
                positionName = "欢迎内容_返回_会员主页面进订阅"
            }
            "experience_open_wechat" -> {
                pageName = "体验键盘打开微信按钮"
                positionName = "体验键盘打开微信按钮进订阅"
            }

            "我的页面" -> {
                positionName = "权益banner进订阅"
            }
            "custom_ct_generate_btn" -> {
                pageName = "非会员定制化信息结果页"
                positionName = "定制化信息结果页生成人设进订阅"
            }
            "未完成购买弹窗" -> {
                pageName = "未完成购买弹窗"
                positionName = "未完成购买弹窗进订阅"
            }
            "截图回复功能" -> {
                positionName = "截图回复详情页会员进订阅"
            }
        }

        // 会员页来源和仅支付来源不在创建时上报
        if (!isVipPageSource() && !isPaymentOnlySource())
            // This two-argument call is the only event sent during construction.
            TraceManager.trace(pageName,positionName)
    }

    //辅助函数
    private fun isVipPageSource(): Boolean {
        // These two types skip the construction event and report their entry through
        // enterSubscribe instead.
        return type == "会员活动页面" || type == "newbie_flow_vip_page"
    }
    private fun isPaymentOnlySource(): Boolean {
        // These types never send an entry event; only the step events from traceSubscribe report
        // them.
        return type == "newbie_flow_vip_detainment" || type == "cold_launch_vip_detainment" || type == "experience_open_wechat" || type == "未完成购买弹窗"
    }
    private fun payModeName(): String {
        // Used as an expression over an enum, so the when must be exhaustive and a new PayMode
        // constant needs a branch here before this compiles.
        return when (payModel) {
            PayMode.WECHAT -> "微信"
            PayMode.ALIPAY -> "支付宝"
            PayMode.HUAWEI -> "华为"
        }
    }
    /**
     * Reads price, payModeName() and productId at call time; by default it sends
     * TraceManager.DEFAULT_PAY_ERROR_CODE and a null description.
     */
    private fun traceSubscribe(objName: String, errorCode: Int = TraceManager.DEFAULT_PAY_ERROR_CODE, errorDesc: String? = null) {
        TraceManager.trace(
            pageName, positionName, true,
            objName, price, payModeName(), productId,
            errorCode, errorDesc
        )
    }

    fun paySuccess() = traceSubscribe("支付成功")

    /**
     * The only step that passes its own error code and description instead of the defaults.
     */
    fun payFailed(errorCode: Int, errorDesc: String) = traceSubscribe("支付失败", errorCode, errorDesc)

    fun cancelPay() = traceSubscribe("取消支付")

    fun click() = traceSubscribe("点击支付")

    fun skipPay() = traceSubscribe("支付跳转")

    fun createOrder() = traceSubscribe("产生订单")



    /**
     * Does nothing for types other than the two VIP page sources, whose entry was already reported
     * at construction or is never reported.
     */
    fun enterSubscribe() {
        if (isVipPageSource()) {
            TraceManager.trace(
                pageName, positionName, true,
                objectNum = price,
                extra = payModeName(), businessId = productId
            )
        }
    }

}
