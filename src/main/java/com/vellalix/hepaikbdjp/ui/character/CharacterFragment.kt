/*
 * Shows character categories as a tab strip over a ViewPager2, with one CharacterPageFragment per
 * category, built from a cached list or a view-model request. The fields groups, categoryNames and
 * pageFragments stay index-aligned, and updateCharacters either patches the existing pages in
 * place or rebuilds the adapter. Listeners for character changes, user updates, gender switches
 * and main-tab changes feed into updateCharacters or refreshData. An add-character guide is shown
 * on the current page only while this main tab is selected, and it is removed when the page or the
 * tab changes. The three registered listeners are removed in onDestroyView.
 */
package com.vellalix.hepaikbdjp.ui.character

import android.os.Bundle
import android.view.View
import androidx.core.app.datasupply.X2f306805a41cb8a07f176086
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.X58de66452360c0be4f9c8131
import androidx.core.app.datasupply.X6dd5ad20b18531a4358351d1
import androidx.core.app.datasupply.X6fa387bcd0fbc8ad33df0646
import androidx.core.app.datasupply.X9eacf432c11d0555cfcc33c8
import androidx.core.app.datasupply.genderChangeLiveData
import androidx.core.app.datasupply.isRefreshList
import androidx.core.app.datasupply.isRefreshPersonal
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.CategoryPagerBinding as FragmentCharacterBinding
import com.vellalix.hepaikbdjp.model.CategoryItem
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.ui.guide.AddCharacterGuide
import com.vellalix.hepaikbdjp.ui.character.CharacterSearchActivity as SearchActivity
import kotlin.math.abs

class CharacterFragment : BaseLazyFragment<FragmentCharacterBinding, CharacterViewModel>() {

