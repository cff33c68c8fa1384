/*
 * Shows one tutorial item passed in the launching intent: its title and text, then either a video
 * or a list of images. initView reads the item and plays the first video entry that has a
 * non-blank URL; if there is none, it builds a list with filterImages and shows it in the
 * RecyclerView. Tapping an image opens a full-screen viewer over the image URLs, and updateSrcView
 * links each viewer page back to its on-screen row. The firstPlay flag is shared by the player
 * callbacks. The video starts muted, is paused at its first progress report, and has sound on
 * after that.
 */
package com.vellalix.hepaikbdjp.ui.tutorials

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.viewmodel.BaseViewModel
import com.feo.kpler.FKerVideoProgressListener
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.TutorialImageAdapter
import com.vellalix.hepaikbdjp.databinding.ActivityTutorialBinding
import com.vellalix.hepaikbdjp.model.TutorialItem
import com.vellalix.hepaikbdjp.model.TutorialItem.TutorialImageBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader

class TutorialActivity: BaseActivity<ActivityTutorialBinding, BaseViewModel<*>>() {
    /**
     * Created on first use in showImages; updateSrcView reads its data, which stays empty when the
     * video path was taken.
     */
    val imageAdapter: TutorialImageAdapter by lazy {
        createAdapter()
    }

