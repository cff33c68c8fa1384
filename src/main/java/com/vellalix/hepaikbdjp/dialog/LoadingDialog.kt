/*
 * Shows a loading dialog with no background dim, whose background colour and description label are
 * set before display. The companion show builds the instance, copies the three options into
 * private fields and attaches it to the activity's fragment manager. initView later reads those
 * fields to style the binding, so they must be set before show is called.
 */
package com.vellalix.hepaikbdjp.dialog

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.LoadingProgressBinding as DialogLoadingBinding

class LoadingDialog : AbstractFragmentDialog<DialogLoadingBinding>(false, false) {

    override val layoutId = R.layout.dialog_loading

    override var isBackgroundDim = false

    private var mDescription: String? = null

    private var showBgColor = false

    private var showDescription = false

    companion object {

        fun show(activity: FragmentActivity?, description: String? = null,
                 showDescription: Boolean = false, showBgColor: Boolean = false): LoadingDialog? {

            // A null or finishing activity yields null, so callers must handle a dialog that was
            // never created or shown.
            return if (activity != null && !activity.isFinishing) {
                val dialog = LoadingDialog().apply {
                    mDescription = description
                    this.showBgColor = showBgColor
                    this.showDescription = showDescription
                }
                dialog.show(activity.supportFragmentManager, "DialogLoading")
                dialog
            } else {
                null
            }
        }
    }

    override fun initView() {
        mDataBinding?.run {
            loadingContainer.setBackgroundResource(if (showBgColor) R.color.white else R.color.transparent)
            // The label also appears whenever the white background is on, even if showDescription
            // is false. A null or empty description keeps the layout's own text.
            tvDescription.isVisible = showBgColor || showDescription

            if (!mDescription.isNullOrEmpty()) {
                tvDescription.text = mDescription
            }
        }
    }
}