    companion object {
        fun getInstance(): Fragment = CharacterFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_character

    /**
     * Holds the guide that is currently shown, or null; showGuideIfVisible checks for null so that
     * at most one guide exists at a time.
     */
    private var characterGuide: AddCharacterGuide? = null

    /**
     * Snapshot of the global VIP type; onResume compares it with the global value to decide
     * whether to reload.
     */
    private var vipType = 0
    /**
     * Index of the selected page; it is clamped when the pages are rebuilt and checked before a
     * posted guide is shown.
     */
    private var currentPosition = 0
    /**
     * Names from the last build, compared in order with new names to choose between patching and
     * rebuilding.
     */
    private val categoryNamesLazy = lazy { arrayListOf<String>() }
    private val pageFragments = ArrayList<Fragment>()
    private val groups: MutableList<CategoryItem> = mutableListOf()
    private var gender: String = ""
    private var isMainTabSelected = true

    private val characterChangeListener = object : X9eacf432c11d0555cfcc33c8 {
        override fun update(updateBean: CharacterItem?) {
            // A character can appear in several categories, so every matching id in every group
            // has its isExist updated. When nothing is loaded yet, the code falls back to a full
            // reload.
            if (groups.isNotEmpty() && updateBean != null) {
                for (item in groups) {
                    item.info?.let { infoItems ->
                        for (characterItem in infoItems) {
                            if (characterItem.id == updateBean.id) {
                                characterItem.isExist = updateBean.isExist
                            }
                        }
                    }
                }
                // A copy is passed because updateCharacters clears groups before addAll; passing
                // groups itself would leave it empty. The names are unchanged, so the pages are
                // patched rather than rebuilt.
                updateCharacters(groups.toMutableList())
            } else {
                isRefreshList = false
                refreshData()
            }
        }
    }

    private val userUpdateListener = object : X58de66452360c0be4f9c8131 {
        override fun update() {
            loadPersonalInfo()
        }
    }

    private val mainTabChangeListener = object : X6fa387bcd0fbc8ad33df0646 {
        override fun onChange(position: Int) {
            // The tab counts as selected when position equals the index of 1 in mainTabs; if 1 is
            // absent, indexOf returns -1 and no valid position matches.
            isMainTabSelected = position == X3288217f77c83b70f2b9ba76.mainTabs.indexOf(1)
            if (isMainTabSelected) {
                // Runs a reload that was flagged while this tab was hidden, then clears the flag
                // so it runs only once.
                if (isRefreshList) {
                    isRefreshList = false
                    refreshData()
                }
                tryShowFeaturedGuide()
            } else {
                characterGuide?.remove()
                characterGuide = null
            }
        }
    }

    /**
     * Called when the empty view is clicked
     */
    private fun onEmptyRetry() {
        loadPersonalInfo()
    }

    /**
     * Category tab selected — animate ViewPager, but skip smooth scrolling for
     * large jumps (e.g. tab 1 → tab 5) to avoid passing through every page
     */
    private fun scrollToPage(position: Int) {
        // currentPosition still holds the old page here, because onPageSelected has not run yet.
        // For example, going from 1 to 2 animates, while going from 1 to 5 jumps.
        mDataBinding.viewPage.setCurrentItem(position, abs(currentPosition - position) <= 1)
    }

    /**
     * Handles the result of the personal-settings request
     */
    private fun onPersonalInfoLoaded(list: List<CategoryItem>?) {
        mDataBinding.emptyView.dismissLoading()
        // The hint is set before the result is checked, so an empty result leaves the empty view
        // showing it.
        mDataBinding.emptyView.setNoDataHint("加载失败")
        if (!list.isNullOrEmpty()) {
            mDataBinding.emptyView.visibility = View.GONE
            updateCharacters(list)
        } else if (requireActivity() is CharacterActivity) {
            requireActivity().finish()
        }
    }

    /**
     * Show the add-character guide on [targetView] if the page is still on tab [position]
     */
    private fun showGuideIfVisible(targetView: View, position: Int) {
        // This runs later through post, so every condition is checked again: the view must still
        // be shown and the page must not have changed since posting.
        if (isAdded && isMainTabSelected && targetView.isShown && currentPosition == position && characterGuide == null) {
            characterGuide = AddCharacterGuide(requireActivity(), targetView, 0).also {
                it.showAddCharacterGuide()
            }
        }
    }

    /**
     * Rank entrance clicked
     */
    private fun onRankClick(view: View) {
        // A true result from checkAntiShake for this view id drops the click.
        if (checkAntiShake(view.id)) return
        openRankPage()
    }

    /**
     * Search entrance clicked
     */
    private fun onSearchClick(view: View) {
        if (checkAntiShake(view.id)) return
        SearchActivity.start(view.context)
    }

    /**
     * Request the personal setting info and render the result
     */
    private fun loadPersonalInfo() {
        if (!isAdded || context == null) return
        // The observer is bound to the view lifecycle, so results that arrive after onDestroyView
        // are not delivered.
        mViewModel.getPersonalSettingInfo().observe(viewLifecycleOwner) { list ->
            onPersonalInfoLoaded(list)
        }
    }

    /**
     * Gender switched globally — reload characters for the new gender
     */
    private fun onGenderChanged(data: String) {
        // The data argument is not used; the global gender is compared with the local snapshot
        // instead.
        if (gender != X3288217f77c83b70f2b9ba76.gender) {
            gender = X3288217f77c83b70f2b9ba76.gender
            // A rebuild happens only if pages were already built. Clearing the names makes the
            // next updateCharacters see a mismatch and recreate every page.
            if (categoryNames().isNotEmpty() && pageFragments.isNotEmpty()) {
                categoryNames().clear()
                pageFragments.clear()
                // This clears the pending flag so that onResume does not reload a second time.
                isRefreshPersonal = false
                refreshData()
            }
        }
    }

    /**
     * Attach click and live-data listeners for the top entrances, page tabs and page selection
     */
    private fun bindListeners() {
        mDataBinding.llRankEntrance.setOnClickListener { onRankClick(it) }
        mDataBinding.llSearchContainer.setOnClickListener { onSearchClick(it) }
        mDataBinding.emptyView.registerOnClickListener { onEmptyRetry() }
        genderChangeLiveData.observe(viewLifecycleOwner) { data -> onGenderChanged(data) }
        mDataBinding.categoryTabs.onSelected = { index -> scrollToPage(index) }
        mDataBinding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The guide is removed only on a real page change, so selecting the same page
                // again keeps it.
                if (currentPosition != position) {
                    characterGuide?.remove()
                    characterGuide = null
                }
                currentPosition = position
                mDataBinding.categoryTabs.select(position)
                tryShowFeaturedGuide()
            }
        })
        // Registered once per view from onFragmentFirstVisible and removed in onDestroyView.
        X2f306805a41cb8a07f176086.registerListener(mainTabChangeListener)
    }

    fun updateCharacters(list: List<CategoryItem>) {
        val newCategoryNames = list.map { it.category ?: "" }
        // The pages are reused only when the names match in the same order, the pages exist and an
        // adapter is set. For example, [A,B] to [A,B] patches the pages, while [A,B] to [A,B,C]
        // rebuilds them.
        val canUpdateData =
            newCategoryNames == categoryNames() && pageFragments.isNotEmpty() && mDataBinding.viewPage.adapter != null
        groups.clear()
        groups.addAll(list)
        if (!canUpdateData) {
            categoryNames().clear()
            categoryNames().addAll(newCategoryNames)
            pageFragments.clear()
            list.forEachIndexed { index, category ->
                pageFragments.add((CharacterPageFragment.getInstance(
                    index, category.category ?: ""
                ) as CharacterPageFragment).apply {
                    setData(category.info, category.showOrder)
                })
            }
            // Keeps the selection in range. For example, position 4 with three categories becomes
            // 2, and an empty list gives 0.
            currentPosition = currentPosition.coerceIn(0, (list.size - 1).coerceAtLeast(0))
            // The adapter gets its own copy, so a later clear of pageFragments does not change
            // what it serves.
            val pages = pageFragments.toList()
            mDataBinding.viewPage.adapter = object : FragmentStateAdapter(this@CharacterFragment) {
                override fun getItemCount(): Int = pages.size

                override fun createFragment(position: Int): Fragment = pages[position]
            }
            mDataBinding.viewPage.setCurrentItem(currentPosition, false)
        } else {
            list.forEachIndexed { index, category ->
                (pageFragments[index] as CharacterPageFragment).setData(category.info, category.showOrder)
            }
        }
        // The tabs are resubmitted on both paths so their labels and selection match the pager.
        mDataBinding.categoryTabs.submit(categoryNames(), currentPosition)
        tryShowFeaturedGuide()
    }

    fun categoryNames(): ArrayList<String> = categoryNamesLazy.value

    /**
     * Open the rank list page
     */
    fun openRankPage() {
        CharacterRankActivity.start(context)
    }

    /**
     * Reserve space for the transparent status bar so content starts below it
     */
    fun applyStatusBarPadding() {
        // The top padding is the status bar height or 44dp, whichever is larger.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(requireActivity())
        mDataBinding.content.setPadding(
            0, Math.max(statusBarHeight, dp2px(44)), 0, 0
        )
    }

    /**
     * The adapter is left alone here; the next updateCharacters sees empty lists and rebuilds.
     */
    fun clearData() {
        categoryNames().clear()
        pageFragments.clear()
        groups.clear()
    }

    override fun onDestroyView() {
        characterGuide?.remove()
        characterGuide = null
        X6dd5ad20b18531a4358351d1.removeListener(characterChangeListener)
        X4bbb2aa871689494cc1a4de4.unregisterUserUpdateListener(userUpdateListener)
        X2f306805a41cb8a07f176086.removeListener(mainTabChangeListener)
        mDataBinding.viewPage.adapter = null
        // Reset to true, the value onResume reads to skip its refresh check on the next first
        // resume.
        mIsFirstVisible = true
        super.onDestroyView()
    }

    override fun onFragmentFirstVisible() {
        gender = X3288217f77c83b70f2b9ba76.gender
        vipType = X3288217f77c83b70f2b9ba76.vipType
        applyStatusBarPadding()
        bindListeners()
        // Cached characters are shown at once when present; otherwise they are requested.
        val characters = X3288217f77c83b70f2b9ba76.characters
        if (!characters.isNullOrEmpty()) {
            mDataBinding.emptyView.visibility = View.GONE
            updateCharacters(characters)
        } else {
            loadPersonalInfo()
        }
    }

    override fun onResume() {
        // The value is captured before super.onResume so the check uses the value held on entry.
        // The first resume returns early because onFragmentFirstVisible has already loaded the
        // data.
        val isFirstVisible = mIsFirstVisible
        super.onResume()
        if (isFirstVisible) {
            return
        }
        // Reloads when the VIP type changed since the last snapshot or a refresh was flagged, and
        // updates both so the reload runs once.
        if (vipType != X3288217f77c83b70f2b9ba76.vipType || isRefreshPersonal) {
            vipType = X3288217f77c83b70f2b9ba76.vipType
            isRefreshPersonal = false
            refreshData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered each time a view is created and removed in onDestroyView, so registrations
        // stay paired.
        X6dd5ad20b18531a4358351d1.registerListener(characterChangeListener)
        X4bbb2aa871689494cc1a4de4.registerUserUpdateListener(userUpdateListener)
    }

    /**
     * Reload the character list
     */
    fun refreshData() {
        // The dialog is dismissed only when the host is CharacterActivity, then the list is
        // requested again.
        if (requireActivity() is CharacterActivity) {
            X4bbb2aa871689494cc1a4de4.dismissDialog()
        }
        loadPersonalInfo()
    }

    /**
     * Show the add-character guide on the current page's guide target, unless hosted in [CharacterActivity]
     */
    fun tryShowFeaturedGuide() {
        // No guide is shown while this is hosted in CharacterActivity, or when the current page
        // has no guide target.
        if (!isAdded || !isMainTabSelected || requireActivity() is CharacterActivity) return
        val pageFragment = pageFragments.getOrNull(currentPosition) as? CharacterPageFragment ?: return
        val featuredContainer = pageFragment.guideTarget() ?: return
        val position = currentPosition
        // The post runs after the current layout pass, and the captured position lets
        // showGuideIfVisible skip the guide if the page changed in between.
        featuredContainer.post { showGuideIfVisible(featuredContainer, position) }
    }
}
