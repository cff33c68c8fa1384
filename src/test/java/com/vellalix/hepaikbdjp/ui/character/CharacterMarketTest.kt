/*
 * Tests the persona market tab through the CharacterScreens helpers, for adding a persona and for
 * refusing an add. The openMarket helper goes from launch to a loaded tab, page picks a category
 * page by index, and row scrolls a persona's row into view. After each add, serverKeyboardIds
 * fetches the user's keyboards again from the server.
 */
package com.vellalix.hepaikbdjp.ui.character

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.dialog.AddToKeyboardDialog
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.openMarket
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.page
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.row
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.serverKeyboardIds
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.settle
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Tests that a persona can be added from a category page, and that members-only or already-added
 * personas are refused in the list and in the card dialog.
 */
@RunWith(RobolectricTestRunner::class)
class CharacterMarketTest {
    @get:Rule val run = ServerRule()

    @Test
    fun categoryPageAddsPersonaToTheUsersKeyboards() {
        val (_, market) = openMarket()
        assertEquals(listOf("热门", "恋爱", "搞笑"), market.categoryNames())
        AppRun.clickText(market.requireView(), "恋爱")
        // Index 1 is the second category, the one just tapped; the page is created only after the
        // tap, so the test waits until it is shown.
        assertTrue(settle { page(market, 1)?.view?.isShown == true })
        val rv = page(market, 1)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.click(row(rv, 112).findViewById(R.id.tv_status))
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "添加成功" })
        // The keyboard list is fetched again from the server, so this confirms that the add was
        // stored there and not only shown in the list.
        assertTrue(112 in serverKeyboardIds())
    }

    @Test
    fun lockedAndAddedPersonasInListAndDialog() {
        val (main, market) = openMarket()
        val rv = page(market, 0)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Members only, non-VIP user: the subscribe page, nothing added.
        AppRun.click(row(rv, 106).findViewById(R.id.tv_status))
        assertEquals("您还不是会员，需要开通会员才可以添加到键盘使用", ShadowToast.getTextOfLatestToast())
        // takeStarted consumes the recorded intent, and the trace extra tells the list button
        // ("ct_item_add") apart from the dialog button ("ct_item_dialog_add") below.
        assertEquals("ct_item_add", AppRun.takeStarted(SubscribeActivity::class.java)?.getStringExtra(SubscribeActivity.TRACE_TYPE))
        // Its card dialog leads there too.
        AppRun.click(row(rv, 106))
        var dialog = AppRun.topDialog(main) as AddToKeyboardDialog
        assertTrue(AppRun.texts(dialog.requireView()).contains("「 霸道总裁 」"))
        AppRun.click(dialog.requireView().findViewById<View>(R.id.ll_add_to_keyboard))
        assertEquals("ct_item_dialog_add", AppRun.takeStarted(SubscribeActivity::class.java)?.getStringExtra(SubscribeActivity.TRACE_TYPE))
        // A default keyboard is already added: the dialog says so and adds nothing.
        AppRun.click(row(rv, 101))
        dialog = AppRun.topDialog(main) as AddToKeyboardDialog
        assertTrue(AppRun.texts(dialog.requireView()).contains("已添加"))
        AppRun.click(dialog.requireView().findViewById<View>(R.id.ll_add_to_keyboard))
        assertEquals("已添加到我的键盘，请勿重复操作", ShadowToast.getTextOfLatestToast())
        // Neither of the two paths for the members-only persona 106 added it on the server.
        assertFalse(106 in serverKeyboardIds())
    }
}
