/*
 * Full-screen preview for tutorial content in one of two modes chosen by the caller: a swipeable
 * image pager with a position counter and a save-to-album button, or a looping video player. start
 * packs the mode and its data into a nested Bundle, and initView unpacks it. imagePosition is the
 * shared state: the intent seeds it, onPageSelected moves it and saveCurrentImage reads it. Saving
 * first checks write-storage permission, and when a request is needed onRequestPermissionsResult
 * resumes the save. In video mode the player is resized once playback starts.
 */
package com.vellalix.hepaikbdjp.ui.tutorials

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.ThreadUtils
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.viewmodel.BaseViewModel
import com.feo.kpler.FKerVideoProgressListener
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.ImagePagerAdapter
import com.vellalix.hepaikbdjp.databinding.MediaPreviewBinding as R6756d162eff1fbe39ff1e500Binding
import com.vellalix.hepaikbdjp.view.ImageAlbumSaver
import kotlin.math.min

class TutorialDetailActivity : BaseActivity<R6756d162eff1fbe39ff1e500Binding, BaseViewModel<*>>(),
    ViewPager.OnPageChangeListener {
    companion object {
        const val PARAM_KEY_BUNDLE = "param_key_bundle"
        const val PARAM_KEY_IS_IMAGE = "param_key_is_image"
        const val PARAM_KEY_IMAGE_POSITION = "param_key_image_position"
        const val PARAM_KEY_IMAGE_LIST = "param_key_image_list"
        const val PARAM_KEY_VIDEO_URL = "param_key_video_url"

        /**
         * The extras go in a Bundle stored under PARAM_KEY_BUNDLE rather than directly on the
         * Intent; only the keys for the chosen mode are written, and a null context makes the call
         * do nothing.
         */
        fun start(
            context: Context?, isImage: Boolean = true, imgList: java.util.ArrayList<String?>? = null,
            imagePosition: Int = 0, videoUrl: String? = null
        ) {
            if (context != null) {
                val intent = Intent(context, TutorialDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean(PARAM_KEY_IS_IMAGE, isImage)
                if (isImage) {
                    bundle.putStringArrayList(PARAM_KEY_IMAGE_LIST, imgList)
                    bundle.putInt(PARAM_KEY_IMAGE_POSITION, imagePosition)
                } else {
                    bundle.putString(PARAM_KEY_VIDEO_URL, videoUrl)
                }
                intent.putExtra(PARAM_KEY_BUNDLE, bundle)
                context.startActivity(intent)
            }
        }
    }


    private var imageList: java.util.ArrayList<String>? = null
    private var imagePosition: Int = 0
    var mBitmap: Bitmap? = null
    /**
     * Request code matched in onRequestPermissionsResult to resume a pending save.
     */
    private val writeStorageRequestCode = 100

    private var isImage = true
    private var videoUrl = ""
    private val imageUrls = mutableListOf<String>()

    override fun getLayoutId(): Int {
        // Sets dark status-bar icons as a side effect whenever the base class asks for the layout.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.r_6756d162eff1fbe39ff1e500
    }

    override fun initView() {
        val bundle = intent.getBundleExtra(PARAM_KEY_BUNDLE)
        if (bundle != null) {
            // A missing bundle keeps the defaults: image mode, no list, blank video URL.
            isImage = bundle.getBoolean(PARAM_KEY_IS_IMAGE, true)
            imageList = bundle.getStringArrayList(PARAM_KEY_IMAGE_LIST)
            imagePosition = bundle.getInt(PARAM_KEY_IMAGE_POSITION)
            videoUrl = bundle.getString(PARAM_KEY_VIDEO_URL) ?: ""
        }
        mDataBinding.toolbar.also {
            it.setTitle("查看教程")
            it.setBackImageView(R.mipmap.r_fb10d658e627054736158640)
            it.setBackOnClick { finish() }
        }



        if (isImage) {
            val imageCount = imageList?.size ?: 0
            // With no images the method stops before the pager or the save button is set up.
            if (imageCount <= 0) {
                return
            }
            mDataBinding.toolbar.visibility = View.GONE
            mDataBinding.flPhoto.visibility = View.VISIBLE
            // 设置 ViewPager 的适配器
            imageUrls.addAll(imageList!!)
            val adapter = ImagePagerAdapter(imageUrls, this)
            val viewPager: ViewPager = mDataBinding.viewPagePhoto
            viewPager.setAdapter(adapter)
            // The offscreen limit equals the image count, so every page stays built; with 5 images
            // and start position 2, the counter below reads 3/5.
            viewPager.setOffscreenPageLimit(imageList!!.size)
            viewPager.setCurrentItem(imagePosition)
            mDataBinding.tvCount.text = "${imagePosition + 1}/${imageList?.size}"
            // Registered after setCurrentItem, so the initial counter comes from the line above
            // rather than from onPageSelected.
            mDataBinding.viewPagePhoto.addOnPageChangeListener(this)

            mDataBinding.downLoadImage.setOnClickListener {
                // When checkAntiShake returns true for this view id, the tap is ignored.
                if (checkAntiShake(it.id)) {
                    return@setOnClickListener
                }
                checkStoragePermissionAndSave()
            }
        } else {
            // A blank URL hides the video frame and leaves the player untouched.
            if (videoUrl.isBlank()) {
                mDataBinding.flVideo.visibility = View.GONE
                return

            }
            mDataBinding.playerView.attach(this)

            mDataBinding.toolbar.visibility = View.VISIBLE
            mDataBinding.flVideo.visibility = View.VISIBLE
            mDataBinding.playerView.also {
                it.setUseCache(true)
                it.showController(true)
                it.start(videoUrl)
                it.postDelayed({
                    it.visibility = View.VISIBLE
                }, 300)
                // Each start callback resizes the view to fit the video, and complete restarts
                // playback, so the video loops.
                it.registerProgressListener(object : FKerVideoProgressListener {
                    override fun start() {
                        adjustVideoSize()
                    }

                    override fun onProgress(currentPosition: Int, duration: Int) {

                    }

                    override fun complete() {
                        it.replay()
                    }
                })

            }
        }

    }

    private fun checkStoragePermissionAndSave() {
        // If the write-storage permission is missing, the save waits for the permission result;
        // otherwise it runs now.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), writeStorageRequestCode
            )
        } else {
            saveCurrentImage()
        }
    }

    fun saveCurrentImage() {
        val lists = imageList
        // Uses imagePosition as last set by onPageSelected or the intent, so the saved image is
        // the one on screen.
        if (lists.isNullOrEmpty()) return
        val currentPosition = imagePosition
        val imageUrl = lists[currentPosition]
        // Runs on a background executor because submit().get() blocks until Glide finishes
        // loading.
        ThreadUtils.executor.execute {
            // 加载当前图片并保存到相册
            try {
                // The result is also kept in mBitmap; exceptions thrown by the blocking get(),
                // including after a failed load, are caught below and end the task.
                mBitmap = Glide.with(this@TutorialDetailActivity).asBitmap().load(imageUrl).listener(
                    object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            ToastUtils.showShort("数据出错，不能保存！")
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Writes the decoded bitmap as JPEG at quality 100; a null return from
                            // saveAlbum is reported as a failure.
                            val saveAlbum = ImageAlbumSaver.saveAlbum(
                                this@TutorialDetailActivity,
                                resource,
                                Bitmap.CompressFormat.JPEG,
                                100,
                                false
                            )
                            ToastUtils.showShort(if (saveAlbum == null) "保存失败" else "保存成功")
                            // Returning false in both callbacks lets Glide go on to complete the
                            // future that get() waits on.
                            return false
                        }
                    }
                ).submit().get()
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Fits the player within its measured width while keeping the aspect ratio: a 1920x1080 video
     * in a 1080-pixel-wide view gives 1080 by 1080*1080/1920 = 607 with integer division, and a
     * video no wider than the view keeps its own size.
     */
    fun adjustVideoSize() {
        val videoWidth: Int = mDataBinding.playerView.videoWidth
        val videoHeight: Int = mDataBinding.playerView.videoHeight
        val viewWidth: Int = mDataBinding.playerView.measuredWidth
        val viewHeight: Int = mDataBinding.playerView.measuredHeight
        val finalWidth: Int
        val finalHeight: Int
        finalWidth = min(videoWidth, viewWidth)
        // The division runs only when videoWidth exceeds viewWidth, so videoWidth is positive
        // there.
        finalHeight = if (videoWidth > viewWidth) {
            videoHeight * viewWidth / videoWidth
        } else {
            videoHeight
        }

        // The cast requires the player's parent to be a FrameLayout.
        val layoutParams = mDataBinding.playerView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = finalWidth
        layoutParams.height = finalHeight  // 像素高度
        mDataBinding.playerView.layoutParams = layoutParams
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Stored before the empty check so that the save button targets the selected page.
        imagePosition = position
        if (imageList.isNullOrEmpty()) return
        mDataBinding.tvCount.text = "${position + 1}/${imageList?.size}"
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the storage request code is handled; a grant as the first result saves the current
        // image, and anything else shows a toast asking the user to enable the permission.
        if (requestCode == writeStorageRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveCurrentImage()
            } else {
                ToastUtils.showShort("您应该开启权限，才能保存图片")
            }
        }
    }
}
