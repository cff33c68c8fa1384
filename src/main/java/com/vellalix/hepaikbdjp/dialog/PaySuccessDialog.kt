/*
 * Shows a payment success dialog, at most one at a time, with its title and expiry text taken from
 * X3288217f77c83b70f2b9ba76.userBean and its taps passed to caller callbacks. The companion flag
 * paySuccessShowing is set before the fragment is added. It is cleared in onDestroyView or when
 * the add is skipped, so show returns early while a dialog is up.
 */
package com.vellalix.hepaikbdjp.dialog

import android.annotation.SuppressLint
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.Xff79a5271eff87f509aee821
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.checkAntiShake
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.controller.SpecialPayController
import com.vellalix.hepaikbdjp.databinding.R48837668c20776b60cfbbdfcBinding

class PaySuccessDialog : AbstractFragmentDialog<R48837668c20776b60cfbbdfcBinding>(false, false) {
    private var btnListener: ((() -> Unit)?) = null
    private var connectOnlineService: (() -> Unit)? = null

    override val layoutId = R.layout.r_48837668c20776b60cfbbdfc

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Before anything else, the current vipType is copied into both oldVipType fields.
        SpecialPayController.oldVipType = X3288217f77c83b70f2b9ba76.vipType
        Xff79a5271eff87f509aee821.oldVipType = X3288217f77c83b70f2b9ba76.vipType
        mDataBinding?.run {
            tvSubmit.setOnClickListener {
                // The dialog is dismissed first, then btnListener runs if it is set.
                disMissDialogNow()
                btnListener?.invoke()
            }

            tvTitle.text = "恭喜开通${X3288217f77c83b70f2b9ba76.userBean?.vipOfType ?: "会员"}"
            // A null user, a null exp or a blank exp falls back to the fixed text; for example, an
            // exp of "  " shows 永久有效.
            tvExpire.text = "VIP有效期至  " + (X3288217f77c83b70f2b9ba76.userBean?.exp?.takeIf { it.isNotBlank() } ?: "永久有效")
            tvConnectService.setOnClickListener {
                if (checkAntiShake(it.id)) return@setOnClickListener
                connectOnlineService?.invoke()
            }
        }
    }

//    私有属性的类变量写法
    companion object {
        private var paySuccessShowing = false

        fun show(
            activity: FragmentActivity?,
            connectOnlineService: (() -> Unit)? = null,
            btnListener: (() -> Unit)? = null
        ) {
            activity?.run {
                if (isFinishing || paySuccessShowing)
                    return
                paySuccessShowing = true
                PaySuccessDialog().apply {
                    this.btnListener = btnListener
                    this.connectOnlineService = connectOnlineService
                    supportFragmentManager.run {
                        // Committing after state is saved would throw, so the add is skipped and
                        // the flag is reset so that a later show can try again.
                        if (!isStateSaved)
                            beginTransaction()
                                .add(this@apply, "updateDialog")
                                .commit()
                        else
                            paySuccessShowing = false
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        paySuccessShowing = false
    }
}
