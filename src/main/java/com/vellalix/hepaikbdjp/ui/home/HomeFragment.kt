/*
 * Runs the app's home tab: a grid of up to eight of the user's keyboards, a horizontal rank of
 * characters that can be added to the keyboard, a pending-payment banner with a persisted
 * countdown, a newbie welfare panel, a floating promotion icon, and entry points to other screens.
 * onViewCreated sets up both lists, the click handlers and the callbacks registered with
 * LoginHelper and PositionChangeBus, and onDestroyView removes them again. onResume refreshes user
 * state, the keyboard grid and the rank list, and fetches home data if none is held yet. Each home
 * data result from the view model lands in homeData, which then decides which promotion panels
 * show. Several flags make each trace event fire once per appearance and keep the rank and add
 * requests from overlapping.
 */
package com.vellalix.hepaikbdjp.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.app.datasupply.LoginHelper
import androidx.core.app.datasupply.PositionChangeBus
import androidx.core.app.datasupply.PositionChangeListener
import androidx.core.app.datasupply.RefreshListener
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.genderChangeLiveData
import androidx.core.app.datasupply.mobileLoginEntrance
import androidx.core.app.datasupply.tabChangeLiveData
import androidx.core.app.datasupply.trace.TraceManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.formatMilliseconds
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.AudienceAvatarAdapter
import com.vellalix.hepaikbdjp.adapter.EmojiAvatarAdapter
import com.vellalix.hepaikbdjp.controller.CountdownManager
import com.vellalix.hepaikbdjp.databinding.HomeLayoutBinding as FragmentHomeBinding
import com.vellalix.hepaikbdjp.extend.goOnLineService
import com.vellalix.hepaikbdjp.model.CharacterItem
import com.vellalix.hepaikbdjp.model.KeyboardInfo
import com.vellalix.hepaikbdjp.model.VipConfig
import com.vellalix.hepaikbdjp.ui.WebViewActivity
import com.vellalix.hepaikbdjp.ui.character.CharacterRankActivity
import com.vellalix.hepaikbdjp.ui.guide.ExperienceGuideActivity
import com.vellalix.hepaikbdjp.ui.guide.KeyboardGuideActivity
import com.vellalix.hepaikbdjp.ui.guide.NewbieGuideManager
import com.vellalix.hepaikbdjp.ui.intimacy.IntimacyActivity
import com.vellalix.hepaikbdjp.ui.mykeyboard.MyKeyboardSortDialog
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeDialogActivity
import com.vellalix.hepaikbdjp.ui.tutorials.TutorialsActivity
import com.vellalix.hepaikbdjp.ui.voicechanger.VoiceChangerActivity2
import com.vellalix.hepaikbdjp.utils.BreathAnimUtil
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.vellalix.hepaikbdjp.view.ItemSpaceDecoration
import com.vellalix.hepaikbdjp.view.floatview.MagnetView

/**
 * Most view work uses mDataBinding, so calls that touch views must come after the view exists;
 * viewCreated and the view null checks in the callbacks guard the paths that can run outside that
 * window.
 */
