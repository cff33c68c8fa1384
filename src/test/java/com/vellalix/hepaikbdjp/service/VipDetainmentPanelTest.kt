package com.vellalix.hepaikbdjp.service

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.service.ImeRun.press
import com.vellalix.hepaikbdjp.service.view.KbVipView
import com.vellalix.hepaikbdjp.service.view.VipDetainmentPanelView
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import localserver.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J38: closing the keyboard's VIP panel offers the detainment panel (the keyboard offer from the home data). */
@RunWith(RobolectricTestRunner::class)
class VipDetainmentPanelTest {
    private lateinit var server: ReplacementServer

    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() = AppRun.stopServer(server)

    /** A non-VIP user's free paste-replies run out; the VIP panel shows, and the user closes it. */
    private fun closeVipPanel(): Pair<ImeRun.Ime, VipDetainmentPanelView> {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("chat", "下班一起吃饭吗"))
        ImeRun.idle()
        val list = ime.view<RecyclerView>(R.id.rv_reply)
        fun vip() = ImeRun.find(ImeRun.window(ime)) { it is KbVipView }
        repeat(4) {
            ime.service.cleanEdit()
            press(list, list.getChildAt(0))
            AppRun.idleUntil { ime.chat.field.text.isNotEmpty() || vip().isNotEmpty() }
        }
        AppRun.click(vip().single().findViewById<View>(R.id.iv_close))
        ImeRun.idle()
        return ime to ImeRun.find(ImeRun.window(ime)) { it is VipDetainmentPanelView }.single() as VipDetainmentPanelView
    }

    @Test
    fun unlockOrdersTheOfferOnTheSubscribePageAndLeavesTheUserUnpaid() {
        val (ime, panel) = closeVipPanel()
        // The offer's coupon and price, and its countdown running.
        assertEquals("17", panel.findViewById<TextView>(R.id.tv_coupon).text.toString())
        assertTrue(panel.findViewById<TextView>(R.id.tv_price).text.startsWith("12.9"))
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
