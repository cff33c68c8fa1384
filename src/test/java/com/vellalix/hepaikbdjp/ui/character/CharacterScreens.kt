package com.vellalix.hepaikbdjp.ui.character

import android.os.Looper
import android.view.View
import androidx.core.app.MainTabActivity
import androidx.core.app.datasupply.LoginHelper
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.model.CharacterItem
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the persona screens' tests share: the market tab as a user opens it, rows of a persona list, the server's keyboards. */
internal object CharacterScreens {
    /** Idles the main looper, letting its clock run (layout frames, delayed posts), until [done]. */
    fun settle(done: () -> Boolean): Boolean = AppRun.idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /** From the launcher to the persona market tab, its categories loaded from the server. */
    fun openMarket(): Pair<MainTabActivity, CharacterFragment> {
        val main = AppRun.startToMain()
        // The tab's text sits in the view that takes the tap.
        var tab: View = AppRun.findText(main.window.decorView, "人设市场")!!
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        AppRun.click(tab)
        val market = main.supportFragmentManager.fragments.filterIsInstance<CharacterFragment>().single()
        check(settle { market.categoryNames().isNotEmpty() && page(market, 0)?.view?.isShown == true }) {
            "market: ${market.categoryNames()} pages ${market.childFragmentManager.fragments} shown ${market.view?.isShown} ${AppRun.texts(main)}"
        }
        return main to market
    }

    fun page(market: CharacterFragment, index: Int): CharacterPageFragment? =
        market.childFragmentManager.fragments.filterIsInstance<CharacterPageFragment>()
            .firstOrNull { it.arguments?.getInt("key_index") == index && it.view != null }

    /** The row view of persona [id] in [rv], laid out, a while after any earlier tap. */
    @Suppress("UNCHECKED_CAST")
    fun row(rv: RecyclerView, id: Int): View {
        val pos = (rv.adapter as BaseQuickAdapter<CharacterItem, *>).data.indexOfFirst { it.id == id }
        check(pos >= 0) { "persona $id not listed" }
        rv.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The user's keyboards as the server now gives them. */
    fun serverKeyboardIds(): List<Int> {
        var code = -1
        LoginHelper.getKeyboardInfo { code = it }
        AppRun.idleUntil { code != -1 }
        return UserConfigManager.keyboardInfoList.orEmpty().map { it.id }
    }
}
