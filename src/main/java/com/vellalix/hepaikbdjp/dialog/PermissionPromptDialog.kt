/*
 * Shows a permission prompt from a FragmentActivity and hands the "open settings" tap back to the
 * caller through a stored lambda. show does nothing when the activity is null, is finishing, or
 * has already saved its state.
 */
package com.vellalix.hepaikbdjp.dialog

import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.RB4a10b4e76614773fdb598daBinding

class PermissionPromptDialog : AbstractFragmentDialog<RB4a10b4e76614773fdb598daBinding>(false, false) {

    override val layoutId = R.layout.r_b4a10b4e76614773fdb598da

    /**
     * Defaults to a no-op, so a tap on a dialog whose listener was never assigned does nothing
     * instead of failing.
     */
    private var openPermissionSettingsListener: () -> Unit = {}

    companion object {
        // 显示权限提示弹窗，并传入“去设置”的回调。
        fun show(activity: FragmentActivity?, openPermissionSettings: () -> Unit) {
            if (activity == null || activity.isFinishing) return
            val fm = activity.supportFragmentManager
            // Skipping once state is saved avoids the IllegalStateException that a fragment
            // transaction committed after onSaveInstanceState would throw.
            if (fm.isStateSaved) return
            PermissionPromptDialog().apply {
                openPermissionSettingsListener = openPermissionSettings
            }.show(fm, PermissionPromptDialog::class.java.simpleName)
        }
    }

    override fun initView() {
        mDataBinding?.let {
            // 点击关闭按钮时，仅关闭弹窗，不做页面跳转。
            it.ivPermissionPromptClose.setOnClickListener {
                disMissDialog()
            }
            // 点击“去设置”后，先关闭弹窗，再通知外部跳转系统设置页。
            it.tvPermissionPromptOpen.setOnClickListener {
                disMissDialog()
                openPermissionSettingsListener()
            }
        }
    }
}