    /**
     * Set to false only by the first onProgress callback; start and onProgress both read it to
     * pick muted or sound on.
     */
    private var firstPlay = true

    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init();
        return R.layout.activity_tutorial;
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { onBackClick(it) }
        try {
            // If the extra is missing or is not a TutorialItem, the cast throws and the catch
            // below leaves only the back button working.
            val bean = intent.getSerializableExtra("bean") as TutorialItem
            mDataBinding.tvTitle.text = bean.title
            mDataBinding.tvDesc.text = bean.word
            // A null video list, or one whose URLs are all blank, gives null here and falls
            // through to the image path.
            val videoUrl = bean.video?.firstOrNull { !it.videoUrl.isNullOrBlank() }?.videoUrl
            if (videoUrl.isNullOrBlank().not()) {
                playVideo(videoUrl!!)
            } else {
                showImages(filterImages(bean))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * A null context starts nothing. The key "bean" must match the one read in initView.
         */
        fun start(context: Context?, bean: TutorialItem) {
            context?.let {
                val intent = Intent(context, TutorialActivity::class.java)
                intent.putExtra("bean", bean)
                context.startActivity(intent)
            }
        }
    }

    fun playVideo(videoUrl: String) {
        mDataBinding.recyclerView.visibility = View.GONE
        mDataBinding.flVideoContainer.visibility = View.VISIBLE
        mDataBinding.playerView.apply {
            attach(this@TutorialActivity)
            setUseCache(true)
            showController(true)
            start(videoUrl)
            // The player view is made visible 300 ms after playback is requested.
            postDelayed({
                showPlayer()
            }, 300)
            registerProgressListener(object : FKerVideoProgressListener {
                // Replaying on completion makes the video loop.
                override fun complete() {
                    replay()
                }

                override fun start() {
                    try {
                        if (firstPlay) {
                            soundOff()
                        } else {
                            soundOn()
                        }
                        adjustPlayerSize()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onProgress(currentPosition: Int, totalDuration: Int) {
                    try {
                        if (firstPlay) {
                            // Pausing at the first progress report and clearing the flag means the
                            // next start callback turns sound on instead of off.
                            mDataBinding.playerView.activePause()
                            firstPlay = false
                        } else {
                            soundOn()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Shrinks the player to the container width and keeps the aspect ratio, but never enlarges it.
     * For example, a 1920x1080 video in a 1080-wide view gives 1080 x (1080*1080/1920) = 1080x607
     * with integer division, while a 640x360 video keeps 640x360.
     */
    private fun adjustPlayerSize() {
        try {
            val videoWidth = mDataBinding.playerView.videoWidth
            val videoHeight = mDataBinding.playerView.videoHeight
            val containerWidth =  mDataBinding.playerView.measuredWidth
            val containerHeight =  mDataBinding.playerView.measuredHeight

            val newWidth = minOf(videoWidth, containerWidth)
            val newHeight = if (videoWidth > containerWidth) {
                videoHeight * containerWidth / videoWidth
            } else {
                videoHeight
            }
            
            // The cast throws if the player's parent does not use FrameLayout params, and the
            // catch then leaves the size unchanged.
            val layoutParams = mDataBinding.playerView.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = newWidth
            layoutParams.height = newHeight
            mDataBinding.playerView.layoutParams = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Keeps entries that have either a URL or a thumbnail. When none are left, it falls back to
     * one entry built from bean.img. It returns null instead of an empty list, so showImages hides
     * the list in both cases.
     */
    fun filterImages(bean: TutorialItem): List<TutorialImageBean>? {
        val list = bean.imgList?.filter { !(it.imgUrl.isNullOrBlank() && it.thumbnail.isNullOrBlank()) }?.toMutableList() ?: mutableListOf()
        if (list.isEmpty() && bean.img.isNullOrBlank().not()) {
            val tutorialImageBean = TutorialImageBean()
            tutorialImageBean.imgUrl = bean.img
            list.add(tutorialImageBean)
        }
        return if (list.isEmpty()) {
            null
        } else {
            list
        }

    }    
    
    fun showImages(images: List<TutorialImageBean>?) {
        mDataBinding.flVideoContainer.visibility = View.GONE
        if (!images.isNullOrEmpty()) {
            mDataBinding.recyclerView.visibility = View.VISIBLE
            mDataBinding.recyclerView.adapter = imageAdapter
            // The cast holds for lists from filterImages, which always builds a mutable list.
            imageAdapter.setNewInstance(images as MutableList<TutorialImageBean>)
            // Entries with only a thumbnail are left out of the full-screen viewer list, so a tap
            // opens the viewer at the item's index among the entries kept.
            val realImages = ArrayList<String>()
            images.forEach { 
                if (it.imgUrl.isNullOrBlank().not()) {
                    realImages.add(it.imgUrl!!)
                }    
            }
            // With rows [A url, B thumbnail only, C url], tapping C at position 2 counts one URL
            // entry before it, so the viewer opens at index 1, which is C in [A, C].
            imageAdapter.setOnItemClickListener { adapter, view, position ->
                onImageClick(realImages, adapter, view, images.take(position).count { !it.imgUrl.isNullOrBlank() })
            }
        } else {
            mDataBinding.recyclerView.visibility = View.GONE
        }
    }
    
    private fun createAdapter(): TutorialImageAdapter {
        return TutorialImageAdapter()
    }


    private fun onBackClick(view: View) {
        finish()
    }

    private fun onImageClick(
        list: ArrayList<String>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        try {
            // The tapped row's image is passed to the viewer as its source view.
            val imageView = view.findViewById<ImageView>(R.id.iv_img)
            XPopup.Builder(this)
                .asImageViewer(
                    imageView,
                    i,
                    list,
                    { popupView, position -> updateSrcView(popupView, position) },
                    SmartGlideImageLoader()
                )
                .isShowSaveButton(false)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPlayer() {
        mDataBinding.playerView.visibility = View.VISIBLE
    }


    /**
     * Gives the viewer the on-screen ImageView for the page being shown. If that entry's row is not
     * on screen, it passes null.
     */
    private fun updateSrcView(
        popupView: ImageViewerPopupView,
        position: Int
    ) {
        try {
            // Applies the same non-blank URL filter used to build the viewer list, so viewer
            // position 1 over [A, B thumbnail only, C] maps to adapter index 2. An out-of-range
            // position gives null.
            val dataIndex = imageAdapter.data.withIndex()
                .filter { !it.value.imgUrl.isNullOrBlank() }
                .getOrNull(position)?.index
            val viewGroup = dataIndex?.let {
                // The layout manager's positions include header rows, so the header count is added
                // to the data index.
                mDataBinding.recyclerView.layoutManager?.findViewByPosition(it + imageAdapter.headerLayoutCount)
            }
            val imageView = viewGroup?.findViewById<ImageView>(R.id.iv_img)
            popupView.updateSrcView(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
