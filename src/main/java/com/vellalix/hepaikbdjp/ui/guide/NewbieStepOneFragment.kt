/*
 * Shows the first step of the new-user flow: an image, a title with highlighted segments, and a
 * horizontal list of comments, all taken from the `guideStep` of
 * X3288217f77c83b70f2b9ba76.getConfigBean(). onFragmentFirstVisible sets up the RecyclerView once
 * and binds. onResume binds again, so each return to the page reflects the current config. When
 * the config or guideStep is null, binding leaves the views unchanged.
 */
package com.vellalix.hepaikbdjp.ui.guide

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.UsageDaysAdapter
import com.vellalix.hepaikbdjp.databinding.RE923e006e62fa0e31cb5a28eBinding

class NewbieStepOneFragment : BaseLazyFragment<RE923e006e62fa0e31cb5a28eBinding, GuideViewModel>() {
    override fun getLayoutId(): Int = R.layout.r_e923e006e62fa0e31cb5a28e

    /**
     * Created once and reused. Each bind replaces its whole data set rather than appending.
     */
    private val commentAdapter by lazy {
        UsageDaysAdapter()
    }

    /**
     * 将形如 `前缀{高亮部分}后缀` 的文本解析成 [SpannableString]：
     * - 括号内部分显示为高亮色（#FF5226），highlightBold 为 true 时加粗；
     * - 未被括号包裹的其余部分显示为 normalColor。
     *
     * 例如：`快来使用 VIP 功能吧，{邀请好友返现}！`
     *  - `快来使用 VIP 功能吧，` → normalColor
     *  - `邀请好友返现` → #FF5226
     *  - `！` → normalColor
     */
    private fun buildHighlightedText(source: String, normalColor: Int, highlightBold: Boolean): SpannableString {
        // 🔎 解析字符串：遍历全部 `{...}` 占位，前后非占位区域使用 normalColor，占位内容使用高亮色
        val builder = StringBuilder()
        // Scans for brace pairs; braces are dropped and their content is recorded as a range in
        // the output. For "a{bc}d" the output is "abcd" with range 1..2. "{}" adds no range. An
        // unmatched "{" and the rest of the text after it are kept as they are. For "{a{b}c}",
        // "a{b" is highlighted and "c}" stays normal.
        var cursor = 0
        val highlightRanges = mutableListOf<IntRange>()
        while (cursor < source.length) {
            val open = source.indexOf('{', cursor)
            if (open < 0) {
                builder.append(source.substring(cursor))
                break
            }
            builder.append(source.substring(cursor, open))
            val close = source.indexOf('}', open + 1)
            if (close < 0) {
                // 没有匹配的 `}`，把剩余内容原样保留
                builder.append(source.substring(open))
                break
            }
            val highlightStart = builder.length
            builder.append(source.substring(open + 1, close))
            // Empty brace content is skipped so no zero-length range is recorded.
            if (builder.length > highlightStart) {
                highlightRanges.add(highlightStart until builder.length)
            }
            cursor = close + 1
        }

        val spannable = SpannableString(builder)
        // ① 全部文字先统一设为 normalColor，避免遗漏
        spannable.setSpan(
            ForegroundColorSpan(normalColor),
            0, spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Highlight spans are added after these base spans and cover only their own ranges.
        spannable.setSpan(
            StyleSpan(Typeface.NORMAL),
            0, spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // ② 对每段 `{...}` 内部设为高亮色（highlightBold 时加粗）
        highlightRanges.forEach { range ->
            spannable.setSpan(
                ForegroundColorSpan(0xFFFF5226.toInt()),
                range.first,
                range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // IntRange is inclusive while span ends are exclusive, hence `range.last + 1` above
            // and below.
            if (highlightBold) {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    range.first,
                    range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    private fun bindGuideStep() {
        // Without config or guideStep, the image, title and list keep whatever they showed before.
        val guideStep = X3288217f77c83b70f2b9ba76.getConfigBean()?.guideStep ?: return
        // The bundled image is used when the step is universal or has no URL. Otherwise it is
        // loaded remotely, with the same image as the error fallback.
        if (guideStep.isUniversal || guideStep.step1ImgUrl.isNullOrBlank()){
            mDataBinding.ivMidImage.setImageResource(R.mipmap.r_8c96e98992f99181e4ef8853)
        }else{
            GlideUtils.loadImageViewError(
                context,
                guideStep.step1ImgUrl,
                mDataBinding.ivMidImage,
                R.mipmap.r_8c96e98992f99181e4ef8853
            )
        }

        // A null title becomes empty text. Normal text is grey, and brace segments are orange and
        // bold.
        mDataBinding.tvVipUseCount.text =
            buildHighlightedText(guideStep.step1CommentTitle?:"", 0xFF666666.toInt(), true)
        // A null comment list binds an empty list, which clears earlier comments.
        commentAdapter.setNewInstance(guideStep.step1Comments ?: arrayListOf())
    }

    @SuppressLint("SetTextI18n")
    override fun onFragmentFirstVisible() {
        X089e143012418729c8ecb692.trace("新人流程第一步欢迎页_分素材")
        val recyclerView = mDataBinding.recyclerViewComment
        // Horizontal, not reversed.
        val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = commentAdapter

        // 绑定图片和用户评论
        bindGuideStep()

    }

    override fun onResume() {
        super.onResume()
        // Binds again on each resume, so a guideStep that changed while the page was hidden is
        // shown.
        bindGuideStep()
    }
}
