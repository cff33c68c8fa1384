package com.vellalix.hepaikbdjp.ui.screenshot

import android.content.Intent
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.trace.TraceManager
import androidx.lifecycle.ViewModelProvider
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.SceneUploadBinding
import com.vellalix.hepaikbdjp.dialog.PermissionPromptDialog
import com.vellalix.hepaikbdjp.model.EmojiItem
import com.vellalix.hepaikbdjp.ui.screenshot.mode.ScreenshotViewModel
import org.devio.takephoto.model.TResult
import org.devio.takephoto.multselect.models.ImageItem

/**
 * 首页“截图回复”标签：上传聊天截图（相册单选，附配置的示例图），进入结果页分析；入口查看历史记录。
 */
class ScreenshotFragment : BaseTakePhotoFragment<SceneUploadBinding, ScreenshotViewModel>() {

    // 选择器里与相册并列的示例图，id 为 -101，path 为远程地址
    private val exampleImages = ArrayList<ImageItem>()

    // 选好的图片，选完人设后上传；人设记住上次的选择
    private var pickedPath = ""
    private var category: EmojiItem? = null

    override fun getLayoutId(): Int = R.layout.r_a6239b3874e4b4d8e0b35ad3

    override fun createViewMode(): ScreenshotViewModel =
        ViewModelProvider(this)[ScreenshotViewModel::class.java]

    override fun onFragmentFirstVisible() {
        TraceManager.trace("截图回复功能", "截图回复主页")
        UserConfigManager.getConfigBean()?.screenshotExamples?.forEach { example ->
            val url = example.url
            if (!url.isNullOrBlank()) exampleImages.add(ImageItem(-101L, "", url, false))
        }
        // The first example shows what kind of screenshot to upload.
        exampleImages.firstOrNull()?.let { GlideUtils.loadImageView(context, it.path, mDataBinding.ivScene) }
        mDataBinding.flUpload.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            // Uploading needs login when the config asks for it; the login page opens instead.
            if (UserConfigManager.checkLoginIntercept(requireContext())) return@setOnClickListener
            TraceManager.trace("截图回复功能", "截图回复主页上传截图按钮", true)
            requestPickImage()
        }
        mDataBinding.tvHistory.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            HistoryActivity.start(context)
        }
    }

    private fun requestPickImage() {
        val context = context ?: return
        if (ScreenshotPermissionActivity.hasPermission(context)) {
            pickImage()
            return
        }
        // After a denial the system prompt may not come back, so the user is sent to settings.
        if (ScreenshotPermissionActivity.wasPermissionDenied(context)) {
            PermissionPromptDialog.show(requireActivity()) {
                ScreenshotPermissionActivity.openSettings(context) { granted -> if (granted) pickImage() }
            }
        } else {
            ScreenshotPermissionActivity.request(context) { granted -> if (granted) pickImage() }
        }
    }

    private fun pickImage() {
        if (!isAdded) return
        takePhoto.onPickMultiple(1, exampleImages)
    }

    override fun takeSuccess(result: TResult) {
        super.takeSuccess(result)
        var path = result.image.originalPath
        // Example images keep their URL; local picks use the compressed file when there is one.
        if (!path.contains("http") && result.image.compressPath.isNotBlank()) {
            path = result.image.compressPath
        }
        if (path.contains("http")) {
            TraceManager.trace("截图回复功能", "截图回复的示例图", true)
        }
        pickedPath = path
        // The persona the replies are written for is picked next; the upload starts once one is chosen.
        @Suppress("DEPRECATION")
        startActivityForResult(
            Intent(context, ScreenshotCategoryActivity::class.java).putExtra("categoryName", category?.name),
            REQUEST_CATEGORY
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CATEGORY) return super.onActivityResult(requestCode, resultCode, data)
        // ScreenshotCategoryActivity answers 101 with the chosen item under "category"; backing out uploads nothing.
        val chosen = data?.getSerializableExtra("category") as? EmojiItem
        if (resultCode != 101 || chosen == null) return
        category = chosen
        ScreenshotResultActivity.start(context, pickedPath, category = chosen)
    }

    companion object {
        private const val REQUEST_CATEGORY = 3102
    }
}
