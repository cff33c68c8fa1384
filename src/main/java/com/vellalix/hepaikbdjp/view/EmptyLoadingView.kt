/*
 * Shows either a loading indicator or an empty-state panel with a hint and icon, and switches
 * between them by visibility alone. showLoading and dismissLoading toggle the two containers.
 * refreshHint picks the hint text and icon from network availability, and dismisses loading itself
 * when offline. Tapping the empty panel, unless setClickEnable turned taps off, runs the
 * registered retry action, then shows loading and calls refreshHint again. The setters only
 * restyle child views; setNoDataHint and setLoadingText also rerun refreshHint.
 */
package com.vellalix.hepaikbdjp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.isNetworkAvailable
import com.ixrivio.base.view.rounded.RoundedLinearLayout
import com.vellalix.hepaikbdjp.R

class EmptyLoadingView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attr, defStyleAttr) {

    private lateinit var emptyLayout: RelativeLayout
    private lateinit var emptyIcon: ImageView
    private lateinit var hintText: TextView
    private lateinit var loadingDescriptionView: TextView
    private lateinit var loadingContainer: FrameLayout
    private lateinit var loadingBackground: RoundedLinearLayout
    private lateinit var loadingImage: ProgressBar
    private lateinit var loadingTimer: LoadingAnimator
    /**
     * Hint shown while the network is available; changed through setNoDataHint.
     */
    private var emptyHint = "暂无数据"
    /**
     * Defaults to an empty function, so a tap still switches to loading; registering null makes
     * taps on the empty panel do nothing.
     */
    private var retryAction: (() -> Unit)? = ::defaultRetry

    private fun defaultRetry() {
        // 占位的执行操作
    }

    /**
     * Checked first in the tap handler; false ignores taps without touching the retry action.
     */
    private var clickEnabled: Boolean = true

    init {
        // Both layouts are inflated into this view, so the findViewById lookups below search their
        // combined children.
        View.inflate(context, R.layout.r_5aa6a90a5c457e586a93a46b, this)
        View.inflate(context, R.layout.r_f2c6d2fd0033432b8bf438c0, this)
        emptyLayout = findViewById(R.id.rl_empty)
        emptyIcon = findViewById(R.id.iv_empty)
        hintText = findViewById(R.id.tv_hint)
        loadingDescriptionView = findViewById(R.id.tv_loading_description)
        loadingContainer = findViewById(R.id.fl_loading)
        loadingBackground = findViewById(R.id.ll_loading)
        loadingImage = findViewById(R.id.loading_image)
        // Starts hidden, but showLoading just below makes it visible again, so after construction
        // the loading state shows unless refreshHint finds no network.
        loadingContainer.visibility = GONE

        loadingTimer = LoadingAnimator()
        showLoading()
        emptyLayout.setOnClickListener {
            if (!clickEnabled) {
                return@setOnClickListener
            }
            retryAction?.let {
                // Order is action, then loading state, then refreshHint, which dismisses the
                // loading again at once when the network is unavailable.
                it.invoke()
                showLoading()
                refreshHint()
            }
        }
        // Runs after showLoading, so when offline it immediately swaps back to the empty panel
        // with the network hint.
        refreshHint()
    }

    /**
     * Only the offline branch changes visibility; when online it updates text and icon but leaves
     * whichever of loading or empty is currently showing.
     */
    fun refreshHint() {
        if (!isNetworkAvailable()) {
            dismissLoading()
            hintText.text = "请检查网络连接,点击重试"
            emptyIcon.setImageResource(R.mipmap.r_cd276213f2a2404d5cae063e)
        } else {
            hintText.text = emptyHint
            emptyIcon.setImageResource(R.mipmap.r_cc9fcd1e0721792c44e17517)
        }
    }

    /**
     * 关闭loading 状态
     */
    fun dismissLoading() {
        // Stops the animator and makes the empty panel the visible one, the reverse of
        // showLoading.
        loadingTimer.cancel()
        loadingContainer.visibility = GONE
        emptyLayout.visibility = VISIBLE
    }

    /**
     * 注册点击事件
     */
    fun registerOnClickListener(clickRefresh: (() -> Unit)?) {
        // Replaces the default no-op; passing null turns retry taps off entirely.
        this.retryAction = clickRefresh
    }

    /**
     * 设置点击事件启用状态
     */
    fun setClickEnable(enable: Boolean) {
        clickEnabled = enable
    }

    /**
     * 设置默认提示图标大小
     *
     * @param width 宽
     * @param height 高
     */
    fun setEmptyIconSize(width: Int, height: Int) {
        // Values are raw pixels, unlike setPagSize; the icon's layout params must be this
        // RelativeLayout's LayoutParams type or the cast throws.
        emptyIcon.layoutParams = (emptyIcon.layoutParams as LayoutParams).also {
            it.width = width
            it.height = height
        }
    }

    /**
     * 设置loading背景颜色
     *
     *@param resColorId  资源ID
     */
    fun setLoadingBackgroundColor(@ColorRes resColorId: Int) {
        loadingBackground.setBackgroundResource(resColorId)
    }

    /**
     * 设置loading描述
     *
     * @param loadingDesc loading描述
     */
    fun setLoadingDescription(loadingDesc: String) {
        loadingDescriptionView.text = loadingDesc
    }

    /**
     * 设置loading图标圆角值
     *
     * @param radiusDp 圆角值
     */
    fun setLoadingRadius(radiusDp: Int) {
        // Converted from dp to pixels before being applied.
        loadingBackground.setRoundedRadius(radiusDp.dp2px())
    }

    /**
     * 设置loading文案
     *
     * @param description loading描述
     */
    fun setLoadingText(description: String) {
        // Writes the same view as setLoadingDescription, but also reruns refreshHint, which
        // dismisses loading when offline.
        loadingDescriptionView.text = description
        refreshHint()
    }

    /**
     * 设置默认提示文字
     *
     * @param hint 提示文字
     */
    fun setNoDataHint(hint: String) {
        emptyHint = hint
        refreshHint()
    }

    /**
     * 设置loading动画大小
     *
     * @param widthDp 宽（dp）
     * @param heightDp 高（dp）
     */
    fun setPagSize(widthDp: Int, heightDp: Int) {
        // Sizes are in dp; the progress bar's parent must give it LinearLayout.LayoutParams for
        // the cast to succeed.
        loadingImage.layoutParams = (loadingImage.layoutParams as LinearLayout.LayoutParams).also {
            it.width = widthDp.dp2px()
            it.height = heightDp.dp2px()
        }
    }

    /**
     * 显示loading状态
     */
    fun showLoading() {
        loadingContainer.visibility = VISIBLE
        // INVISIBLE rather than GONE keeps the empty panel's space in the layout while loading
        // shows.
        emptyLayout.visibility = INVISIBLE
    }
}
