package com.vellalix.hepaikbdjp.ui.voicechanger

import android.graphics.Color
import android.view.View
import androidx.core.app.datasupply.UserConfigManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView

/**
 * 音色列表：头像、名称、会员角标，播放示例时显示跳动音柱。
 * isDetail 为变声详情页的横向列表，选中音色加渐变描边；showPlayButton 显示播放按钮。
 * 点击播放区域（view_play_touch）走子项点击。
 */
class VoiceChangerAdapter(
    private val isDetail: Boolean = false,
    private val showPlayButton: Boolean = false,
) : BaseQuickAdapter<VoiceInfo, BaseViewHolder>(R.layout.r_1c1e4028e2ab86dd2e6fd952) {

    // 所属分类的序号
    var categoryIndex: Int = 0
        @JvmName("categoryIndexValue") set

    private var selectedId = -1
    private var playingId = -1

    init {
        addChildClickViewIds(R.id.view_play_touch)
    }

    fun setCategoryIndex(index: Int) {
        categoryIndex = index
    }

    fun setSelectedId(id: Int) {
        if (selectedId == id) return
        selectedId = id
        notifyDataSetChanged()
    }

    fun setPlayingId(id: Int) {
        if (playingId == id) return
        playingId = id
        notifyDataSetChanged()
    }

    fun getPlayingId(): Int = playingId

    override fun convert(holder: BaseViewHolder, item: VoiceInfo) {
        holder.setText(R.id.tv_name, item.name.orEmpty())
        val avatar = holder.getView<RoundedImageView>(R.id.iv_avatar)
        if (!item.avatarUrl.isNullOrBlank()) {
            GlideUtils.loadImageView(context, item.avatarUrl, avatar)
        } else {
            avatar.setImageDrawable(null)
        }
        // The VIP badge tells non-members that generating with this voice needs membership.
        holder.setGone(R.id.iv_vip, UserConfigManager.isVip())
        val playing = item.id == playingId
        holder.getView<View>(R.id.audio_bars).visibility = if (playing) View.VISIBLE else View.INVISIBLE
        holder.setGone(R.id.iv_play, !showPlayButton || playing)
        holder.itemView.background = if (isDetail && item.id == selectedId) {
            ShapeUtils.selectionGradientBorder(12f)
        } else {
            ShapeUtils.roundRect(Color.WHITE, 12f)
        }
    }
}