class HomeFragment : BaseLazyFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Its only use here is saving its time and being torn down in storeCountdown.
     */
    private val countdownController by lazy {
        CountdownManager()
    }
    /**
     * Set in updateUserInfo and read by the experience keyboard click to pick which guide screen
     * opens.
     */
    private var imeSelected = false
    /**
     * True between onResume and onPause or onDestroyView; setUnpaidCountDown starts no timer while
     * it is false.
     */
    private var isResumed = false
    private var homeGuide: NewbieGuideManager? = null
    /**
     * Null until the first home data result arrives; onResume fetches only while it is still null,
     * and the payment panels read it for their product fields.
     */
    private var homeData: VipConfig? = null
    private var subscribeDialogPending = false
    /**
     * Mirrors whether the floating promotion icon is showing; while it is true, storeCountdown
     * saves nothing.
     */
    private var floatVisible = false
    /**
     * Ids whose add-to-keyboard request is still in flight, so a second tap on the same character
     * sends no second request.
     */
    private val pendingAddIds = linkedSetOf<Int>()
    /**
     * Keeps loadRankList from starting a second request while one is pending; each result clears
     * it.
     */
    private var rankLoading = false
    private var viewCreated = false
    private val keyboardAdapter by lazy {
        EmojiAvatarAdapter()
    }
    private val rankAdapter by lazy {
        AudienceAvatarAdapter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * Public read access to the same binding the fragment uses internally.
     */
    val homeBinding: FragmentHomeBinding
        get() = mDataBinding

    /**
     * Held in a field so onDestroyView can remove the same instance it added; the padding depends
     * on panel sizes that are only known after layout.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateNestedScrollPadding()
    }
    private val mainTabChangeListener = object : PositionChangeListener {
        override fun onChange(position: Int) {
            // Switching to any main tab other than the home tab removes the guide overlay.
            if (position != UserConfigManager.mainTabs.indexOf(0)) {
                homeGuide?.remove()
            }
        }
    }

    /**
     * Each of these tracked flags lets a trace event fire once while its panel stays visible, and
     * is reset when the panel hides so that it fires again on the next appearance.
     */
    private var unpaidTracked = false
    private var bannerTracked = false

    private var newbieTracked = false
    /**
     * Gender used for the last rank request; refreshRankList reloads only when the current gender
     * differs from it.
     */
    private var gender = ""

    /**
     * Kept as fields so onDestroyView can check by identity that LoginHelper still holds this
     * fragment's callback before clearing it; the view check drops calls that arrive while no view
     * exists.
     */
    private val homeInfoCallback: () -> Unit = {
        if (view != null) {
            observeHomeData()
        }
    }
    private val keyboardInfoCallback: () -> Unit = {
        if (view != null) {
            refreshAll()
        }
    }
    private val userUpdateListener = object : RefreshListener {
        override fun update() {
            if (view != null) {
                observeHomeData()
            }
        }
    }

    /**
     * Undoes everything onViewCreated and bindListeners registered, and resets per-view state, so
     * that a recreated view starts with no pending rank or add request.
     */
    override fun onDestroyView() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        rankLoading = false
        pendingAddIds.clear()
        isResumed = false
        viewCreated = false
        storeCountdown()
        cancelUnpaidCountDown()
        PositionChangeBus.removeListener(mainTabChangeListener)
        homeGuide?.remove()
        homeGuide = null
        // Another screen may have replaced the listener since it was set, so it is cleared only
        // when it is still this fragment's callback.
        if (LoginHelper.homeInfoListener === homeInfoCallback) {
            LoginHelper.homeInfoListener = null
        }
        if (LoginHelper.keyboardInfoListener === keyboardInfoCallback) {
            LoginHelper.keyboardInfoListener = null
        }
        LoginHelper.unregisterUserUpdateListener(userUpdateListener)
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onFragmentFirstVisible() {
        TraceManager.trace("首页")
        setUnpaidVisible(false)
        mDataBinding.clScreenShotReplay.visibility = if (UserConfigManager.showScreenReplay()) View.VISIBLE else View.GONE
        // Same condition updateUserInfo uses to show the VIP entrance, so the exposure trace
        // matches the button's visibility.
        if (UserConfigManager.getVipType() != 8 && UserConfigManager.showSubscribeBtn()) {
            TraceManager.trace("首页", "顶部开通会员按钮")
        }
        showNewbieGuide()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        mobileLoginEntrance = "home"
        // A guide manager is created on every resume, and its callback retries showNewbieGuide.
        homeGuide = NewbieGuideManager(requireActivity(), mDataBinding.ivExperienceKb)
        homeGuide?.showHomeGuide { showNewbieGuide() }
        // Later results arrive through the LoginHelper callbacks, so a refetch is needed only when
        // nothing has loaded yet.
        if (homeData == null) observeHomeData()
        updateUserInfo()
        setKeyboardList(UserConfigManager.getKeyboardInfoList())
        updateKeyboardStates()
        refreshRankList()
        // scrollPosted is not reset in onDestroyView, so the jump to the top happens once per
        // fragment instance; the delay lets content lay out first.
        if (!scrollPosted) {
            mDataBinding.nestedScroll.postDelayed({ mDataBinding.nestedScroll.scrollTo(0, 0) }, 120)
            scrollPosted = true
        }
    }

    /**
     * Saves countdown state and stops the timer, because onTick writes to views and to storage and
     * would keep doing so in the background.
     */
    override fun onPause() {
        super.onPause()
        mobileLoginEntrance = ""
        isResumed = false
        storeCountdown()
        cancelUnpaidCountDown()
    }

    private var scrollPosted = false

    override fun onDestroy() {
        storeCountdown()
        super.onDestroy()
    }

    /**
     * Skipped while the floating promotion is showing; otherwise it saves the controller's time
     * and then destroys the controller.
     */
    fun storeCountdown() {
        if (floatVisible) return
        countdownController.storeCountdownTime()
        countdownController.onDestroy()
    }

    private var countdownTimer: CountDownTimer? = null

    private var floatTracked = false

    /**
     * Lists must be set up before bindListeners, because the rank adapter's click listeners are
     * attached there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        initKeyboardList()
        initRankList()
        bindListeners()
        // A gender change reloads the rank only when the new gender differs from the one last
        // requested.
        genderChangeLiveData.observe(viewLifecycleOwner) {
            refreshRankList()
        }
    }

    private fun bindListeners() {
        mDataBinding.tvMorePersonas.setOnClickListener {
            // If the main tabs include tab id 1, this switches to that tab; otherwise it opens the
            // character rank screen.
            val tabs = UserConfigManager.mainTabs
            val persona = tabs.indexOf(1)
            if (persona >= 0) {
                tabChangeLiveData.setValue(persona)
            } else {
                CharacterRankActivity.start(context)
            }
        }
        rankAdapter.setOnItemClickListener { _, _, _ ->
            CharacterRankActivity.start(context)
        }
        mDataBinding.ivOnlineService.setOnClickListener {
            // When checkAntiShake returns true for this view id the tap is dropped; the same guard
            // appears on most handlers below.
            if (it.id.checkAntiShake()) return@setOnClickListener
            it.context.goOnLineService()
        }
        // Registered here and cleared in onDestroyView, which compares by identity before
        // clearing.
        LoginHelper.homeInfoListener = homeInfoCallback
        LoginHelper.keyboardInfoListener = keyboardInfoCallback
        LoginHelper.registerUserUpdateListener(userUpdateListener)
        mDataBinding.ivMentorBanner.setOnClickListener {
            val url = UserConfigManager.getConfigBean()?.adHomeBannerLinkUrl.orEmpty()
            TraceManager.trace("情感导师入口", "点击banner弹窗按钮", isClick = true, objectName = "首页情感导师banner")
            // A blank link still records the click but opens nothing.
            if (url.isNotBlank())
                WebViewActivity.start(context, "情感导师", url, "首页情感导师banner")

        }
        mDataBinding.rlLookTutorial.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            TraceManager.trace("使用教程", "入口按钮", isClick = true, objectName = "首页小banner")
            TraceManager.trace("使用教程", "主页面", objectName = "首页小banner")
            TutorialsActivity.start(requireActivity())
        }
        mDataBinding.clScreenShotReplay.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            TraceManager.trace("首页", "截图回复banner", isClick = true)
            UserConfigManager.toScreenshotTab()
        }
        mDataBinding.clUnpaid.setOnClickListener {
            TraceManager.trace("首页", "待支付banner", isClick = true)
            // The banner only shows with payment data, but the check also covers a tap that lands
            // after homeData was cleared.
            if (homeData?.noPaid != null) {
                openSubscribe("首页_待支付_dialog")
            }
        }
        mDataBinding.floatingMx.setMagnetViewListener(object : MagnetView.MagnetViewListener {
            override fun onClick(view: View) {
                val promotion = homeData?.promotion
                // Matches the conditions under which updateFloatPromotion shows the icon, so a tap
                // opens the offer only while the offer is valid.
                if (!UserConfigManager.isVip() && promotion != null && !promotion.productId.isNullOrBlank()) {
                    TraceManager.trace("首页", "特惠图标", isClick = true)
                    openSubscribe("首页_特惠弹窗")
                }
            }

            override fun onRemove(view: View) = Unit
        })
        mDataBinding.ivExperienceKb.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            TraceManager.trace("首页", "首页体验键盘按钮", isClick = true)
            // A user with the keyboard selected and any non-VIP user both go to the experience
            // guide; only a VIP who has not selected the keyboard goes to the keyboard setup
            // guide.
            if (imeSelected) {
                ExperienceGuideActivity.start(requireActivity(), 101)
            } else if (UserConfigManager.isVip()) {
                startActivity(Intent(requireActivity(), KeyboardGuideActivity::class.java))
            } else {
                ExperienceGuideActivity.start(requireActivity(), 101)
            }
        }
        mDataBinding.ivBecomeVip.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            TraceManager.trace("首页", "顶部开通会员按钮", isClick = true)
            openSubscribe("首页")
        }
        mDataBinding.rlIntimacySetting.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            TraceManager.trace("首页", "亲密度调节入口", isClick = true)
            IntimacyActivity.start(context)
        }
        mDataBinding.tvManagerKeyboard.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            TraceManager.trace("首页", "【去修改键盘】按钮", isClick = true)
            MyKeyboardSortDialog.show(requireActivity()) { refreshAll() }
        }
        keyboardAdapter.setOnItemClickListener { _, _, _ ->
            if (keyboardAdapter.hashCode().checkAntiShake()) return@setOnItemClickListener
            TrackUtil.onEvent("shouye", "sy_xiugaijp")
            MyKeyboardSortDialog.show(requireActivity()) { refreshAll() }
        }
        rankAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id.checkAntiShake()) return@setOnItemChildClickListener
            // A child-view tap on a rank item is treated as an add-to-keyboard request for that
            // item.
            onKeyboardAddClick(rankAdapter.getItem(position), position)
        }
        mDataBinding.flVoiceChanger.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            VoiceChangerActivity2.start(requireActivity())
            TraceManager.trace("变声器功能", "变声器入口点击", isClick = true)
        }
        mDataBinding.inNewbieWelfare.tvNewbieWelfare.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            TraceManager.trace("首页底部banner", isClick = true)
            openSubscribe("首页底部banner进订阅")
        }
        PositionChangeBus.registerListener(mainTabChangeListener)
    }

    private fun initKeyboardList() {
        mDataBinding.rvKeyboard.apply {
            // Four columns; with setKeyboardList capping the list at eight, the grid shows at most
            // two rows.
            layoutManager = GridLayoutManager(context, 4)
            adapter = keyboardAdapter
            addItemDecoration(ItemSpaceDecoration(dp2px(7), 4, dp2px(8)))
        }
    }

    private fun initRankList() {
        mDataBinding.todayReplyList.layoutManager = LinearLayoutManager(mDataBinding.todayReplyList.context, RecyclerView.HORIZONTAL, false)
        mDataBinding.todayReplyList.adapter = rankAdapter
        // Tapping the status text retries; loadRankList ignores taps while a request is pending.
        mDataBinding.rankStatus.setOnClickListener { loadRankList() }
        loadRankList()
    }

    private fun refreshAll() {
        refreshKeyboardList()
        updateKeyboardStates()
    }

    private fun refreshKeyboardList() {
        setKeyboardList(UserConfigManager.getKeyboardInfoList())
    }

    /**
     * Called from onFragmentFirstVisible and from the guide's callback; newbieTracked makes the
     * breathing animation start at most once per fragment instance.
     */
    private fun showNewbieGuide() {
        if (!viewCreated) return
        val shown = MMKVUtil.getInformation("key_new_bie_home_showed", false)
        if ((NewbieGuideManager.newbieGuideHome || shown) && !newbieTracked) {
            newbieTracked = true
            val ivExperienceKb = mDataBinding.ivExperienceKb
            // Delayed so the button is laid out first; the check inside skips the animation if the
            // view was destroyed or detached in the meantime.
            ivExperienceKb.postDelayed({
                if (viewCreated && ivExperienceKb.isAttachedToWindow) {
                    BreathAnimUtil.breathAnim(ivExperienceKb, 700L, scaleX = 0.9f, scaleY = 0.9f)
                }
            }, 300)
        }
    }

    /**
     * Copies at most the first eight entries, e.g. a list of 11 shows items 0 to 7; a null list
     * clears the grid.
     */
    private fun setKeyboardList(keyboardList: List<KeyboardInfo>?) {
        val list = mutableListOf<KeyboardInfo>()
        if (keyboardList != null) {
            if (keyboardList.size > 8) {
                list.addAll(keyboardList.subList(0, 8))
            } else {
                list.addAll(keyboardList)
            }
        }
        keyboardAdapter.setNewInstance(list)
    }

    private fun updateUserInfo() {
        mDataBinding.tvIntimacy.text = "${UserConfigManager.getUserIntimacy()}%"
        // True only when the input method is both added and currently selected.
        imeSelected = if (ImeHelper.isIMSAdded(requireActivity())) ImeHelper.isSelectedInputMethod(requireActivity()) else false

        if (UserConfigManager.getVipType() == 8) {
            mDataBinding.showVipEntrance = false
        } else {
            mDataBinding.showVipEntrance = UserConfigManager.showSubscribeBtn()
        }
        updateMentorBanner()

        // An empty or null list leaves the grid as it is, whereas onResume's direct call would
        // clear it.
        if (!UserConfigManager.getKeyboardInfoList().isNullOrEmpty()) {
            setKeyboardList(UserConfigManager.getKeyboardInfoList())
        }
        updateFloatPromotion()

        updateNewbieWelfare()
    }

    /**
     * Hidden first, then shown only for a VIP with a non-blank banner image; every path that hides
     * it resets bannerTracked so the exposure trace fires again next time.
     */
    private fun updateMentorBanner() {
        mDataBinding.ivMentorBanner.visibility = View.GONE
        if (UserConfigManager.isVip()) {
            val bannerImageUrl = UserConfigManager.getConfigBean()?.adHomeBannerImgUrl
            if (bannerImageUrl.isNullOrBlank()) {
                bannerTracked = false
                return
            }
            mDataBinding.ivMentorBanner.visibility = View.VISIBLE
            if (!bannerTracked) {
                TraceManager.trace("情感导师入口", objectName = "首页情感导师banner")
                bannerTracked = true
            }
            GlideUtils.loadImageView(context, bannerImageUrl, mDataBinding.ivMentorBanner)
        } else {
            bannerTracked = false
        }
    }

    /**
     * Decides between the payment banner and the welfare panel: VIPs see neither; pending-payment
     * data with a product id shows the banner and its countdown; any other non-VIP case tries the
     * welfare panel.
     */
    private fun updateNewbieWelfare() {
        mDataBinding.inNewbieWelfare.root.visibility = View.GONE
        if (UserConfigManager.isVip()) {
            setUnpaidVisible(false)
            unpaidTracked = false
            return
        }
        val showedNewbieHome = MMKVUtil.getInformation("key_new_bie_home_showed", false)
        val noPaid = homeData?.noPaid
        if (noPaid != null) {
            if (!noPaid.productId.isNullOrBlank()) {
                if (!unpaidTracked) {
                    TraceManager.trace("首页", "待支付banner")
                    unpaidTracked = true
                }
                // The discount is formatted with floatDecimalTwo before it is placed in the text.
                mDataBinding.tvUnpaidPrice.text = "立减${noPaid.couponValue.floatDecimalTwo()}元"
                // Cancelling first ensures only one timer drives the banner when home data arrives
                // more than once.
                cancelUnpaidCountDown()
                setUnpaidVisible(true)
                setUnpaidCountDown(noPaid)
                return
            }
            setUnpaidVisible(false)
            unpaidTracked = false
            showNewbieWelfare()
            return
        }
        showNewbieWelfare()
        setUnpaidVisible(false)
        if (UserConfigManager.huaWeiCheck()) return
        // subscribeDialogPending is never set to true in this class, so this branch opens nothing
        // unless some other code sets it.
        if (subscribeDialogPending && showedNewbieHome) {
            SubscribeActivity.start(requireActivity())
        }
    }

    /**
     * Shows the panel only for a non-VIP with welfare data carrying a product id; the payment
     * banner is always hidden first, so the two never show together.
     */
    private fun showNewbieWelfare() {
        setUnpaidVisible(false)
        if (UserConfigManager.huaWeiCheck() || UserConfigManager.isVip()) {
            mDataBinding.inNewbieWelfare.root.visibility = View.GONE
            return
        }
        val newbie = homeData?.newbieWelfare
        if (newbie == null || newbie.productId.isNullOrBlank()) {
            mDataBinding.inNewbieWelfare.root.visibility = View.GONE
            return
        }
        mDataBinding.inNewbieWelfare.tvNewbiePrice.text = newbie.price.floatDecimalTwo()
        mDataBinding.inNewbieWelfare.root.visibility = View.VISIBLE
        mDataBinding.inNewbieWelfare.tvNewbieWelfareTitle.text = newbie.title
        TraceManager.trace("首页底部banner", isClick = false)
    }

    /**
     * The two panels are mutually exclusive: showing the payment banner hides the welfare panel,
     * while hiding it leaves the welfare panel as it is.
     */
    private fun setUnpaidVisible(visible: Boolean) {
        mDataBinding.isShowUnpaid = visible
        mDataBinding.clUnpaid.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) mDataBinding.inNewbieWelfare.root.visibility = View.GONE
    }

    // The stored value is (remaining millis, time saved); a remaining value of -1 marks an expired countdown.
    private fun setUnpaidCountDown(noPaid: VipConfig.NoPaid) {
        // No timer runs while paused; onResume reaches this again through its refresh calls.
        if (!isResumed) {
            cancelUnpaidCountDown()
            return
        }
        // Captured once, so a timer keeps the expiry branch it started with even if homeData
        // changes later.
        val newbieExists = homeData?.newbieWelfareExists() == true
        val saved = MMKVUtil.getInformation("key_unpaid_countdown", null as Pair<*, *>?)
        // An expired mark means a new user keeps the welfare panel; for anyone else the mark is
        // overwritten and the countdown starts again.
        if (saved != null && (saved.first as Number).toLong() == -1L) {
            if (newbieExists) showNewbieWelfare() else {
                MMKVUtil.setInformation("key_unpaid_countdown", byteArrayOf())
                setUnpaidCountDown(noPaid)
            }
            return
        }
        // Resumes from the saved pair: saved (60000, t) read at t+15000 leaves 45000 ms; read at
        // t+70000 it gives -10000, which becomes 10 ms so the timer expires almost at once.
        val countdown = if (saved == null) {
            noPaid.expire * 1000L
        } else {
            val left = (saved.first as Number).toLong() - (System.currentTimeMillis() - (saved.second as Number).toLong())
            if (left < 0) 10L else left
        }
        // Ticks every 100 ms; each tick stores the remaining time and the wall clock, so a pause
        // or restart resumes from the last tick.
        countdownTimer = object : CountDownTimer(countdown, 100L) {
            // A new user's expired countdown gives way to the welfare panel (stored as -1); anyone
            // else's starts again from expire.
            private fun expire() {
                if (newbieExists) {
                    MMKVUtil.setInformation("key_unpaid_countdown", Pair(-1L, 0L))
                    showNewbieWelfare()
                } else {
                    MMKVUtil.setInformation("key_unpaid_countdown", byteArrayOf())
                    setUnpaidCountDown(noPaid)
                }
            }

            override fun onFinish() {
                cancel()
                countdownTimer = null
                // The time ran out, so a finish is expiry even when the last tick came at 100 ms or
                // more before the end (a late main thread).
                expire()
            }

            override fun onTick(millisUntilFinished: Long) {
                mDataBinding.tvUnpaidCountdown.text = millisUntilFinished.formatMilliseconds()
                MMKVUtil.setInformation("key_unpaid_countdown", Pair(millisUntilFinished, System.currentTimeMillis()))
                // The final tick may fall under 100 ms before onFinish, so expiry is handled here
                // as well.
                if (millisUntilFinished < 100) {
                    cancelUnpaidCountDown()
                    expire()
                }
            }
        }.start()
    }

    private fun cancelUnpaidCountDown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Every call observes a fresh LiveData from the view model; each non-null result replaces
     * homeData and redraws both the promotion icon and the payment panels.
     */
    private fun observeHomeData() {
        val ctx = context
        // Returns early only when the fragment is neither added nor has a context.
        if (!isAdded && ctx == null) return
        val result = mViewModel.getHomeData(UserConfigManager.getInstalledAlipay(ctx))
        result.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                homeData = data
                data.needRefresh = false
                // Reset before updateFloatPromotion, which sets it again from the new data.
                floatVisible = false
                updateFloatPromotion()
                updateNewbieWelfare()
            }
        }
    }

    private fun loadRankList() {
        if (rankLoading) return
        rankLoading = true
        gender = UserConfigManager.getGender()
        // The gender sent with this request, compared when the result comes back to spot a change
        // made during the load.
        val requestGender = gender
        mDataBinding.rankStatus.text = "加载中…"
        // While loading, the status text shows only if no items are held yet; existing items stay
        // visible.
        mDataBinding.rankStatus.visibility = if (rankAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        mDataBinding.todayReplyList.visibility = if (rankAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
        val result = mViewModel.characterRankList()
        result.observe(viewLifecycleOwner) { list ->
            rankLoading = false
            // A stale result is dropped, and refreshRankList starts a new request because the
            // gender field still holds the old value.
            if (requestGender != UserConfigManager.getGender()) {
                refreshRankList()
                return@observe
            }
            if (list != null) {
                rankAdapter.setNewInstance(list.toMutableList())
            }
            val empty = rankAdapter.data.isEmpty()
            mDataBinding.rankStatus.visibility = if (empty) View.VISIBLE else View.GONE
            // Shown only when the list ends up empty: a null result offers a retry, and an empty
            // one says there are no characters.
            mDataBinding.rankStatus.text = if (list == null) "重新加载" else "暂无人设"
            mDataBinding.todayReplyList.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }

    /**
     * The icon shows only for a non-VIP with promotion data carrying a product id, under the other
     * UserConfigManager condition as well; hiding it resets floatTracked.
     */
    private fun updateFloatPromotion() {
        val promotion = homeData?.promotion
        if (UserConfigManager.isVip() || promotion == null || UserConfigManager.huaWeiCheck() || promotion.productId.isNullOrBlank()) {
            floatVisible = false
            mDataBinding.isShowFloat = floatVisible
            floatTracked = false
            return
        }
        floatVisible = true
        mDataBinding.isShowFloat = floatVisible
        if (!floatTracked) {
            TraceManager.trace("首页", "特惠图标")
            floatTracked = true
        }
        val floatIcon = promotion.floatIcon
        if (!floatIcon.isNullOrBlank()) {
            GlideUtils.loadImageView(requireContext(), floatIcon, mDataBinding.ivGift)
        }
    }

    /**
     * Reloads only on a gender change, e.g. gender last loaded F and now M clears the list,
     * scrolls to the start and requests again; with no change it returns at once.
     */
    private fun refreshRankList() {
        if (gender == UserConfigManager.getGender()) return
        rankAdapter.setNewInstance(mutableListOf())
        mDataBinding.todayReplyList.scrollToPosition(0)
        loadRankList()
    }

    /**
     * Marks each rank item with isExist 0 when its id is already in the user's keyboard list and 1
     * otherwise, then redraws the whole rank.
     */
    private fun updateKeyboardStates() {
        homeBinding.personaHero.submitItems(UserConfigManager.getHomePlugList().orEmpty())
        val existing = UserConfigManager.getKeyboardInfoList().orEmpty().map { it.id }.toSet()
        rankAdapter.data.forEach { item -> item.isExist = if (item.id in existing) 0 else 1 }
        rankAdapter.notifyDataSetChanged()
    }

    private fun onKeyboardAddClick(item: CharacterItem, position: Int) {
        if (item.isExist == 0) {
            ToastUtils.showShort("已添加到我的键盘，请勿重复操作，若要移除可在我的键盘页面操作")
            return
        }
        // Items with isVip 0 need membership, so a non-VIP user is sent to the subscribe dialog
        // instead.
        if (item.isVip == 0 && !UserConfigManager.isVip()) {
            SubscribeDialogActivity.start(requireActivity(), "ct_item_add")
            return
        }
        // add returns false when this id already has a request pending, so the tap is ignored.
        if (!pendingAddIds.add(item.id)) return
        val result = mViewModel.addToKeyboard(item.id)
        result.observe(viewLifecycleOwner) {
            pendingAddIds.remove(item.id)
            // Only a result of 0 marks the item as added, and only the matching row is redrawn,
            // found by id because the list may have been replaced since the tap.
            if (it == 0) {
                item.isExist = 0
                val removeIndex = rankAdapter.data.indexOfFirst { old -> old.id == item.id }
                if (removeIndex >= 0) rankAdapter.notifyItemChanged(removeIndex)
            }
        }
    }

    private fun openSubscribe(description: String) {
        SubscribeDialogActivity.start(context, description)
    }

    /**
     * Grows the bottom padding so content can scroll clear of any visible bottom panel, and never
     * drops it below the default inset.
     */
    private fun updateNestedScrollPadding() {
        if (!viewCreated) return
        val scrollView = mDataBinding.nestedScroll
        val defaultBottomPadding = resources.getDimensionPixelSize(R.dimen.main_tab_content_inset)
        var requiredBottomPadding = defaultBottomPadding
        val visibleBottomPanels = arrayOf(mDataBinding.clUnpaid, mDataBinding.inNewbieWelfare.root)
        visibleBottomPanels.forEach { panel ->
            if (panel.visibility == View.VISIBLE && panel.height > 0) {
                // Distance from the panel top to the scroll view's bottom plus a 12 dp gap: bottom
                // 2000, top 1800 and a 36 px gap give 236, which beats a default of 200.
                val panelGapFromBottom = scrollView.bottom - panel.top + dp2px(12)
                if (panelGapFromBottom > requiredBottomPadding) {
                    requiredBottomPadding = panelGapFromBottom
                }
            }
        }
        // Padding is set only when it changes, because setting it triggers another layout, which
        // calls this listener again.
        if (scrollView.paddingBottom != requiredBottomPadding) {
            scrollView.setPadding(
                scrollView.paddingLeft,
                scrollView.paddingTop,
                scrollView.paddingRight,
                requiredBottomPadding
            )
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun getInstance(): Fragment {
            val bundle = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
