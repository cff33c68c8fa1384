/*
 * Tests the persona rank screen, opened from the market's rank entrance. After the ranked data
 * loads, the top three personas fill the podium and the remaining nine fill the RecyclerView.
 * Adding persona 112 from the list must show the success toast and then appear in the server's
 * keyboard list. Persona 106 is members-only, so its add button starts SubscribeActivity with the
 * list trace type. The final check reads the isExist field of the adapter's data row for 112.
 */
package com.vellalix.hepaikbdjp.ui.character

import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.adapter.PersonalRankAdapter
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.openMarket
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.row
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.serverKeyboardIds
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.settle
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CharacterRankTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    @Test
    fun rankShowsPodiumAndListAndAdds() {
        val (_, market) = openMarket()
        AppRun.click(market.requireView().findViewById(R.id.ll_rank_entrance))
        // The click records only an intent, so the rank activity is launched here from the intent
        // that takeStarted consumed.
        val rank = AppRun.launch(AppRun.takeStarted(CharacterRankActivity::class.java)!!) as CharacterRankActivity
        val rv = rank.findViewById<RecyclerView>(R.id.rv_rank)
        // The rank loads from the server after the screen is created, so the test waits until the
        // adapter holds rows before it counts anything.
        assertTrue(settle { (rv.adapter?.itemCount ?: 0) > 0 })
        // Ranked by use on the server: the top three on the podium, the other nine in the list.
        assertEquals(3, rank.findViewById<android.view.ViewGroup>(R.id.ll_top).childCount)
        assertTrue(AppRun.texts(rank).containsAll(listOf("暖心学长", "幽默风趣", "元气少女")))
        // Twelve ranked personas split into three on the podium and nine here, so the adapter
        // counts only the list part.
        assertEquals(9, rv.adapter!!.itemCount)
        AppRun.click(row(rv, 112).findViewById(R.id.tv_status))
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "添加成功" })
        assertTrue(112 in serverKeyboardIds())
        // Members only: the subscribe page.
        AppRun.click(row(rv, 106).findViewById(R.id.tv_status))
        assertEquals("ct_item_add", AppRun.takeStarted(SubscribeActivity::class.java)?.getStringExtra(SubscribeActivity.TRACE_TYPE))
        assertTrue((rv.adapter as PersonalRankAdapter).data.first { it.id == 112 }.isExist == 0)
    }
}
