/*
 * Shows a two-button dialog whose text view gets a span built by SubscribeViewModel.setDealSpan
 * from the caller's content string, and passes button presses and dismissal to caller callbacks.
 * The companion show sets the content and listeners on a new instance before showing it, so
 * initView finds them already set.
 */
package com.vellalix.hepaikbdjp.dialog

import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.DialogSubscribeAgreeBinding
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeViewModel

class AgreementDialog : AbstractFragmentDialog<DialogSubscribeAgreeBinding>(false, false) {
    override val layoutId = R.layout.dialog_subscribe_agree
    var btnSureListener: () -> Unit = {}
    var btnCancelListener: (() -> Unit)? = null
    private var dealContent: String = ""
    var dismissListener: (() -> Unit)? = null

    override fun initView() {
        val binding = mDataBinding ?: return
        // A LinkMovementMethod lets clickable spans in tvAgree react to taps.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
        // A new view model is created here only to call setDealSpan.
        val subscribeViewModel = SubscribeViewModel()
        subscribeViewModel.setDealSpan(binding.tvAgree, dealContent)
        binding.tvCancel.setOnClickListener {
            // disMissDialog is called before the cancel callback runs.
            disMissDialog()
            btnCancelListener?.invoke()
        }
        binding.tvOk.setOnClickListener {
            // The confirm callback runs after disMissDialog has been called.
            disMissDialog()
            btnSureListener()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs once and is then cleared, so a later onDismiss does not call it again.
        dismissListener?.invoke()
        dismissListener = null
    }

    companion object {
        fun show(
            activity: FragmentActivity?,
            dealContent: String,
            cancelListener: (() -> Unit)? = null,
            dismissListener: (() -> Unit)? = null,
            btnSureListener: () -> Unit
        ) {
            // When there is no usable activity, nothing is shown and no callback runs.
            if (activity == null || activity.isFinishing) return
            val bottomDialog = AgreementDialog().apply {
                this.dealContent = dealContent
                this.btnSureListener = btnSureListener
                this.btnCancelListener = cancelListener
                this.dismissListener = dismissListener
            }
            bottomDialog.show(activity.supportFragmentManager, "SubscribeAgreeDialog")
        }
    }
}
