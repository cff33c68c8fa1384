/*
 * Builds a feedback form with a three-column grid of type chips, a content box capped at 200
 * characters with a live counter, an optional contact field, and an order-number field that shows
 * only for payment-related types. Types and an optional hint come first from a copy stored in MMKV
 * and then from a fresh fetch through LoginHelper. showConfig swaps in the new list and keeps the
 * earlier choice if it is still there. Submitting checks the type, then the content, then the
 * order number for payment types. It then asks the view model for a LiveData that reports null for
 * success or a message to show. The submitting flag blocks a second send until that answer
 * arrives.
 */
package com.vellalix.hepaikbdjp.ui.feedback

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.view.View
import androidx.core.app.datasupply.LoginHelper
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.view.rounded.RoundedTextView
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.FeedbackBinding
import com.vellalix.hepaikbdjp.extend.hideKeyBoard

/**
 * 意见反馈: pick a feedback type from the server's config, describe the problem, optionally leave a
 * contact, give the order number for payment problems, and submit.
 */
class FeedbackActivity : BaseActivity<FeedbackBinding, FeedbackViewModel>() {

    companion object {
        /**
         * Feeds both the input filter and the "n/200" counter, so changing it here keeps the two
         * in step.
         */
        private const val MAX_CONTENT_LENGTH = 200

        fun start(context: Context?) {
            context?.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    private val typeAdapter by lazy { TypeAdapter() }
    /**
     * Set just before the request and cleared when the LiveData answers; while it is true, submit
     * returns at once, so repeated taps send one request.
     */
    private var submitting = false

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.r_87fdfe2bf1bd2c1b07cdaf71
    }

    override fun initView() {
        mDataBinding.tvTitle.setText(R.string.str_feedback)
        mDataBinding.tvContactTitle.setText(R.string.str_your_contact)
        mDataBinding.etContact.setHint(R.string.str_feedback_contact_hint)
        mDataBinding.tvOrderTitle.setText(R.string.str_pay_order_num)
        mDataBinding.tvOrderHint.setText(R.string.str_please_input_feedback_order_num)
        mDataBinding.etFeedbackContent.setHint(R.string.str_feedback_problem_hint)
        // The length filter cuts typed and pasted text at the limit, so the counter never reads
        // past 200/200.
        mDataBinding.etFeedbackContent.filters = arrayOf(InputFilter.LengthFilter(MAX_CONTENT_LENGTH))
        mDataBinding.tvBtn.text = "提交"
        // Pictures are not taken on this screen.
        mDataBinding.recycleViewUpload.visibility = View.GONE
        // Run once here so the counter reads 0/200 before any typing.
        updateContentLength()

        mDataBinding.recycleView.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.recycleView.adapter = typeAdapter
        // A tap stores the chip's position and redraws every chip so the old one loses its
        // highlight. It then rechecks whether the order field applies to the new type.
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.selected = position
            typeAdapter.notifyDataSetChanged()
            updateOrderInput()
        }
        // selected starts at -1, so this hides the order fields until a payment type is chosen.
        updateOrderInput()

        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.etFeedbackContent.doAfterTextChanged { updateContentLength() }
        mDataBinding.tvBtn.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            submit()
        }

