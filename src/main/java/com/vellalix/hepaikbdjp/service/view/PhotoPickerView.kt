/*
 * Shows a scrollable grid of photos led by up to three example images from config, lets the user
 * pick one and hands the choice to a callback. Pages come from PageLoader on a single-thread
 * executor, and results are posted back to the main thread, where a generation counter drops
 * results that a reset or release has made stale. Scrolling near the end, or a grid too short to
 * scroll, asks for the next page. On confirm, example items are passed on as remote URLs, while
 * device photos are first copied into the cache directory and passed on as local paths. release
 * runs once, on detach or when called directly, and shuts the executor down, so no more loads
 * start afterward.
 */
package com.vellalix.hepaikbdjp.service.view

import android.content.Context
import android.net.Uri
import android.os.CancellationSignal
import android.os.OperationCanceledException
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.adapter.PhotoAdapter
import com.vellalix.hepaikbdjp.adapter.PhotoItem
import com.vellalix.hepaikbdjp.service.model.PageLoader
import com.valmetia.imemodule.singleton.EnvironmentSingleton
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class PhotoPickerView(
    context: Context,
    showAddMore: Boolean,
    onClose: () -> Unit,
    onAddMore: () -> Unit,
    onImageSelected: (SelectedImage) -> Unit
) : FrameLayout(context) {

    /**
     * The picker's result: Local carries the path of a file copied into the cache, Remote carries
     * an example item's source URL.
     */
    sealed interface SelectedImage {
        data class Local(val path: String) : SelectedImage
        data class Remote(val url: String) : SelectedImage
    }

    companion object {
        private const val PAGE_SIZE = 15
        private const val GRID_SPAN_COUNT = 3
        /**
         * A page loads once the last visible position is within six of photoCount; with 18 photos,
         * reaching position 12 starts the next page.
         */
        private const val LOAD_MORE_THRESHOLD = 6
        private const val TRACE_PAGE_KEYBOARD = "键盘"
        private const val TRACE_PICKER_PAGE = "上传截图页"
        private const val TRACE_PICKER_ANALYZE = "上传截图页_开始分析按钮"
    }

    /**
     * The callbacks are nullable so release can drop them; after that, the click handlers do
     * nothing.
     */
    private var onClose: (() -> Unit)? = onClose
    private var onAddMore: (() -> Unit)? = onAddMore
    private var onImageSelected: ((SelectedImage) -> Unit)? = onImageSelected
    private val actionBar: View
    private var bottomInset = 0
    /**
     * The adapter gets onPhotoChosen for taps, and loadNextPage so that it can request a page
     * itself.
     */
    private val photoAdapter = PhotoAdapter(::onPhotoChosen, ::loadNextPage)
    /**
     * A single thread runs page loads and file copies one at a time, in the order they were
     * submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val pageLoader = PageLoader(context)
    private val recyclerView: RecyclerView
    /**
     * Holds the source of every photo already shown, so photos repeated across pages are skipped;
     * cleared on each reset.
     */
    private val seenSources = HashSet<String>()
    private val released = AtomicBoolean(false)
    private var cancellationSignal: CancellationSignal? = null
    private var hasMore = true
    /**
     * Bumped by reset and release; each load captures it and discards its result if it has
     * changed.
     */
    private var loadGeneration = 0L
    private var loading = false
    private var nextToken: PageLoader.PageToken? = null
    private var selectedPhoto: PhotoItem? = null
    private var pageTraced = false
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only downward scrolls can trigger a load, and only while no load is running and more
            // pages remain.
            if (dy <= 0 || loading || !hasMore) return

            val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
            if (layoutManager.findLastVisibleItemPosition() >= photoAdapter.photoCount - LOAD_MORE_THRESHOLD) {
                loadNextPage()
            }
        }
    }

    init {
        inflate(context, R.layout.r_75dbd641482976842ba8293b, this)
        actionBar = findViewById(R.id.picker_action_bar)
        setupInsetsListener()
        recyclerView = findViewById<RecyclerView>(R.id.rv_picker_photos).apply {
            layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // The footer takes all three columns, so it sits on its own row.
                    override fun getSpanSize(position: Int): Int =
                        if (photoAdapter.isFooterPosition(position)) GRID_SPAN_COUNT else 1
                }
            }
            adapter = photoAdapter
            addOnScrollListener(scrollListener)
        }
        findViewById<View>(R.id.iv_picker_close).setOnClickListener { this@PhotoPickerView.onClose?.invoke() }
        findViewById<View>(R.id.tv_picker_add_more).apply {
            visibility = if (showAddMore) VISIBLE else GONE
            setOnClickListener { this@PhotoPickerView.onAddMore?.invoke() }
        }
        findViewById<View>(R.id.tv_picker_analyze).setOnClickListener {
            selectedPhoto?.let { photo ->
                X089e143012418729c8ecb692.trace(TRACE_PAGE_KEYBOARD, TRACE_PICKER_ANALYZE, true)
                selectPhoto(photo)
            }
        }
        resetAndLoad()
    }

    private fun setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Keep the last known non-zero inset when the system reports zero
            if (bottom > 0 || bottomInset == 0) {
                setBottomInset(bottom)
            }
            insets
        }
    }

    private fun requestInsets() {
        ViewCompat.requestApplyInsets(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Seeds the margin from the stored navbar height before real insets arrive, then requests
        // insets after the view is attached.
        setBottomInset(EnvironmentSingleton.getInstance().systemNavbarWindowsBottom)
        post { requestInsets() }
        // The page view is traced only once per instance, even across several attaches.
        if (!pageTraced) {
            pageTraced = true
            X089e143012418729c8ecb692.trace(TRACE_PAGE_KEYBOARD, TRACE_PICKER_PAGE)
        }
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }

    fun release() {
        // compareAndSet lets only the first of several calls, such as a direct call followed by
        // detach, do the teardown.
        if (!released.compareAndSet(false, true)) return

        // Bumping the generation makes any load still in flight drop its result when it posts
        // back.
        loadGeneration++
        cancellationSignal?.cancel()
        cancellationSignal = null
        recyclerView.removeOnScrollListener(scrollListener)
        selectedPhoto = null
        onClose = null
        onAddMore = null
        onImageSelected = null
        photoAdapter.clear()
        executor.shutdownNow()
    }

    fun reloadPhotos() {
        if (!released.get()) {
            resetAndLoad()
        }
    }

    fun updatePartialPermission(isPartialPermission: Boolean) {
        findViewById<View>(R.id.tv_picker_add_more).visibility =
            if (isPartialPermission) VISIBLE else GONE
    }

    private fun setBottomInset(bottom: Int) {
        if (bottom == bottomInset) return
        // Negative values are stored as 0, and the margin of the action bar follows the stored
        // inset.
        bottomInset = bottom.coerceAtLeast(0)
        val layoutParams = actionBar.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomInset
        actionBar.layoutParams = layoutParams
    }

    private fun loadNextPage() {
        if (released.get() || loading || !hasMore) return

        // Set here and cleared only in the posted callback of the current generation, or by a
        // reset, so loads never overlap.
        loading = true
        photoAdapter.setLoadState(PhotoAdapter.LoadState.LOADING)
        val generation = loadGeneration
        val token = nextToken
        // Kept in a field so that reset and release can cancel the query that is running.
        val signal = CancellationSignal().also { cancellationSignal = it }
        executor.execute {
            val result = runCatching { pageLoader.loadPage(token, PAGE_SIZE, signal) }
            post {
                // Drop results of a load that was superseded by a reset or release
                if (released.get() || generation != loadGeneration) return@post
                cancellationSignal = null
                loading = false
                result
                    .onSuccess(::appendPage)
                    .onFailure { if (it !is OperationCanceledException) photoAdapter.setLoadState(PhotoAdapter.LoadState.ERROR) }
            }
        }
    }

    private fun appendPage(page: PageLoader.Page) {
        nextToken = page.nextToken
        // HashSet.add returns false for a source already seen, so only the first copy of each
        // photo is appended.
        photoAdapter.appendPhotos(page.photos.filter { seenSources.add(it.source) })
        // A full page of 15 with a token means there may be more; 9 photos, or a null token, ends
        // paging.
        hasMore = page.photos.size == PAGE_SIZE && page.nextToken != null
        photoAdapter.setLoadState(if (hasMore) PhotoAdapter.LoadState.HIDDEN else PhotoAdapter.LoadState.END)
        if (hasMore) {
            // If the loaded rows do not fill the screen, no scroll event will ever fire, so this
            // check runs after layout and loads the next page.
            recyclerView.post { loadIfNotScrollable() }
        }
    }

    private fun loadIfNotScrollable() {
        if (!released.get() && !recyclerView.canScrollVertically(1)) {
            loadNextPage()
        }
    }

    private fun resetAndLoad() {
        loadGeneration++
        cancellationSignal?.cancel()
        cancellationSignal = null
        selectedPhoto = null
        nextToken = null
        findViewById<View>(R.id.tv_picker_analyze).isEnabled = false
        loading = false
        hasMore = true
        seenSources.clear()
        // Only the first three configured examples are considered, and those with blank URLs are
        // dropped, so fewer than three may appear.
        val examplePhotos = X3288217f77c83b70f2b9ba76.getConfigBean()
            ?.screenshotExamples
            .orEmpty()
            .take(3)
            .mapNotNull { example ->
                example.url.takeIf { !it.isNullOrBlank() }?.let { PhotoItem(it, isExample = true) }
            }
        // Replacing the list clears old photos and puts the examples first, ahead of the device
        // pages.
        photoAdapter.replacePhotos(examplePhotos)
        loadNextPage()
    }

    private fun onPhotoChosen(photo: PhotoItem) {
        selectedPhoto = photo
        findViewById<View>(R.id.tv_picker_analyze).isEnabled = true
    }

    private fun selectPhoto(photo: PhotoItem) {
        if (photo.isExample) {
            onImageSelected?.invoke(SelectedImage.Remote(photo.source))
            return
        }

        // Uses the item's content URI if it has one, otherwise parses the source string.
        val uri = photo.contentUri ?: Uri.parse(photo.source)
        executor.execute {
            val file = copyToCache(uri)
            post {
                // A failed copy yields null, and no callback is made; results arriving after
                // release are ignored.
                if (!released.get()) file?.let { onImageSelected?.invoke(SelectedImage.Local(it.absolutePath)) }
            }
        }
    }

    private fun copyToCache(uri: Uri): File? = runCatching {
        // Files are named by the current millisecond inside a keyboard_screenshots subfolder of
        // the cache.
        val output = File(context.cacheDir, "keyboard_screenshots").apply { mkdirs() }
            .let { File(it, "screenshot_${System.currentTimeMillis()}.jpg") }
        // A null stream or any thrown exception makes the result null; otherwise the written file
        // is returned.
        context.contentResolver.openInputStream(uri)?.use { input ->
            output.outputStream().use { input.copyTo(it) }
        }?.let { output }
    }.getOrNull()
}
