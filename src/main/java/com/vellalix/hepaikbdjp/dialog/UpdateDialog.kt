/*
 * Offers an app update described by an UpdateBean and downloads the package inside the dialog.
 * show displays it only when the bean's package name matches this app and its versionCode is
 * higher than the installed one. initView then fills the text, records the time for optional
 * updates and wires the buttons. The confirm button starts a download through HttpClient whose
 * listener writes percentages into both the bean and the progress views. isDownloading is the
 * shared flag that blocks a second download while one runs; it is cleared on completion or error.
 */
package com.vellalix.hepaikbdjp.dialog

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.airbnb.network.DownloadListener
import com.airbnb.network.HttpClient
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.getAppVersionCode
import com.ixrivio.base.utils.getPackageName
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.DialogUpdateBinding
import com.vellalix.hepaikbdjp.model.UpdateBean

import java.io.File

class UpdateDialog : AbstractFragmentDialog<DialogUpdateBinding>(false, false) {

    var updateBean: UpdateBean? = null
    private var btnListener: (() -> Unit)? = null
    var isDownloading = false
    override val layoutId = R.layout.dialog_update

    companion object {
        fun show(activity: FragmentActivity?, updateBean: UpdateBean, btnListener: (() -> Unit)? = null) {
            if (activity != null && !activity.isFinishing &&
                getPackageName() == updateBean.packageName &&
                updateBean.versionCode > getAppVersionCode()) {
                val dialog = UpdateDialog().apply {
                    this.updateBean = updateBean
                    this.btnListener = btnListener
                }
                dialog.show(activity.supportFragmentManager, "updateDialog")
            }
        }
    }

    override fun initView() {
        val bean = updateBean
        // A dialog created without a bean closes itself at once instead of binding empty views.
        if (bean == null) {
            disMissDialog()
            return
        }
        // Only when forceUpgrade is 0 is the current time stored under the last-update key in
        // MMKV.
        if (bean.forceUpgrade == 0) {
            MMKVUtil.setInformation("key_mm_kv_last_update_time", System.currentTimeMillis())
        }
        mDataBinding?.run {
            bindUpdateInfo(this, bean)
            tvBtnNo.setOnClickListener {
                btnListener?.invoke()
                disMissDialog()
            }
            // The listener runs on every tap, before the duplicate-download check. The progress
            // area is revealed even when the tap is then rejected.
            tvBtn.setOnClickListener {
                btnListener?.invoke()
                flUpdateProgress.isVisible = true
                if (isDownloading) {
                    ToastUtils.showShort("下载中...")
                    return@setOnClickListener
                }
                // The package name is checked again here as well as in show; a mismatch closes the
                // dialog without downloading.
                if (getPackageName() != updateBean?.packageName) {
                    disMissDialog()
                    return@setOnClickListener
                }
                downLoadApk()
            }
        }
    }

    private fun bindUpdateInfo(binding: DialogUpdateBinding, bean: UpdateBean) {
        binding.tvNewVersion.text = "最新版本：${bean.versionName.orEmpty()}"
        binding.tvNewVersion.isVisible = !bean.versionName.isNullOrBlank()
        binding.tvUpdateContent.text = bean.updateContent
        // The cancel button is hidden only when forceUpgrade is 1, so any other value, not just 0,
        // leaves it visible.
        binding.tvBtnNo.isVisible = bean.forceUpgrade != 1
        bindProgress(binding, bean.progress)
    }

    private fun bindProgress(binding: DialogUpdateBinding, progress: Int) {
        binding.progressBarH.progress = progress
        // The label is the number followed by the update_progress_sign string, so a progress of 42
        // shows 42 followed by that sign.
        binding.tvProgress.text = "$progress${getString(R.string.update_progress_sign)}"
    }

    private fun downLoadApk() {
        // A missing bean, context or apkUrl returns before the flag is set, so isDownloading stays
        // false and a later tap can try again.
        val bean = updateBean ?: return
        val appCtx = context ?: return
        val url = bean.apkUrl ?: return
        isDownloading = true
        HttpClient.createDownload(appCtx, url)
            .setForceMonitor(true)
            .setUniquePath(false)
            .setFileSuffix(".apk")
            .autoOpen(true)
            .quickProgress()
            .setOpenBreakPointDownload(true)
            .enqueue(object : DownloadListener {
                override fun onStart() {
                }

                override fun onProgress(totalLength: Long, downloadedLength: Long) {
                    isDownloading = true
                    // A total length of zero or less is skipped rather than divided by. For
                    // 3,000,000 of 12,000,000 bytes, 300,000,000 / 12,000,000 gives 25.
                    // Multiplying first, in Long, keeps the integer percentage from truncating to
                    // zero.
                    if (totalLength > 0) {
                        val percent = ((downloadedLength * 100) / totalLength).toInt()
                        bean.progress = percent
                        mDataBinding?.let { bindProgress(it, percent) }
                    }
                }

                override fun onComplete(s: String, file: File) {
                    isDownloading = false
                    bean.progress = 100
                    mDataBinding?.let { bindProgress(it, bean.progress) }
                    // Once progress is forced to 100, the hosting activity itself is finished, not
                    // only the dialog.
                    activity?.finish()
                }

                override fun onError(throwable: Throwable) {
                    isDownloading = false
                    ToastUtils.showShort("下载失败")
                }
            })
    }
}
