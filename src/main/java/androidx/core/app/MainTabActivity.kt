/*
 * Hosts the main tabbed screen: it builds tabs and fragments from UserConfigManager.mainTabs,
 * binds them to a tab bar and a ViewPager, and keeps currentPosition in step with both tab clicks
 * and tabChangeLiveData. onCreate sends a fresh launch to the subscribe screen when configured,
 * and sends a restored launch back to the splash screen, using a marker that onSaveInstanceState
 * writes. onResume either schedules requestPermissions or calls refreshNewSpecialOfferDialog,
 * which picks at most one special-offer dialog from flags in UserConfigManager; showing one clears
 * those flags. Leaving the app takes two back presses within EXIT_CONFIRM_INTERVAL_MS.
 */
package androidx.core.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.app.datasupply.PositionChangeBus
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.LoginHelper
import androidx.core.app.datasupply.isMainDestroy as mainDestroy
import androidx.core.app.datasupply.tabChangeLiveData
import androidx.core.app.datasupply.trace.TraceManager
import androidx.core.app.sdk.HuaWeiHelper
import androidx.core.app.sdk.JGHelper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.isSameDay
import com.ixrivio.base.view.tablayout.entity.TabEntity
import com.ixrivio.base.view.tablayout.listener.CustomTabEntity
import com.ixrivio.base.view.tablayout.listener.OnTabSelectListener
import com.ixrivio.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.FragmentsPagerAdapter
import com.vellalix.hepaikbdjp.controller.OnlineServiceController as PaySuccessController
import com.vellalix.hepaikbdjp.controller.SpecialPayController
import com.vellalix.hepaikbdjp.databinding.MainTabBinding
import com.vellalix.hepaikbdjp.dialog.ExitRetentionType
import com.vellalix.hepaikbdjp.dialog.SpecialOfferDialog
import com.vellalix.hepaikbdjp.dialog.UpdateDialog
import com.vellalix.hepaikbdjp.extend.windowContentView
import com.vellalix.hepaikbdjp.ui.character.CharacterFragment
import com.vellalix.hepaikbdjp.ui.home.HomeFragment
import com.vellalix.hepaikbdjp.ui.mine.MineFragment
import com.vellalix.hepaikbdjp.ui.screenshot.ScreenshotFragment
import com.vellalix.hepaikbdjp.ui.splash.SplashActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeDetailActivity as SubscribeActivity
import com.vellalix.hepaikbdjp.ui.voicechanger.VoiceChangerFragment
import java.util.ArrayList
import kotlin.math.abs

class MainTabActivity : BaseActivity<MainTabBinding, BaseViewModel<*>>() {
    /**
     * These three lists run in parallel, so index i in each describes the same tab; kept aligned
     * by initTabLayout.
     */
    private val mFragments = ArrayList<Fragment>()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Holds each page's config id, because positions shift when tabs are omitted: with mainTabs
     * [0, 3, 4], page 2 has id 4.
     */
    private val mTabIds = ArrayList<Int>()
    /**
     * When false, onResume schedules requestPermissions instead of the offer dialog; it starts
     * true and the code here only ever sets it to true.
     */
    private var hasRequestPermission = true // 是否请求过权限
    private var specialOfferDialog: SpecialOfferDialog? = null
    private var permissionExplainView: View? = null

    companion object {
        const val IS_EXCEPTION_START = "is_exception_start"
        /**
         * Lives in the companion, so it is shared by every instance; onDestroy resets it to false.
         */
        var alreadyStartVipClod = false
        private const val EXIT_CONFIRM_INTERVAL_MS = 2000L
    }

    private var typeTrace: String? = null
    /**
     * Last selected page index, not tab id; the tab listener reads it to decide whether to scroll
     * smoothly.
     */
    private var currentPosition = 0

    /**
     * True between onResume and onPause; the delayed requestPermissions call checks it.
     */
    private var isAlive: Boolean = false

    /**
     * Taken from elapsedRealtime, so wall-clock changes do not affect the double-press check.
     */
    private var lastBackPressedAt: Long = 0L
    /**
     * Assigned in onCreate; showSpecialOfferDialog, reached from onResume, depends on it being set
     * first.
     */
    private lateinit var specialPayAssist: SpecialPayController


    override fun getLayoutId(): Int {
        // Configures the status bar as a side effect each time the layout id is requested.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.r_09ea2222f7425d1344356d9e
    }

