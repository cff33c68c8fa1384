/*
 * Shows the reply result for one screenshot. It loads the picked image, uploads it through the
 * view model for analysis, and renders one of three outcomes: the returned analysis list, a locked
 * state or an error page. Control runs from initView or takeSuccess into loadResultImage, which
 * shows the loading overlay and decodes the image. It then either re-renders a stored result or
 * starts the swipe animation and uploadImage, whose observed response goes to
 * handleAnalyseResponse and on to renderResult and showResult. Each asynchronous callback captures
 * renderGeneration and drops itself once the counter has moved on, so only the newest load, error
 * or result can touch the views. The loading flag gates the buttons, pageState gates scrolling and
 * the error image, and hasChanged decides the result returned on exit.
 */
package com.vellalix.hepaikbdjp.ui.screenshot

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import com.blankj.utilcode.util.ScreenUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.ImageResultPageBinding as RA73a1abd4d7a82f220ea1447Binding
import com.vellalix.hepaikbdjp.dialog.PermissionPromptDialog
import com.vellalix.hepaikbdjp.extend.urlToDrawable
import com.vellalix.hepaikbdjp.model.EmojiItem
import com.vellalix.hepaikbdjp.model.ScreenshotReplyResult
import com.vellalix.hepaikbdjp.ui.BaseTakePhotoActivity
import com.vellalix.hepaikbdjp.ui.screenshot.mode.ScreenshotHistoryCache
import com.vellalix.hepaikbdjp.ui.screenshot.mode.ScreenshotViewModel as ScreenshotReplyViewModel
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import java.io.File
import org.devio.takephoto.model.X4cd075afbeb7dd04846b3da3
import org.devio.takephoto.multselect.models.X36471888eca5c2e56df35c48

