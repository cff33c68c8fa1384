/*
 * Builds and shows a configurable confirm-style dialog fragment. The companion show() copies its
 * arguments into the private fields of a new instance and adds that instance through the
 * activity's fragment manager. Later, initView() reads those fields to fill the binding, hide
 * empty parts and wire the two buttons. The fields must therefore be set before the fragment's
 * view is created, and show() does this ahead of the commit.
 */
package com.vellalix.hepaikbdjp.dialog

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ConfirmDialogBinding as DialogCommentHintBinding

class CommentHintDialog : AbstractFragmentDialog<DialogCommentHintBinding>(false, false) {

    override val layoutId = R.layout.dialog_comment_hint

    private var title: String? = null
    private var description: String? = null
    private var hint: String? = null

    private var cancelBtnText: String? = null
    private var sureBtnText: String? = null

    private var descriptionCenter: Boolean = true
    private var descriptionUseHtml: Boolean = false

    /**
     * Defaults to a no-op lambda, but show() always overwrites it with its own argument, which may
     * be null.
     */
    var btnSureListener: (() -> Unit)? = {}
    var btmCancelListener: (() -> Unit)? = null

    override fun initView() {
        mDataBinding?.let {
            // Each button calls disMissDialog() first and then runs its callback.
            it.tvCancelBtn.setOnClickListener {
                disMissDialog()
                btmCancelListener?.invoke()
            }
            it.tvOkBtn.setOnClickListener {
                disMissDialog()
                btnSureListener?.invoke()
            }

            it.tvTitle.text = this.title
            it.tvHint.text = this.hint
            // A null or empty text hides its view. For example, sureBtnText "" hides the OK
            // button, and with neither button text set the dialog shows no button at all.
            it.tvHint.visibility = if (this.hint.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.tvOkBtn.text = this.sureBtnText
            it.tvOkBtn.visibility = if (this.sureBtnText.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.tvCancelBtn.text = this.cancelBtnText
            it.tvCancelBtn.visibility = if (this.cancelBtnText.isNullOrEmpty()) View.GONE else View.VISIBLE


            if(descriptionCenter)it.tvDescription.gravity = Gravity.CENTER
            else it.tvDescription.gravity = Gravity.LEFT

            // Only the plain-text branch sets LinkMovementMethod; HTML text is set without it.
            if(descriptionUseHtml)it.tvDescription.text = Html.fromHtml(this.description)
            else {
                it.tvDescription.movementMethod = LinkMovementMethod.getInstance()
                it.tvDescription.text = this.description
            }
            // This is plain equality on nullable strings. When title and description are both
            // null, or hold the same text, the description is hidden and only the title shows.
            if (this.title == this.description){
                it.tvDescription.visibility = View.GONE
            }
        }
    }

    companion object {

        fun show(
            activity: FragmentActivity?,
            title: String? = null,
            description: String? = null,
            hint: String? = null,
            cancelBtnText: String? = null,
            sureBtnText: String? = null,
            descriptionCenter: Boolean = true,
            descriptionUseHtml: Boolean = false,
            cancelListener: (() -> Unit)? = null,
            btnSureListener: (() -> Unit)? = null
        ) {
            activity?.let {
                // A finishing activity gets no dialog, and neither callback runs. The return
                // leaves show() itself because let is inline.
                if (it.isFinishing) {
                    return
                }
                val dialog = CommentHintDialog()
                dialog.btnSureListener = btnSureListener
                dialog.btmCancelListener = cancelListener
                dialog.title = title
                dialog.description = description
                dialog.hint = hint
                dialog.descriptionCenter = descriptionCenter
                dialog.descriptionUseHtml = descriptionUseHtml
                dialog.cancelBtnText = cancelBtnText
                dialog.sureBtnText = sureBtnText
                val manager = it.supportFragmentManager
                // A commit after the state is saved would throw, so the dialog is skipped and the
                // cancel callback runs in its place, as if the user had cancelled.
                if (manager.isStateSaved) {
                    cancelListener?.invoke()
                    return
                }
                // Each call adds a new instance under the same tag; no existing dialog is looked
                // up first.
                manager.beginTransaction().add(dialog, "commentHintDialog").commit()
            }
        }
    }
}
