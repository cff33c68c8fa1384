package com.vellalix.hepaikbdjp.ui.subscribe

import android.view.View
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.dialog.SubscribeRetryDialog
import com.vellalix.hepaikbdjp.ui.guide.ExperienceGuideActivity
import localserver.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J25: the membership activity page MainTabActivity opens at a cold start (config switch on). */
@RunWith(RobolectricTestRunner::class)
class J25Test {
    private lateinit var server: ReplacementServer

    @Before fun setUp() {
        server = AppRun.startServer()
    }
    @After fun tearDown() = AppRun.stopServer(server)

    private fun openActivityPage(): SubscribeDetailActivity {
        AppRun.startToMain()
        val page = AppRun.launch(checkNotNull(AppRun.takeStarted(SubscribeDetailActivity::class.java))) as SubscribeDetailActivity
        val cards = page.findViewById<RecyclerView>(R.id.recycler_view_buy_option)
        assertTrue(AppRun.idleUntil { (cards.adapter?.itemCount ?: 0) > 0 })
        return page
    }

    @Test
    fun coldStartPageShowsTwoProductsAndBenefitsAndPaysUnpaid() {
        val page = openActivityPage()
        assertEquals(2, page.findViewById<RecyclerView>(R.id.recycler_view_buy_option).adapter!!.itemCount)
        assertTrue(AppRun.texts(page).containsAll(listOf("无限次回复", "全部人设", "会员权益")))
        AppRun.click(page.findViewById<View>(R.id.fl_unlock_btn))
        assertTrue(AppRun.idleUntil { AppRun.topDialog(page) is SubscribeRetryDialog })
        assertEquals(1, server.orderIds().size)
        assertFalse(UserConfigManager.isVip())
    }

    @Test
    fun closingWithoutDetainmentGoesToTheExperiencePage() {
        val page = openActivityPage()
        AppRun.click(page.findViewById<View>(R.id.tv_close))
        assertTrue(page.isFinishing)
        assertNotNull(AppRun.takeStarted(ExperienceGuideActivity::class.java))
        assertTrue(UserConfigManager.satisfyExperienceFlow)
    }
}
