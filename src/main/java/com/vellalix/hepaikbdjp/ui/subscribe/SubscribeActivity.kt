/*
 * Runs a subscription page: it loads plan data through SubscribeViewModel, fills a horizontal plan
 * list, a comment list and a permission panel, and sends purchases through
 * Xff79a5271eff87f509aee821. initView reads the launch extras to set traceType, selectedPos and
 * launcherFlag, then loads data. bindSubscribeData selects the first plan and, depending on
 * traceType or a preset selectedPos, may start a payment at once. Every payment passes through
 * startPay, which uses the paying flag as a guard, records pendingPayment and hands the outcome to
 * onPayResult. selectPosition and refreshPayModes share selectedProduct, currentPosition and
 * payMode, and they only work once the adapter holds data.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.Xff79a5271eff87f509aee821
import androidx.core.app.datasupply.setRefreshPersonal
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.adapter.CommonBindingAdapters
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.formatMilliseconds
import com.ixrivio.base.view.rounded.RoundedRelativeLayout
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.ContentCardAdapter
import com.vellalix.hepaikbdjp.adapter.TitleLogoAdapter
import com.vellalix.hepaikbdjp.adapter.VipOptionAdapter
import com.vellalix.hepaikbdjp.controller.CountdownManager
import com.vellalix.hepaikbdjp.databinding.ActivityVipBinding
import com.vellalix.hepaikbdjp.dialog.AgreementDialog
import com.vellalix.hepaikbdjp.dialog.CommentHintDialog
import com.vellalix.hepaikbdjp.dialog.DetainmentDialog
import com.vellalix.hepaikbdjp.dialog.MentorDialog
import com.vellalix.hepaikbdjp.dialog.PromotionDialog
import com.vellalix.hepaikbdjp.dialog.RenewConfirmDialog
import com.vellalix.hepaikbdjp.dialog.SubscribeRetryDialog
import com.vellalix.hepaikbdjp.extend.goOnLineService
import com.vellalix.hepaikbdjp.model.BarrageItem
import com.vellalix.hepaikbdjp.model.SubscribeData
import com.vellalix.hepaikbdjp.model.VipConfig
import com.vellalix.hepaikbdjp.model.VipProduct
import com.vellalix.hepaikbdjp.ui.guide.KeyboardGuideActivity
import com.vellalix.hepaikbdjp.utils.AnimUtils
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.vellalix.hepaikbdjp.utils.ToastHelper
import com.vellalix.hepaikbdjp.view.floatview.MagnetView

/**
 * mDataBinding and mViewModel, used throughout, are the ActivityVipBinding and SubscribeViewModel
 * instances supplied through BaseActivity.
 */
class SubscribeActivity : BaseActivity<ActivityVipBinding, SubscribeViewModel>() {

    companion object {
        /**
         * A fromType with this value, together with a stored "key_mm_launcher_times" entry, sets
         * launcherFlag to 1 for the data request.
         */
        const val FROM_TYPE_SPLASH = 1001
        const val TRACE_TYPE = "trace_type"
        const val EXTRA_BUNDLE = "extra_bundle"
        const val FROM_TYPE        = "from_type"

        fun start(
            context: Context?,
            traceType: String? = null,
            bundle: Bundle?  = null,
            fromType: Int    = 0
        ) {
            // This runs before the null check on context, so an existing SubscribeActivity is
            // finished even when nothing new is launched.
            ActivityManager.finishActivity(SubscribeActivity::class.java)
            context?.let {
                val intent = Intent(it, SubscribeActivity::class.java)
                intent.putExtra(FROM_TYPE, fromType)
                intent.putExtra(TRACE_TYPE, traceType)
                // The bundle is only added when it is non-null, so getBundleExtra returns null in
                // initView and the whole bundle branch there is skipped.
                if (bundle != null) {
                    intent.putExtra(EXTRA_BUNDLE, bundle)
                }
                it.startActivity(intent)
            }
        }
    }

