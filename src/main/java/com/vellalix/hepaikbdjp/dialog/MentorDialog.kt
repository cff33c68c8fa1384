/*
 * Shows a dialog with a remotely configured image, sized to the loaded bitmap, and a close button.
 * The companion show() returns early and runs the callback when the config bean's image URL is
 * blank or the fragment manager's state is saved. As a result, the callback fires whether or not
 * the dialog appears. Inside the dialog, the close button and the image both run the callback
 * before dismissing. Tapping the image also records a trace event and opens a web page whose link
 * comes from the config bean.
 */
package com.vellalix.hepaikbdjp.dialog

import android.annotation.SuppressLint
import android.widget.LinearLayout
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.DialogMentorBinding
import com.vellalix.hepaikbdjp.ui.WebViewActivity

class MentorDialog : AbstractFragmentDialog<DialogMentorBinding>(false, false) {

    override val layoutId = R.layout.dialog_mentor
    private var btnListener: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // Records a trace event each time the view is built, before any image has loaded.
        X089e143012418729c8ecb692.trace(
            "情感导师入口",
            objectName = "购买会员后情感导师弹窗",
        )

        mDataBinding?.let { binding ->
            binding.ivClose.setOnClickListener {
                btnListener?.invoke()
                disMissDialog()
            }
            // The URL is read from the config bean again here; a blank value leaves ivImg without
            // an image.
            val url = X3288217f77c83b70f2b9ba76.getConfigBean()?.mentorBgUrl
            if (!url.isNullOrBlank()) {
                GlideUtils.loadUrl(
                    context, url
                ) { bitmap ->
                    val params = binding.ivImg.layoutParams as LinearLayout.LayoutParams
                    // The image view takes the bitmap's pixel size, so a 720×960 bitmap gives a
                    // 720×960 px view. The cast assumes ivImg sits in a LinearLayout.
                    params.width = bitmap.width
                    params.height = bitmap.height
                    binding.ivImg.layoutParams = params
                    binding.ivImg.setImageBitmap(bitmap)
                }
            }

            binding.ivImg.setOnClickListener {
                X089e143012418729c8ecb692.trace(
                    "情感导师入口",
                    "点击banner弹窗按钮",
                    true,
                    "购买会员后情感导师弹窗",
                )
                btnListener?.invoke()
                // A missing banner link falls back to an empty string, which is still passed to
                // WebViewActivity.
                val advertise = X3288217f77c83b70f2b9ba76.getConfigBean()?.adHomeBannerLinkUrl?: ""
                WebViewActivity.start(
                    context, "情感导师", advertise, "购买会员后情感导师弹窗"
                );
                disMissDialog()
            }

        }
    }

    companion object {

        fun show(
            activity: FragmentActivity?,
            btnListener: (() -> Unit)? = null,
        ) {
            activity?.let { activity ->
                if (activity.isFinishing) {
                    return
                }
                val url = X3288217f77c83b70f2b9ba76.getConfigBean()?.mentorBgUrl
                // This is checked before the dialog is created. With no image to show, the
                // callback runs straight away and no dialog is added.
                if (url.isNullOrBlank()) {
                    btnListener?.invoke()
                    return
                }

                val dialog = MentorDialog();

                dialog.btnListener = btnListener

                val manager = activity.supportFragmentManager
                // With state already saved, the dialog cannot be added, so the callback runs at
                // once, as in the missing-URL case.
                if (manager.isStateSaved) {
                    btnListener?.invoke()
                    return
                }
                manager.beginTransaction().add(dialog, "mentorDialog").commit()
            }
        }
    }

}
