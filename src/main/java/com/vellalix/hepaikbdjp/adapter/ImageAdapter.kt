/*
 * Shows images in a two-column grid. Each cell uses a local file when a path is set and otherwise
 * a remote url. The cell size is fixed once in init from the screen width. convert loads the path
 * through GlideUtils, then turns the same path into a drawable and passes it to
 * ImageSizeCalculator with the cell size before setting it on the view.
 */
package com.vellalix.hepaikbdjp.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.isNullOrEmpty
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.base.view.rounded.RoundedRelativeLayout
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.extend.urlToDrawable
import com.vellalix.hepaikbdjp.model.ImageItem
import com.vellalix.hepaikbdjp.ui.screenshot.mode.ImageSizeCalculator
import java.io.File

class ImageAdapter : BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_image) {

    private val sizer = ImageSizeCalculator()

    private var itemWidth = 0
    private var itemHeight = 0

    init {
        addChildClickViewIds(R.id.iv_preview)

        // Two columns with 12dp side margins and a 13dp gap between them
        val parentWidth = ScreenUtils.getScreenWidth() - 12.dp2px() * 2 - 13.dp2px()
        // Integer division: on a 360dp screen the remaining 323dp gives each column about 161dp,
        // and any odd pixel is dropped.
        itemWidth = parentWidth / 2
        itemHeight = 146.dp2px()
    }

    override fun convert(holder: BaseViewHolder, item: ImageItem) {
        val rlContainer: RoundedRelativeLayout = holder.getView(R.id.rl_container)
        val ivImg: AppCompatImageView = holder.getView(R.id.iv_img)

        val remoteUrl = item.imgUrl
        val localPath = item.imgPath
        // A local path whose file is gone yields nothing to show; without a local path the remote url is used
        val path = if (!localPath.isNullOrBlank()) {
            if (File(localPath).exists()) localPath else ""
        } else {
            remoteUrl
        }
        // Clearing the drawable stops a recycled cell from still showing the previous item's
        // image.
        if (path.isNullOrEmpty()) {
            ivImg.setImageDrawable(null)
            return
        }
        GlideUtils.loadImageView(context, path, ivImg)
        context.urlToDrawable(path) {
            it?.let {
                sizer.calculate(itemWidth, itemHeight, it, ivImg)
                ivImg.setImageDrawable(it)
            }
        }
    }
}