        // The config stored at start-up shows at once; a fresh one replaces it when it arrives.
        MMKVUtil.getInformation("key_mm_feedback_config", null as FeedbackConfig?)?.let { showConfig(it) }
        // The fetched config can arrive after the page has closed, so the views are touched only
        // while it is still alive.
        LoginHelper.getFeedbackConfig { config ->
            if (!isFinishing && !isDestroyed) showConfig(config)
        }
    }

    private fun showConfig(config: FeedbackConfig) {
        // Read before setNewInstance, because the new list replaces data.
        val previous = typeAdapter.selectedType()
        // Null types give an empty list; if the earlier type is gone, indexOf returns -1 and
        // nothing is selected, so submit asks for a type again.
        typeAdapter.setNewInstance(config.types.orEmpty().toMutableList())
        // The chosen type stays chosen when the list still holds it.
        typeAdapter.selected = typeAdapter.data.indexOf(previous)
        typeAdapter.notifyDataSetChanged()
        // A null or blank hint leaves the hint set in initView in place.
        if (!config.hint.isNullOrBlank()) mDataBinding.etFeedbackContent.hint = config.hint
        // The selection may have moved or vanished with the new list, so the order field's
        // visibility is worked out again.
        updateOrderInput()
    }

    private fun updateContentLength() {
        // Null text counts as length 0.
        val length = mDataBinding.etFeedbackContent.text?.length ?: 0
        mDataBinding.tvInputContentLength.text = "$length/$MAX_CONTENT_LENGTH"
    }

    /**
     * Payment problems and refunds need the order number, so its input shows only for those types.
     */
    private fun isPayType(type: String?): Boolean {
        // No selected type is never a payment type, so the order field stays hidden.
        type ?: return false
        // Matching is by substring, so for example "支付问题" or any type holding the refund string
        // counts.
        return type.contains("支付") || type.contains(getString(R.string.str_feedback_refund))
    }

    private fun updateOrderInput() {
        // The row, input, title and hint are shown or hidden together.
        val visible = if (isPayType(typeAdapter.selectedType())) View.VISIBLE else View.GONE
        mDataBinding.rlOrderInput.visibility = visible
        mDataBinding.etOrder.visibility = visible
        mDataBinding.tvOrderTitle.visibility = visible
        mDataBinding.tvOrderHint.visibility = visible
    }

    private fun submit() {
        // A submit already waiting for its answer swallows further taps.
        if (submitting) return
        val type = typeAdapter.selectedType()
        if (type == null) {
            ToastUtils.showShort(getString(R.string.str_choice_your_feedback_type))
            return
        }
        // Content is trimmed, so whitespace alone counts as empty and is rejected.
        val content = mDataBinding.etFeedbackContent.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) {
            ToastUtils.showShort(getString(R.string.str_please_input_feedback_content))
            return
        }
        // Other types send an empty order number, even if the hidden field still holds text.
        val orderNo = if (isPayType(type)) mDataBinding.etOrder.text?.toString()?.trim().orEmpty() else ""
        if (isPayType(type) && orderNo.isEmpty()) {
            ToastUtils.showShort(getString(R.string.str_please_input_feedback_order_num))
            return
        }
        // Contact is optional; an empty string is sent as is.
        val contact = mDataBinding.etContact.text?.toString()?.trim().orEmpty()
        hideKeyBoard(this, mDataBinding.etFeedbackContent)
        // Set only after every check passes, so a rejected form stays usable.
        submitting = true
        // Each submit observes a new LiveData tied to this activity. On null the page thanks the
        // user and closes; otherwise the message is shown and the form stays for another try.
        mViewModel.submit(type, content, contact, orderNo).observe(this) { error ->
            submitting = false
            if (error == null) {
                ToastUtils.showShort("提交成功，感谢你的反馈")
                finish()
            } else {
                ToastUtils.showShort(error)
            }
        }
    }

    /** The feedback types as chips; one can be chosen. */
    private class TypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.r_22c22adb050f080f30bfbeab) {
        /**
         * -1 means no chip is chosen; selectedType then returns null through getOrNull, as it does
         * for any index outside data.
         */
        var selected = -1

        fun selectedType(): String? = data.getOrNull(selected)

        override fun convert(holder: BaseViewHolder, item: String) {
            // Each bind compares its position with selected; a change redraws all chips through
            // notifyDataSetChanged.
            val isSelected = holder.layoutPosition == selected
            (holder.itemView as RoundedTextView).apply {
                text = item
                roundedRadius = dp2px(16f)
                setTextColor(if (isSelected) Color.WHITE else 0xFF333333.toInt())
                setBackgroundColor(if (isSelected) 0xFFFF6A8C.toInt() else 0xFFF6F6F6.toInt())
            }
        }
    }
}
