/*
 * Shows voice categories as titled three-column grids built in code, and previews each voice's
 * example audio with one MediaPlayer at a time. The list comes from the view model's LiveData, and
 * each category with entries gets a section whose adapter is stored by category index, so the
 * playing voice id can be pushed to every grid. playExample picks the next example URL in rotation
 * and hands it to startPlayback, while stopPlayback releases the current player and clears
 * playingId. A serial number is raised when playback starts or is stopped, so async player
 * callbacks can tell they are stale and ignore themselves.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.Xfd15ccb5172d635db4092a80
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.R0f11fb01186d7927ed019d56Binding
import com.vellalix.hepaikbdjp.ui.tutorials.TutorialsActivity as TutorialActivity
import com.vellalix.hepaikbdjp.view.GridSpacingItemDecoration

class VoiceChangerFragment :
    BaseLazyFragment<R0f11fb01186d7927ed019d56Binding, VoiceChangerViewModel>() {

    companion object {
        private const val ARG_SHOW_BACK_BUTTON = "show_back_button"

        /**
         * Without an argument the back button stays hidden; the flag is read back through
         * hasBackButton.
         */
        fun newInstance(showBackButton: Boolean = false): VoiceChangerFragment {
            return VoiceChangerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SHOW_BACK_BUTTON, showBackButton)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.r_0f11fb01186d7927ed019d56

    /**
     * Holds only categories whose info list is non-empty; the whole list is passed to
     * VoiceChangerActivity on item click.
     */
    private var categories: List<VoiceCategory> = emptyList()
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Id of the voice whose example is loading or playing, or -1 when none; changed only through
     * setPlayingVoiceId.
     */
    private var playingId: Int = -1
    // 每个声音的示例轮播索引：第 N 次点击播放第 N % size 个示例，播完即停。
    private val rotationIndexByVoice = mutableMapOf<Int, Int>()
    /**
     * Keyed by category index and refilled by renderCategories, so setPlayingVoiceId and
     * notifyAdapters reach every grid on screen.
     */
    private val adaptersByCategory = mutableMapOf<Int, VoiceChangerAdapter>()
    // 播放请求序号：用来作废旧 player 的异步回调。
    private var mediaRequestSerial = 0

    /**
     * Falls back to false when the fragment has no arguments.
     */
    private fun hasBackButton(): Boolean = arguments?.getBoolean(ARG_SHOW_BACK_BUTTON, false) ?: false

    override fun onFragmentFirstVisible() {
        // Only when hosted by Xfd15ccb5172d635db4092a80 does the content get extra bottom padding
        // from main_tab_content_inset; other hosts keep the layout's own padding.
        if (activity is Xfd15ccb5172d635db4092a80) {
            mDataBinding.scrollContent.run {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    resources.getDimensionPixelSize(R.dimen.main_tab_content_inset)
                )
            }
        }
        X089e143012418729c8ecb692.trace("\u53d8\u58f0\u5668\u529f\u80fd", "\u53d8\u58f0\u5668\u4e3b\u9875", false)
        bindClickListeners()
        observeVoiceList()
    }

    override fun onResume() {
        super.onResume()
        // The callback may arrive after the view is gone, so adapters are refreshed only while a
        // view exists.
        X4bbb2aa871689494cc1a4de4.getUserInfo {
            if (view != null) {
                notifyAdapters()
            }
        }
    }

    override fun onPause() {
        // Audio is stopped on pause and on view teardown so no player outlives the visible screen.
        stopPlayback()
        super.onPause()
    }

    override fun onDestroyView() {
        stopPlayback()
        super.onDestroyView()
    }

    private fun bindClickListeners() {
        // Both the visibility and the click action depend on the argument, so a hidden button
        // cannot finish the host activity.
        mDataBinding.ivBack.isVisible = hasBackButton()
        mDataBinding.ivBack.setOnClickListener {
            if (hasBackButton()) {
                requireActivity().finish()
            }
        }
        mDataBinding.tvTutorial.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            TutorialActivity.start(requireContext())
        }
        // Tapping the empty or failed state runs the load again.
        mDataBinding.tvEmpty.setOnClickListener { observeVoiceList() }
    }

    private fun observeVoiceList() {
        // Shows a loading message and clears old sections until the LiveData delivers.
        mDataBinding.tvEmpty.isVisible = true
        mDataBinding.tvEmpty.text = "\u52a0\u8f7d\u4e2d..."
        mDataBinding.categoryContainer.removeAllViews()
        mViewModel.getVoiceInfoList().observe(viewLifecycleOwner) { list ->
            if (list == null) {
                mDataBinding.tvEmpty.text = "\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5"
                return@observe
            }
            categories = list.filter { it.info?.isNotEmpty() == true }.toMutableList()
            if (categories.isEmpty()) {
                mDataBinding.tvEmpty.text = "\u6682\u65e0\u6570\u636e"
                mDataBinding.categoryContainer.removeAllViews()
                // Adapters are dropped with their views so no stale grid receives playing-id
                // updates.
                adaptersByCategory.clear()
            } else {
                mDataBinding.tvEmpty.isGone = true
                renderCategories()
            }
        }
    }

    private fun renderCategories() {
        // Playback is stopped before the old adapters are discarded, so the new grids start with
        // no playing item.
        stopPlayback()
        adaptersByCategory.clear()
        mDataBinding.categoryContainer.removeAllViews()
        categories.forEachIndexed { categoryIndex, category ->
            mDataBinding.categoryContainer.addView(createCategoryView(category, categoryIndex))
        }
    }

    private fun createCategoryView(category: VoiceCategory, categoryIndex: Int): View {
        val section = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = dp2px(28)
            }
            addView(createCategoryHeader(category, categoryIndex))
        }

        val adapter = VoiceChangerAdapter().apply {
            this.categoryIndex = categoryIndex
            // Registers the adapter under its category index, replacing any adapter left for that
            // index.
            this@VoiceChangerFragment.adaptersByCategory[categoryIndex] = this

            setOnItemClickListener { _, view, position ->
                if (checkAntiShake(view.id)) return@setOnItemClickListener
                val item = getItem(position)
                // Audio stops before opening the detail screen for the tapped voice.
                stopPlayback()
                VoiceChangerActivity.start(
                    requireContext(),
                    categories,
                    categoryIndex,
                    item.id
                )
            }

            setOnItemChildClickListener { _, view, position ->
                if (checkAntiShake(view.id)) return@setOnItemChildClickListener
                // Child clicks preview the example audio in place instead of opening the detail
                // screen.
                playExample(getItem(position))
            }
            setNewInstance(category.info ?: mutableListOf())
            // Keeps a rebuilt grid in step with whatever voice is playing at that moment.
            setPlayingId(playingId)
        }

        val recyclerView = RecyclerView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp2px(12)
            }
            layoutManager = GridLayoutManager(requireContext(), 3)
            // With nested scrolling off and WRAP_CONTENT height, the grid lays out all rows and
            // does not scroll on its own.
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            // 允许子项超出 RecyclerView 边界绘制，不被裁切。
            clipChildren = false
            clipToPadding = false
            this.adapter = adapter
            addItemDecoration(GridSpacingItemDecoration(dp2px(10), 3, dp2px(10)))
        }
        section.addView(recyclerView)
        return section
    }

    private fun createCategoryHeader(category: VoiceCategory, categoryIndex: Int): View {
        // The accent colour depends only on the category's position, so the same index always gets
        // the same colour.
        val accent = CategoryStyle.categoryAccent(categoryIndex)
        // 左侧竖线 + 分类标题。
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(20)
            )
            addView(View(context).apply {
                background = CategoryStyle.roundRect(accent, 2f)
                layoutParams = LinearLayout.LayoutParams(dp2px(4), dp2px(16))
            })
            addView(TextView(context).apply {
                text = category.category.orEmpty()
                // -0xeeeeef is the ARGB int 0xFF111111, an opaque near-black.
                setTextColor(-0xeeeeef)
                textSize = 16f
                paint.isFakeBoldText = true
                includeFontPadding = false
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = dp2px(8)
                }
            })
        }
    }

    private fun playExample(item: VoiceInfo) {
        // 点击当前正在播放的示例 → 直接停止。
        if (playingId == item.id) {
            stopPlayback()
            return
        }
        val examples = collectExampleVoices(item)
        if (examples.isEmpty()) {
            ToastUtils.showShort("\u6682\u65e0\u53ef\u64ad\u653e\u793a\u4f8b")
            return
        }
        // 切换到新声音前先停掉旧播放。
        stopPlayback()
        val target = item.id
        // 轮换播放该声音的示例。
        var index = (rotationIndexByVoice[target] ?: 0).coerceIn(0, examples.size - 1)
        val url = examples[index]
        rotationIndexByVoice[target] = (index + 1) % examples.size
        // stopPlayback above already raised the serial; raising it again gives this request its
        // own number even when nothing was playing.
        val requestSerial = ++mediaRequestSerial
        startPlayback(target, url, requestSerial)
    }

    private fun collectExampleVoices(item: VoiceInfo): List<String> {
        // Null examples and blank URLs are dropped, so an empty result means nothing can be
        // played.
        return item.examples
            ?.mapNotNull { it.exampleVoice?.takeIf(String::isNotBlank) }
            ?: emptyList()
    }

    private fun startPlayback(voiceId: Int, url: String, requestSerial: Int) {
        val player = MediaPlayer()
        mediaPlayer = player
        // The voice is marked as playing before preparation ends, so the grid updates at once.
        setPlayingVoiceId(voiceId)
        try {
            player.setDataSource(url)
            player.setOnPreparedListener {
                // Each callback acts only while this player is current and no later start or stop
                // has changed the serial.
                if (mediaPlayer == it && requestSerial == mediaRequestSerial) {
                    it.start()
                }
            }
            player.setOnCompletionListener {
                if (mediaPlayer == it && requestSerial == mediaRequestSerial) {
                    stopPlayback()
                }
            }
            player.setOnErrorListener { it, _, _ ->
                if (mediaPlayer == it && requestSerial == mediaRequestSerial) {
                    stopPlayback()
                    ToastUtils.showShort("\u793a\u4f8b\u97f3\u9891\u64ad\u653e\u5931\u8d25")
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            // If setDataSource or prepareAsync throws while this player is still current,
            // stopPlayback releases it and clears the playing state; otherwise it is released
            // directly.
            if (mediaPlayer == player) {
                stopPlayback()
            } else {
                player.release()
            }
            ToastUtils.showShort("\u793a\u4f8b\u97f3\u9891\u64ad\u653e\u5931\u8d25")
        }
    }

    private fun stopPlayback() {
        val oldPlayer = mediaPlayer
        // Nothing to stop, so the serial is left alone and adapters are not touched.
        if (oldPlayer == null && playingId == -1) {
            return
        }
        mediaRequestSerial += 1
        if (oldPlayer != null) {
            try {
                // isPlaying and stop can throw in some MediaPlayer states; those errors are
                // swallowed so the player is still released.
                if (oldPlayer.isPlaying) {
                    oldPlayer.stop()
                }
            } catch (_: Exception) {
            }
            // Listeners are cleared before release so no callback can reach this fragment
            // afterwards.
            oldPlayer.setOnPreparedListener(null)
            oldPlayer.setOnCompletionListener(null)
            oldPlayer.setOnErrorListener(null)
            oldPlayer.release()
        }
        mediaPlayer = null
        setPlayingVoiceId(-1)
    }

    private fun setPlayingVoiceId(voiceId: Int) {
        // Skips adapter updates when the id has not changed.
        if (playingId == voiceId) return
        playingId = voiceId
        adaptersByCategory.values.forEach { it.setPlayingId(voiceId) }
    }

    private fun notifyAdapters() {
        adaptersByCategory.values.forEach { it.notifyDataSetChanged() }
    }
}