    /**
     * Read from the launch bundle; when it is true, finishWithImeCheck checks the input method
     * before closing.
     */
    private var fromVirtualKeyboard = false
    private lateinit var paymentManager: Xff79a5271eff87f509aee821
    private var promotionDialog: PromotionDialog? = null
    /**
     * Holds the parameters of the last payment started, so the retry dialog can restart it or look
     * up a promotion for it; it is cleared on success and in onDestroy.
     */
    private var pendingPayment: PayParams? = null
    private var selectedProduct: VipProduct? = null
    private var currentDialog: SubscribeRetryDialog? = null
    /**
     * Set when a payment returns 9001; onPostResume keeps trying to show the retry dialog while it
     * is true, and it is cleared once that dialog appears.
     */
    private var paymentUnfinished = false
    /**
     * Set once the detainment dialog has been shown, so the next exit request finishes straight
     * away instead of showing it again.
     */
    private var skipDetainment = false
    private var detainmentDialog: DetainmentDialog? = null
    private var launcherFlag       = 0
    private var fromType           = 0
    /**
     * Cleared whenever data binds; while it is true, a network-available callback reloads the
     * data.
     */
    private var needRefreshOnNetwork = false
    private var countdownAnimator: ObjectAnimator? = null
    /**
     * Built lazily around productList; bindSubscribeData later swaps in the server list through
     * setNewInstance.
     */
    private val buyOptionAdapter by lazy { VipOptionAdapter(productList) }
    private val commentAdapter by lazy { ContentCardAdapter() }
    private val permissionAdapter by lazy { TitleLogoAdapter() }
    private val countdownHelper by lazy { CountdownManager() }
    /**
     * Guard that makes startPay ignore new requests until resetPaying clears it after a failure or
     * in onDestroy.
     */
    private var paying             = false
    private var productList        = mutableListOf<VipProduct>()
    /**
     * The pay mode in use; refreshPayModes replaces it with the first offered option when the
     * selected plan does not offer it.
     */
    private var payMode = PayMode.WECHAT
    private var traceType          = "首页"
    /**
     * -1 means no preset plan; any other value makes bindSubscribeData select that index and start
     * paying without a tap.
     */
    private var selectedPos        = -1
    /**
     * Index last passed to selectPosition, -1 before the first selection; it decides whether a
     * countdown is stored or restarted.
     */
    private var currentPosition    = -1
    private var wechatPaying       = true
    /**
     * The label matches the one updateAgreementText uses, so the agreement dialog and the inline
     * agreement text name the same service.
     */
    private val agreementText: String
        get() = getString(
            if (isRenewSelected()) R.string.str_subscribe_pay_vip_renew_service
            else R.string.str_subscribe_pay_vip_service
        )

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        paymentManager = Xff79a5271eff87f509aee821(this@SubscribeActivity)
        // A missing extra gives an empty string, not the default "首页".
        traceType  = intent.getStringExtra(TRACE_TYPE) ?: ""
        fromType   = intent.getIntExtra(FROM_TYPE, 0)
        intent.getBundleExtra(EXTRA_BUNDLE)?.let{ bundle ->
            fromVirtualKeyboard = bundle.getBoolean("fromVirtualKeyboard", false)
            // The bundle's trace type is only used when the intent extra was blank.
            if (traceType.isBlank()) {
                traceType = bundle.getString(TRACE_TYPE) ?: ""
            }
            // For any trace type other than these four, the bundle source replaces it: sourceIsKey
            // 0 gives "switch_vip_keyboard_free_0" and any other value gives "键盘会员弹窗". selectedPos
            // is also read in that case, so a bundle with selectedPos 2 selects the third plan and
            // starts paying after binding. The four listed values are kept so applyHomePromotion
            // can match two of them.
            if (traceType != "消息通知_待支付弹窗进订阅"
                && traceType != "消息通知_没有待支付订单进订阅"
                && traceType != "键盘挽留弹窗"
                && traceType != "键盘无次数解锁会员弹窗进订阅") {
                traceType = if (bundle.getInt("sourceIsKey", 0) == 0) {
                    "switch_vip_keyboard_free_0"
                } else {
                    "键盘会员弹窗"
                }
                selectedPos = bundle.getInt("selectedPos", -1)
            }
            // Both conditions are needed and the check sits inside the bundle branch, so a launch
            // without a bundle always leaves launcherFlag at 0.
            if (fromType == FROM_TYPE_SPLASH
                && MMKVUtil.getInformation("key_mm_launcher_times", null as ByteArray?) != null
            ) {
                launcherFlag = 1
            }
        }
        // The trace is set before any payment; several pay paths later reset it to their own
        // label.
        paymentManager.initTrace(traceType)
        mDataBinding.recyclerViewBuyOption.apply {
            layoutManager = LinearLayoutManager(this@SubscribeActivity, RecyclerView.HORIZONTAL, false)
            adapter       = buyOptionAdapter
        }
        mDataBinding.recyclerViewComment.apply {
            layoutManager = LinearLayoutManager(this@SubscribeActivity, RecyclerView.HORIZONTAL, false)
            adapter       = commentAdapter
        }
        startBreathAnim()
        // The checkbox starts from the stored agreement choice, which onAgreeClick and
        // onAgreeAndPay write back.
        mDataBinding.cbAgree.setChecked(X3288217f77c83b70f2b9ba76.checkAgreementSubscribe())
        // The default pay mode is set before loading so that refreshPayModes, run from
        // selectPosition, compares against a configured mode.
        initDefaultPayMode()
        loadSubscribeData()
        updateAgreementText()
        setupListeners()
        bindPermissionAdapter()
        updateRenewExplain()
    }

    private fun bindPermissionAdapter() {
        mDataBinding.recycleViewPermissions.adapter = permissionAdapter
    }

    override fun networkStatusMonitor(available: Boolean) {
        super.networkStatusMonitor(available)
        // Reloads only when the connection returns and an earlier load was flagged as needing a
        // refresh.
        if (available && needRefreshOnNetwork) loadSubscribeData()
    }

    override fun onDestroy() {
        // Teardown order: dialogs and pending state are dropped first, then the countdown of the
        // selected plan is stored before the helpers are released.
        payRequester.release()
        currentDialog?.disMissDialog()
        currentDialog      = null
        paymentUnfinished  = false
        pendingPayment     = null
        cancelCountdownAnimator()
        if (selectedProduct != null) storeCountdown()
        paymentManager.release()
        countdownHelper.onDestroy()
        resetPaying()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed so leaving always goes through the detainment logic in
        // handleExitRequest.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExitRequest()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Covers a 9001 result that arrived while state was saved: showPayResultDialog returned
        // early and left paymentUnfinished true, so the dialog is shown once the activity resumes.
        if (paymentUnfinished) showPayResultDialog()
    }

    private fun setupListeners() {
        mDataBinding.floatingMx.setMagnetViewListener(object : MagnetView.MagnetViewListener {
            override fun onClick(view: View) {
                goOnLineService(this@SubscribeActivity)
            }
            override fun onRemove(view: View) {}
        })
        // Tapping the empty view retries the whole load.
        mDataBinding.emptyView.registerOnClickListener { loadSubscribeData() }
        mDataBinding.viewAgree.setOnClickListener { onAgreeClick(it) }
        mDataBinding.ivClose.setOnClickListener { onCloseClick(it) }
        buyOptionAdapter.setOnItemClickListener { adapter, view, pos ->
            onBuyOptionClick(adapter, view, pos)
        }
        mDataBinding.tvVipAction.setOnClickListener { onVipActionClick(it) }
    }

    private fun onAgreeClick(view: View) {
        // The new checkbox state is persisted at once so later launches start from it.
        mDataBinding.cbAgree.setChecked(!mDataBinding.cbAgree.isChecked())
        X3288217f77c83b70f2b9ba76.saveCheckSubscribeLogin(mDataBinding.cbAgree.isChecked())
    }

    private fun onCloseClick(view: View) {
        handleExitRequest()
    }

    private fun onVipActionClick(view: View) {
        // Anti-shake is keyed by the view id, separate from the "checkDealAndOrder" key inside
        // onSubscribeClick.
        if (view.id.checkAntiShake()) return
        onSubscribeClick()
    }

    private fun onBuyOptionClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // Keyed by the adapter's hashCode, so rapid taps on different plans are throttled
        // together.
        if (buyOptionAdapter.hashCode().checkAntiShake()) return
        val product = buyOptionAdapter.getItem(pos)
        // Tapping the plan that is already selected does nothing; tapping another one both selects
        // it and starts the subscribe flow.
        if (product.selected) return
        selectPosition(pos)
        onSubscribeClick()
    }

    private fun loadSubscribeData() {
        mDataBinding.emptyView.setVisibility(View.VISIBLE)
        mDataBinding.emptyView.showLoading()
        // The request carries the getInstalledAlipay result and launcherFlag; the observer decides
        // between binding and the failure state.
        mViewModel.getSubscribeData(
            X3288217f77c83b70f2b9ba76.getInstalledAlipay(this@SubscribeActivity),
            launcherFlag
        ).observe(this@SubscribeActivity) { data ->
            mDataBinding.emptyView.dismissLoading()
            // The failure hint is set before the check; it only stays visible when binding does
            // not hide the empty view.
            mDataBinding.emptyView.setNoDataHint("加载失败")
            // Data counts as valid only with at least one member; an empty or missing list keeps
            // the empty view and shows a toast.
            if (data != null && !data.members.isNullOrEmpty()) {
                bindSubscribeData(data)
            } else {
                ToastUtils.showShort("数据出错啦！")
            }
        }
    }

    private fun bindSubscribeData(data: SubscribeData) {
        mDataBinding.emptyView.setVisibility(View.GONE)
        needRefreshOnNetwork = false
        // A missing config gives 0, so plans use the price layout unless vipPriceExchangeType is
        // exactly 1.
        val priceExchangeType = X3288217f77c83b70f2b9ba76.configBean?.vipPriceExchangeType ?: 0
        data.members?.forEachIndexed { index, member ->
            if (index == 0) {
                member.selected = true
                selectedProduct = member
            }
            member.layoutType = if (priceExchangeType == 1) {
                VipProduct.ITEM_TYPE_DAILY_COST
            } else {
                VipProduct.ITEM_TYPE_PRICE
            }
        }
        buyOptionAdapter.setNewInstance(data.members)
        // Selecting again after setNewInstance stores and starts the countdown and draws the
        // pay-mode chips for plan 0.
        selectPosition(0)
        val hasComments = !data.comments.isNullOrEmpty()
        setCommentsVisible(hasComments)
        if (hasComments) {
            commentAdapter.setNewInstance(data.comments)
        }
        updatePermissions(data.permissions)
        updateBroadcasts(data.broadcasts)
        // Launches tied to certain trace types may start a payment here; if one is already
        // running, the later startPay from selectedPos returns on the paying guard.
        applyHomePromotion()
        if (selectedPos == -1) return
        selectPosition(selectedPos)
        agreeAndPay()
    }

    private fun agreeAndPay() {
        // The box is ticked without saving the choice, unlike onAgreeAndPay, which also persists
        // it.
        mDataBinding.cbAgree.setChecked(true)
        payForSelected()
    }

    private fun payForSelected() {
        // Does nothing when no plan is selected; the product id follows the current payMode
        // through resolveProductId.
        val product = selectedProduct ?: return
        paymentManager.initTrace(traceType)
        val renewType = if (payMode == PayMode.HUAWEI) {
            product.huawei?.renewType
        } else {
            product.renewType
        }
        paymentManager.initTrace(traceType)
        startPay(
            payMode = payMode,
            id      = resolveProductId(product),
            price   = product.price,
            signType = product.signType,
            vipType = product.vipType
        )
    }

    /**
     * A payment starts only when the agreement box is ticked; otherwise the agreement dialog's
     * confirm action ticks it, saves it and pays.
     */
    fun onSubscribeClick() {
        if ("checkDealAndOrder".checkAntiShake()) return
        if (mDataBinding.cbAgree.isChecked) {
            payForSelected()
        } else {
            AgreementDialog.show(this@SubscribeActivity, agreementText) {
                onAgreeAndPay()
            }
        }
    }

    private fun onAgreeAndPay() {
        mDataBinding.cbAgree.setChecked(true)
        X3288217f77c83b70f2b9ba76.saveCheckSubscribeLogin(true)
        payForSelected()
    }

    private fun applyHomePromotion() {
        when (traceType) {
            "首页_特惠弹窗" -> {
                val promotion = X3288217f77c83b70f2b9ba76.homeBean?.promotion ?: return
                val vipType = promotion.vipType
                var productId: String? = promotion.productId
                val payType = promotion.payType
                var child: VipConfig.Promotion = promotion
                if (payType == PayMode.HUAWEI.value) {
                    promotion.huawei?.let {
                        productId = it.productId
                        child      = it
                    }
                }
                payProduct(productId, payType, child.price, child.signType, vipType)
            }
            "首页_待支付_dialog" -> {
                val info = X3288217f77c83b70f2b9ba76.homeBean?.noPaid ?: return
                payProduct(info.productId, info.payType, info.price, info.signType, info.type)
            }
            "首页底部banner进订阅" -> {
                val welfare = X3288217f77c83b70f2b9ba76.homeBean?.newbieWelfare ?: return
                selectProductById(welfare.productId)
                val payType = welfare.payType
                // Only an exact Alipay value gives Alipay; every other pay type, including Huawei,
                // falls to WeChat. The same mapping is used in the next two branches.
                val mode    = if (payType == PayMode.ALIPAY.value) PayMode.ALIPAY else PayMode.WECHAT
                startPay(mode, welfare.productId ?: "", welfare.price, welfare.signType, welfare.vipType)
            }
            "键盘无次数解锁会员弹窗进订阅" -> {
                val noFreeTimes = X3288217f77c83b70f2b9ba76.homeBean?.kbNoFreeTimes ?: return
                selectProductById(noFreeTimes.productId)
                val payType = noFreeTimes.payType
                val mode    = if (payType == PayMode.ALIPAY.value) PayMode.ALIPAY else PayMode.WECHAT
                startPay(mode, noFreeTimes.productId ?: "", noFreeTimes.price, noFreeTimes.signType, noFreeTimes.vipType)
            }
            "键盘挽留弹窗" -> {
                val detainment = X3288217f77c83b70f2b9ba76.homeBean?.kbVipPayDetainment ?: return
                selectProductById(detainment.productId)
                val payType = detainment.payType
                val mode    = if (payType == PayMode.ALIPAY.value) PayMode.ALIPAY else PayMode.WECHAT
                startPay(mode, detainment.productId ?: "", detainment.price, detainment.signType, detainment.vipType)
            }
            "消息通知_没有待支付订单进订阅" -> {
                val bundle = intent.getBundleExtra(EXTRA_BUNDLE) ?: return
                val productId = bundle.getString("productId") ?: return
                // No vipType is passed, so payProduct's default 0 makes it take the vip type from
                // the matched or selected plan.
                payProduct(productId, bundle.getInt("payType"), bundle.getFloat("price"), bundle.getInt("signType"))
            }
        }
    }

    private fun payProduct(productId: String?, payType: Int, price: Float, signType: Int, vipType: Int = 0) {
        // Matches the Huawei product id when the pay type is Huawei, otherwise the plain product
        // id; with no match, the current selection stays.
        val match = buyOptionAdapter.data.firstOrNull { item ->
            (if (payType == PayMode.HUAWEI.value) item.huawei?.productId else item.productId) == productId
        }
        match?.let { selectPosition(buyOptionAdapter.data.indexOf(it)) }
        setDefaultPayMode(payType == PayMode.WECHAT.value)
        mDataBinding.cbAgree.setChecked(true)
        // The plan's own price wins over the passed price whenever a plan matches.
        val resolvedPrice = if (payType == PayMode.HUAWEI.value) {
            match?.huawei?.price ?: price
        } else {
            match?.price ?: price
        }
        // Fallback chain, for example vipType 0, no match and a selected plan with vipType 3 gives
        // 3; 0 is used only when every source is missing.
        val resolvedVipType = vipType.takeIf { it != 0 }
            ?: match?.vipType
            ?: selectedProduct?.vipType
            ?: 0
        // The mode comes from resolvePayMode, not from the payMode just set, so an unlisted pay
        // type can end up as Huawei or Alipay.
        startPay(resolvePayMode(payType), productId ?: "", resolvedPrice, signType, resolvedVipType)
    }

    private fun selectProductById(productId: String?) {
        // A null or blank id leaves the selection unchanged.
        if (productId.isNullOrBlank()) return
        // Only plain product ids are compared; if several plans match, each is selected in turn
        // and the last one wins.
        buyOptionAdapter.data.forEachIndexed { index, product ->
            if (product.productId == productId) selectPosition(index)
        }
    }

    /**
     * Schedules the promotion and detainment dialogs through requestPay and requestSubscribe, and
     * is released in onDestroy.
     */
    private val payRequester = DialogCoordinator()

    private fun requestPayForPromotion(payment: PayParams) {
        // A promotion that matches the vip type is preferred; a product-id match is used only when
        // no vip type matches, and with neither nothing happens.
        val list = X3288217f77c83b70f2b9ba76.payDetainments.orEmpty()
        val promotion = list.firstOrNull { it.vipType == payment.vipType }
            ?: list.firstOrNull { it.productId == payment.productId }
            ?: return
        // Avoids stacking a second promotion dialog on one that is already open.
        if (PromotionDialog.dialogShowing) return
        payRequester.requestPay(mDataBinding.tvVipAction, 72L) {
            showPromotionDialog(promotion, it)
        }
    }

    private fun showDetainmentDialog(promotion: VipConfig.Promotion, onDismiss: (Int) -> Unit): Boolean {
        // Returns false without showing anything when the activity is closing, its state is saved
        // or the user is already a VIP, so the caller can react to a dialog that was not shown.
        if (isActivityGone() || supportFragmentManager.isStateSaved || X3288217f77c83b70f2b9ba76.isVip()) return false
        // Marked before showing, so any later exit request finishes directly.
        skipDetainment = true
        stopActionAnimation()
        detainmentDialog = DetainmentDialog.show(
            this,
            onDismissListener = onDismiss,
            btnListener = { handleDetainmentClick(promotion, it) }
        )
        return detainmentDialog != null
    }

    private fun handleDetainmentClick(promotion: VipConfig.Promotion, result: Int) {
        when (result) {
            // Result 0 closes the page; any other result pays for the configured detainment offer.
            0 -> finish()
            else -> {
                val detainment = X3288217f77c83b70f2b9ba76.homeBean?.detainment ?: return
                // promotion is the same homeBean.detainment object passed in by handleExitRequest,
                // so a blank product id stops the purchase.
                if (promotion.productId.isNullOrBlank()) return
                paymentManager.initTrace("会员主页面退出后弹窗")
                selectProductById(detainment.productId)
                val payMode = if (detainment.payType == PayMode.ALIPAY.value) PayMode.ALIPAY else PayMode.WECHAT
                startPay(payMode, detainment.productId ?: "", detainment.price, detainment.signType, detainment.vipType)
            }
        }
    }

    private fun showPromotionDialog(promotion: VipConfig.Promotion, onDismiss: (Int) -> Unit): Boolean {
        // Unlike the detainment dialog, this one has no VIP check.
        if (isActivityGone() || supportFragmentManager.isStateSaved) return false
        stopActionAnimation()
        promotionDialog = PromotionDialog.show(this, promotion,
            onDismissListener = onDismiss,
            btnListener = { onPromotionDialogResult(promotion, it) }
        )
        return promotionDialog != null
    }

    private fun onPromotionDialogResult(promotion: VipConfig.Promotion, result: Int) {
        // The button animation resumes whatever the result; 0 means the dialog was closed without
        // buying.
        startBreathAnim()
        if (result == 0) return
        paymentManager.initTrace("未支付并退出支付页返回应用_特价弹窗")
        startPay(
            if (promotion.payType == PayMode.ALIPAY.value) PayMode.ALIPAY else PayMode.WECHAT,
            promotion.productId ?: "",
            promotion.price, promotion.signType, promotion.vipType
        )
    }

    private fun startPay(
        payMode: PayMode,
        id: String,
        price: Float,
        signType: Int,
        vipType: Int
    ) {
        // While a payment is running, new requests are dropped rather than queued.
        if (paying) return
        paymentUnfinished = false
        // Stored before paying so the retry dialog can reuse exactly these parameters.
        pendingPayment    = PayParams(vipType, payMode, id, price, signType)
        paying            = true
        // The first callback fires once payment begins and shows the loading overlay; the second
        // carries the result code and message.
        paymentManager.pay(payMode, id, price, signType, {
            onPayStarted(payMode)
        }) { resultCode, message ->
            onPayResult(resultCode, message)
        }
    }

    private fun onPayStarted(payMode: PayMode) {
        setPayLoading(true)
        if (payMode == PayMode.WECHAT) wechatPaying = true
    }

    private fun onPayResult(resultCode: Int, message: String?) {
        wechatPaying = false
        setPayLoading(false)
        // Code 0 counts as success; every other code first clears the paying guard so the user can
        // try again.
        if (resultCode == 0) {
            resetPayState()
            return
        }
        resetPaying()
        // 9001 opens the retry dialog, and paymentUnfinished lets onPostResume reopen it if the
        // state was saved; every other code is reported by showPayError.
        if (resultCode == 9001) {
            paymentUnfinished = true
            showPayResultDialog()
        } else {
            showPayError(resultCode, message)
        }
    }

    private fun resetPayState() {
        // After success the open dialogs are dismissed and fresh user info is fetched before the
        // confirmation dialog is shown.
        mDataBinding.tvVipAction.setEnabled(true)
        currentDialog?.disMissDialog()
        currentDialog      = null
        paymentUnfinished  = false
        pendingPayment     = null
        promotionDialog?.disMissDialog()
        X3288217f77c83b70f2b9ba76.preLoadAdHomeBanner()
        X4bbb2aa871689494cc1a4de4.getUserInfo { onUserInfoLoaded(it) }
    }

    private fun onUserInfoLoaded(result: Int) {
        // The result code is ignored; nothing happens without a user bean. The event value is
        // built from the vip type, for example vipType 2 gives "type_2".
        val user = X3288217f77c83b70f2b9ba76.userBean ?: return
        showPurchaseDialog()
        TrackUtil.onEvent("vip_sort", "type_" + user.vipType)
    }

    private fun showPurchaseDialog() {
        try {
            // The personal-page refresh flag is set before the dialog, and any exception is
            // printed instead of being passed on.
            setRefreshPersonal(true)
            RenewConfirmDialog.show(this, { openOnlineService() }, { onLoginRequired() })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun showPayResultDialog() {
        // Needs a recorded payment. When the state is saved, it returns with paymentUnfinished
        // still true, so onPostResume tries again.
        val payment = pendingPayment ?: return
        if (isActivityGone() || supportFragmentManager.isStateSaved) return
        // The first callback looks up a promotion for this payment, the second opens online
        // service and the third restarts the same payment.
        val dialog = SubscribeRetryDialog.show(this,
            { onRetryPaymentDialog(payment) },
            { openOnlineService() },
            { onPaymentCancelled(payment) }
        )
        if (dialog != null) {
            // The flag is cleared only when a dialog was actually created.
            currentDialog      = dialog
            paymentUnfinished  = false
        }
    }

    private fun onRetryPaymentDialog(payment: PayParams) {
        currentDialog = null
        requestPayForPromotion(payment)
    }

    private fun onPaymentCancelled(payment: PayParams) {
        currentDialog = null
        // The same parameters are paid again, traced under "未完成购买弹窗".
        paymentManager.initTrace("未完成购买弹窗")
        startPay(payment.payMode, payment.productId, payment.price, payment.signType, payment.vipType)
    }

    private fun showPayError(code: Int, message: String?) {
        // -100 gets an explanatory dialog; other codes show the message, or a default text when
        // the message is null.
        if (code == -100) {
            CommentHintDialog.show(this,
                title           = "温馨提示",
                description     = "支付回调因网络原因可能较慢，稍后请重启app查看支付状态",
                sureBtnText     = "我知道了"
            ) { noOp() }
        } else {
            ToastHelper.showShort(message ?: "支付失败，请重试!")
        }
    }

    private fun selectPosition(position: Int) {
        try {
            // Stores the countdown of the plan being left, but only when another plan was already
            // selected.
            if (selectedProduct != null && currentPosition != position && currentPosition != -1) {
                storeCountdown()
            }
            buyOptionAdapter.data.forEachIndexed { index, product ->
                if (index == position) selectedProduct = product
                // Exactly one plan ends up selected, and every Huawei sub-option is cleared.
                product.selected = index == position
                product.huawei?.selected = false
            }
            buyOptionAdapter.notifyDataSetChanged()
            // The countdown restarts on a change of position or while position 0 is current; the
            // first bind goes from -1 to 0, so it starts.
            if (currentPosition == 0 || currentPosition != position) {
                showDiscountCountdown(selectedProduct?.discountCountdown ?: 0)
            }
            currentPosition = position
            // Redrawing the pay modes also adjusts payMode to what the new plan offers.
            refreshPayModes()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleExitRequest() {
        // Ignored while the detainment dialog is visible.
        if (detainmentDialog?.isVisible == true) return
        TrackUtil.onEvent("vip_homepage", "wanliupop_zs")
        TrackUtil.onEventSC(false, "订阅挽留弹窗")
        // The countdown is stored on every exit attempt, before the decision to finish or to show
        // the dialog.
        if (selectedProduct != null) storeCountdown()
        // The page finishes without a dialog after one detainment showing, for VIP users, or when
        // no detainment offer is configured.
        if (skipDetainment) {
            finish()
            return
        }
        if (X3288217f77c83b70f2b9ba76.isVip()) {
            finish()
            return
        }
        val detainment = X3288217f77c83b70f2b9ba76.homeBean?.detainment
        if (detainment == null) {
            finish()
            return
        }
        payRequester.requestSubscribe {
            showDetainmentDialog(detainment, it)
        }
    }

    private fun setDefaultPayMode(isWechat: Boolean) {
        payMode = if (isWechat) PayMode.WECHAT else PayMode.ALIPAY
        // The agreement label is refreshed, but the pay-mode chips are not redrawn here.
        updateAgreementText()
    }

    private fun updateRenewExplain() {
        val text = X3288217f77c83b70f2b9ba76.configBean?.cancelRenewExplain
        if (text.isNullOrBlank()) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE used for the other tips.
            mDataBinding.tvRenewExplain.setVisibility(View.INVISIBLE)
        } else {
            mDataBinding.tvRenewExplain.setVisibility(View.VISIBLE)
            mDataBinding.tvRenewExplain.text    = text
        }
    }

    private fun refreshPayModes() {
        // Every call rebuilds the chips from scratch, so repeated selection changes do not stack
        // views.
        mDataBinding.llPayModeContainer.removeAllViews()
        try {
            val options     = PayOptionsBuilder.list(selectedProduct)
            val showSelector = options.size > 1
            val hasSelected  = options.any { it.payMode == payMode }
            // An unavailable mode is replaced by the first option; for example, WECHAT with
            // options [ALIPAY] becomes ALIPAY.
            if (!hasSelected && options.isNotEmpty()) {
                payMode = options[0].payMode
            }
            options.forEachIndexed { index, option ->
                val root = layoutInflater.inflate(R.layout.r_9d99663758eb172efd8d3e50, null) as RoundedRelativeLayout
                val name = root.findViewById<TextView>(R.id.tv_pay_mode)
                val icon = root.findViewById<AppCompatImageView>(R.id.iv_icon)
                val check = root.findViewById<AppCompatImageView>(R.id.iv_select)
                name.text = option.name
                icon.setImageResource(
                    when (option.payMode) {
                        PayMode.ALIPAY -> R.mipmap.r_69e166793b9c8a9c1ad71ba2
                        PayMode.WECHAT -> R.mipmap.r_5e0ff1503c49187893724383
                        else           -> option.iconResId
                    }
                )
                // Selection marks appear only when there is more than one option to choose from.
                check.setVisibility(if (showSelector) View.VISIBLE else View.GONE)
                check.setImageResource(
                    if (payMode == option.payMode) R.mipmap.r_3d1e8919d59742fbed74b2ed
                    else R.mipmap.r_337429c036c460b7b5933231
                )
                // Width 0 with weight 1 gives each chip an equal share of the row.
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    weight = 1f
                    if (index > 0) leftMargin = 0
                }
                root.setBorder(0, 0, 0f)
                name.setTextColor(if (payMode == option.payMode) 0xFF333333.toInt() else 0xFF999999.toInt())
                root.setOnClickListener { onPayModeClick(option, it) }
                mDataBinding.llPayModeContainer.addView(root, params)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These updates run even when building the chips threw, so the tip, label and adapter mode
        // still follow payMode.
        updateDiscountTip()
        updateAgreementText()
        buyOptionAdapter.payMode = payMode
    }

    private fun onPayModeClick(option: PayOption, view: View) {
        // Tapping the active mode does nothing; any other mode redraws every chip.
        if (payMode == option.payMode) return
        payMode = option.payMode
        refreshPayModes()
    }

    /**
     * False when no plan is selected.
     */
    private fun isRenewSelected(): Boolean = selectedProduct?.isAliPayRenew ?: false

    private fun updateAgreementText() {
        val spanBtn = if (isRenewSelected()) {
            getString(R.string.str_subscribe_pay_vip_renew_service)
        } else {
            getString(R.string.str_subscribe_pay_vip_service)
        }
        mViewModel.setDealSpan(mDataBinding.tvVipAgreement, spanBtn)
    }

    private fun updateDiscountTip() {
        val tip = selectedProduct?.discountDescription
        if (tip.isNullOrBlank()) {
            mDataBinding.tvPriceOptionTip.setVisibility(View.GONE)
        } else {
            mDataBinding.tvPriceOptionTip.setVisibility(View.VISIBLE)
            mDataBinding.tvPriceOptionTip.text    = tip
        }
    }

    private fun setCommentsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        // The comment title is hidden regardless of the flag; only the list follows visible.
        mDataBinding.llCommentTitle.setVisibility(View.GONE)
        mDataBinding.recyclerViewComment.setVisibility(visibility)
    }

    private fun updatePermissions(permissions: List<*>?) {
        mDataBinding.permissionPanel.setVisibility(
            if (!permissions.isNullOrEmpty()) View.VISIBLE else View.GONE
        )
        if (!permissions.isNullOrEmpty()) {
            mDataBinding.ivPermissionTitle.setVisibility(View.VISIBLE)
            mDataBinding.recycleViewPermissions.setVisibility(View.VISIBLE)
            // The unchecked cast needs every item to be a PermissionItem.
            @Suppress("UNCHECKED_CAST") permissionAdapter.setNewInstance(
                permissions as MutableList<PermissionItem>?
            )
        } else {
            mDataBinding.ivPermissionTitle.setVisibility(View.GONE)
            mDataBinding.recycleViewPermissions.setVisibility(View.GONE)
        }
    }

    private fun openOnlineService() {
        goOnLineService(this@SubscribeActivity)
    }

    private fun resetPaying() {
        paying = false
        setPayLoading(false)
    }

    private fun setPayLoading(visible: Boolean) {
        mDataBinding.payLoadingLayout.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    private fun initDefaultPayMode() {
        // WeChat is used unless the config explicitly names Alipay; a missing config also gives
        // WeChat.
        val isWechat = X3288217f77c83b70f2b9ba76.configBean?.defaultPayMode != PayMode.ALIPAY.value
        setDefaultPayMode(isWechat)
    }

    private fun noOp() {}

    // Falls back to Alipay when the mode for the pay type is not offered.
    private fun resolvePayMode(payType: Int): PayMode {
        // Any value other than Alipay or WeChat is taken as Huawei; for example, an unknown value
        // 7 becomes HUAWEI and then Alipay unless isShowHuaweiPayMode allows it.
        val mode = when (payType) {
            PayMode.ALIPAY.value -> PayMode.ALIPAY
            PayMode.WECHAT.value -> PayMode.WECHAT
            else                 -> PayMode.HUAWEI
        }
        val allowed = if (mode == PayMode.WECHAT) {
            X3288217f77c83b70f2b9ba76.isShowWXPayMode()
        } else {
            mode != PayMode.HUAWEI || X3288217f77c83b70f2b9ba76.isShowHuaweiPayMode()
        }
        return if (allowed) mode else PayMode.ALIPAY
    }

    private fun resolveProductId(product: VipProduct): String {
        // The Huawei id is used only in Huawei mode; a missing id gives an empty string.
        val id = if (payMode == PayMode.HUAWEI) product.huawei?.productId else product.productId
        return id ?: ""
    }

    private fun onLoginRequired() {
        // A guest is sent to the login dialog, and its result leads to the same mentor dialog a
        // logged-in user sees.
        if (!X3288217f77c83b70f2b9ba76.isLogin()) {
            X4bbb2aa871689494cc1a4de4.showLoginDialog(this) { onLoginDialogResult(it) }
        } else {
            showSubscribeDialog()
        }
    }

    private fun onLoginDialogResult(result: Int) {
        // The login result is ignored; the mentor dialog opens either way.
        showSubscribeDialog()
    }

    private fun onSubscribeDialogConfirm() {
        finishWithImeCheck()
    }

    private fun finishWithImeCheck() {
        // Only a launch from the virtual keyboard checks the input method before closing.
        if (!fromVirtualKeyboard) {
            finish()
            return
        }
        // If this app's input method is not added or not selected, the keyboard guide is launched
        // with 103 and the page closes.
        if (ImeHelper.isIMSAdded(this@SubscribeActivity) && ImeHelper.isSelectedInputMethod(this@SubscribeActivity)) {
            finish()
        } else {
            KeyboardGuideActivity.start(this@SubscribeActivity, 103)
            finish()
        }
    }

    private fun showSubscribeDialog() {
        MentorDialog.show(this@SubscribeActivity) { onSubscribeDialogConfirm() }
    }

    // Broadcast items are not shown; only the activity state is checked.
    private fun updateBroadcasts(broadcasts: List<*>?) {
        if (!broadcasts.isNullOrEmpty()) {
            isActivityGone()
        }
    }

    internal fun showBarrage(barrage: BarrageItem) {
        // Skips the update once the activity is finishing or destroyed.
        if (isActivityGone()) return
        mDataBinding.newTvBarrage.setText(barrage.title)
        CommonBindingAdapters.loadCircleImage(mDataBinding.barrageIconImg, barrage.icon)
    }

    internal fun isActivityGone(): Boolean =
        this@SubscribeActivity.isFinishing || this@SubscribeActivity.isDestroyed

    internal fun cancelCountdownAnimator() {
        countdownAnimator?.run {
            // Listeners are removed before cancel so that no cancel or end callback fires on a
            // page being torn down.
            removeAllListeners()
            cancel()
            countdownAnimator = null
        }
    }

    private fun stopActionAnimation() {
        mDataBinding.tvVipAction.clearAnimation()
    }

    private fun startBreathAnim() {
        AnimUtils.breathAnim(mDataBinding.tvVipAction)
    }

    private fun storeCountdown() {
        countdownHelper.storeCountdownTime()
    }

    private fun showDiscountCountdown(countdownMs: Int) {
        // A zero or negative duration hides the countdown area.
        if (countdownMs <= 0) {
            mDataBinding.rlCountdown.setVisibility(View.GONE)
            return
        }
        val product = selectedProduct ?: return
        mDataBinding.tvCoupon.setText("已减" + product.couponVal + "元")
        val price = product.price
        // Each call starts the countdown for the selected plan's price and registers a callback
        // that formats the remaining milliseconds into ctView.
        countdownHelper.startCountdown(countdownMs, price, true)
        countdownHelper.registerCountdownTimeCallback { remaining ->
            updateCountdownText(remaining)
        }
    }

    private fun updateCountdownText(remaining: Long) {
        mDataBinding.ctView.setText(formatMilliseconds(remaining))
    }

    override fun getLayoutId(): Int {
        // Each call also sets dark status-bar text through ImmersionBar.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_vip
    }

}
