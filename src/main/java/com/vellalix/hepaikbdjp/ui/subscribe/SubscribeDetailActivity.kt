/*
 * Runs a membership purchase page that loads products through the view model, shows at most the
 * first two in a two-column grid, and starts payment for the selected product and pay mode through
 * paymentManager once the agreement is accepted. Payment callbacks return to onPaymentSucceeded
 * and onPayFailed. A 9001 result keeps the PayParams in pendingPayment and shows a retry dialog,
 * which can lead to a promotion dialog or to the same payment again. Leaving by the close button,
 * the back key or the free experience prompt goes through handleExitRequest, which may show a
 * one-time detainment dialog before the experience guide opens. Flags such as paymentInProgress,
 * resumePaymentPending and detainShown are shared by these callbacks, and the lifecycle methods
 * pause, resume and release the prompt timer, background music, countdown and dialogs.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.Xff79a5271eff87f509aee821
import androidx.core.app.datasupply.setRefreshPersonal
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.formatMilliseconds
import com.ixrivio.base.utils.getAppName
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.base.view.rounded.RoundedRelativeLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.PayOptionAdapter
import com.vellalix.hepaikbdjp.controller.CountdownManager
import com.vellalix.hepaikbdjp.databinding.VipPurchaseBinding as R7a7e1c7d9d03a190914b0d95Binding
import com.vellalix.hepaikbdjp.dialog.AgreementDialog
import com.vellalix.hepaikbdjp.dialog.CommentHintDialog
import com.vellalix.hepaikbdjp.dialog.DetainmentDialog
import com.vellalix.hepaikbdjp.dialog.FreeExperienceUnlockedDialog
import com.vellalix.hepaikbdjp.dialog.PaySuccessDialog
import com.vellalix.hepaikbdjp.dialog.PromotionDialog
import com.vellalix.hepaikbdjp.dialog.SubscribeRetryDialog
import com.vellalix.hepaikbdjp.dialog.VipOpenedDialog
import com.vellalix.hepaikbdjp.extend.goOnLineService
import com.vellalix.hepaikbdjp.model.BenefitItem
import com.vellalix.hepaikbdjp.model.VipConfig as HomeBean
import com.vellalix.hepaikbdjp.model.SubscribeData
import com.vellalix.hepaikbdjp.model.VipProduct
import com.vellalix.hepaikbdjp.ui.guide.ExperienceGuideActivity
import com.vellalix.hepaikbdjp.ui.guide.KeyboardGuideActivity
import com.vellalix.hepaikbdjp.utils.BreathAnimUtil
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.vellalix.hepaikbdjp.utils.ToastHelper

/**
 * 会员订阅页面
 * 统一处理支付相关逻辑
 */
class SubscribeDetailActivity : BaseActivity<R7a7e1c7d9d03a190914b0d95Binding, SubscribeViewModel>() {

    /**
     * Built on first access around productList; bindProductList later replaces its data with
     * setNewInstance, so selection code works on buyOptionAdapter.data rather than productList.
     */
    val buyOptionAdapter: PayOptionAdapter by lazy {
        createBuyOptionAdapter()
    }

    // 支付管理
    private lateinit var paymentManager: Xff79a5271eff87f509aee821

    // 免费体验引导提示
    private lateinit var freeExperiencePromptController: PromptTimer

    // 活动背景音乐
    private var backgroundMusic: BackgroundMusicPlayer? = null

    /**
     * Called only from the lazy delegate, so productList, which is declared below, is already
     * initialized when the adapter is first built in initView.
     */
    private fun createBuyOptionAdapter(): PayOptionAdapter = PayOptionAdapter(productList)

    // 负责支付 / 挽留弹窗的统一调度
    private val subscribeDialogQueue = DialogCoordinator()
    private var productList: MutableList<VipProduct> = mutableListOf()

    private var selectedIndex = 0

    /**
     * Product that payForSelectedProduct pays for, and the source of the pay mode options, the
     * renew agreement text, the countdown and the discount tip; it stays null until products load,
     * and paying while it is null does nothing.
     */
    private var selectedProduct: VipProduct? = null

    /**
     * Set by initDefaultPayMode from config, by clicks on the pay mode items, and by
     * renderPayModes, which falls back to the first option when the selected product does not
     * support the current mode.
     */
    private var payMode = PayMode.ALIPAY

    /**
     * Held as a Lazy so the countdown manager is created by the first getCountdownController call.
     */
    private val countdownControllerLazy: Lazy<CountdownManager> = lazy {
        CountdownManager()
    }

    /**
     * Passed to paymentManager.initTrace, and compared by isNewbieFlow, which picks the trace
     * prefixes for the newbie or cold launch flow.
     */
    private var traceName = "会员活动页面"

    /**
     * Read once when the page is constructed; 1 switches the cells to the daily cost layout and
     * preselects a week or new product, and any other value, including the default 0 when config
     * is missing, uses the price layout.
     */
    private val priceExchangeType = X3288217f77c83b70f2b9ba76.configBean?.vipPriceExchangeType ?: 0
    /**
     * Position from the previous selectProduct call; -1 means nothing has been selected yet, so
     * the first selection stores no countdown.
     */
    private var lastSelectedPosition = -1

    private var originalTraceType: String? = null
    /**
     * Index taken from the launch bundle; any value other than -1 makes bindProductList select
     * that cell and start payment at once.
     */
    private var initialSelectedPos = -1
    /**
     * networkStatusMonitor reloads data only while this is true; bindProductList clears it once
     * products are shown.
     */
    private var needRefreshOnNetwork = false

