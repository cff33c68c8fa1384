/*
 * Binds tutorial items into rows that show a 1-based number, a title, a description and a preview
 * image. The description is cut to three lines ending in an expand icon, and the preview comes
 * from a video thumbnail, the image list or the plain image, in that order. Trimming is posted to
 * run after layout because it needs the view's width. A tag check skips posted runs whose holder
 * has since been rebound to other text. Taps on the description or the preview open
 * TutorialActivity for the item.
 */
package com.vellalix.hepaikbdjp.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ItemTutorialBinding
import com.vellalix.hepaikbdjp.model.TutorialItem
import com.vellalix.hepaikbdjp.ui.tutorials.TutorialActivity

class TutorialAdapter2 : BaseQuickAdapter<TutorialItem, BaseViewHolder>(R.layout.item_tutorial) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        ItemTutorialBinding.bind(viewHolder.itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TutorialItem) {
        val binding = ItemTutorialBinding.bind(holder.itemView)
        // The number comes from the row's layout position, not from any field of the item.
        val position = holder.layoutPosition

        // Sequential number starting from 1
        binding.tvNum.text = (position + 1).toString()

        // Title
        binding.tvItemTitle.text = item.title ?: ""

        // Description, shortened to three lines with an expand icon once laid out
        val description = item.word.orEmpty()
        binding.tvDescription.text = description
        binding.tvDescription.visibility = if (description.isBlank()) View.GONE else View.VISIBLE
        // maxLines is reset on every bind because recycled views keep their earlier settings.
        binding.tvDescription.maxLines = 3
        binding.tvDescription.post {
            // By the time this runs, the view may have been rebound. Only the text that was bound
            // last still matches the tag.
            if (binding.tvDescription.tag == description) {
                ellipsizeDescription(binding.tvDescription, description)
            }
        }
        // The tag is set after post is queued but still before the posted block runs, since post
        // runs later on the main thread.
        binding.tvDescription.tag = description

        // Video thumbnail first, then image list, then img
        val firstVideo = item.video?.firstOrNull { !it.videoUrl.isNullOrBlank() }
        // If the first video with a URL has a blank thumbnail, the image list is used instead. An
        // image entry with a blank thumbnail but a set imgUrl yields that imgUrl.
        val imagePath = firstVideo?.thumbnail?.takeUnless { it.isBlank() }
            ?: item.imgList?.firstOrNull { !it.thumbnail.isNullOrBlank() || !it.imgUrl.isNullOrBlank() }
                ?.let { it.thumbnail?.takeUnless { t -> t.isBlank() } ?: it.imgUrl }
            ?: item.img

        if (!imagePath.isNullOrBlank()) {
            binding.flPreviewContainer.visibility = View.VISIBLE
            GlideUtils.loadImageView(context, imagePath, binding.ivPreview)
        } else {
            binding.flPreviewContainer.visibility = View.GONE
        }

        // Show video play icon only if there's a video
        binding.ivVideoPlay.visibility = if (firstVideo != null) View.VISIBLE else View.GONE

        // Click listeners
        val openClick = View.OnClickListener {
            TutorialActivity.start(context, item)
        }
        binding.tvDescription.setOnClickListener(openClick)
        binding.flPreviewContainer.setOnClickListener(openClick)
        // Taps on the inner views are forwarded to the container, so they share the one open
        // action.
        binding.ivPreview.setOnClickListener { binding.flPreviewContainer.performClick() }
        binding.ivVideoPlay.setOnClickListener { binding.flPreviewContainer.performClick() }
    }

    fun ellipsizeDescription(textView: TextView, fullText: String) {
        // Before layout the width is 0, and the text stays full, limited only by maxLines.
        if (fullText.isBlank() || textView.width <= 0) return

        val iconDrawable = ContextCompat.getDrawable(textView.context, R.mipmap.expand_icon) ?: return
        val iconWidth = dp2px(46)
        val iconHeight = dp2px(14)
        iconDrawable.setBounds(0, 0, iconWidth, iconHeight)

        fun buildEllipsizedText(visibleLength: Int): SpannableStringBuilder {
            val truncated = fullText.take(visibleLength).trimEnd()
            // The ellipsis is added only when text was actually cut.
            val prefix = if (visibleLength < fullText.length) "$truncated… " else "$truncated "
            // U+FFFC is a placeholder character that the ImageSpan draws as the icon.
            val spannable = SpannableStringBuilder(prefix + "\uFFFC")
            val imageIndex = spannable.length - 1
            spannable.setSpan(
                ImageSpan(iconDrawable, ImageSpan.ALIGN_BASELINE),
                imageIndex,
                imageIndex + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        fun fitsInThreeLines(visibleLength: Int): Boolean {
            val layout = StaticLayout(
                buildEllipsizedText(visibleLength),
                textView.paint,
                textView.width - textView.paddingLeft - textView.paddingRight,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            )
            return layout.lineCount <= 3
        }

        // Binary search for the longest prefix that still fits in three lines
        var low = 0
        var high = fullText.length

        while (low < high) {
            // Rounding mid up makes low = mid always advance. With length 100: 50 fits, so low is
            // 50; 75 fails, so high is 74, and so on. If nothing fits, low ends at 0.
            val mid = (low + high + 1) / 2
            if (fitsInThreeLines(mid)) {
                low = mid
            } else {
                high = mid - 1
            }
        }

        textView.text = buildEllipsizedText(low)
    }
}
