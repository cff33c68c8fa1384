/*
 * Checks SubscribeActivity reached through the /subscribe deep link, under Robolectric with the
 * local server from ServerRule. openSubscribePage waits until the product list has items. The
 * tests cover the served products and pay modes, an order placed while the agreement is ticked,
 * the AgreementDialog when it is unticked, and the detainment offer on the first close. They also
 * check that a later close finishes the page.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import android.view.View
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.dialog.AgreementDialog
import com.vellalix.hepaikbdjp.dialog.DetainmentDialog
import com.vellalix.hepaikbdjp.dialog.SubscribeRetryDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The VIP subscribe page, reached by the deep link /subscribe through the app's start. */
@RunWith(RobolectricTestRunner::class)
class SubscribePageTest {
    /**
     * The getter reads run.server on every use.
     */
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    private fun openSubscribePage(): SubscribeActivity {
        AppRun.startToMain("/subscribe")
        val page = AppRun.launch(checkNotNull(AppRun.takeStarted(SubscribeActivity::class.java))) as SubscribeActivity
        val cards = page.findViewById<RecyclerView>(R.id.recycler_view_buy_option)
        assertTrue(AppRun.idleUntil { (cards.adapter?.itemCount ?: 0) > 0 })
        return page
    }

    @Test
    fun productsFromServerThenPayLeavesUserUnpaid() {
        val page = openSubscribePage()
        val texts = AppRun.texts(page)
        // The three membership periods and both pay modes must be shown, which needs the served
        // products to have loaded.
        assertTrue(texts.containsAll(listOf("月度会员", "季度会员", "年度会员", "微信支付", "支付宝支付")))
        // The config ticks the agreement for a new user, so paying goes straight to the order.
        AppRun.click(page.findViewById<View>(R.id.tv_vip_action))
        // Exactly one order is placed. The toast reports that the payment app is not installed,
        // and the user stays non-VIP.
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is SubscribeRetryDialog })
        assertEquals(1, server.orderIds().size)
        assertEquals("支付失败，微信未安装", ShadowToast.getTextOfLatestToast())
        assertFalse(UserConfigManager.isVip())
    }

    @Test
    fun unTickedAgreementAsksFirstAndPaysOnlyAfterConsent() {
        val page = openSubscribePage()
        // The box starts ticked from the config, so this tap unticks it.
        AppRun.click(page.findViewById<View>(R.id.view_agree))
        AppRun.click(page.findViewById<View>(R.id.tv_vip_action))
        val dialog = AppRun.topDialog(page)
        assertTrue(dialog is AgreementDialog)
        // Half a second passes with the AgreementDialog open, and no order may be placed in that
        // time.
        AppRun.idleUntil(500) { false }
        assertTrue(server.orderIds().isEmpty())
        AppRun.click(dialog!!.requireView().findViewById(R.id.tv_ok))
        // tv_ok gives consent, and the single order follows.
        assertTrue(AppRun.idleUntil { server.orderIds().size == 1 })
        // The consent is kept for the next visit.
        assertTrue(UserConfigManager.checkAgreementSubscribe())
    }

    @Test
    fun exitDetainmentOnceThenPaysItsOfferUnpaid() {
        val page = openSubscribePage()
        AppRun.click(page.findViewById<View>(R.id.iv_close))
        // The server's detainment offer: 14.9 instead of 29.9.
        val detainment = AppRun.topDialog(page) as DetainmentDialog
        assertFalse(page.isFinishing)
        val texts = AppRun.texts(detainment.requireView())
        // 14.9 against 29.9 leaves 15 off, shown as ¥15 under the discount label. The texts go
        // into the failure message so a mismatch shows what was found.
        assertTrue(texts.toString(), texts.containsAll(listOf("¥14.9", "立减\n¥15")))
        AppRun.click(detainment.requireView().findViewById(R.id.iv_btn))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is SubscribeRetryDialog })
        // The order is for the detainment product, not for the product selected on the page.
        assertEquals("vip_month_detain", server.orderProduct(server.orderIds().single()))
        assertFalse(UserConfigManager.isVip())
        // Shown once: the next exit finishes the page.
        AppRun.click(AppRun.topDialog(page)!!.requireView().findViewById(R.id.iv_close))
        // The page's second close shows no detainment, so the page finishes and the closed flag is
        // stored.
        AppRun.click(page.findViewById<View>(R.id.iv_close))
        assertTrue(page.isFinishing)
        assertTrue(UserConfigManager.detainmentDialogClose)
    }

    @Test
    fun closingTheDetainmentFinishesThePage() {
        val page = openSubscribePage()
        AppRun.click(page.findViewById<View>(R.id.iv_close))
        // fl_close on the detainment finishes the page without placing any order.
        AppRun.click(AppRun.topDialog(page)!!.requireView().findViewById(R.id.fl_close))
        assertTrue(page.isFinishing)
        assertTrue(server.orderIds().isEmpty())
    }
}
