/*
 * Tests the persona search screen, reached from the market's search bar. The openSearch helper
 * launches the screen and waits for the hot words from the server. The results helper reads the
 * result names from the result fragment's adapter data. The tests then search by typed text, by a
 * tapped hot word, with blank text and with an unknown name. One test recreates the activity
 * first, to check that a restored screen keeps a single result fragment that searches still fill.
 */
package com.vellalix.hepaikbdjp.ui.character

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.adapter.PersonaAdapter
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.openMarket
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.row
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.serverKeyboardIds
import com.vellalix.hepaikbdjp.ui.character.CharacterScreens.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CharacterSearchTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    /**
     * Starts from the market tab, because the search screen is opened only by clicking its search
     * container there. Waits for "总裁" as a sign that the hot words have loaded.
     */
    private fun openSearch(): CharacterSearchActivity {
        val (_, market) = openMarket()
        AppRun.click(market.requireView().findViewById(R.id.ll_search_container))
        val search = AppRun.launch(AppRun.takeStarted(CharacterSearchActivity::class.java)!!) as CharacterSearchActivity
        assertTrue(settle { AppRun.texts(search).contains("总裁") })
        return search
    }

    /**
     * Reads names from the adapter's data rather than its child views, so rows that are not laid
     * out are counted as well.
     */
    private fun results(search: CharacterSearchActivity): List<String?> =
        (search.resultFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as PersonaAdapter).data.map { it.name }

    @Test
    fun typedNameFindsPersonaToAdd() {
        val search = openSearch()
        search.findViewById<EditText>(R.id.et_search).setText("深情")
        AppRun.click(search.findViewById(R.id.iv_search_submit))
        // Both the result container must be shown and the results must be exactly one persona, so
        // a stale or partial list fails.
        assertTrue(settle { search.findViewById<View>(R.id.fl_search_result_container).isShown && results(search) == listOf("深情告白") })
        val rv = search.resultFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.click(row(rv, 112).findViewById(R.id.tv_status))
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "添加成功" })
        assertTrue(112 in serverKeyboardIds())
    }

    @Test
    fun recreatedPageKeepsOneResultListAndSearches() {
        // A rotation: the restored result list is the one searches fill.
        val search = AppRun.controller(openSearch()).recreate().get() as CharacterSearchActivity
        // Exactly one SearchResultFragment after the restore means the screen did not add a second
        // fragment on top of the restored one.
        assertEquals(1, search.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().size)
        search.findViewById<EditText>(R.id.et_search).setText("深情")
        AppRun.click(search.findViewById(R.id.iv_search_submit))
        assertTrue(settle { search.findViewById<View>(R.id.fl_search_result_container).isShown && results(search) == listOf("深情告白") })
    }

    @Test
    fun hotWordSearchesAndBlankOrUnknownNamesFindNothing() {
        val search = openSearch()
        // Hot words and the hot rank from the server.
        assertTrue(AppRun.texts(search).containsAll(listOf("温柔", "幽默", "总裁")))
        assertEquals(3, search.hotAdapter.data.size)
        val hot = search.findViewById<RecyclerView>(R.id.rv_hot)
        // The hot list's first row must be shown, have height and have a visible rect on screen,
        // so the row is really laid out and not only bound.
        assertTrue(settle { hot.childCount > 0 && hot.getChildAt(0).run { isShown && height > 0 && getGlobalVisibleRect(Rect()) } })
        // A blank search is dropped before any request.
        search.findViewById<EditText>(R.id.et_search).setText("   ")
        AppRun.click(search.findViewById(R.id.iv_search_submit))
        // Whitespace-only text leaves the screen out of search mode, which means no search ran.
        assertFalse(search.inSearchMode)
        // A tapped hot word is searched.
        AppRun.clickText(search.window.decorView, "总裁")
        assertTrue(settle { search.findViewById<View>(R.id.fl_search_result_container).isShown && results(search) == listOf("霸道总裁") })
        // A name no persona has: the empty hint.
        search.findViewById<EditText>(R.id.et_search).setText("无此人")
        AppRun.click(search.findViewById(R.id.iv_search_submit))
        // The empty hint takes the place of the results, which is why the result container is
        // checked as hidden.
        assertTrue(settle { AppRun.texts(search).contains("暂无相关人设") })
        assertFalse(search.findViewById<View>(R.id.fl_search_result_container).isShown)
    }
}
