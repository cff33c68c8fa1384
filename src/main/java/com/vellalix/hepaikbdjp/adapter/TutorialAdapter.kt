/*
 * Binds tutorial list rows, each showing a padded position number, a title, an optional hint, and
 * grids of image and video thumbnails. TutorialAdapter leaves convert empty and does all of its
 * work in onBindViewHolder, which re-binds the generated view binding on each item view. setImages
 * and setVideos give AdapterGridLayout an AutoAdapter whose createView builds one thumbnail per
 * entry and sets its click listener. A tap goes to openImageTutorial or openVideoTutorial, which
 * make two trace calls and then start TutorialDetailActivity with either the image URL list and a
 * start index, or a single video URL.
 */
package com.vellalix.hepaikbdjp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.RBd2bc9a2fe4dfab4e3982246Binding
import com.vellalix.hepaikbdjp.model.TutorialItem
import com.vellalix.hepaikbdjp.ui.tutorials.TutorialDetailActivity
import com.vellalix.hepaikbdjp.view.AdapterGridLayout
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView

class TutorialAdapter(list: MutableList<TutorialItem>) : BaseQuickAdapter<TutorialItem, BaseViewHolder>(
    R.layout.r_bd2bc9a2fe4dfab4e3982246, list
) {
    // Binding is done in onBindViewHolder
    override fun convert(holder: BaseViewHolder, item: TutorialItem) {
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        RBd2bc9a2fe4dfab4e3982246Binding.bind(viewHolder.itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = RBd2bc9a2fe4dfab4e3982246Binding.bind(holder.itemView)
        val tutorialItem = data[position]
        val hint = tutorialItem.word
        val imgList = tutorialItem.imgList
        // Videos with a null or blank videoUrl are dropped before the emptiness check, so a row
        // whose videos all lack URLs hides llVideos. Positions passed to setVideos index this
        // filtered list.
        val videoList = tutorialItem.video?.filter { !it.videoUrl.isNullOrBlank() }?.toMutableList()

        // Zero-pads single digits: position 0 shows "01", position 8 shows "09", and position 9
        // shows "10".
        if (position < 9) {
            binding.tvNum.text = "0${position + 1}"
        } else {
            binding.tvNum.text = "${position + 1}"
        }
        binding.tvTitle.text = tutorialItem.title ?: ""

        // Only null or "" hides the hint; a whitespace-only hint stays visible.
        if (hint.isNullOrEmpty().not()) {
            binding.tvHint.visibility = View.VISIBLE
            binding.tvHint.text = hint ?: ""
        } else {
            binding.tvHint.visibility = View.GONE
        }

        // imgList is not filtered, so entries with a blank imgUrl still get a grid cell.
        if (!imgList.isNullOrEmpty()) {
            // 图片部分
            binding.llImages.visibility = View.VISIBLE
            setImages(binding.llImages, imgList, tutorialItem.title ?: "")
        } else {
            binding.llImages.visibility = View.GONE
        }

        if (!videoList.isNullOrEmpty()) {
            // 视频部分
            binding.llVideos.visibility = View.VISIBLE
            setVideos(binding.llVideos, videoList, tutorialItem.title ?: "")
        } else {
            // 视频部分
            binding.llVideos?.visibility = View.GONE
        }
    }

    fun setImages(
        llImages: AdapterGridLayout,
        imgList: List<TutorialItem.TutorialImageBean>,
        title: String
    ) {
        // More than four images stack vertically; four or fewer sit in one horizontal row.
        llImages.orientation = if (imgList.size > 4) {
            LinearLayout.VERTICAL
        } else {
            LinearLayout.HORIZONTAL
        }
        llImages.clickEnable = false
        llImages.setMaxSize(imgList.size, 13, 11, 4)
        llImages.setAdapter(object : AdapterGridLayout.AutoAdapter {
            override fun createView(currentPosition: Int, selected: Int): View {
                val thumb = RoundedImageView(llImages.context)
                val imgBean = imgList[currentPosition]
                thumb.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                thumb.setCornerRadius(6f)
                thumb.adjustViewBounds = true
                thumb.scaleType = ImageView.ScaleType.FIT_XY
                // A blank imgUrl leaves the thumbnail without an image, but it still gets a click
                // listener.
                if (imgBean.imgUrl.isNullOrBlank().not()) {
                    GlideUtils.loadImageView(llImages.context, imgBean.imgUrl!!, thumb)
                }
                // 设置点击事件
                val videoUrlList = imgList.mapNotNull {
                    if (it.imgUrl.isNullOrBlank()) {
                        null
                    } else {
                        it.imgUrl
                    }
                } as ArrayList<String>
                // Maps the tapped cell to its index among the non-blank URLs. For URLs [a, "", c],
                // tapping cell 2 counts one non-blank URL before it, giving index 1, which is c.
                // Tapping the blank cell 1 also gives 1, so it opens c. The cap keeps the index
                // inside the list when trailing entries are blank.
                val urlIndex = imgList.take(currentPosition).count { !it.imgUrl.isNullOrBlank() }
                    .coerceAtMost(videoUrlList.lastIndex)
                // Each listener keeps its own urlIndex, so the detail screen opens at the
                // tapped image.
                thumb.setOnClickListener {
                    openImageTutorial(title, llImages, videoUrlList, urlIndex, it)
                }
                return thumb
            }
        })
    }

    fun setVideos(
        llVideos: AdapterGridLayout,
        list: List<TutorialItem.VideoBean>,
        title: String
    ) {
        // More than two videos stack vertically; one or two sit side by side.
        llVideos.orientation = if (list.size > 2) {
            LinearLayout.VERTICAL
        } else {
            LinearLayout.HORIZONTAL
        }
        llVideos.clickEnable = false
        llVideos.setMaxSize(list.size, 13, 35)
        llVideos.setAdapter(object : AdapterGridLayout.AutoAdapter {
            override fun createView(currentPosition: Int, selected: Int): View {
                // 创建容器
                val container =
                    LayoutInflater.from(llVideos.context).inflate(R.layout.r_cefbe1e475befa32dda4934c, null)

                // 缩略图 ImageView
                val thumb = container.findViewById<RoundedImageView>(R.id.iv_thumbnail)

                // The cell shows the thumbnail field, not the video URL; a null or empty thumbnail
                // leaves the image unloaded.
                val videoUrl = list[currentPosition].thumbnail
                if (!videoUrl.isNullOrEmpty()) {
                    GlideUtils.loadImageView(llVideos.context, videoUrl, thumb)
                }

                // 设置点击事件
                container.setOnClickListener {
                    // currentPosition indexes the filtered list built in onBindViewHolder, so it
                    // picks the same video the cell was made for.
                    openVideoTutorial(title, llVideos, list, currentPosition, it)
                }

                return container
            }
        })
    }

    private fun openVideoTutorial(
        title: String,
        llVideos: AdapterGridLayout,
        list: List<TutorialItem.VideoBean>,
        currentPosition: Int,
        view: View
    ) {
        // Both open paths make the same pair of trace calls, first with true and then with false,
        // each tagged with the row title.
        X089e143012418729c8ecb692.trace("使用教程", "教程内容", true, title)
        X089e143012418729c8ecb692.trace("使用教程", "教程内容", false, title)
        TutorialDetailActivity.start(
            llVideos.context,
            false,
            videoUrl = list[currentPosition].videoUrl,
        )
    }

    private fun openImageTutorial(
        title: String,
        llImages: AdapterGridLayout,
        videoUrlList: ArrayList<String>,
        currentPosition: Int,
        it: View
    ) {
        X089e143012418729c8ecb692.trace("使用教程", "教程内容", true, title)
        X089e143012418729c8ecb692.trace("使用教程", "教程内容", false, title)
        // The image path passes true, a copy of the non-blank URL list and the start index. The
        // video path passes false and only one videoUrl.
        TutorialDetailActivity.start(
            llImages.context,
            true,
            ArrayList<String?>(videoUrlList),
            currentPosition,
        )
    }
}