    override fun initView() {
        initTabLayout()
        checkUpgrade()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //记录成功打开次数
        UserConfigManager.saveEventSingleTimes("key_mm_launcher_times")

        // Created before anything in onCreate or onResume can reach showSpecialOfferDialog.
        specialPayAssist = SpecialPayController(this)

        JGHelper.preLogin(this)

        typeTrace = intent.getStringExtra("typeTrace")
        // Cleared here and set back to true in onDestroy.
        mainDestroy = false
        // savedInstanceState is null on a fresh launch, so integerExtra is null and the first
        // branch runs; it equals 100 only after onSaveInstanceState ran before recreation.
        val integerExtra = savedInstanceState?.getInt(IS_EXCEPTION_START)
        // 判断App是否为异常重启
        if (integerExtra == null || integerExtra != 100) {
            if (typeTrace == "newbie_guide_go_activities") {
                SubscribeActivity.start(this, "newbie_guide_go_activities", enableFreeExperiencePrompt = true)
            } else if (UserConfigManager.checkVipActivitiesSwitch()){
                SubscribeActivity.start(this, enableFreeExperiencePrompt = true)
            }
        } else {
            // On a restored launch the activity restarts through the splash screen and closes
            // itself.
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
        // The posted value is a page index; it is recorded before skipTab moves both the tab bar
        // and the pager.
        tabChangeLiveData.observe(this) { position ->
            currentPosition = position
            skipTab(position)
        }
    }

    private fun traceNotificationPermission() {
    }



    /**
     * True only when the permission is currently granted.
     */
    private fun checkPermission(permission: String) =
        ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    private fun checkUpgrade() {
        //如果是华为设备启用华为的安装升级方式
        if (HuaWeiHelper.isHuaWeiBrand()) {
            HuaWeiHelper.appUpdate(this)
            // Returning here skips the LoginHelper update check entirely.
            return
        }
        LoginHelper.checkUpdate().observe(this, Observer {
            // A null result shows nothing.
            it ?: return@Observer
            // A forced upgrade shows the dialog on every check, ignoring the daily limit.
            if (it.forceUpgrade == 1) {
                UpdateDialog.show(this, it)
                return@Observer
            }
            //每日弹窗一次
            val preTime = MMKVUtil.getInformation("key_mm_kv_last_update_time", 0L)
            if (!isSameDay(preTime, System.currentTimeMillis())) {
                UpdateDialog.show(this, it)
            }
        })
    }

    /**
     * Maps a config tab id to its label and two icon resources; ids outside 0 to 4 give null.
     */
    private fun getTabEntity(position: Int): TabEntity? = when (position) {
        0 -> TabEntity(
            "首页",
            R.mipmap.r_d7be369252b572e7b91bdccf,
            R.mipmap.r_b2f91ade6febdde3595a536c
        )
        1 -> TabEntity(
            "人设市场",
            R.mipmap.r_4212b60433bb08958fe3ad93,
            R.mipmap.r_a4a1ed44fdf6e59e16f0b5c3
        )
        2 -> TabEntity(
            "读懂TA",
            R.mipmap.r_5ab3f8eb8ab5c0527b821f57,
            R.mipmap.r_208a422080409f703698e497
        )
        3 -> TabEntity(
            "我的",
            R.mipmap.r_e18e2ba1acae94bb0e0d5136,
            R.mipmap.r_c42a3c1920cc85b498171632
        )
        4 -> TabEntity(
            "变声器",
            R.mipmap.r_63728c67bbb0f2953f8dcb3d,
            R.mipmap.r_d225d49c2794f97df7689e69
        )
        else -> null
    }

    private fun getTabFragment(position: Int): Fragment? = when (position) {
        0 -> HomeFragment.getInstance()
        1 -> CharacterFragment.getInstance()
        2 -> ScreenshotFragment()
        3 -> MineFragment.getInstance()
        4 -> VoiceChangerFragment.newInstance()
        else ->null
    }

    private fun initTabLayout() {
        // Ids with no fragment or entity are skipped in all three lists at once, which keeps the
        // indexes aligned.
        UserConfigManager.mainTabs.forEach {
            val fragment = getTabFragment(it.toInt())
            val tabEntity = getTabEntity(it.toInt())
            if (fragment != null && tabEntity != null) {
                mFragments.add(fragment)
                mTabEntities.add(tabEntity)
                mTabIds.add(it.toInt())
            }
        }

        mDataBinding.tabLayout.setTabData(mTabEntities)
        mDataBinding.viewPage.adapter =
            FragmentsPagerAdapter(supportFragmentManager, 1, mFragments)
        // Setting the limit to the page count keeps every page alive once created.
        mDataBinding.viewPage.offscreenPageLimit = mFragments.size
        mDataBinding.tabLayout.setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // getOrNull gives null for an out-of-range position, so none of the id checks
                // below match.
                val tabId = mTabIds.getOrNull(position)
                if (tabId == 0) {
                    TrackUtil.onEvent("shouye", "sy_page")
                }
                // Scrolls smoothly only to an adjacent page: from 0 to 1 the difference is 1 and
                // it slides, from 0 to 3 it is 3 and it jumps.
                mDataBinding.viewPage.setCurrentItem(
                    position,
                    abs(position - currentPosition) < 2
                )
                // Posts the page position, not the tab id.
                PositionChangeBus.postValue(position)
                if (tabId == 4) {
                    TraceManager.trace("变声器功能", "变声器入口点击", true)
                }
                // Updated after setCurrentItem because the smooth-scroll test needs the previous
                // value.
                currentPosition = position
                if (tabId == 1) {
                    TraceManager.trace("人设市场tab", isClick = true)
                    TraceManager.trace("人设市场tab", "人设市场tab进人设市场主页")
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val now = SystemClock.elapsedRealtime()
        // Example: a press at 10,000 ms then 11,500 ms differs by 1,500 and exits; a second press
        // at 12,500 ms differs by 2,500, so it toasts again and restarts the window.
        if (now - lastBackPressedAt <= EXIT_CONFIRM_INTERVAL_MS) {
            ActivityManager.appExit()
        } else {
            lastBackPressedAt = now
            ToastUtils.showShort("再按一次退出应用")
        }
    }

    override fun onResume() {
        super.onResume()
        isAlive = true
        traceNotificationPermission()
        if (!hasRequestPermission) {
            // Runs 72 ms later on the tab layout's handler; the activity may be paused by then,
            // which requestPermissions guards against.
            mDataBinding.tabLayout.postDelayed({
                requestPermissions()
            }, 72)
        } else {
            refreshNewSpecialOfferDialog()
        }
    }

    /**
     * 弹出特惠弹窗
     */
    private fun refreshNewSpecialOfferDialog() {
        //会员直接返回
        if (UserConfigManager.isVip()) return

        // With none of the three trigger flags set, there is nothing to show.
        if (
            !UserConfigManager.detainmentDialogClose &&
            !UserConfigManager.satisfyExperienceFlow &&
            !UserConfigManager.activitiesClose
        ) {
            return
        }

        val newBean = UserConfigManager.homeBean
        val specialOfferActivitiesClose =
            newBean?.specialOfferActivitiesClose

        //大促活动强制弹窗
        if (UserConfigManager.activitiesClose && specialOfferActivitiesClose != null) {
            showSpecialOfferDialog(ExitRetentionType.ACTIVITIES_CLOSE)
            return
        }

        //挽留弹窗逻辑 支付挽留弹窗关闭
        if (UserConfigManager.detainmentDialogClose) {
            val detainment =
                UserConfigManager.homeBean?.newSpecialOfferDetainment
            val detainmentTimes =
                UserConfigManager.configBean?.specialOfferDetainmentTimes ?: 0
            // Shown while the stored count is below the configured limit: with a limit of 3 and a
            // count of 3 it is skipped, and with no config the limit is 0, so it is never shown.
            val singleTimes = UserConfigManager.getEventSingleTimes("key_mm_special_offer_detainment_times", 0)
            if (detainment != null && singleTimes < detainmentTimes) {
                showSpecialOfferDialog(ExitRetentionType.DETAINMENT)
                return
            }
        }

        //流量挽留弹窗逻辑
        if (UserConfigManager.satisfyExperienceFlow &&
            UserConfigManager.homeBean?.newSpecialOfferFlow != null
        ) {
            // Also reached when the detainment branch was eligible by flag but failed its data or
            // count check.
            showSpecialOfferDialog(ExitRetentionType.FLOW)
        }
    }

    override fun onPause() {
        super.onPause()
        isAlive = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 removes the explanation view; a failed removal is logged and
        // ignored.
        if (requestCode == 100) {
            try {
                windowContentView(this).removeView(permissionExplainView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        traceNotificationPermission()
    }

    private fun requestPermissions() {
        if (!isAlive) return
        val lastDate = MMKVUtil.getInformation("key_mm_kv_r_p", 0L)
        // Runs at most once per day; on the same day it marks the request done and falls back to
        // the offer dialog.
        if (isSameDay(lastDate, System.currentTimeMillis())) {
            hasRequestPermission = true
            refreshNewSpecialOfferDialog()
            return
        }
        //检查权限
        hasRequestPermission = true
        val requestPermissions = mutableListOf<String>()


        // ==== 获取手机信息（电话权限） ====
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!checkPermission(Manifest.permission.READ_PHONE_STATE)) {
                requestPermissions.add(Manifest.permission.READ_PHONE_STATE)
            }
        }

        if (requestPermissions.isNotEmpty()) {
        }

        //记录本次申请权限的时间
        MMKVUtil.setInformation("key_mm_kv_r_p", System.currentTimeMillis())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This marker is what onCreate reads to tell a restored launch from a fresh one.
        outState.putInt(IS_EXCEPTION_START, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainDestroy = true
        alreadyStartVipClod = false
    }

    /**
     * Clearing all three flags stops the same trigger from showing again on the next onResume.
     */
    private fun resetSpecialVal() {
        UserConfigManager.detainmentDialogClose = false
        UserConfigManager.satisfyExperienceFlow = false
        UserConfigManager.activitiesClose = false
    }

    private fun showSpecialOfferDialog(dialogEnum: ExitRetentionType) {
        specialOfferDialog = SpecialOfferDialog.show(
            this, specialPayAssist.paymentManager,
            dialogEnum, {
                PaySuccessController(this).showPaySuccess()
            }, { payWaysBean, goodsBean ->
                when (payWaysBean) {
                    9001 -> {
                        specialPayAssist.showPayDetainment(goodsBean)
                    }
                }
            }
        )
        // Flags are reset right after the dialog is shown, not when it closes.
        resetSpecialVal()
    }

    private fun skipTab(index: Int) {
        mDataBinding.tabLayout.currentTab = index
        mDataBinding.viewPage.currentItem = index
    }
}
