/*
 * Schedules a pay dialog and a subscribe dialog so that at most one is on screen, using two
 * request slots and one activeDialog marker. requestPay posts a delayed runnable on the anchor
 * view, and that runnable marks the pay slot ready and calls drain; requestSubscribe calls drain
 * at once. drain picks pay over subscribe and marks the dialog active before calling its
 * presenter. Each dismiss callback clears its slot and drains again, and release drops every slot
 * and cancels the pending runnable.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import android.view.View

/**
 * 统一编排「订阅/支付弹窗」，保证同一时刻至多一个弹窗实例上屏。
 *
 * presenter 返回值：
 * - `true`  — 弹窗成功上屏，等待其关闭回调
 * - `false` — 上屏失败，编排层会清槽位并继续 drain
 *
 * 决策规则：
 * - 支付始终优先订阅；订阅只在无支付请求时才上屏
 * - 支付弹窗关闭后：清支付槽，订阅作为后备 drain 上来
 * - 支付弹窗以 action == 1 关闭时：支付+订阅一起清
 * - 同类请求幂等：已 active/已 pending 的 request 再来丢弃
 *
 * 非线程安全：drain 嵌套 drain 依赖单线程顺序执行。
 */
class DialogCoordinator {

    /** 当前活跃的弹窗类型。同一时刻至多一个。 */
    enum class ActiveDialog { NONE, PAY, SUBSCRIBE }

    /**
     * This field is public and writable, and writes to it do not call drain; any value other than
     * NONE blocks drain until a dismiss callback or release resets it.
     */
    var activeDialog: ActiveDialog = ActiveDialog.NONE

    // ===== 支付槽：需要 delay + presenter =====
    private var payRequested = false
    /**
     * Only the delayed runnable sets this; payRequested without payReady means the delay is still
     * running.
     */
    private var payReady = false
    private var payRunnable: Runnable? = null
    private var anchorView: View? = null
    private var payPresenter: ((onDismiss: (Int) -> Unit) -> Boolean)? = null

    // ===== 订阅槽：纯 presenter（无 delay） =====
    private var subscribeRequested = false
    private var subscribePresenter: ((onDismiss: (Int) -> Unit) -> Boolean)? = null

    /**
     * 请求显示支付弹窗，`delayMillis` 后由 [drain] 决定是否上屏。
     * 幂等：若已有支付请求 pending 或 active，内部丢弃。
     */
    fun requestPay(
        anchor: View,
        delayMillis: Long,
        presenter: (onDismiss: (Int) -> Unit) -> Boolean
    ) {
        // payRequested stays true while the pay dialog is shown, so a second requestPay made
        // during display is also dropped, along with its delay and presenter.
        if (payRequested) return  // 幂等：已挂起，保持首个请求的 delay + presenter
        payRequested = true
        payPresenter = presenter
        anchorView = anchor
        val runnable = Runnable { onPayDelayElapsed() }
        // drain is not called here, even for a zero delay, so the pay dialog can appear only after
        // the runnable runs from the view's message queue.
        anchor.postDelayed(runnable, delayMillis)
        payRunnable = runnable
    }

    /**
     * 请求显示订阅弹窗。无延迟；由 [drain] 按优先级决定是否上屏。
     * 幂等：已有订阅请求 pending 或 [activeDialog] == SUBSCRIBE 时丢弃。
     */
    fun requestSubscribe(presenter: (onDismiss: (Int) -> Unit) -> Boolean) {
        if (subscribeRequested || activeDialog == ActiveDialog.SUBSCRIBE) return  // 幂等
        subscribeRequested = true
        subscribePresenter = presenter
        drain()
    }

    /** 是否存在活跃弹窗或挂起的请求。 */
    fun hasPendingOrActiveDialog(): Boolean =
        activeDialog != ActiveDialog.NONE || payRequested || subscribeRequested

    /**
     * 撤销挂起的支付 runnable，清空所有槽位并回撤 active 状态（不在此显式 dismiss 弹窗）。
     */
    fun release() {
        val runnable = payRunnable
        if (runnable != null) {
            anchorView?.removeCallbacks(runnable)
        }
        payRunnable = null
        anchorView = null
        payPresenter = null
        subscribePresenter = null
        payRequested = false
        payReady = false
        subscribeRequested = false
        activeDialog = ActiveDialog.NONE
    }

    private fun onPayDelayElapsed() {
        payReady = true
        drain()
    }

    /**
     * 按优先级尝试 drain pending 弹窗。
     * 若 presenter 返回 false，则清该槽位后继续 drain。
     */
    private fun drain() {
        if (activeDialog != ActiveDialog.NONE) return

        // A pay request still inside its delay also holds back a pending subscribe request. For
        // example, requestPay with 500 ms followed by requestSubscribe shows nothing until the 500
        // ms pass. Pay is then shown first, and subscribe only after pay is dismissed or fails.
        if (payRequested) {
            if (!payReady) return  // delay 未到，等 runnable
            // Setting PAY before calling the presenter lets a dismiss callback fired synchronously
            // inside the presenter pass its guard. It also makes any reentrant drain, such as a
            // requestSubscribe from the presenter, return without showing a second dialog.
            activeDialog = ActiveDialog.PAY
            val presenter = payPresenter
            if (presenter == null) {
                // 理论不可达（requestPay 同步设置 presenter），防御性清槽
                cancelPayRequest()
                activeDialog = ActiveDialog.NONE
                drain()
                return
            }
            val ok = presenter(::onPayDismissed)
            if (!ok) {
                // 上屏失败，清该槽位，让订阅（若有）有机会上屏
                cancelPayRequest()
                activeDialog = ActiveDialog.NONE
                drain()
            }
            return
        }

        if (subscribeRequested) {
            activeDialog = ActiveDialog.SUBSCRIBE
            val presenter = subscribePresenter
            if (presenter == null) {
                clearSubscribeRequest()
                activeDialog = ActiveDialog.NONE
                return
            }
            val ok = presenter(::onSubscribeDismissed)
            if (!ok) {
                clearSubscribeRequest()
                activeDialog = ActiveDialog.NONE
                drain()
            }
        }
    }

    private fun onPayDismissed(action: Int) {
        // Late or repeated callbacks are ignored once activeDialog is no longer PAY, for example
        // after release.
        if (activeDialog != ActiveDialog.PAY) return
        cancelPayRequest()
        activeDialog = ActiveDialog.NONE
        if (action == 1) {
            // action 为 1 时订阅请求一并清除
            clearSubscribeRequest()
        }
        // With any action other than 1, a pending subscribe request is shown next.
        drain()
    }

    private fun onSubscribeDismissed(action: Int) {
        if (activeDialog != ActiveDialog.SUBSCRIBE) return
        clearSubscribeRequest()
        activeDialog = ActiveDialog.NONE
        drain()
    }

    private fun cancelPayRequest() {
        val runnable = payRunnable
        if (runnable != null) {
            anchorView?.removeCallbacks(runnable)
        }
        payRunnable = null
        anchorView = null
        payPresenter = null
        payRequested = false
        payReady = false
    }

    private fun clearSubscribeRequest() {
        subscribePresenter = null
        subscribeRequested = false
    }
}
