/*
 * Shows the guide's completion dialog, with a title, description and action label from
 * GuideContentFactory for the gender picked in GuideActivity, and reports one outcome: false when
 * the action is tapped, true when it closes itself after 8 seconds. Callers go through show(),
 * which either adds a new instance under TAG or gives the callbacks to an instance already under
 * that tag. onShown fires on the first start of an instance, and the dismissed flag lets onAction
 * fire at most once before disMissDialog() runs.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.R417da7b19a324d935604d05cBinding

class GuideExperienceCompletionDialog : AbstractFragmentDialog<R417da7b19a324d935604d05cBinding>(false, false) {

    /**
     * Bound to the main looper, so the auto-skip runnable runs on the UI thread, where the click
     * listener also runs.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 8秒后自动以跳过方式关闭
     */
    private val autoSkipRunnable = Runnable {
        dismissWithResult(true)
    }

    /**
     * Set on the first dismissWithResult call, so a tap racing the timer still yields one onAction
     * call.
     */
    private var dismissed = false
    /**
     * Keeps onShown to one call per instance, since onStart runs again each time the dialog
     * returns to the foreground.
     */
    private var shownCalled = false
    var onShown: (() -> Unit)? = null
    var onAction: ((Boolean) -> Unit)? = null

    override val layoutId: Int = R.layout.r_417da7b19a324d935604d05c
    // The restored guide page gives it its callbacks back through show().
    override val reattachedOnRestore = true

    override fun initView() {
        val gender = (activity as? GuideActivity)?.selectGender
        val content = GuideContentFactory.completionFor(gender)
        mDataBinding?.let { dataBinding ->
            dataBinding.tvTitle.text = (content.title ?: "").replace("\\n", "\n")
            dataBinding.tvTitle.setUnderlineRanges(content.underlineRanges)
            dataBinding.tvDescription.text = content.description
            dataBinding.tvAction.text = content.actionText
            dataBinding.tvAction.setOnClickListener {
                dismissWithResult(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!shownCalled) {
            shownCalled = true
            onShown?.invoke()
        }
        // Removing before posting leaves a single pending timer, so the 8 seconds count from the
        // latest onStart rather than from the first.
        handler.removeCallbacks(autoSkipRunnable)
        handler.postDelayed(autoSkipRunnable, 8_000)
    }

    override fun onDestroyView() {
        // Without this, the timer could fire after the view is gone and report an auto-skip.
        handler.removeCallbacks(autoSkipRunnable)
        super.onDestroyView()
    }

    private fun dismissWithResult(isAutoSkip: Boolean) {
        if (dismissed) return
        dismissed = true
        // Cancels the timer so it cannot fire after a manual dismiss, though the dismissed flag
        // would also stop it.
        handler.removeCallbacks(autoSkipRunnable)
        onAction?.invoke(isAutoSkip)
        disMissDialog()
    }

    companion object {
        /**
         * Returns false without doing anything when the activity is null or finishing, or its
         * fragment manager has already saved state, because a commit then would throw.
         */
        fun show(activity: FragmentActivity?, onShown: () -> Unit, onAction: (Boolean) -> Unit): Boolean {
            if (activity == null || activity.isFinishing) return false
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.isStateSaved) return false
            // An existing dialog under this tag blocks a second one. One restored with its page has
            // no callbacks, and takes these instead. Returns false when nothing was added or taken.
            (fragmentManager.findFragmentByTag(TAG) as? GuideExperienceCompletionDialog)?.let {
                // A dialog that already has an onAction belongs to an earlier caller, so the call
                // is refused.
                if (it.onAction != null) return false
                it.onShown = onShown
                it.onAction = onAction
                return true
            }

            // Callbacks are set before the transaction, so they exist by the time onStart invokes
            // onShown.
            return try {
                fragmentManager.beginTransaction()
                    .add(
                        GuideExperienceCompletionDialog().apply {
                            this.onShown = onShown
                            this.onAction = onAction
                        },
                        TAG
                    )
                    .commit()
                true
            } catch (error: IllegalStateException) {
                // A failed commit is reported as false, and no dialog is shown.
                false
            }
        }

        const val TAG = "GuideExperienceCompletionDialog"
    }
}
