/*
 * Shows a single free-experience prompt dialog and reports how it was dismissed through one of two
 * caller callbacks. The companion's show refuses to open it when the activity is missing,
 * finishing or destroyed, when its state is already saved, or when a prompt is already up.
 * Otherwise it hands the listeners to a new instance. A button click records an action before
 * dismissing, and onDismiss reads that action to pick the listener, then resets it. The shared
 * dialogShowing flag is cleared both when the view is destroyed and when the dialog is dismissed.
 */
package com.vellalix.hepaikbdjp.dialog

import android.content.DialogInterface
import androidx.core.app.datasupply.trace.TraceManager
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ExperienceDialogBinding as RF48bcb373b1ea3a0d712df35Binding

/**
 * 免費體驗提示 Dialog：關閉按鈕與立即免費體驗按鈕分別回調對應監聽
 */
class FreeExperienceUnlockedDialog :
    AbstractFragmentDialog<RF48bcb373b1ea3a0d712df35Binding>(true, true) {

    companion object {
        private const val ACTION_NONE = 0
        private const val ACTION_EXPERIENCE = 1
        private const val ACTION_CLOSE = 2

        /**
         * Shared by all instances. It is set before the fragment is shown, so a second call to
         * show returns null while a prompt is up.
         */
        @Volatile
        var dialogShowing = false
            private set

        fun show(
            activity: FragmentActivity?,
            closeListener: () -> Unit,
            experienceListener: () -> Unit,
        ): FreeExperienceUnlockedDialog? {
            if (activity == null) return null
            if (activity.isFinishing || activity.isDestroyed) return null
            if (dialogShowing) return null

            val fragmentManager = activity.supportFragmentManager
            // Committing a fragment after state is saved throws, so the call returns null instead.
            if (fragmentManager.isStateSaved) return null
            dialogShowing = true
            val dialog = FreeExperienceUnlockedDialog().apply {
                this.closeListener = closeListener
                this.experienceListener = experienceListener
            }
            dialog.show(fragmentManager, "FreeExperienceUnlockedDialog")
            return dialog
        }
    }

    override val layoutId: Int = R.layout.r_f48bcb373b1ea3a0d712df35
    override var dimAmount: Float = 0.7f
    // SubscribeDetailActivity gives a restored prompt its listeners back.
    override val reattachedOnRestore = true

    var closeListener: () -> Unit = {}
    var experienceListener: () -> Unit = {}

    /**
     * Records which button closed the dialog. It stays ACTION_NONE for back-key or outside
     * dismissals.
     */
    private var action = ACTION_NONE

    override fun initView() {
        TraceManager.trace("免费体验提示弹窗")
        mDataBinding?.run {
            tvExperience.setOnClickListener {
                TraceManager.trace("免费体验提示弹窗", "立即免费体验按钮", true)
                dismissWithAction(ACTION_EXPERIENCE)
            }
            ivClose.setOnClickListener {
                TraceManager.trace("免费体验提示弹窗", "关闭按钮", true)
                dismissWithAction(ACTION_CLOSE)
            }
        }
    }

    private fun dismissWithAction(newAction: Int) {
        // The first click wins. A second tap before dismissal completes is ignored, so onDismiss
        // fires at most one listener.
        if (action != ACTION_NONE) return
        action = newAction
        disMissDialog()
    }

    override fun onDestroyView() {
        // Cleared here too, so the flag does not stay set if the view goes away without onDismiss
        // running.
        dialogShowing = false
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogShowing = false

        when (action) {
            ACTION_EXPERIENCE -> experienceListener()
            // 未點按鈕（如點擊外部或返回鍵）關閉時也視為關閉
            ACTION_NONE, ACTION_CLOSE -> {
                val activity = activity
                // A dismissal caused by the activity finishing, being destroyed or being
                // recreated, such as a rotation, does not count as a close.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && !activity.isChangingConfigurations) {
                    closeListener()
                }
            }
        }
        // Reset, so a later dismissal of this instance starts again from ACTION_NONE.
        action = ACTION_NONE
    }
}
