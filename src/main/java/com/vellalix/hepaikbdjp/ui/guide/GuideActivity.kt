/*
 * Runs a four-page onboarding guide in a ViewPager, with currentPage tracking the selected index.
 * The next button, back arrow, system back key, swipes and two public methods that jump straight
 * to a given page all move through the same pager. onPageSelected keeps currentPage in step and
 * restyles the button text, background and arrows for the new page. Destroying the activity
 * empties VideoCache's map.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.app.sdk.JGHelper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.checkAntiShake
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.FragmentsPagerAdapter
import com.vellalix.hepaikbdjp.databinding.R0fc3d9882cf233b75850eb0bBinding
import com.vellalix.hepaikbdjp.utils.BreathAnimUtil

class GuideActivity : BaseActivity<R0fc3d9882cf233b75850eb0bBinding, GuideViewModel>() {

    /**
     * Set directly by the navigation methods and again by onPageSelected, so swipes keep it
     * accurate too.
     */
    private var currentPage = 0
    private val pages = ArrayList<Fragment>()
    var selectGender: String? = null
    /**
     * When true, onKeyDown returns false for every key, including back, without calling super.
     */
    private var keyLocked = false

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, GuideActivity::class.java))
        }
    }


    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        return R.layout.r_0fc3d9882cf233b75850eb0b
    }


    override fun initView() {
        // Posted 120 ms later on the view's handler, so preLogin runs after initView has finished.
        mDataBinding.ivBack.postDelayed({ startPreLogin() }, 120L)
        mDataBinding.ivBack.visibility = View.INVISIBLE

        // The order of these adds fixes the page indices 0 to 3 that the hard-coded numbers below
        // rely on.
        pages.add(NewbieStepOneFragment())
        pages.add(GuideStepTwoVideoFragment())
        pages.add(GenderSelectFragment())
        pages.add(GuideExperienceFragment())

        BreathAnimUtil.breathAnim(mDataBinding.ivNextFinger, scaleX = 0.8f, scaleY = 0.8f)

        bindListeners()

        mDataBinding.viewpager.apply {
            adapter = FragmentsPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pages)
            setCurrentItem(currentPage)
            // With four pages, this limit keeps every page's view alive, while the
            // resume-only-current behavior resumes just the visible fragment.
            offscreenPageLimit = pages.size
        }
        // Called explicitly because selecting index 0 on a new adapter does not fire
        // onPageSelected.
        updateNextButtonText(currentPage)
        updateControls(currentPage)
    }

    private fun startPreLogin() {
        JGHelper.preLogin(this)
    }

    fun bindListeners() {
        mDataBinding.tvNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A click is dropped when checkAntiShake(300) returns true for this view id.
                if (v.id.checkAntiShake(300)) {
                    return
                }
                goToNextPage()
            }
        })
        mDataBinding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                handleBackClick(v)
            }
        })
        mDataBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                updateNextButtonText(position)
                updateControls(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun handleBackClick(view: View?) {
        // On page 0 this does nothing.
        if (currentPage > 0) {
            currentPage--
            mDataBinding.viewpager.setCurrentItem(currentPage)
        }
    }


    /**
     * Logs a trace event only when leaving pages 0 and 1, then advances, clamped to the last page.
     * For example, on page 3, min(4, 3) keeps it at 3. Any exception is printed and swallowed.
     */
    fun goToNextPage() {
        try {
            when (currentPage) {
                0 -> {
                    X089e143012418729c8ecb692.trace(
                        "新人流程第一步欢迎页_分素材",
                        "页面按钮",
                        true
                    )
                }

                1 -> {
                    X089e143012418729c8ecb692.trace(
                        "新人流程第二步视频_分素材",
                        "页面按钮",
                        true
                    )
                }
            }
            currentPage = Math.min(currentPage + 1, pages.size - 1)
            mDataBinding.viewpager.setCurrentItem(currentPage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        VideoCache.videoCacheMap.clear()
        super.onDestroy()
    }

    fun advanceFromGuideTwoVideo(): Boolean {
        // Returns false, without moving, unless it is on page 1 and the activity isn't finishing.
        if (currentPage != 1 || isFinishing) {
            return false
        }
        currentPage = 2
        mDataBinding.viewpager.setCurrentItem(currentPage)
        return true
    }

    fun startExperienceFromGender() {
        // Only page 2 can jump here, straight to the last page.
        if (currentPage != 2) {
            return
        }
        currentPage = pages.lastIndex
        mDataBinding.viewpager.setCurrentItem(currentPage)
    }

    fun updateNextButtonText(position: Int) {
        when (position) {
            0 -> {
                // If the config, its guideStep or step1ButtonText is null, the text falls back to
                // the bundled string.
                val cfg = X3288217f77c83b70f2b9ba76.getConfigBean()?.guideStep
                mDataBinding.tvNext.text =
                    cfg?.step1ButtonText ?: getString(R.string.str_guide_one_next_step)
            }

            1 -> mDataBinding.tvNext.setText(R.string.str_guide_two_next_step)
            else -> mDataBinding.tvNext.setText(R.string.str_next_step)
        }
    }

    fun updateControls(position: Int) {
        mDataBinding.clContainer.setBackgroundResource(
            when (position) {
                2 -> R.mipmap.r_1748a6040b3b8a6c51cac252
                3  -> R.color.guide_keyboard_surface
                else -> R.mipmap.r_5d0804b0e311b5a35debc5d7
            }
        )

        // The next button is hidden on pages 2 and 3, so those pages are left only through the
        // public jump methods or a swipe.
        val showNextButton = position != 2 && position != pages.lastIndex
        mDataBinding.tvNext.visibility = if (showNextButton) View.VISIBLE else View.GONE
        mDataBinding.ivNextFinger.visibility = if (showNextButton) View.VISIBLE else View.GONE
        if (showNextButton) {
            // The animation is restarted each time the button shows and cleared when it hides.
            BreathAnimUtil.breathAnim(mDataBinding.ivNextFinger, scaleX = 0.8f, scaleY = 0.8f)
        } else {
            mDataBinding.ivNextFinger.clearAnimation()
        }

        // Hidden on the first and last pages, so the arrow can't step back from page 3.
        mDataBinding.ivBack.visibility =
            if (position <= 0 || position == pages.lastIndex) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        mDataBinding.ivBack.setImageResource(
            if (position == 2) R.mipmap.r_6046d4fac668b87183d46465 else R.mipmap.r_6e830329d364b162d88e689b
        )
    }

    // Back steps to the previous guide page while past the first one.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyLocked) {
            return false
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && currentPage > 0) {
            // childCount counts attached page views, not adapter items. When all four are
            // attached, back on page 3 is consumed without moving. currentPage is updated later
            // through onPageSelected.
            if (currentPage != mDataBinding.viewpager.childCount - 1) {
                mDataBinding.viewpager.setCurrentItem(currentPage - 1)
            }
            // Returns true even when the page doesn't change, so back never reaches super past
            // page 0.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
