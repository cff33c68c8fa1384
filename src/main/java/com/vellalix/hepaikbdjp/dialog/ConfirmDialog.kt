/*
 * Shows a confirmation dialog with sure and cancel buttons. The companion show stores the caller's
 * action on a new instance before adding it, so the sure handler in initView can run that action
 * and then dismiss.
 */
package com.vellalix.hepaikbdjp.dialog

import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.DeleteConfirmDialogBinding as R86207f8e59fbb25759ccb152Binding

class ConfirmDialog : AbstractFragmentDialog<R86207f8e59fbb25759ccb152Binding>(false, false) {
    override val layoutId = R.layout.r_86207f8e59fbb25759ccb152
    private var sureListener: () -> Unit = {}
    override fun initView() {
        mDataBinding?.run {
            tvSure.setOnClickListener {
                // If checkAntiShake returns true for this view id, the tap is ignored and the
                // dialog stays open.
                if (checkAntiShake(it.id)) return@setOnClickListener
                sureListener.invoke()
                disMissDialog()
            }
            tvCancel.setOnClickListener {
                disMissDialog()
            }
        }
    }
    override var isBackgroundDim = true
    companion object {
        fun show(activity: FragmentActivity?, sureListener: () -> Unit): ConfirmDialog? {
            // A null or finishing activity gets no dialog, and null is returned.
            if (activity != null && !activity.isFinishing) {
                val dialog = ConfirmDialog()
                dialog.sureListener = sureListener
                dialog.show(activity.supportFragmentManager, "DialogLoading")
                return dialog
            }
            return null
        }
    }
}
