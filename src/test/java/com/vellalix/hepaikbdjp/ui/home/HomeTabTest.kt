/*
 * Checks the main screen's home tab against the test server from ServerRule. It covers adding
 * personas from the rank list, refusing duplicate or members-only adds, the newbie banner's
 * entries, and the unpaid-order banner with its countdown. rankList waits for rows, and tapAdd
 * scrolls to a persona's row and taps it. serverKeyboardIds fetches the keyboard list again, so
 * assertions see what the server holds as well as the app's list. homeWithUnpaidOrder creates an
 * unpaid order with a direct prepay request between two starts of the main screen.
 */
package com.vellalix.hepaikbdjp.ui.home

import android.os.Looper
import android.view.View
import androidx.core.app.MainTabActivity
import androidx.core.app.datasupply.LoginHelper
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.network.HttpClient
import com.airbnb.network.NetworkException
import com.airbnb.network.ResponseCallback
import com.google.gson.JsonObject
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.MMKVUtil
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens
import com.vellalix.hepaikbdjp.adapter.AudienceAvatarAdapter
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.vellalix.hepaikbdjp.ui.tutorials.TutorialsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    /**
     * single() throws if there is no HomeFragment or more than one.
     */
    private fun home(main: MainTabActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    private fun rankList(main: MainTabActivity): RecyclerView {
        val rv = home(main).requireView().findViewById<RecyclerView>(R.id.today_reply_list)
        // A null adapter counts as zero rows. The list is returned only once the server's rank
        // data has filled it.
        assertTrue(AppRun.idleUntil { (rv.adapter?.itemCount ?: 0) > 0 })
        return rv
    }

    /** Taps the add button of the rank row holding persona [id], a while after any earlier tap. */
    private fun tapAdd(rv: RecyclerView, id: Int) {
        // The persona's position in the adapter data, which is -1 when the id is absent.
        val pos = (rv.adapter as AudienceAvatarAdapter).data.indexOfFirst { it.id == id }
        rv.scrollToPosition(pos)
        // One second of fake time lays the scrolled row out, so its view holder exists. It also
        // spaces consecutive taps a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.click(rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.tv_action))
    }

    private fun serverKeyboardIds(): List<Int> {
        // -1 means the callback has not answered yet. The callback overwrites it with the code it
        // receives, which ends the wait.
        var code = -1
        LoginHelper.getKeyboardInfo { code = it }
        AppRun.idleUntil { code != -1 }
        // The list is read after the answer. orEmpty() turns a null list into an empty one.
        return UserConfigManager.keyboardInfoList.orEmpty().map { it.id }
    }

    @Test
    fun rankRowAddsPersonaToTheUsersKeyboards() {
        val main = AppRun.startToMain()
        val rv = rankList(main)
        // Persona 112 is not on the user's keyboards at the start.
        assertFalse(112 in UserConfigManager.keyboardInfoList.orEmpty().map { it.id })
        tapAdd(rv, 112)
        assertTrue(AppRun.idleUntil { 112 in UserConfigManager.keyboardInfoList.orEmpty().map { it.id } })
        val pos = (rv.adapter as AudienceAvatarAdapter).data.indexOfFirst { it.id == 112 }
        assertTrue(AppRun.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The row shows a check mark once the add is done. The safe calls yield false while
            // the row is not bound.
            rv.findViewHolderForAdapterPosition(pos)?.itemView?.let { AppRun.texts(it) }?.contains("✓") == true
        })
        // The server also holds the persona, beyond the app's own list.
        assertTrue(112 in serverKeyboardIds())
    }

    @Test
    fun addedTwiceOrLockedPersonaIsNotSentToTheServer() {
        val main = AppRun.startToMain()
        val rv = rankList(main)
        // Already on the keyboard (a default one): refused in the app.
        tapAdd(rv, 110)
        assertEquals("已添加到我的键盘，请勿重复操作，若要移除可在我的键盘页面操作", ShadowToast.getTextOfLatestToast())
        // Members only, and the user is not a member: the subscribe page instead of an add.
        tapAdd(rv, 106)
        assertEquals("ct_item_add", AppRun.takeStarted(SubscribeActivity::class.java)?.getStringExtra(SubscribeActivity.TRACE_TYPE))
        // Each call here fetches the list again from the server. The count stays at 10, and 106 is
        // not among them.
        assertEquals(10, serverKeyboardIds().size)
        assertFalse(106 in serverKeyboardIds())
    }

    @Test
    fun nonVipOffersAndEntriesLeadWhereTheCodeSendsThem() {
        val main = AppRun.startToMain()
        val view = home(main).requireView()
        // The wait's result is not asserted. The checks that follow fail if the banner never
        // shows.
        AppRun.idleUntil { view.findViewById<View>(R.id.in_newbie_welfare).isShown }
        // No unpaid order: the newbie welfare banner (from the server's home data) and the promotion float.
        assertTrue(AppRun.texts(view).contains("新人专享福利"))
        assertFalse(view.findViewById<View>(R.id.cl_unpaid).isShown)
        assertFalse(view.findViewById<View>(R.id.iv_mentor_banner).isShown)
        AppRun.click(view.findViewById(R.id.tv_newbie_welfare))
        assertEquals("首页底部banner进订阅", AppRun.takeStarted(SubscribeActivity::class.java)?.getStringExtra(SubscribeActivity.TRACE_TYPE))
        AppRun.click(view.findViewById(R.id.rl_look_tutorial))
        assertNotNull(AppRun.takeStarted(TutorialsActivity::class.java))
    }

    /** The user started paying the newbie offer and left it unpaid; home shows its banner. */
    private fun homeWithUnpaidOrder(): View {
        // The first main screen is started and finished before the request. The home checked later
        // then comes from a new start that can see the order.
        AppRun.startToMain().finish()
        var prepay: String? = null
        val body = JsonUtils.getCommonParamJSONObject().put("product_id", "vip_newbie").put("pay_type", 3)
        HttpClient.post("https://api.example/keyboard/android/prepay").upJson(body.toString())
            .execute(object : ResponseCallback<JsonObject>() {
                override fun onSuccess(bean: JsonObject?) { prepay = bean?.get("prepay_id")?.asString }
                // An error sets an empty string, so the wait ends and the isNotEmpty check fails.
                override fun onError(e: NetworkException) { prepay = "" }
            })
        // Only a non-empty prepay_id from the server passes.
        assertTrue(AppRun.idleUntil { prepay != null } && prepay!!.isNotEmpty())
        val main = AppRun.startToMain()
        val view = home(main).requireView()
        assertTrue(AppRun.idleUntil { view.findViewById<View>(R.id.cl_unpaid).isShown })
        return view
    }

    @Test
    fun unpaidOrderShowsTheCountdownBanner() {
        val view = homeWithUnpaidOrder()
        // The banner shows the offer's discount text.
        assertTrue(AppRun.texts(view).contains("立减13.3元"))
        assertFalse(view.findViewById<View>(R.id.in_newbie_welfare).isShown)
        AppRun.click(view.findViewById(R.id.cl_unpaid))
        assertEquals("首页_待支付_dialog", AppRun.takeStarted(SubscribeActivity::class.java)?.getStringExtra(SubscribeActivity.TRACE_TYPE))
    }

    @Test
    fun unpaidCountdownExpiresAlsoWhenItsLastTickComesLate() {
        val view = homeWithUnpaidOrder()
        // The 900 s countdown ticks every 100 ms; its last tick comes 250 ms before the end.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(899))
        shadowOf(Looper.getMainLooper()).idle()
        // The Pair's first value is the remaining time in ms. Converting through Number accepts
        // whichever numeric type was stored.
        val left = (MMKVUtil.getInformation("key_unpaid_countdown", null as Pair<*, *>?)!!.first as Number).toLong()
        // The clock stops 250 ms before the end. At that point the last tick runs.
        ShadowSystemClock.advanceBy(Duration.ofMillis(left - 250))
        shadowOf(Looper.getMainLooper()).idle()
        // The main thread is busy past the end, so the timer finishes without a tick under 100 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        // Running the looper 150 ms past the end lets the timer finish. The banner hides, and the
        // welfare banner returns.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.findViewById<View>(R.id.cl_unpaid).isShown)
        assertTrue(view.findViewById<View>(R.id.in_newbie_welfare).isShown)
        // A first value of -1 marks the stored countdown as ended.
        assertEquals(-1L, MMKVUtil.getInformation("key_unpaid_countdown", null as Pair<*, *>?)!!.first)
    }
}
