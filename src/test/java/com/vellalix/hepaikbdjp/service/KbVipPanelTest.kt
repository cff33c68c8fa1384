package com.vellalix.hepaikbdjp.service

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.service.ImeRun.press
import com.vellalix.hepaikbdjp.service.model.AiReplyCache
import com.vellalix.hepaikbdjp.service.view.VipDetainmentPanelView
import com.vellalix.hepaikbdjp.service.view.KbVipView
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.vellalix.hepaikbdjp.dialog.SubscribeRetryDialog
import localserver.markOrderPaid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The VIP unlock panel over a locked reply (written into the field only once the user is VIP), and the detainment panel that closing it offers. */
@RunWith(RobolectricTestRunner::class)
class KbVipPanelTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    /** A non-VIP user's free paste-replies run out; the next one is locked and the panel shows. */
    private fun lockedReply(): Pair<ImeRun.Ime, KbVipView> {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("chat", "周末一起去看电影吗"))
        ImeRun.idle()
        val list = ime.view<RecyclerView>(R.id.rv_reply)
        repeat(4) {
            ime.service.cleanEdit()
            press(list, list.getChildAt(0))
            AppRun.idleUntil { ime.chat.field.text.isNotEmpty() || ImeRun.find(ImeRun.window(ime)) { it is KbVipView }.isNotEmpty() }
        }
        return ime to ImeRun.find(ImeRun.window(ime)) { it is KbVipView }.single() as KbVipView
    }

    @Test
    fun lockedReplyIsWrittenOnceTheUserIsVip() {
        val (ime, panel) = lockedReply()
        val locked = checkNotNull(AiReplyCache.peek()).fullReply
        // The card shows a preview of the locked reply, and the prices.
        assertEquals(AiReplyCache.previewReply(), panel.findViewById<TextView>(R.id.tv_reply_preview).text.toString())
        assertTrue(AppRun.idleUntil { (panel.findViewById<RecyclerView>(R.id.recycler_view_buy_option).adapter?.itemCount ?: 0) > 0 })

        AppRun.click(panel.findViewById<View>(R.id.fl_imm_unlock))
        ImeRun.idle()
        val subscribe = Robolectric.buildActivity(SubscribeActivity::class.java,
            checkNotNull(AppRun.takeStarted(SubscribeActivity::class.java))).setup()
        val cards = subscribe.get().findViewById<RecyclerView>(R.id.recycler_view_buy_option)
        assertTrue(AppRun.idleUntil { (cards.adapter?.itemCount ?: 0) > 0 })
        AppRun.click(subscribe.get().findViewById<View>(R.id.tv_vip_action))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(subscribe.get()) is SubscribeRetryDialog })
        // Unpaid: back in the chat app the reply stays locked.
        ImeRun.reshow(ime)
        assertEquals("", ime.chat.field.text.toString())
        assertNotNull(AiReplyCache.peek())

        // Paid (by the test, as the payment provider would); the user returns to the subscribe page.
        assertTrue(server.markOrderPaid(server.orderIds().last()))
        subscribe.pause().stop()
        Thread.sleep(1600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        subscribe.restart().resume()
        assertTrue(AppRun.idleUntil { UserConfigManager.isVip() })
        ImeRun.reshow(ime)
        assertTrue(AppRun.idleUntil { ime.chat.field.text.toString() == locked })
    }

    /** The VIP panel closed: the detainment panel with the keyboard offer from the home data. */
    private fun closeVipPanel(): Pair<ImeRun.Ime, VipDetainmentPanelView> {
        val (ime, vip) = lockedReply()
        AppRun.click(vip.findViewById<View>(R.id.iv_close))
        ImeRun.idle()
        return ime to ImeRun.find(ImeRun.window(ime)) { it is VipDetainmentPanelView }.single() as VipDetainmentPanelView
    }

    @Test
    fun unlockOrdersTheOfferOnTheSubscribePageAndLeavesTheUserUnpaid() {
        val (ime, panel) = closeVipPanel()
        // The offer's coupon and price, and its countdown running.
        assertEquals("17", panel.findViewById<TextView>(R.id.tv_coupon).text.toString())
        assertTrue(panel.findViewById<TextView>(R.id.tv_price).text.startsWith("12.9"))
        assertEquals("月会员折后价", panel.findViewById<TextView>(R.id.tv_discount_desc).text.toString())
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.countdown_container).visibility)
        val time = panel.findViewById<TextView>(R.id.ct_time)
        val shown = time.text.toString()
        ImeRun.idle(1500)
        assertNotEquals(shown, time.text.toString())

        // A double tap opens the subscribe page once.
        AppRun.click(panel.findViewById(R.id.fl_imm_unlock))
        AppRun.click(panel.findViewById(R.id.fl_imm_unlock))
        ImeRun.idle()
        assertEquals(1, AppRun.started().count { it.component?.className == SubscribeActivity::class.java.name })
        Robolectric.buildActivity(SubscribeActivity::class.java,
            checkNotNull(AppRun.takeStarted(SubscribeActivity::class.java))).setup()
        // The page orders the offer's product at once; unpaid, back in the chat app the reply stays locked.
        assertTrue(AppRun.idleUntil { server.orderIds().isNotEmpty() })
        assertEquals("vip_month_kb_detain", server.orderProduct(server.orderIds().single()))
        ImeRun.idle(3000)
        assertFalse(UserConfigManager.isVip())
        ImeRun.reshow(ime)
        assertEquals("", ime.chat.field.text.toString())
    }

    @Test
    fun closingTheDetainmentReturnsToTheKeyboard() {
        val (ime, panel) = closeVipPanel()
        AppRun.click(panel.findViewById(R.id.iv_close))
        ImeRun.idle()
        assertTrue(ImeRun.find(ImeRun.window(ime)) { it is VipDetainmentPanelView }.isEmpty())
        assertTrue(ime.service.mInputView.isAttachedToWindow)
    }
}