class ScreenshotResultActivity : BaseTakePhotoActivity<RA73a1abd4d7a82f220ea1447Binding, ScreenshotReplyViewModel>(),
    View.OnClickListener {
    /**
     * Held so each new start can cancel the previous run and onDestroy can stop all three.
     */
    var swipeAnimator: ObjectAnimator? = null
    var resultAnimator: ValueAnimator? = null
    var loadingAnimator: ObjectAnimator? = null

    /**
     * imagePath is the picked image, either a local file path or an example URL, and is what gets
     * uploaded; imageUrl starts as the same value and is replaced by the server image address once
     * a result arrives.
     */
    var imagePath = ""
    var imageUrl = ""
    /**
     * When this is set by the intent, initView re-renders it instead of uploading again.
     */
    var resultBean: ScreenshotReplyResult? = null
    var categoryBean: EmojiItem? = null

    /**
     * Last size given to ivImg; showSwipeAnimation uses it for width and travel, and
     * animateResultImageIn falls back to it.
     */
    var imageWidth = 0
    var imageHeight = 0
    /**
     * renderGeneration is bumped by every loading, regeneration, error and result render, and
     * callbacks compare it with the value they captured; shownGeneration marks the generation
     * already drawn, so the delayed post and the animation end cannot both draw.
     */
    var renderGeneration = 0
    var shownGeneration = 0
    /**
     * Set after a handled upload response; makes finishWithResult return code 101.
     */
    var hasChanged = false
    /**
     * True from showLoadingState or startRegeneration until a response or error; blocks upload,
     * regenerate, retry and reupload clicks.
     */
    var loading = false

    /**
     * Receives each newly uploaded result and each result unlocked in onResume.
     */
    val resultHistory = ScreenshotHistoryCache()
    /**
     * Filled by loadExampleImages with one entry per configured example URL, each with id -101L,
     * and handed to the picker on every pick.
     */
    val pickedImages = ArrayList<X36471888eca5c2e56df35c48>()
    var pageState = PageState.INITIAL_LOADING // 初始默认为加载中
    /**
     * loadErrorImage reuses this drawable when the error page needs the same address, avoiding a
     * second decode.
     */
    var loadedDrawable: Drawable? = null // 缓存后的图片资源
    var loadedUrl = "" // 缓存的图片，用于识别切换

    /**
     * Sets dark status bar icons as a side effect before returning the layout id.
     */
    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.r_a73a1abd4d7a82f220ea1447
    }

    override fun getPermissionDes(): String? {
        return "存储、相机、照片/媒体权限：用户选择相册图片、使用相机拍照等，便于使用截图回复功能"
    }

    /**
     * Examples and intent extras must be read before the login check, which runs only when no
     * stored result was passed; when checkLoginIntercept returns true the page closes before any
     * loading starts.
     */
    override fun initView() {
        loadExampleImages()
        readIntentExtras()
        bindClickListeners()

        if (resultBean == null && X3288217f77c83b70f2b9ba76.checkLoginIntercept(this)) {
            finish()
            return
        }

        // 如果存在结果实体则优先直接渲染上一次回复结果，否则重新上传
        loadResultImage(resultBean != null)
        X089e143012418729c8ecb692.trace("截图回复功能", "截图回复详情页")
    }

    /**
     * Clicks are dropped when checkAntiShake returns true for the id; upload and regenerate also
     * need loading to be false and checkLoginIntercept to return false.
     */
    override fun onClick(v: View) {
        if (v.id.checkAntiShake()) {
            return
        }
        when (v.id) {
            R.id.iv_back -> finishWithResult()
            R.id.tv_upload -> if (!loading && !X3288217f77c83b70f2b9ba76.checkLoginIntercept(this)) {
                requestPickImage()
                X089e143012418729c8ecb692.trace("截图回复功能", "截图回复详情页上传截图按钮", true)
            }
            R.id.tv_preview_original, R.id.iv_preview -> previewImage(v)
            R.id.ll_regenerate -> if (!loading && !X3288217f77c83b70f2b9ba76.checkLoginIntercept(this)) {
                X089e143012418729c8ecb692.trace("截图回复功能", "截图回复详情页重试按钮", true)
                regenerate()
            }
            R.id.ll_error_retry -> retryErrorLoad()
            R.id.ll_error_reupload -> onReuploadClick()
            R.id.cl_unlock_overlay, R.id.rl_unlock_overlay -> {
                X089e143012418729c8ecb692.trace("截图回复功能", "截图回复详情页会员按钮", true)
                goToSubscribe()
            }
        }
    }

    /**
     * Cancels every animator before the base teardown so none keeps updating views of a destroyed
     * page.
     */
    override fun onDestroy() {
        resultAnimator?.cancel()
        stopLoadingAnimation()
        stopSwipeAnimation()
        super.onDestroy()
    }


    /**
     * The back key goes through finishWithResult so the hasChanged result reaches the caller, and
     * the event is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // 返回页面时若已是会员，则解锁未解锁的结果
        val bean = resultBean ?: return
        // Example: a stored result with code 201 is switched to code 0, added to history and
        // re-rendered with directlyShowResult true, which skips the image animation and reaches
        // renderResult at once under a fresh generation.
        if (isNoFreeTimes(bean) && X3288217f77c83b70f2b9ba76.isVip()) {
            bean.code = 0
            resultHistory.add(bean)
            handleAnalyseResponse(bean, directlyShowResult = true, animateResultImage = true)
        }
    }

    override fun takeSuccess(result: X4cd075afbeb7dd04846b3da3) {
        super.takeSuccess(result)
        if (X3288217f77c83b70f2b9ba76.checkLoginIntercept(this)) {
            return
        }
        // Local picks prefer the compressed file when compressPath is not blank; paths containing
        // "http" are example URLs and stay as they are.
        var path = result.image.originalPath
        try {
            if (!path.contains("http") && result.image.compressPath.isNotBlank()) {
                path = result.image.compressPath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        imagePath = path
        imageUrl = path
        // Clearing resultBean sends loadResultImage down the upload path instead of re-rendering.
        resultBean = null
        // 如果用户重新选择了截图则不展示之前已经解析的结果，重新上传解析
        loadResultImage()
        // 如果用户选择了示例图片，进行数据用户行为分析
        if (imagePath.contains("http")) {
            X089e143012418729c8ecb692.trace("截图回复功能", "截图回复的示例图", true)
        }
    }

    /*-------------空白状态的图片-------------*/

    // 重置空白状态的图片
    fun resetErrorImage() {
        // A 264dp width with zero height collapses the error image, while the stage keeps a fixed
        // 556dp height.
        mDataBinding.errorPage.ivErrorImage.setImageDrawable(null)
        mDataBinding.errorPage.ivErrorImage.layoutParams = mDataBinding.errorPage.ivErrorImage.layoutParams.apply {
            width = dp2px(264)
            height = 0
        }
        mDataBinding.errorPage.errorImageStage.layoutParams = mDataBinding.errorPage.errorImageStage.layoutParams.apply {
            height = dp2px(556)
        }
    }

    /** 缓存的图片优先使用防止被刷新 */
    fun loadErrorImage(errorGeneration: Int) {
        // imagePath wins over imageUrl; after a failed upload of a local file, loadedUrl already
        // holds the same path, so the cached drawable is shown with no new decode.
        val targetUrl = imagePath.takeIf { it.isNotBlank() } ?: imageUrl
        if (targetUrl.isBlank()) {
            resetErrorImage()
            return
        }

        val cachedDrawable = loadedDrawable
        if (cachedDrawable != null && loadedUrl == targetUrl) {
            showErrorImage(cachedDrawable)
            return
        }

        urlToDrawable(targetUrl) { drawable ->
            if (errorGeneration != renderGeneration || pageState != PageState.ERROR) {
                return@urlToDrawable
            }

            if (drawable != null) {
                loadedUrl = targetUrl
                loadedDrawable = drawable
                showErrorImage(drawable)
                // Raised again after the asynchronous load so the error page, and then the back
                // button, sit above the other content.
                mDataBinding.errorPage.root.bringToFront()
                mDataBinding.ivBack.bringToFront()
            } else {
                resetErrorImage()
            }
        }
    }

    // 设置错误图片的大小
    fun showErrorImage(drawable: Drawable) {
        // Height follows the image aspect at a 264dp width, computed in Long and never below 1dp.
        // Example: if dp2px(264) is 792 px, a 1080×2340 image gets 792×2340/1080 = 1716 px. The
        // stage grows to the larger of 556dp and that height, and a drawable with no intrinsic
        // size is shown square.
        val fitWidth = dp2px(264)
        val fitHeight = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            (fitWidth.toLong() * drawable.intrinsicHeight / drawable.intrinsicWidth).toInt().coerceAtLeast(dp2px(1))
        } else {
            fitWidth
        }

        mDataBinding.errorPage.ivErrorImage.layoutParams = mDataBinding.errorPage.ivErrorImage.layoutParams.apply {
            width = fitWidth
            height = fitHeight
        }
        mDataBinding.errorPage.errorImageStage.layoutParams = mDataBinding.errorPage.errorImageStage.layoutParams.apply {
            height = maxOf(dp2px(556), fitHeight)
        }
        mDataBinding.errorPage.ivErrorImage.scaleType = ImageView.ScaleType.FIT_CENTER
        mDataBinding.errorPage.ivErrorImage.setImageDrawable(drawable)
    }

    /*-------------添加分析内容-------------*/

    fun handleAnalyseResponse(
        bean: ScreenshotReplyResult,
        directlyShowResult: Boolean,
        animateResultImage: Boolean
    ) {
        // A code 0 response whose first item has a blank speech counts as an error, and that
        // item's summary is shown verbatim.
        val first = (bean.analyseList ?: emptyList()).firstOrNull()
        if (bean.code == 0 && first != null && first.speech.isBlank()) {
            showError(first.summary, true)
            return
        }

        val resultImageUrl = bean.imgUrl
        val validAnalyseList = bean.validAnalyseList()
        // A missing image URL or an empty valid list falls back to the generic error text.
        if (resultImageUrl.isNullOrBlank() || validAnalyseList.isEmpty()) {
            showError()
            return
        }

        // 上传成功: 渲染部分的代码
        resultBean = bean
        imageUrl = resultImageUrl
        loading = false
        // Only fresh uploads record the local path (never an example URL), the category and a
        // history entry; directly shown results are already stored.
        if (!directlyShowResult) {
            if(!imagePath.contains("http")) {
                bean.imgPath = imagePath
            }
            bean.categoryBean = categoryBean
            resultHistory.add(bean)
        }
        // Codes 201 and 202 render as NO_FREE_TIMES with the unlock overlay, everything else as
        // RESULT.
        pageState = if (isNoFreeTimes(bean)) PageState.NO_FREE_TIMES else PageState.RESULT
        showImageView()
        hideLoading()

        // Taking a new generation invalidates anything still pending from the loading phase.
        val generation = ++renderGeneration
        // 只有首次上传图片需要图片涟漪效果，重新回复不需要
        if (!directlyShowResult && animateResultImage) {
            // Results are hidden, then two paths race to renderResult: the 1400ms delayed post,
            // and the end of the shrink animation (or a failed decode); renderResult lets only the
            // first one draw.
            hideResultViews()
            showResultDelayed(bean, directlyShowResult, generation)
            urlToDrawable(resultImageUrl) { drawable ->
                if (generation != renderGeneration) {
                    return@urlToDrawable
                }
                if (drawable == null) {
                    renderResult(bean, directlyShowResult, generation)
                } else {
                    animateResultImageIn(drawable) {
                        renderResult(bean, directlyShowResult, generation)
                    }
                }
            }
            return
        }

        // 重新回复时只更新图片显示，随后渲染文字内容
        if (!directlyShowResult && !animateResultImage) {
            urlToDrawable(resultImageUrl) { drawable -> if (drawable != null) setImageDisplay(drawable, compact = true) }
        }
        renderResult(bean, directlyShowResult, generation)
    }

    // 检测是否用完免费次数
    fun isNoFreeTimes(bean: ScreenshotReplyResult): Boolean {
        // 201 and 202 are the only locked codes; uploadImage also lets them through as successes.
        return bean.code == 201 || bean.code == 202
    }

    // 设置中上方的图片大小
    fun setImageDisplay(drawable: Drawable, compact: Boolean) {
        // Compact mode gives a 180dp-high centre-cropped image flush with the top; fit mode gives
        // a 264dp-wide fit-centre image 135dp down. Both store the size in imageWidth and
        // imageHeight, and the container height follows the image.
        val (width, height) = if (compact) calculateCompactSize(drawable) else calculateFitSize(drawable)
        imageWidth = width
        imageHeight = height

        mDataBinding.ivImg.layoutParams = (mDataBinding.ivImg.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = width
            this.height = height
        }
        mDataBinding.ivImg.scaleType = if (compact) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        mDataBinding.ivImg.setImageDrawable(drawable)

        mDataBinding.clImg.layoutParams = mDataBinding.clImg.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            topMargin = dp2px(if (compact) 0 else 135)
            this.height = height
        }
    }

    // 计算完整显示的图片大小
    fun calculateFitSize(drawable: Drawable): Pair<Int, Int> {
        // Width is fixed at 264dp, and height comes from the aspect ratio in Long arithmetic, at
        // least 1dp; the result is square when the intrinsic size is unknown.
        val fitWidth = dp2px(264)
        val fitHeight = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            (fitWidth.toLong() * drawable.intrinsicHeight / drawable.intrinsicWidth).toInt().coerceAtLeast(dp2px(1))
        } else {
            fitWidth
        }
        return fitWidth to fitHeight
    }

    // 以固定的 180dp 高度按图片比例计算图片大小
    fun calculateCompactSize(drawable: Drawable): Pair<Int, Int> {
        val compactAreaHeight = dp2px(180)
        // Width is the fixed height times the aspect ratio, clamped between 1dp and screen width
        // minus 32dp. Example: if dp2px(180) is 540 px, a 1080×2340 image has ratio ≈0.4615 and
        // gets 249 px. A drawable with no intrinsic height uses the fixed fallback ratio.
        val ratio = if (drawable.intrinsicHeight > 0) drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat() else 1.0944444f
        val compactWidth = (compactAreaHeight * ratio).toInt()
            .coerceAtMost(ScreenUtils.getScreenWidth() - dp2px(32))
            .coerceAtLeast(dp2px(1))
        return compactWidth to compactAreaHeight
    }

    fun renderResult(
        bean: ScreenshotReplyResult,
        directlyShowResult: Boolean,
        generation: Int
    ) {
        // Drops the call when a newer generation exists, when this generation was already shown,
        // or when resultBean now refers to a different object (identity check).
        if (generation != renderGeneration || shownGeneration == generation || resultBean !== bean) {
            return
        }
        shownGeneration = generation
        showResult(bean)
    }

    fun showResult(
        bean: ScreenshotReplyResult
    ) {
        val validAnalyseList = bean.validAnalyseList()
        // With no valid item nothing is made visible, so result views stay hidden.
        if (validAnalyseList.isEmpty()) {
            return
        }

        mDataBinding.llImageActions.visibility = View.VISIBLE
        mDataBinding.inResult.clResult.visibility = View.VISIBLE
        mDataBinding.resultWhiteFill.visibility = View.VISIBLE
        mDataBinding.inResult.tvAiJudgement.text = bean.aiTip ?: ""

        // Locked results show the unlock overlay in place of the action panel; the back button is
        // raised last so it stays tappable above either.
        if (isNoFreeTimes(bean)) {
            mDataBinding.clUnlockOverlay.visibility = View.VISIBLE
            mDataBinding.llResultActionPanel.visibility = View.GONE
            mDataBinding.clUnlockOverlay.bringToFront()
            X089e143012418729c8ecb692.trace("截图回复功能", "截图回复详情页会员按钮")
        } else {
            mDataBinding.clUnlockOverlay.visibility = View.GONE
            mDataBinding.llResultActionPanel.visibility = View.VISIBLE
            mDataBinding.llResultActionPanel.bringToFront()
        }
        mDataBinding.ivBack.bringToFront()

        mDataBinding.inResult.llContent.setList(validAnalyseList)
        updateButtonStates()
    }

    fun showSwipeAnimation() {
        // The bar takes the image width and slides from the top down by imageHeight minus 47dp (at
        // least 24dp), forever. Each sweep lasts 2.4ms per pixel of height with a 900ms floor, so
        // a 540 px image takes 1296ms.
        mDataBinding.ivSwipe.layoutParams = mDataBinding.ivSwipe.layoutParams.apply {
            width = imageWidth
        }
        mDataBinding.ivSwipe.visibility = View.VISIBLE
        swipeAnimator?.cancel()

        val travel = (imageHeight - dp2px(47)).coerceAtLeast(dp2px(24)).toFloat()
        swipeAnimator = ObjectAnimator.ofFloat(mDataBinding.ivSwipe, "translationY", 0f, travel).apply {
            duration = (imageHeight * 2.4f).toLong().coerceAtLeast(900L)
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val fraction = (animation.animatedValue as Float) / travel
                mDataBinding.ivSwipe.alpha = when {
                    fraction in 0f..0.15f -> fraction * 6.6f
                    fraction in 0.15f..0.9f -> 1f
                    else -> ((1f - fraction).coerceAtLeast(0f) * 10f)
                }
            }
            start()
        }
    }

    fun stopSwipeAnimation() {
        swipeAnimator?.cancel()
        mDataBinding.ivSwipe.visibility = View.INVISIBLE
        // Resetting the offset makes the next sweep start from the top.
        mDataBinding.ivSwipe.translationY = 0f
    }

    fun animateResultImageIn(drawable: Drawable, onEnd: () -> Unit) {
        val (targetWidth, targetHeight) = calculateCompactSize(drawable)
        val imageParams = mDataBinding.ivImg.layoutParams as FrameLayout.LayoutParams
        // Layout params that are not positive, such as MATCH_PARENT or WRAP_CONTENT, fall back to
        // the stored size; the container falls back to the image's start height.
        val startWidth = imageParams.width.takeIf { it > 0 } ?: imageWidth
        val startHeight = imageParams.height.takeIf { it > 0 } ?: imageHeight
        val containerParams = mDataBinding.clImg.layoutParams as ConstraintLayout.LayoutParams
        val startMargin = containerParams.topMargin
        val startContainerHeight = containerParams.height.takeIf { it > 0 } ?: startHeight

        mDataBinding.ivImg.setImageDrawable(drawable)
        mDataBinding.ivImg.scaleType = ImageView.ScaleType.CENTER_CROP
        resultAnimator?.cancel()
        // A 420ms decelerating tween of image size, container height and top margin toward the
        // compact size and a margin of 0.
        resultAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 420L
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                imageParams.width = (startWidth + (targetWidth - startWidth) * fraction).toInt()
                imageParams.height = (startHeight + (targetHeight - startHeight) * fraction).toInt()
                mDataBinding.ivImg.layoutParams = imageParams

                // 上边距从当前值过渡到 0
                containerParams.topMargin = (startMargin + (0 - startMargin) * fraction).toInt()
                containerParams.height = (startContainerHeight + (targetHeight - startContainerHeight) * fraction).toInt()
                mDataBinding.clImg.layoutParams = containerParams
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                // The end commits exact targets, since interpolated frames are truncated to Int,
                // and stores them before calling onEnd.
                override fun onAnimationEnd(animation: Animator) {
                    imageWidth = targetWidth
                    imageHeight = targetHeight
                    imageParams.width = targetWidth
                    imageParams.height = targetHeight
                    mDataBinding.ivImg.layoutParams = imageParams
                    containerParams.topMargin = 0
                    containerParams.height = targetHeight
                    mDataBinding.clImg.layoutParams = containerParams
                    mDataBinding.slImg.requestLayout()
                    mDataBinding.clImg.requestLayout()
                    onEnd()
                }

                // A cancelled run never calls onEnd, so the delayed post from showResultDelayed is
                // then the only route to renderResult.
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    fun updateButtonStates() {
        // While loading, upload, preview and regenerate are disabled and dimmed to 0.45 alpha.
        val enabled = !loading
        val alpha = if (loading) 0.45f else 1f
        mDataBinding.tvUpload.isEnabled = enabled
        mDataBinding.tvPreviewOriginal.isEnabled = enabled
        mDataBinding.llRegenerate.isEnabled = enabled
        mDataBinding.llRegenerate.alpha = alpha
        mDataBinding.tvUpload.alpha = alpha
        mDataBinding.tvPreviewOriginal.alpha = alpha
    }

    private fun bindClickListeners() {
        mDataBinding.ivBack.setOnClickListener(this)
        mDataBinding.tvUpload.setOnClickListener(this)
        mDataBinding.tvPreviewOriginal.setOnClickListener(this)
        mDataBinding.ivPreview.setOnClickListener(this)
        mDataBinding.llRegenerate.setOnClickListener(this)
        mDataBinding.errorPage.llErrorRetry.setOnClickListener(this)
        mDataBinding.errorPage.llErrorReupload.setOnClickListener(this)
        mDataBinding.clUnlockOverlay.setOnClickListener(this)
        mDataBinding.rlUnlockOverlay.setOnClickListener(this)
        // Returning true consumes every touch, so the scroll view cannot scroll while the result
        // is locked.
        mDataBinding.nsView.setOnTouchListener { _, _ -> pageState == PageState.NO_FREE_TIMES }
    }

    fun retryErrorLoad() {
        if (loading) {
            return
        }
        if (X3288217f77c83b70f2b9ba76.checkLoginIntercept(this)) {
            return
        }
        X089e143012418729c8ecb692.trace("截图回复功能", "截图回复详情页重试按钮", true)
        // Reruns the whole load from imagePath, including a fresh upload.
        loadResultImage()
    }

    fun onReuploadClick() {
        if (loading) {
            return
        }
        if (X3288217f77c83b70f2b9ba76.checkLoginIntercept(this)) {
            return
        }
        X089e143012418729c8ecb692.trace("截图回复功能", "截图回复详情页上传截图按钮", true)
        requestPickImage()
    }

    /**
     * 图片加载流程：
     * 图片加载成功后，已有结果则直接渲染，否则上传解析；图片加载失败则显示异常页
     */
    fun loadResultImage(
        directlyShowResult: Boolean = false,
        regenerating: Boolean = false,
    ) {
        // A blank imagePath goes straight to the error page, even when a stored result exists.
        if (imagePath.isBlank()) {
            showError()
            return
        }

        if (directlyShowResult) {
            showLoadingState(false)
        } else {
            showLoadingState(regenerating)
        }

        // Stored results decode the server image address, while new uploads decode the picked
        // path; the drawable is then cached for the error page.
        val url = if (directlyShowResult) imageUrl else imagePath
        urlToDrawable(url) { drawable ->
            if (drawable == null) {
                showError()
            } else {
                loadedUrl = url
                loadedDrawable = drawable
                // The compact layout is used for stored results and regenerations; fresh uploads
                // use the fit layout while the swipe bar runs over it.
                setImageDisplay(drawable, compact = directlyShowResult || regenerating)
                if (directlyShowResult) {
                    resultBean?.let {
                        handleAnalyseResponse(
                            bean = it,
                            directlyShowResult = true,
                            animateResultImage = true
                        )
                    }
                } else {
                    showSwipeAnimation()
                    uploadImage()
                }
            }
        }
    }

    /** 显示加载状态的遮罩层 */
    fun showLoadingState(regenerating: Boolean) {
        // Bumping the generation voids pending renders; regeneration keeps the old list views and
        // puts the spinner 365dp down instead of 91dp.
        renderGeneration++
        pageState = if (regenerating) PageState.REGENERATING else PageState.INITIAL_LOADING
        loading = true
        updateButtonStates()
        showImageView()
        hideResultViews(clearContent = !regenerating)
        mDataBinding.inLoading.rlLoading.visibility = View.VISIBLE
        startLoadingAnimation()
        mDataBinding.inLoading.rlLoading.layoutParams = mDataBinding.inLoading.rlLoading.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            topMargin = dp2px(if (regenerating) 365 else 91)
        }
    }

    fun showImageView() {
        mDataBinding.errorPage.root.visibility = View.GONE
        mDataBinding.nsView.visibility = View.VISIBLE
    }

    fun showResultDelayed(bean: ScreenshotReplyResult, directlyShowResult: Boolean, generation: Int) {
        // Posted on the root view and runs after 1400ms unless a newer generation makes
        // renderResult return.
        mDataBinding.root.postDelayed({ renderResult(bean, directlyShowResult, generation) }, 1400L)
    }

    fun hideResultViews(clearContent: Boolean = true) {
        mDataBinding.llImageActions.visibility = View.GONE
        mDataBinding.inResult.clResult.visibility = View.GONE
        mDataBinding.resultWhiteFill.visibility = View.GONE
        mDataBinding.clUnlockOverlay.visibility = View.GONE
        mDataBinding.llResultActionPanel.visibility = View.GONE
        if (clearContent) {
            // Skipped when clearContent is false so the old analysis views survive a regeneration.
            mDataBinding.inResult.llContent.removeAllViews()
        }
    }

    fun hideLoading() {
        mDataBinding.inLoading.rlLoading.visibility = View.GONE
        stopLoadingAnimation()
        stopSwipeAnimation()
    }

    fun startLoadingAnimation() {
        loadingAnimator?.cancel()
        mDataBinding.inLoading.ivLoading.rotation = 0f
        loadingAnimator = ObjectAnimator.ofFloat(mDataBinding.inLoading.ivLoading, View.ROTATION, 0f, 360f).apply {
            duration = 900L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun stopLoadingAnimation() {
        loadingAnimator?.cancel()
        loadingAnimator = null
        mDataBinding.inLoading.ivLoading.rotation = 0f
    }

    fun regenerate() {
        // Uses imagePath without reloading the image; uploading with animateResultImage false
        // makes the response update the image in place and render the text immediately.
        if (imagePath.isBlank()) {
            showError()
            return
        }
        startRegeneration()
        uploadImage(animateResultImage = false)
    }

    // 重新回复：保留图片，清空结果内容并显示加载状态
    fun startRegeneration() {
        // Unlike showLoadingState, this keeps the image actions and action panel visible but
        // always removes the old analysis views.
        renderGeneration++
        pageState = PageState.REGENERATING
        loading = true
        resultAnimator?.cancel()
        stopSwipeAnimation()
        showImageView()
        updateButtonStates()
        mDataBinding.llImageActions.visibility = View.VISIBLE
        mDataBinding.inResult.clResult.visibility = View.GONE
        mDataBinding.resultWhiteFill.visibility = View.GONE
        mDataBinding.clUnlockOverlay.visibility = View.GONE
        mDataBinding.inResult.llContent.removeAllViews()
        mDataBinding.llResultActionPanel.visibility = View.VISIBLE
        mDataBinding.inLoading.rlLoading.visibility = View.VISIBLE
        startLoadingAnimation()
        mDataBinding.inLoading.rlLoading.layoutParams = mDataBinding.inLoading.rlLoading.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            topMargin = dp2px(365)
        }
    }

    fun showError(message: String? = null, showMessageDirectly: Boolean = false) {
        // The message text shows verbatim only when showMessageDirectly is true and it is not
        // blank, or when it equals one of the two network texts; anything else becomes the generic
        // retry text. For example, uploadImage passes false for code -1, so only those two texts
        // survive.
        val generation = ++renderGeneration
        pageState = PageState.ERROR
        loading = false
        resultAnimator?.cancel()
        updateButtonStates()
        hideLoading()
        hideResultViews(clearContent = true)
        mDataBinding.nsView.visibility = View.GONE
        mDataBinding.errorPage.root.visibility = View.VISIBLE
        mDataBinding.errorPage.errorHeader.tvErrorMessage.text = when {
            showMessageDirectly && !message.isNullOrBlank() -> message
            message == "网络连接失败，请重试" -> message
            message == "网络请求超时，请重试" -> message
            else -> "生成失败，请点空白区域重试"
        }
        // Scrolls to the top, then loads the picked image under the generation just created, so a
        // later render voids that load.
        mDataBinding.errorPage.errorScroll.scrollTo(0, 0)
        loadErrorImage(generation)
        mDataBinding.errorPage.root.bringToFront()
        mDataBinding.ivBack.bringToFront()
    }

    /**
     * Blank URLs are skipped, and a missing config leaves the list empty.
     */
    fun loadExampleImages() {
        // 获取配置
        X3288217f77c83b70f2b9ba76.getConfigBean()?.screenshotExamples?.forEach { example ->
            val url = example.url
            if (!url.isNullOrBlank()) {
                pickedImages.add(X36471888eca5c2e56df35c48(-101L, "", url, false))
            }
        }
    }

    fun readIntentExtras() {
        // A stored result then overrides the category and takes its own imgPath and imgUrl when
        // they are not blank; exceptions while reading it are printed and leave the values set
        // here.
        imagePath = intent.getStringExtra("imgUrl").orEmpty()
        imageUrl = imagePath
        categoryBean = intent.getSerializableExtra("category") as? EmojiItem
        try {
            resultBean = intent.getSerializableExtra("resultBean") as? ScreenshotReplyResult
            resultBean?.let {
                categoryBean = it.categoryBean
                imagePath = it.imgPath?.takeIf { path -> path.isNotBlank() } ?: imagePath
                imageUrl = it.imgUrl?.takeIf { url -> url.isNotBlank() } ?: imageUrl
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 预览原图，网络图片直接用地址，本地图片用文件
    fun previewImage(anchor: View) {
        if (imagePath.isNullOrBlank()) {
            return
        }
        try {
            // Example URLs go to the viewer as strings and local paths as File, anchored on ivImg
            // with saving turned off.
            XPopup.Builder(this)
                .asImageViewer(
                    mDataBinding.ivImg,
                    if (imagePath.contains("http")) imagePath else File(imagePath),
                    SmartGlideImageLoader()
                )
                .isShowSaveButton(false)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun goToSubscribe() {
        // Uses a fixed key rather than a view id, so both overlay views pass through the same
        // check.
        if ("goSubActivity".checkAntiShake()) {
            return
        }
        SubscribeActivity.start(this, "截图回复功能")
    }

    fun requestPickImage() {
        // Without permission, a previous denial shows the settings prompt, and otherwise the
        // permission request opens the picker on agreement; with permission the picker opens at
        // once with a limit of 1 and the example list.
        val hasPermission = ScreenshotPermissionActivity.hasPermission(this)
        if (!hasPermission) {
            if (ScreenshotPermissionActivity.wasPermissionDenied(this)) {
                PermissionPromptDialog.show(this) { openPermissionSettings() }
            } else {
                ScreenshotPermissionActivity.request(this) { agree ->
                    if (agree) {
                        pickImagesOnUiThread()
                    }
                }
            }
            return
        }
        getTakePhoto()?.onPickMultiple(1, pickedImages)
    }

    fun openPermissionSettings() {
        ScreenshotPermissionActivity.openSettings(this) { agree ->
            if (agree) {
                pickImagesOnUiThread()
            }
        }
    }

    // 在主线程打开图片选择
    fun pickImagesOnUiThread() {
        // Checked both before and inside runOnUiThread because a permission callback may arrive
        // while the page is closing, and the block can run later still.
        if (isFinishing || isDestroyed) {
            return
        }
        runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                getTakePhoto()?.onPickMultiple(1, pickedImages)
            }
        }
    }

    fun finishWithResult() {
        if (hasChanged) {
            // Code 101 with "hasChange" set to "true" is returned only after an upload was
            // handled; otherwise the default result is kept.
            setResult(101, Intent().putExtra("hasChange", "true"))
        }
        finish()
    }

    /** 上传图片并处理解析结果 */
    fun uploadImage(animateResultImage: Boolean = true) {
        // When checkLoginIntercept returns true, the page switches to the error state instead of
        // uploading.
        if (X3288217f77c83b70f2b9ba76.checkLoginIntercept(this)) {
            showError()
            return
        }

        loading = true
        updateButtonStates()
        X089e143012418729c8ecb692.trace("截图回复功能", "截图回复上传的图片请求", true)
        // Observed with the activity as owner; each emission clears loading and the overlays
        // first, then any code other than 0, 201 or 202 goes to showError, with the server message
        // verbatim unless the code is -1.
        mViewModel.uploadPicAnalysis(imagePath, categoryBean).observe(this) { bean ->
            loading = false
            hideLoading()
            updateButtonStates()
            if (bean.code != 0 && !isNoFreeTimes(bean)) {
                val needShowServerMsg = bean.code != -1
                showError(bean.message, needShowServerMsg)
                return@observe
            }
            X089e143012418729c8ecb692.trace("截图回复功能", "截图回复上传的图片答复", true)
            handleAnalyseResponse(bean, directlyShowResult = false, animateResultImage = animateResultImage)
            // Set after handling, even when handleAnalyseResponse turned the response into an
            // error.
            hasChanged = true
        }
    }

    /**
     * Only ERROR (error image guard) and NO_FREE_TIMES (scroll lock) are read; the other values
     * just record the phase.
     */
    enum class PageState {
        INITIAL_LOADING,
        ERROR,
        RESULT,
        REGENERATING,
        NO_FREE_TIMES
    }

    companion object {
        fun start(context: Context?, imgPath: String, bean: ScreenshotReplyResult? = null, category: EmojiItem? = null) {
            // A null context is ignored, and the login check is skipped when a stored result is
            // passed, matching initView.
            if (context == null) return
            if (bean == null && X3288217f77c83b70f2b9ba76.checkLoginIntercept(context)) return
            context.startActivity(
                Intent(context, ScreenshotResultActivity::class.java)
                    .putExtra("imgUrl", imgPath)
                    .putExtra("resultBean", bean)
                    .putExtra("category", category)
            )
        }
    }
}
