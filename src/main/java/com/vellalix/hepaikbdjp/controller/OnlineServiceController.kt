/*
 * Shows the service dialog, and after a payment refreshes user data before showing it.
 * ServiceDialog gets two callbacks: the first calls goOnLineService on the activity. The second
 * shows MentorDialog, first through the login dialog when X3288217f77c83b70f2b9ba76.isLogin() is
 * false. The lambda given to MentorDialog runs dismissListener.
 */
package com.vellalix.hepaikbdjp.controller

import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.setRefreshPersonal
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.analysis.TrackUtil
import com.vellalix.hepaikbdjp.dialog.MentorDialog
import com.vellalix.hepaikbdjp.dialog.ServiceDialog
import com.vellalix.hepaikbdjp.extend.goOnLineService

class OnlineServiceController(
    private val activity: FragmentActivity?,
    private val dismissListener: (() -> Unit)? = null
) {

    private fun showDialog() {
        MentorDialog.show(activity){
            dismissListener?.invoke()
        }
    }

    fun showServiceDialog() {
        try {
            // A null activity shows nothing; exceptions from showing the dialogs are printed and
            // swallowed.
            val activity = this.activity ?: return
            // The refresh flag is set before the dialog appears, whichever callback later runs.
            setRefreshPersonal(true)
            ServiceDialog.show(activity, {
                activity.goOnLineService()
            }) {
                if (X3288217f77c83b70f2b9ba76.isLogin()) {
                    showDialog()
                } else {
                    X4bbb2aa871689494cc1a4de4.showLoginDialog(activity) {
                        showDialog()
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun showPaySuccess() {
        X3288217f77c83b70f2b9ba76.preLoadAdHomeBanner()
        // Everything else waits for the getUserInfo callback. The dialog and the vip_sort event,
        // tagged with type_ plus vipType, follow only when getUserBean returns a user.
        X4bbb2aa871689494cc1a4de4.getUserInfo {
            X4bbb2aa871689494cc1a4de4.homeInfoListener?.invoke()
            val userBean = X3288217f77c83b70f2b9ba76.getUserBean()
            userBean?.let {
                showServiceDialog()
                TrackUtil.onEvent("vip_sort", "type_"+userBean.vipType)
            }
        }
    }

}
