/*
 * Opens the keyboard sort dialog from the home tab's manage button and checks its ten-keyboard
 * list against the server. One test drags and deletes, saves to the server and checks the home
 * list. The other hits the nine-keyboard floor and uses the market button, leaving the changes
 * unsaved.
 */
package com.vellalix.hepaikbdjp.ui.mykeyboard

import android.os.Looper
import androidx.core.app.MainTabActivity
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.tabChangeLiveData
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.adapter.DraggablePersonalSettingAdapter
import com.vellalix.hepaikbdjp.adapter.EmojiAvatarAdapter
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.serverKeyboardIds
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.settle
import com.vellalix.hepaikbdjp.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyKeyboardSortTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    /** From the launcher, the home tab's "管理键盘" opens the sort dialog with the user's keyboards. */
    private fun openSort(): Pair<MainTabActivity, MyKeyboardSortDialog> {
        val main = AppRun.startToMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        AppRun.click(home.requireView().findViewById(R.id.tv_manager_keyboard))
        val dialog = AppRun.topDialog(main) as MyKeyboardSortDialog
        // The dialog is ready once its list holds ten keyboards; both tests count from that.
        assertTrue(settle { recycler(dialog).adapter?.itemCount == 10 })
        return main to dialog
    }

    private fun recycler(dialog: MyKeyboardSortDialog) = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    private fun deleteFirst(dialog: MyKeyboardSortDialog) {
        // A second of idling before each tap keeps consecutive deletions a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.click(recycler(dialog).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_cut))
    }

    @Test
    fun dragDeleteAndSaveReorderTheUsersKeyboards() {
        val (main, dialog) = openSort()
        val rv = recycler(dialog)
        val adapter = rv.adapter as DraggablePersonalSettingAdapter
        val before = adapter.data.map { it.id }
        // Drag the first keyboard onto the second, as the touch helper reports it.
        val first = rv.findViewHolderForAdapterPosition(0)!!
        // Start, move onto position 1 and end, the calls the touch helper makes, swap the first
        // two: ids a,b,c,... become b,a,c,....
        adapter.draggableModule.onItemDragStart(first)
        adapter.draggableModule.onItemDragMoving(first, rv.findViewHolderForAdapterPosition(1)!!)
        adapter.draggableModule.onItemDragEnd(first)
        settle { true }
        deleteFirst(dialog)
        // Deleting the new first item, b, leaves a,c,...: that is before[0] followed by before
        // from index 2.
        val expected = listOf(before[0]) + before.drop(2)
        assertEquals(expected, adapter.data.map { it.id })
        AppRun.click(dialog.requireView().findViewById(R.id.tv_save))
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "修改成功" })
        assertNull(AppRun.topDialog(main))
        assertEquals(expected, serverKeyboardIds())
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val homeList = home.requireView().findViewById<RecyclerView>(R.id.rv_keyboard).adapter as EmojiAvatarAdapter
        // The home list shows the first eight of the saved order.
        assertTrue(settle { homeList.data.map { it.id } == expected.take(8) })
    }

    @Test
    fun atLeastNineStayAndMarketButtonGoesToTheMarketTab() {
        val (main, dialog) = openSort()
        deleteFirst(dialog)
        deleteFirst(dialog)
        // From ten, the first delete leaves nine. The second is refused with this toast, and the
        // count stays 9.
        assertEquals("最低9个", ShadowToast.getTextOfLatestToast())
        assertEquals(9, recycler(dialog).adapter!!.itemCount)
        AppRun.click(dialog.requireView().findViewById(R.id.tv_to_market_of_edit))
        // The expected value is the position of tab 1 in mainTabs, so it holds whatever the tab
        // order.
        assertTrue(settle { tabChangeLiveData.value == UserConfigManager.mainTabs.indexOf(1) })
        assertNull(AppRun.topDialog(main))
        // Not saved: the server still holds all ten.
        assertEquals(10, serverKeyboardIds().size)
    }
}