    // 支付结果等待与弹窗状态
    private var awaitingPayResult = true
    /**
     * Set on a 9001 result and cleared only when the retry dialog is really shown, so onPostResume
     * retries showRetainDialog after it was skipped because state was saved.
     */
    private var resumePaymentPending = false
    /**
     * Blocks overlapping startPayment calls and the free experience prompt; cleared by
     * resetPaymentState or after user info is fetched following a success.
     */
    private var paymentInProgress = false
    /**
     * Lets the detainment dialog be offered at most once per page instance; later exits go
     * straight to the experience guide.
     */
    private var detainShown = false
    private var promotionDialog: PromotionDialog? = null
    private var detainDialog: DetainmentDialog? = null
    private var freeExperienceDialog: FreeExperienceUnlockedDialog? = null
    private var retainDialog: SubscribeRetryDialog? = null
    /**
     * Parameters of the last started payment, kept so the retry dialog can repeat it or look up a
     * promotion for the same vip type or product.
     */
    private var pendingPayment: PayParams? = null
    /**
     * Restored in onCreate and passed to BackgroundMusicPlayer as its starting state;
     * onSaveInstanceState writes it back.
     */
    private var musicEnabled = true

    /**
     * Applies dark status bar font and a hidden navigation bar as a side effect before returning
     * the page layout id.
     */
    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        return R.layout.r_7a7e1c7d9d03a190914b0d95
    }

    companion object {

        const val EXTRA_BUNDLE = "extra_bundle"
        const val TRACE_TYPE = "trace_type"

        /**
         * 启动支付页
         * 根据会员状态决定跳转行为：
         * - 非会员：跳转订阅页
         * - 会员：未启用或未选中输入法时跳转键盘向导页
         *
         * @param context 上下文
         * @param traceType 追踪类型
         * @param bundle 额外数据
         * @param enableFreeExperiencePrompt 是否开启免费体验提示
         */
        fun start(
            context: Context?,
            traceType: String? = null,
            bundle: Bundle? = null,
            enableFreeExperiencePrompt: Boolean = false,
        ) {
            if (context == null) return
            // When huaWeiCheck returns true, no page opens at all.
            if (X3288217f77c83b70f2b9ba76.huaWeiCheck()) return
            if (X3288217f77c83b70f2b9ba76.isVip()){
                // For a member the guide opens if the input method is either not added or added
                // but not selected; when it is added and selected, nothing opens.
                val canShowKeyboard = !ImeHelper.isIMSAdded(context) || !ImeHelper.isSelectedInputMethod(context)
                if (canShowKeyboard) KeyboardGuideActivity.start(context,102)
                return
            }

            // 正常跳转订阅页
            val intent = Intent(context, SubscribeDetailActivity::class.java).apply {
                putExtra(TRACE_TYPE, traceType)
                // Read in initView to decide whether the PromptTimer may show the free experience
                // prompt; false when the caller gives nothing.
                putExtra("enable_free_experience_prompt", enableFreeExperiencePrompt)
                if (bundle != null) {
                    putExtra(EXTRA_BUNDLE, bundle)
                }
            }
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that setup triggered from it, such as initMusic, sees the
        // saved music choice; with no saved state it is true.
        musicEnabled = savedInstanceState?.getBoolean("vip_activity_music_enabled", true) ?: true
        super.onCreate(savedInstanceState)
    }

    /**
     * 初始化配置
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Must be assigned first, because initTrace below and later pay and release calls use this
        // lateinit field, and reading it earlier throws.
        paymentManager = Xff79a5271eff87f509aee821(this)

        // 创建有序的任务调度器
        ViewTaskScheduler(mDataBinding.root).apply {
            // The timer gets the scheduler on the root view, the enable flag from the intent and a
            // callback; the callback returns false when the prompt cannot be shown at that moment.
            freeExperiencePromptController = PromptTimer(
                this,
                intent.getBooleanExtra("enable_free_experience_prompt", false),
                { tryShowFreeExperienceDialog() },
            )
        }
        // A prompt restored with a recreated page gets this page's listeners back.
        (supportFragmentManager.findFragmentByTag("FreeExperienceUnlockedDialog") as? FreeExperienceUnlockedDialog)?.apply {
            closeListener = { onFreeExperienceClose() }
            experienceListener = { onFreeExperienceStart() }
        }

        traceName = intent.getStringExtra(TRACE_TYPE) ?: "会员活动页面"
        originalTraceType = traceName

        // For this source the page marks the guide step done, shows the toast from config or the
        // default text, and renames traceName so isNewbieFlow becomes true.
        if (traceName == "newbie_guide_go_activities") {
            // 标记新手流程第五步完成
            MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
            val toastText = X3288217f77c83b70f2b9ba76.configBean?.guideStep?.step5VipToastText
                ?: "您的体验已结束，开通会员畅聊追爱吧"
            ToastHelper.showLong(toastText)
            traceName = "newbie_flow_vip_page"
        }

        // Runs after the rename, so a newbie guide launch is traced with the newbie prefix.
        X089e143012418729c8ecb692.trace(getTraceName())
        paymentManager.initTrace(traceName)
        mDataBinding.recyclerViewBuyOption.apply {
            layoutManager = GridLayoutManager(this@SubscribeDetailActivity, 2)
            adapter = buyOptionAdapter
        }
        bindActivityPage()
        initMusic()
        mDataBinding.cbAgree.isChecked = X3288217f77c83b70f2b9ba76.checkAgreementSubscribe()
        // Runs before products load, so the agreement text starts with the non-renew string,
        // because isRenewPayMode is false while selectedProduct is null.
        initDefaultPayMode()
        loadSubscribeData()
        updateAgreementText()
        bindListeners()
        // The bundle overrides traceName after the page trace and initTrace have run; the new name
        // only affects later payments, and isNewbieFlow becomes false. A missing or 0 sourceIsKey
        // gives "switch_vip_keyboard_free_0", and any other value gives "我的页面".
        intent.getBundleExtra(EXTRA_BUNDLE)?.let { bundle ->
            traceName = when(bundle.getInt("sourceIsKey", 0)){
                0 -> "switch_vip_keyboard_free_0"
                else -> "我的页面"
            }
            // 接收启动时传递的选中产品索引，落地后自动选中该商品并触发支付
            initialSelectedPos = bundle.getInt("selectedPos", -1)
        }
        mDataBinding.cbAgree.isChecked = X3288217f77c83b70f2b9ba76.checkAgreementSubscribe()
        // Breathing animation on the unlock button with a 700 ms value and 0.9 scale;
        // stopUnlockAnim clears it when the detainment dialog opens.
        BreathAnimUtil.breathAnim(mDataBinding.flUnlockBtn, 700L, scaleX = 0.9f, scaleY = 0.9f)
        // A transparent highlight keeps a tap on the explain text from showing a highlight color.
        mDataBinding.tvRenewExplain.highlightColor = android.graphics.Color.TRANSPARENT
        bindRenewExplain()
    }

    private fun bindListeners() {
        // The empty view's retry reloads the subscribe data.
        mDataBinding.emptyView.registerOnClickListener { loadSubscribeData() }
        // The whole agreement row toggles the checkbox, and the new state is stored so later
        // visits restore it.
        mDataBinding.viewAgree.setOnClickListener {
            mDataBinding.cbAgree.isChecked = !mDataBinding.cbAgree.isChecked
            X3288217f77c83b70f2b9ba76.saveCheckSubscribeLogin(mDataBinding.cbAgree.isChecked)
        }
        mDataBinding.tvClose.setOnClickListener {
            X089e143012418729c8ecb692.trace(getTraceName(), "关闭按钮", true)
            handleExitRequest()
        }
        buyOptionAdapter.setOnItemClickListener { adapter, view, position -> onProductItemClick(adapter, view, position) }
        mDataBinding.flUnlockBtn.setOnClickListener { view ->
            if (checkAntiShake(view.id)) return@setOnClickListener
            checkAgreementAndPay()
        }
    }

    private fun loadSubscribeData() {
        // Each call observes a new LiveData, passing whether Alipay is installed and 0; the result
        // goes to onSubscribeDataLoaded.
        mViewModel.getSubscribeData(X3288217f77c83b70f2b9ba76.getInstalledAlipay(this), 0)
            .observe(this) { onSubscribeDataLoaded(it) }
    }

    /**
     * True only after the newbie guide rename and before any bundle override of traceName.
     */
    fun isNewbieFlow(): Boolean {
        return traceName == "newbie_flow_vip_page"
    }

    // 根据当前会员页步骤返回埋点事件前缀（新手流程/冷启动）
    fun getTraceName(): String {
        return if (isNewbieFlow()) {
            "新人流程第五步会员页_分素材"
        } else {
            "冷启动会员页"
        }
    }

    /**
     * Used as the payment trace when payment starts from the detainment dialog.
     */
    fun getDetainTraceName(): String {
        return if (isNewbieFlow()) "newbie_flow_vip_detainment" else "cold_launch_vip_detainment"
    }

    // 根据当前会员页步骤返回挽留弹窗的埋点名（新手流程/冷启动）
    fun getDismissTraceName(): String {
        return if (isNewbieFlow()) {
            "新人流程会员页关闭_挽留弹窗"
        } else {
            "冷启动会员页关闭_挽留弹窗"
        }
    }

    private fun checkAgreementAndPay() {
        // This guard uses its own string key, so a product click and a tap on the unlock button
        // share one anti-shake window for paying.
        if (checkAntiShake("checkDealAndOrder")) return

        if (mDataBinding.cbAgree.isChecked){
            payForSelectedProduct()
            return
        }
        val payService = getPayServiceText()
        // With the box unchecked the agreement dialog shows the service text for the current
        // product; the two dismiss refs get the prompt controller, and confirming leads to
        // onAgreeAndPayConfirmed.
        AgreementDialog.show(
            this,
            payService,
            DealDialogDismissRef1(freeExperiencePromptController),
            DealDialogDismissRef2(freeExperiencePromptController),
        ) {
            onAgreeAndPayConfirmed()
        }
    }

    private fun onAgreeAndPayConfirmed() {
        // Accepting in the dialog checks the box and stores the choice before paying, so the next
        // payment skips the dialog.
        mDataBinding.cbAgree.isChecked = true
        X3288217f77c83b70f2b9ba76.saveCheckSubscribeLogin(true)
        payForSelectedProduct()
    }

    private fun showPayLoading(show: Boolean) {
        // Hiding is always applied, but showing is skipped once the page is finishing or
        // destroyed.
        if (show && (isFinishing || isDestroyed)) return
        mDataBinding.payLoadingLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Picks the same renew or normal service string as updateAgreementText, based on
     * isRenewPayMode.
     */
    private fun getPayServiceText(): String {
        return getString(
            if (isRenewPayMode()) {
                R.string.str_subscribe_pay_vip_renew_service
            } else {
                R.string.str_subscribe_pay_vip_service
            },
        )
    }

    // 取消续费说明：云控下发文案时显示，否则隐藏
    private fun bindRenewExplain() {
        val explainText = X3288217f77c83b70f2b9ba76.configBean?.cancelRenewExplain
        // Null, empty or whitespace text hides the view.
        if (explainText.isNullOrBlank()) {
            mDataBinding.tvRenewExplain.visibility = View.GONE
            return
        }

        mDataBinding.tvRenewExplain.visibility = View.VISIBLE
        mDataBinding.tvRenewExplain.text = explainText
    }

    /**
     * Called in initView and again after data loads, so the config values current at each call are
     * shown.
     */
    fun bindActivityPage() {
        val activityPage = X3288217f77c83b70f2b9ba76.configBean?.activityPage
        bindBenefits(activityPage?.permissions ?: emptyList())
        val permissionTitle = activityPage?.permissionTitle ?: (getAppName() + "{会员权益}")
        // Braces are removed from the title; the default "{会员权益}" part becomes "会员权益" after the
        // app name.
        mDataBinding.tvBenefitTitle.text = permissionTitle.replace("{", "").replace("}", "")
        mDataBinding.tvSubscribe.text = activityPage?.subscribeBtnText ?: "立即开通"
    }

    // 会员权益按每行 4 个排列
    fun bindBenefits(features: List<BenefitItem>) {
        mDataBinding.llStep5Benefits.removeAllViews()
        // Items are split into rows of four; for example 6 items give a row of 4 and a row of 2.
        features.chunked(4).forEachIndexed { rowIndex, rowItems ->
            val rowLayout = LinearLayout(this)
            rowLayout.orientation = LinearLayout.HORIZONTAL
            val rowParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Rows after the first get a 12 dp top margin.
            if (rowIndex > 0) {
                rowParams.topMargin = dp2px(12)
            }
            mDataBinding.llStep5Benefits.addView(rowLayout, rowParams)
            for (item in rowItems) {
                val itemView = layoutInflater.inflate(R.layout.r_84b126a98e174f40ccaaf5e7, rowLayout, false)
                itemView.findViewById<TextView>(R.id.tv_benefit_title).text = item.title
                itemView.contentDescription = item.title
                val iconView = itemView.findViewById<AppCompatImageView>(R.id.iv_benefit_icon)
                if (!item.icon.isNullOrBlank()) {
                    // The icon is loaded only when its URL is not blank; otherwise the icon view
                    // keeps its layout default.
                    GlideUtils.loadImageView(this, item.icon, iconView)
                }
                // Zero width with weight 1 makes every cell in a row the same width.
                rowLayout.addView(itemView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            // 不足 4 个时用空白占位补齐
            repeat(4 - rowItems.size) {
                // Padding views have weight 1 and zero size, so a short row such as 2 items keeps
                // its cells at a quarter of the width.
                rowLayout.addView(View(this), LinearLayout.LayoutParams(0, 0, 1f))
            }
        }
    }

    fun initMusic() {
        val musicUrl = X3288217f77c83b70f2b9ba76.configBean?.activityPage?.musicUrl
        // The player gets the config music URL, which may be null, and the saved enabled state;
        // its callback updates the music icon.
        backgroundMusic = BackgroundMusicPlayer(this, musicUrl, musicEnabled) { enabled ->
            onMusicStateChanged(enabled)
        }
        mDataBinding.ivMusic.setOnClickListener { backgroundMusic?.toggle() }
    }

    /**
     * Keeps the icon and its content description in line with the player state reported through
     * the callback.
     */
    private fun onMusicStateChanged(enabled: Boolean) {
        mDataBinding.ivMusic.setImageResource(
            if (enabled) R.mipmap.r_a897f47d7a62a1def5f230e8 else R.mipmap.r_6adc9366f6fa469a84723cea,
        )
        mDataBinding.ivMusic.contentDescription = if (enabled) "关闭背景音乐" else "开启背景音乐"
    }

    private fun initDefaultPayMode() {
        val configBean = X3288217f77c83b70f2b9ba76.configBean
        // WeChat is the default; only a config whose defaultPayMode equals the Alipay value
        // selects Alipay, and missing config gives WeChat.
        setWxSelected(!(configBean != null && configBean.defaultPayMode == PayMode.ALIPAY.value))
    }

    /**
     * The agreement text is refreshed on each change of pay mode.
     */
    private fun setWxSelected(wxSelected: Boolean) {
        payMode = if (wxSelected) PayMode.WECHAT else PayMode.ALIPAY
        updateAgreementText()
    }

    // 支付当前选中的商品
    private fun payForSelectedProduct() {
        val product = selectedProduct ?: return

        // Resets the payment trace to traceName, since retry, promotion and detainment flows set
        // other trace names on the same manager.
        paymentManager.initTrace(traceName)
        startPayment(
            payMode,
            resolveProductId(product),
            product.price,
            product.signType,
            product.vipType,
        )
    }

    private fun resolveProductId(product: VipProduct): String {
        return if (payMode == PayMode.HUAWEI) {
            // Huawei pay uses the nested huawei product id; a missing id in either branch becomes
            // an empty string.
            product.huawei?.productId ?: ""
        } else {
            product.productId ?: ""
        }
    }

    // 发起支付，支付进行中时忽略重复请求
    private fun startPayment(payMode: PayMode, productId: String, payPrice: Float, signType: Int, vipType: Int) {
        // A second request while one payment runs is dropped, whichever flow it comes from.
        if (paymentInProgress) return
        resumePaymentPending = false
        // Stored before pay is called so the retry and promotion flows can repeat this exact
        // payment after a 9001 result.
        pendingPayment = PayParams(vipType, payMode, productId, payPrice, signType)
        paymentInProgress = true
        backgroundMusic?.setPaymentActive(true)
        paymentManager.pay(
            payMode,
            productId,
            payPrice,
            signType,
            { onPaymentSucceeded(payMode) },
            { code, message -> onPayFailed(code, message) },
        )
    }

    // 支付拉起后显示 loading，微信支付标记为等待结果
    private fun onPaymentSucceeded(payMode: PayMode) {
        showPayLoading(true)
        // Only WeChat payments set awaitingPayResult here; the loading view shows for every mode.
        if (payMode == PayMode.WECHAT) {
            awaitingPayResult = true
        }
    }

    // 支付结果回调：0 为成功，9001 弹出挽留弹窗，其余提示错误
    private fun onPayFailed(code: Int, message: String?) {
        // Code 0 from this callback is handled as success, so both outcomes come through this
        // method.
        awaitingPayResult = false
        showPayLoading(false)
        if (code == 0) {
            refreshUserAfterPay()
        } else {
            resetPaymentState()
            // resetPaymentState has already cleared paymentInProgress, so the retry dialog can
            // start the same payment again; resumePaymentPending is set first so onPostResume can
            // show the dialog later if it cannot be shown now.
            if (code == 9001) {
                resumePaymentPending = true
                showRetainDialog()
            } else {
                // Every other code goes to handlePayError, which shows a notice or a toast.
                handlePayError(code, message)
            }
        }
    }

    // 复位支付状态与背景音乐暂停态
    private fun resetPaymentState() {
        paymentInProgress = false
        showPayLoading(false)
        backgroundMusic?.setPaymentActive(false)
    }

    // 支付成功：关闭相关弹窗并刷新用户信息
    private fun refreshUserAfterPay() {
        // Clears the retry state so onPostResume will not reopen the retry dialog;
        // paymentInProgress stays true until user info returns, which blocks new payments
        // meanwhile.
        mDataBinding.tvSubscribe.isEnabled = true
        retainDialog?.disMissDialog()
        retainDialog = null
        resumePaymentPending = false
        pendingPayment = null
        promotionDialog?.disMissDialog()
        // onUserInfoFetched runs when the user info request calls back with a step value.
        X4bbb2aa871689494cc1a4de4.getUserInfo(::onUserInfoFetched)
    }

    private fun onUserInfoFetched(step: Int) {
        paymentInProgress = false
        backgroundMusic?.setPaymentActive(false)
        val userBean = X3288217f77c83b70f2b9ba76.userBean
        // Without a user bean the flags are still reset, but no success dialog or event follows.
        if (userBean == null) return
        showPaySuccessDialog()
        // The event value joins "type_" with the vip type, for example vip type 2 gives "type_2".
        TrackUtil.onEvent("vip_sort", "type_" + userBean.vipType)
    }

    private fun showPaySuccessDialog() {
        try {
            // The refresh flag is set before the dialog; any error from these calls is printed and
            // not rethrown.
            setRefreshPersonal(true)
            PaySuccessDialog.show(this, { goOnLineService() }, { onPaySuccessConfirm() })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun onPaySuccessConfirm() {
        // A logged-in user sees the opened dialog at once; otherwise the login dialog comes first
        // and its callback shows the opened dialog.
        if (X3288217f77c83b70f2b9ba76.isLogin()) {
            showVipOpenedDialog()
        } else {
            X4bbb2aa871689494cc1a4de4.showLoginDialog(this) { showVipOpenedDialog() }
        }
    }

    private fun showVipOpenedDialog() {
        // Closing the opened dialog finishes this page.
        VipOpenedDialog.show(this) { finish() }
    }

    private fun handlePayError(errorCode: Int, errorMsg: String?) {
        resetPaymentState()
        // -100 shows a notice that the result may arrive late; any other code shows the message,
        // or a default text when it is null.
        if (errorCode == -100) {
            CommentHintDialog.show(this, "温馨提示", "支付回调因网络原因可能较慢，稍后请重启app查看支付状态", null,null,"我知道了") {
            }
        } else {
            ToastHelper.showShort(errorMsg ?: "支付失败，请重试!")
        }
    }

    // 页面回到前台后补弹未能显示的挽留弹窗
    override fun onPostResume() {
        super.onPostResume()
        // After resume the fragment state is no longer saved, so a retry dialog skipped earlier
        // can be shown here.
        if (resumePaymentPending) {
            showRetainDialog()
        }
    }

    // 未完成支付时弹出挽留弹窗
    private fun showRetainDialog() {
        // Nothing to retry without a pending payment.
        val payment = pendingPayment ?: return
        // Returning here leaves resumePaymentPending as it was, so a skip caused by saved state is
        // retried in onPostResume.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return
        val dialog = SubscribeRetryDialog.show(
            this,
            { onRetainConfirm(payment) },
            { onRetainOnlineService() },
            { onPayCancelled(payment) },
        )
        // Only a dialog that was really created clears the pending flag; a null result leaves the
        // retry for onPostResume.
        if (dialog != null) {
            retainDialog = dialog
            resumePaymentPending = false
        }
    }

    private fun onRetainConfirm(payment: PayParams) {
        // The confirm action moves on to the promotion dialog for the same payment.
        retainDialog = null
        showPayDetainment(payment)
    }

    private fun onRetainOnlineService() {
        goOnLineService()
    }

    // 挽留弹窗中重新发起同一笔支付
    private fun onPayCancelled(payment: PayParams) {
        retainDialog = null
        // The repeated payment is traced under its own name before startPayment runs.
        paymentManager.initTrace("未完成购买弹窗")
        startPayment(payment.payMode, payment.productId, payment.price, payment.signType, payment.vipType)
    }

    // 按会员类型（其次按商品 id）匹配特价挽留配置并弹出
    private fun showPayDetainment(payment: PayParams) {
        val promotions = X3288217f77c83b70f2b9ba76.payDetainments ?: emptyList()
        // A vip type match wins over a product id match; for example a payment with vip type 3
        // uses the first promotion with vip type 3, even when a different promotion has its
        // product id. With no match nothing is shown.
        val promotion = promotions.firstOrNull { it.vipType == payment.vipType }
            ?: promotions.firstOrNull { it.productId == payment.productId }
            ?: return
        // PromotionDialog.dialogShowing blocks a second promotion dialog.
        if (PromotionDialog.dialogShowing) return
        // The queue runs the lambda when it shows the dialog; onDismiss is handed to the dialog,
        // and the lambda returns whether a dialog was really created.
        subscribeDialogQueue.requestPay(mDataBinding.tvSubscribe, 72L) { onDismiss ->
            if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
                false
            } else {
                promotionDialog = PromotionDialog.show(this, promotion, onDismiss) { onPromotionResult(promotion, it) }
                promotionDialog != null
            }
        }
    }

    private fun onPromotionResult(promotion: HomeBean.Promotion, result: Int) {
        // Result 0 ends the flow without paying.
        if (result == 0) return
        paymentManager.initTrace("未支付并退出支付页返回应用_特价弹窗")
        // Only the Alipay pay type value selects Alipay; every other value selects WeChat.
        val mode = if (promotion.payType != PayMode.ALIPAY.value) PayMode.WECHAT else PayMode.ALIPAY
        startPayment(mode, promotion.productId ?: "", promotion.price, promotion.signType, promotion.vipType)
    }

    // LiveData 监听回调
    private fun onSubscribeDataLoaded(response: SubscribeData?) {
        mDataBinding.emptyView.dismissLoading()
        mDataBinding.emptyView.setNoDataHint("加载失败")
        // skipMembers is checked first and members second; either non-empty list binds the
        // products and rebinds the activity page.
        if (response != null) {
            val skipMembers = response.skipMembers
            if (!skipMembers.isNullOrEmpty()) {
                bindProductList(response)
                bindActivityPage()
                return
            }

            val members = response.members
            if (!members.isNullOrEmpty()) {
                bindProductList(response)
                bindActivityPage()
                return
            }
        }
        // A null response or two empty lists show an error toast and close the page.
        ToastUtils.showShort("数据出错啦！")
        finish()
    }

    private fun bindProductList(response: SubscribeData) {
        // Hides the loading or empty view once products are present.
        mDataBinding.emptyView.visibility = View.GONE
        needRefreshOnNetwork = false

        // skipMembers is used whenever it is not null, and members only when skipMembers is null.
        var list = response.skipMembers
        if (list == null) list = response.members

        var selectIndex = 0
        // take(2) limits the search to the two cells shown; for example titles "月卡", "周卡" give
        // index 1.
        if (priceExchangeType == 1 && list != null) {
            // With priceExchangeType 1, the first shown product whose title contains "周" or "新"
            // is preselected. If none matches, indexOfFirst returns -1 and the selection falls
            // back to 0.
            selectIndex = list.take(2).indexOfFirst { it.title?.contains("周") == true || it.title?.contains("新")== true }
            if (selectIndex < 0) selectIndex = 0
        }

        if (list != null) {
            for ((index, item) in list.withIndex()){
                // Every product's selected flag is rewritten, and selectedProduct becomes the one
                // at selectIndex.
                item.selected = index == selectIndex
                if (item.selected) selectedProduct = item
                // The layout type follows priceExchangeType for every product, including those not
                // shown.
                item.layoutType = if (priceExchangeType == 1)
                    VipProduct.ITEM_TYPE_DAILY_COST else VipProduct.ITEM_TYPE_PRICE
            }
        }

        // Only the first two products are shown; for example 3 products give cells 0 and 1, copied
        // into a new list.
        if ((list?.size ?: 0) > 2){
            buyOptionAdapter.setNewInstance(list?.subList(0, 2)?.toMutableList())
        }else{
            buyOptionAdapter.setNewInstance(list?.toMutableList())
        }
        // Runs the full selection step, which updates the adapter, the countdown and the pay mode
        // views.
        selectProduct(selectIndex)
        // A launch index is applied after the default selection, the box is checked without saving
        // that choice, and payment starts at once; an index beyond the shown cells leaves every
        // cell unselected and keeps the earlier selectedProduct.
        if (initialSelectedPos != -1) {
            selectProduct(initialSelectedPos)
            mDataBinding.cbAgree.isChecked = true
            payForSelectedProduct()
        }
    }

    override fun onStop() {
        // Hides the loading view when the page stops and pauses the prompt timer.
        showPayLoading(false)
        freeExperiencePromptController.onStop()
        super.onStop()
    }

    // 回到前台时恢复提示计时与背景音乐
    override fun onResume() {
        super.onResume()
        // The prompt timer and music resume after super.onResume.
        freeExperiencePromptController.onResume()
        backgroundMusic?.setForeground(true)
    }

    override fun onPause() {
        // Music is told the page left the foreground before super.onPause.
        backgroundMusic?.setForeground(false)
        super.onPause()
    }

    /**
     * 绘制支付方式按钮，同时回显当前选择
     */
    private fun renderPayModes() {
        // The container is cleared first, since each call rebuilds every pay mode view.
        mDataBinding.llPayModeContainer.removeAllViews()
        val marginDp = dp2px(9)

        try {
            // The options depend on the selected product, so they can change after each product
            // selection.
            val options = com.vellalix.hepaikbdjp.ui.subscribe.PayOptionsBuilder.list(selectedProduct)
            // 检查当前支付方式是否在支持列表中
            val isPayModeSupported = options.any { it.payMode == payMode }
            if (!isPayModeSupported && options.isNotEmpty()) {
                // 不支持则回退到列表首项
                payMode = options[0].payMode
            }

            options.forEachIndexed { index, option ->
                val itemView = layoutInflater.inflate(R.layout.r_9833ba40da69a7ece1877549, null) as RoundedRelativeLayout
                val iconView = itemView.findViewById<AppCompatImageView>(R.id.iv_icon)
                val nameView = itemView.findViewById<TextView>(R.id.tv_pay_mode)
                val rbView = itemView.findViewById<AppCompatImageView>(R.id.iv_radio)
                // The radio icon is moved to the parent end with 4 dp start and 14 dp end margins,
                // so it sits at the right edge of the item.
                val param: RelativeLayout.LayoutParams = rbView.layoutParams as RelativeLayout.LayoutParams
                param.removeRule(RelativeLayout.END_OF)
                param.addRule(RelativeLayout.ALIGN_PARENT_END)
                param.marginStart = dp2px(4)
                param.marginEnd = dp2px(14)
                rbView.layoutParams = param

                nameView.text = option.name
                if (option.payMode === PayMode.ALIPAY) {
                    iconView.setImageResource(R.mipmap.r_2d7452345da1b58933bfeec0)
                } else if (option.payMode === PayMode.WECHAT) {
                    iconView.setImageResource(R.mipmap.r_f834830a55732e9c9b40bba0)
                } else {
                    // Options other than Alipay and WeChat use the icon resource carried by the
                    // option.
                    iconView.setImageResource(option.iconResId)
                }

                // Weight 1 and zero width split the row evenly, and items after the first get a 9
                // dp left margin.
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                    if (index > 0){
                        leftMargin = marginDp
                    }
                }

                // 根据当前选中状态更新圆圈样式
                if (payMode == option.payMode) {
                    rbView.setImageResource(R.mipmap.r_611ab085a6f965545862f602)
                    itemView.alpha = 1f
                } else {
                    rbView.setImageResource(R.mipmap.r_6f531c01367f332e2be742fa)
                    itemView.alpha = 1f
                }
                // Tapping the current mode does nothing; another mode is stored and the whole row
                // is rebuilt, which also refreshes the agreement text, the adapter's pay mode and
                // the discount tip.
                itemView.setOnClickListener {
                    if (payMode == option.payMode) return@setOnClickListener
                    payMode = option.payMode
                    renderPayModes()
                }
                mDataBinding.llPayModeContainer.addView(itemView, params)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs even if building the options threw, so the agreement text, the adapter's pay mode
        // and the discount tip still follow payMode.
        updateAgreementText()
        // 同步更新协议文案、Adapter 的支付方式和折扣标语
        buyOptionAdapter.payMode = payMode
        updateDiscountTip()
    }

    private fun selectProduct(position: Int) {
        // 切换商品时保存上一商品的倒计时
        if (selectedProduct != null && lastSelectedPosition != position && lastSelectedPosition != -1) {
            // The previous product's countdown is stored only when moving to another position
            // after an earlier selection.
            getCountdownController().storeCountdownTime()
        }
        // price stays 0, so a product without discountCountdown gives 0, and the countdown is
        // hidden.
        var price = 0
        buyOptionAdapter.data.forEachIndexed { index, vipProduct ->
            if (index == position) {
                selectedProduct = vipProduct
                selectedIndex = position
            }
            // Every cell gets its selected flag rewritten, and every nested huawei flag is
            // cleared.
            vipProduct.selected = index == position
            vipProduct.huawei?.selected = false
        }
        buyOptionAdapter.notifyDataSetChanged()
        // The countdown restarts when the position changes or when the previous position was 0;
        // for example selecting 0 twice restarts it, while selecting 1 twice does not.
        if (lastSelectedPosition == 0 || lastSelectedPosition != position) {
            showCountdown(selectedProduct?.discountCountdown ?: price)
        }
        lastSelectedPosition = position
        renderPayModes()
    }

    // 商品点击：选中后直接校验协议并支付
    private fun onProductItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The anti-shake key is the adapter's hash code, so rapid taps on any product cell share
        // one guard.
        if (checkAntiShake(buyOptionAdapter.hashCode())) return
        // Tapping the product that is already selected does nothing, so it does not start payment.
        if (buyOptionAdapter.getItem(position).selected) return

        // Selecting a new product goes straight to the agreement check and payment.
        selectProduct(position)
        checkAgreementAndPay()
    }

    // 显示倒计时文案
    private fun showCountdown(countdown: Int) {
        // Zero or negative values hide the countdown block.
        if (countdown <= 0) {
            mDataBinding.clCountdown.visibility = View.GONE
            return
        }
        mDataBinding.clCountdown.visibility = View.VISIBLE
        selectedProduct?.let {
            mDataBinding.tvCtCoupon.text = "已减${it.couponVal.floatDecimalTwo()}元"
            // Starts the countdown with the given value, the product price and true, then
            // registers a callback that writes each remaining millisecond value into the countdown
            // view.
            getCountdownController().startCountdown(countdown, it.price, true)
            getCountdownController().registerCountdownTimeCallback { millis ->
                updateCountdownText(millis)
            }
        }
    }

    private fun getCountdownController(): CountdownManager = countdownControllerLazy.value

    private fun updateCountdownText(diff: Long) {
        mDataBinding.ctView.setText(diff.formatMilliseconds())
    }

    /**
     * 设置首月免费和折扣标语
     */
    private fun updateDiscountTip() {
        // A null or blank discount description hides the tip.
        val tip = selectedProduct?.discountDescription
        if (tip.isNullOrBlank()) {
            mDataBinding.tvPriceOptionTip.visibility = View.GONE
        } else {
            mDataBinding.tvPriceOptionTip.visibility = View.VISIBLE
            mDataBinding.tvPriceOptionTip.text = tip
        }
    }

    private fun updateAgreementText() {
        // The view model builds the agreement span from the renew or normal service string, using
        // the same choice as getPayServiceText.
        mViewModel.setDealSpan(
            mDataBinding.tvVipAgreement,
            if (isRenewPayMode()) {
                getString(R.string.str_subscribe_pay_vip_renew_service)
            } else {
                getString(R.string.str_subscribe_pay_vip_service)
            },
        )
    }

    // 当前商品是否为支付宝自动续费
    private fun isRenewPayMode(): Boolean {
        return selectedProduct?.isAliPayRenew == true
    }

    private fun stopUnlockAnim() {
        // Clearing the animation stops the breathing effect started in initView.
        mDataBinding.flUnlockBtn.clearAnimation()
    }

    // 退出页面：非会员且未弹过挽留时先弹挽留弹窗，否则进入体验引导
    private fun handleExitRequest() {
        // A detainment dialog already visible absorbs further exit requests.
        if (detainDialog?.isVisible == true) return
        // The current product's countdown is stored on every exit attempt.
        if (selectedProduct != null) {
            getCountdownController().storeCountdownTime()
        }
        // Only non-members who have not yet seen the detainment dialog get it; others go to the
        // experience guide.
        if (!X3288217f77c83b70f2b9ba76.isVip() && !detainShown) {
            // Without detainment config in homeBean, the exit goes straight to the guide.
            val detainment = X3288217f77c83b70f2b9ba76.homeBean?.detainment
            if (detainment == null) {
                goExperienceGuide()
                return
            }
            // The queue runs this lambda when the dialog can be shown, so the page and VIP checks
            // are made again at that time; the lambda returns whether a dialog was created, and
            // the early return keeps the guide from opening while the request waits.
            subscribeDialogQueue.requestSubscribe { onDismiss ->
                if (!isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved &&
                    !X3288217f77c83b70f2b9ba76.isVip()
                ) {
                    // Set before the dialog is shown, so any later exit request skips the
                    // detainment.
                    detainShown = true
                    stopUnlockAnim()
                    detainDialog = DetainmentDialog.show(
                        this,
                        true,
                        onDismiss,
                        { onDetainmentResult(detainment, it) },
                        getDismissTraceName(),
                    )
                    detainDialog != null
                } else {
                    false
                }
            }
            return
        }
        goExperienceGuide()
    }

    private fun onDetainmentResult(promotion: HomeBean.Promotion, result: Int) {
        if (result == 0) {
            goExperienceGuide()
            return
        }
        val detainment = X3288217f77c83b70f2b9ba76.homeBean?.detainment
        // Payment needs detainment config and a non-blank product id on the promotion passed in;
        // otherwise a non-zero result does nothing.
        if (detainment != null && !promotion.productId.isNullOrBlank()) {
            paymentManager.initTrace(getDetainTraceName())
            // The payment uses the detainment config read again from homeBean; only the Alipay pay
            // type value selects Alipay.
            val mode = if (detainment.payType != PayMode.ALIPAY.value) PayMode.WECHAT else PayMode.ALIPAY
            startPayment(mode, detainment.productId ?: "", detainment.price, detainment.signType, detainment.vipType)
        }
    }

    fun goExperienceGuide() {
        // Opens the guide with the subscribe type, sets the two flags on X3288217f77c83b70f2b9ba76
        // and finishes this page.
        ExperienceGuideActivity.start(this, ExperienceGuideActivity.GE_TYPE_SUBSCRIBE_ACTIVITIES)
        X3288217f77c83b70f2b9ba76.satisfyExperienceFlow = true
        X3288217f77c83b70f2b9ba76.activitiesClose = true
        finish()
    }

    // 尝试弹出免费体验机会弹窗，页面不可见、支付中或已有其他弹窗时不弹
    fun tryShowFreeExperienceDialog(): Boolean {
        // Returning false lets the prompt timer try again later; a running payment also blocks the
        // prompt.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved || paymentInProgress) return false
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return false
        if (subscribeDialogQueue.hasPendingOrActiveDialog()) return false
        // Any other DialogFragment that is not being removed blocks the prompt; the free
        // experience dialog itself is excluded.
        val hasOtherDialog = supportFragmentManager.fragments.any {
            it is DialogFragment && it !== freeExperienceDialog && !it.isRemoving
        }
        if (hasOtherDialog) return false
        freeExperienceDialog = FreeExperienceUnlockedDialog.show(
            this,
            { onFreeExperienceClose() },
            { onFreeExperienceStart() },
        )
        // The prompt trace is sent only when the dialog was really created.
        if (freeExperienceDialog != null) {
            X089e143012418729c8ecb692.trace(getTraceName(), "免费体验机会弹窗")
        }
        return freeExperienceDialog != null
    }

    private fun onFreeExperienceClose() {
        freeExperienceDialog = null
        X089e143012418729c8ecb692.trace(getTraceName(), "免费体验机会弹窗", true, "关闭按钮")
        // Closing the prompt counts as a request to leave, so the detainment dialog may follow.
        handleExitRequest()
    }

    private fun onFreeExperienceStart() {
        freeExperienceDialog = null
        X089e143012418729c8ecb692.trace(getTraceName(), "免费体验机会弹窗", true, "立即免费体验")
        // Starting the free experience opens the guide with the prompt type and finishes this
        // page.
        ExperienceGuideActivity.start(this, ExperienceGuideActivity.GE_TYPE_FREE_EXPERIENCE_PROMPT)
        finish()
    }

    /** 用户操作时通知免费体验提示重新计时。 */
    override fun onUserInteraction() {
        super.onUserInteraction()

        // The check avoids reading the lateinit timer before initView has assigned it.
        if (::freeExperiencePromptController.isInitialized) {
            freeExperiencePromptController.onInteraction()
        }
    }

    /** 拦截返回键，走退出挽留流程。 */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExitRequest()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** 网络恢复且需要刷新时重新加载订阅数据。 */
    override fun networkStatusMonitor(available: Boolean) {
        super.networkStatusMonitor(available)
        if (available && needRefreshOnNetwork) {
            loadSubscribeData()
        }
    }

    /**
     * Saves the player's userEnabled value, or musicEnabled when no player exists, for onCreate to
     * restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 保存用户当前的背景音乐开关
        outState.putBoolean("vip_activity_music_enabled", backgroundMusic?.userEnabled ?: musicEnabled)
        super.onSaveInstanceState(outState)
    }

    /**
     * Releases the payment manager first, then resets the payment flags and music, and closes the
     * prompt timer, dialog queue and the free experience and retry dialogs.
     */
    override fun onDestroy() {
        // 释放支付、挽留、免费体验和音频资源
        paymentManager.release()
        resetPaymentState()
        freeExperiencePromptController.release()
        subscribeDialogQueue.release()
        freeExperienceDialog?.disMissDialog()
        freeExperienceDialog = null
        retainDialog?.disMissDialog()
        retainDialog = null
        resumePaymentPending = false
        pendingPayment = null
        backgroundMusic?.release()
        backgroundMusic = null
        // 保存当前商品的倒计时
        if (selectedProduct != null) {
            // The countdown is stored before the controller is destroyed, so the stored time
            // reflects the product on screen at destroy time.
            getCountdownController().storeCountdownTime()
        }
        // getCountdownController creates the manager here if nothing used it earlier.
        getCountdownController().onDestroy()
        super.onDestroy()
    }


}
