/*
 * Shows the unfinished-purchase retry dialog, one at a time, and holds back the close and retry
 * callbacks until the dialog is dismissed. show sets the shared dialogShowing flag, and onDismiss
 * and onDestroyView clear it. The buttons record an action code, which onDismiss reads, resets and
 * acts on, so a dismissal with no recorded action fires neither callback. The contact button calls
 * its listener at once and leaves the dialog open.
 */
package com.vellalix.hepaikbdjp.dialog

import android.content.DialogInterface
import androidx.core.app.datasupply.trace.TraceManager
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.RD04a858428688c4a70f1d543Binding

/**
 * 未完成购买弹窗（重试）
 *
 */
class SubscribeRetryDialog : AbstractFragmentDialog<RD04a858428688c4a70f1d543Binding>(false, false) {

    override val layoutId = R.layout.r_d04a858428688c4a70f1d543
    var closeListener: () -> Unit = {}
    var btnSureListener: () -> Unit = {}
    var btnCancelListener: () -> Unit = {}
    
    // 标记用户操作类型：0-未操作（直接取消等），1-关闭按钮，2-重试按钮
    private var action: Int = ACTION_NONE

    companion object {
        /**
         * Volatile, so every thread reads the latest value; the private setter leaves show,
         * onDismiss and onDestroyView as its only writers.
         */
        @Volatile
        var dialogShowing: Boolean = false
            private set

        private const val ACTION_NONE = 0
        private const val ACTION_CLOSE = 1
        private const val ACTION_RETRY = 2
        
        fun show(activity: FragmentActivity?, closeListener: () -> Unit, cancelListener: () -> Unit,btnSureListener: () -> Unit): SubscribeRetryDialog? {
            if (activity == null || activity.isFinishing || dialogShowing) {
                return null
            }
            val fm = activity.supportFragmentManager
            if (fm.isStateSaved) {
                return null
            }
            // The flag is set before the transaction commits, so a second call made before this
            // dialog appears gets null.
            dialogShowing = true
            val dialog = SubscribeRetryDialog()
            dialog.closeListener = closeListener
            dialog.btnSureListener = btnSureListener
            dialog.btnCancelListener = cancelListener
            dialog.show(fm, "SubscribeRetryDialog")
            return dialog
        }
    }

    override fun initView() {
        TraceManager.trace("未完成购买弹窗")
        mDataBinding?.let { binding ->
            binding.tvAgree.text = "如您支付遇到问题，可联系客服为您处理"
            binding.ivClose.setOnClickListener {
                // 标记为关闭按钮点击，然后触发 dismiss
                TraceManager.trace("未完成购买弹窗","关闭按钮",true)
                dismissWithAction(ACTION_CLOSE)
            }
            binding.tvCancel.setOnClickListener {
                // 联系客服按钮：直接回调外部，不关闭弹窗
                TraceManager.trace("未完成购买弹窗","联系客服按钮",true)
                btnCancelListener()
            }
            binding.tvOk.setOnClickListener {
                // 标记为重试按钮点击，然后触发 dismiss
                dismissWithAction(ACTION_RETRY)
            }
        }
    }

    override fun onDestroyView() {
        dialogShowing = false
        super.onDestroyView()
    }

    /**
     * 设置用户操作类型并触发 dismiss
     */
    private fun dismissWithAction(newAction: Int) {
        // Only the first tap counts: once an action is recorded, further taps on close or retry
        // before dismissal are ignored, so exactly one callback can run.
        if (action != ACTION_NONE) {
            return
        }

        action =newAction
        // 用户明确操作时，需要真正 dismiss
        disMissDialog()
    }

    /**
     * 在 onDismiss 中统一处理回调，确保只有用户点击按钮时才触发
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogShowing = false
        val currentAction = action
        // 重置状态，防止脏状态
        action = ACTION_NONE

        // For example, tapping close sets action to 1, so closeListener runs here. A dismissal
        // that no button started leaves it at 0, and neither callback runs.
        when (currentAction) {
            ACTION_CLOSE -> closeListener()
            ACTION_RETRY -> btnSureListener()
        }
    }
}
