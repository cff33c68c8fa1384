/*
 * Runs the screenshot-reply flow from app start. The tab's upload opens the image picker, which
 * lists photos from TestGallery, a provider answering MediaStore queries. The chosen photo goes on
 * to a category screen, and the result screen shows the server's replies. TestGallery serves image
 * files written in setUp, where it is registered under MediaStore.AUTHORITY before each test.
 * Screens started for a result are built by hand and their results passed back to main through the
 * shadow; that is how the flow moves from picker to category to result. The history cache is
 * cleared first, since the history tests count its entries.
 */
package com.vellalix.hepaikbdjp.ui.screenshot

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.content.ClipboardManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.core.app.MainTabActivity
import com.vellalix.hepaikbdjp.R
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.model.ScreenshotResult
import com.vellalix.hepaikbdjp.ui.screenshot.mode.ScreenshotHistoryCache
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import org.devio.takephoto.multselect.ImageSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.time.Duration

/** The device's photo library: MediaStore rows for the given image files. */
class TestGallery : ContentProvider() {
    companion object {
        /**
         * Shared across instances and read at query time, so it must be set before the picker
         * lists photos, which setUp does.
         */
        var files: List<File> = emptyList()
    }

    override fun onCreate() = true
    /**
     * Returns one row per file in list order. Each requested column is filled from the file or its
     * index, and unknown columns are null; with two files, _ID and DATE_ADDED run 1 and 2.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection).apply {
            files.forEachIndexed { i, f ->
                addRow(projection!!.map {
                    when (it) {
                        MediaStore.Images.Media.DATA -> f.path
                        MediaStore.Images.Media.DISPLAY_NAME -> f.name
                        MediaStore.Images.Media._ID -> i + 1L
                        MediaStore.Images.Media.DATE_ADDED -> i + 1L
                        else -> null
                    }
                })
            }
        }

    /**
     * Every uri is reported as PNG, and the write methods change nothing.
     */
    override fun getType(uri: Uri): String = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ScreenshotReplyTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server
    /**
     * Set by uploadFromTab; the history test reads it afterwards to reach the tab again.
     */
    private lateinit var main: MainTabActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Writes two 40 by 80 single-colour PNGs to the cache dir, one per colour, so the two
        // photos have different bytes.
        TestGallery.files = listOf(0xFF3366AA.toInt(), 0xFFAA6633.toInt()).mapIndexed { i, color ->
            File(app.cacheDir, "chat_$i.png").also { f ->
                val bmp = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        Robolectric.setupContentProvider(TestGallery::class.java, MediaStore.AUTHORITY)
        // Cleared so entries from earlier tests do not count; the history test expects exactly
        // one.
        ScreenshotHistoryCache.historyCache.clear()
    }

    /**
     * Searches depth-first and returns the first view that is an instance of cls, or null.
     */
    private fun <T : View> find(v: View, cls: Class<T>): T? =
        if (cls.isInstance(v)) cls.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), cls) } }

    /** The screen [main] started for a result, of class [cls] (the cold-start subscribe page is also in that list). */
    private fun forResult(main: Activity, cls: Class<*>): ShadowActivity.IntentForResult {
        var found: ShadowActivity.IntentForResult? = null
        AppRun.idleUntil {
            // nextStartedActivityForResult removes what it returns, so non-matching entries such
            // as the subscribe page are consumed and dropped. The sequence ends when the queue is
            // empty.
            found = generateSequence { shadowOf(main).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == cls.name }
            found != null
        }
        return checkNotNull(found) { "${cls.simpleName} not started" }
    }

    /** From the start: screenshot tab, upload, pick the [photo]-th device photo, pick the [persona]-th category. */
    private fun uploadFromTab(photo: Int, persona: Int): ScreenshotResultActivity {
        main = AppRun.startToMain()
        AppRun.click(checkNotNull(AppRun.findText(main.mDataBinding.tabLayout, "读懂TA")).parent as View)
        // The pager lays the page out on later frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ScreenshotFragment>().single()
        // The upload control and the history entry show, each with a word.
        tab.mDataBinding.run { assertTrue(flUpload.isShown && flUpload.height > 0 && AppRun.texts(flUpload).isNotEmpty()) }
        tab.mDataBinding.run { assertTrue(tvHistory.isShown && tvHistory.height > 0 && tvHistory.text.isNotBlank()) }
        AppRun.click(tab.mDataBinding.flUpload)
        val pick = forResult(main, ImageSelectActivity::class.java)
        val picker = Robolectric.buildActivity(ImageSelectActivity::class.java, pick.intent).setup().get()
        val grid = find(picker.window.decorView, GridView::class.java)!!
        // The take-photo tile, the configured examples, then the device's photos.
        AppRun.idleUntil { grid.adapter.count >= 3 + TestGallery.files.size && grid.childCount == grid.adapter.count }
        AppRun.click(grid.getChildAt(grid.adapter.count - TestGallery.files.size + photo))
        AppRun.clickText(picker.window.decorView, "完成")
        // The picker's result is handed to main by hand, which is what makes main start the
        // category screen.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val ask = forResult(main, ScreenshotCategoryActivity::class.java)
        val categories = Robolectric.buildActivity(ScreenshotCategoryActivity::class.java, ask.intent).setup().get()
        val list = find(categories.window.decorView, RecyclerView::class.java)!!
        // There are four categories, and persona is the child index; index 1 is 追求, as the first
        // test asserts.
        AppRun.idleUntil { list.childCount == 4 }
        AppRun.click(list.getChildAt(persona))
        shadowOf(main).receiveResult(ask.intent, shadowOf(categories).resultCode, shadowOf(categories).resultIntent)
        val result = AppRun.launch(checkNotNull(AppRun.takeStarted(ScreenshotResultActivity::class.java)) { "started: ${AppRun.started()}" }) as ScreenshotResultActivity
        // The state is awaited until it leaves INITIAL_LOADING; each test asserts which state it
        // reached.
        AppRun.idleUntil { result.pageState != ScreenshotResultActivity.PageState.INITIAL_LOADING }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000)) // the reply list shows after the image animation
        return result
    }

    /**
     * The speeches of the result's valid analyses, in order; these are the replies expected on
     * screen.
     */
    private fun replies(result: ScreenshotResultActivity) = result.resultBean!!.validAnalyseList().map { it.speech }

    @Test
    fun screenshotRepliesFromTheTab() {
        val result = uploadFromTab(photo = 0, persona = 1)

        assertEquals(ScreenshotResultActivity.PageState.RESULT, result.pageState)
        assertEquals("追求", result.categoryBean?.name)
        val shown = AppRun.texts(result)
        replies(result).forEach { assertTrue("$it in $shown", it in shown) }
        // The server stored the uploaded bytes and answers with their address.
        assertTrue(result.resultBean!!.imgUrl!!.startsWith(server.baseUrl() + "/files/uploads/"))
        // Tapping a reply copies it.
        var row = checkNotNull(AppRun.findText(result.window.decorView, replies(result)[1]))
        // Walks up from the reply text to the nearest ancestor with a click listener, the row that
        // copies.
        while (!row.hasOnClickListeners()) row = row.parent as View
        AppRun.click(row)
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip
        assertEquals(replies(result)[1], clip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun regenerateUsesTheFreeRepliesThenTheLockedResultLeadsToTheSubscribePage() {
        val result = uploadFromTab(photo = 1, persona = 0)
        // The config gives two free screenshot replies: the upload took one, regenerating takes the other.
        fun regenerate() {
            AppRun.click(result.mDataBinding.llRegenerate)
            // Waits until the state leaves REGENERATING, then idles 600 ms so the new state
            // settles before it is asserted.
            AppRun.idleUntil { result.pageState != ScreenshotResultActivity.PageState.REGENERATING }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        regenerate()
        assertEquals(ScreenshotResultActivity.PageState.RESULT, result.pageState)
        regenerate()
        // The second regenerate is the third use, beyond the two free ones, so it lands on
        // NO_FREE_TIMES with the unlock overlay.
        assertEquals(ScreenshotResultActivity.PageState.NO_FREE_TIMES, result.pageState)
        assertTrue(result.mDataBinding.clUnlockOverlay.isShown)
        AppRun.started()
        AppRun.click(result.mDataBinding.rlUnlockOverlay)
        assertTrue(AppRun.takeStarted(SubscribeActivity::class.java) != null)
    }

    @Test
    fun historyReopensASavedResultAndDeletesAll() {
        val saved = replies(uploadFromTab(photo = 0, persona = 2))
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ScreenshotFragment>().single()
        AppRun.click(tab.mDataBinding.tvHistory)
        val history = AppRun.launch(checkNotNull(AppRun.takeStarted(HistoryActivity::class.java))) as HistoryActivity
        val grid = find(history.window.decorView, RecyclerView::class.java)!!
        // One entry, since setUp cleared the cache and this test uploaded once.
        AppRun.idleUntil { grid.childCount == 1 }
        // The saved result opens with its replies.
        AppRun.click(grid.getChildAt(0))
        // The history page starts the result screen for a result, so the intent is taken from the
        // history page's queue and launched.
        val reopened = AppRun.launch(forResult(history, ScreenshotResultActivity::class.java).intent) as ScreenshotResultActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(ScreenshotResultActivity.PageState.RESULT, reopened.pageState)
        assertTrue(AppRun.texts(reopened).containsAll(saved))
        // A new ScreenshotHistoryCache still sees the entry, so the history does not live in one
        // instance alone.
        assertEquals(1, ScreenshotHistoryCache().getHistoryList().size)

        AppRun.click(history.mDataBinding.ivDel)
        // Delete-all asks first; tv_sure on the top dialog confirms it.
        AppRun.click(AppRun.topDialog(history)!!.requireView().findViewById(R.id.tv_sure))
        assertTrue("暂无历史记录" in AppRun.texts(history))
        assertTrue(ScreenshotHistoryCache().getHistoryList().isEmpty())
    }

    @Test
    fun historyKeepsTheLastNine() {
        val cache = ScreenshotHistoryCache()
        repeat(11) { i -> cache.add(ScreenshotResult().apply { imgUrl = "u$i" }) }
        // Eleven entries, u0 to u10, leave nine, newest first: u10 down to u2, with the two oldest
        // dropped.
        assertEquals((10 downTo 2).map { "u$it" }, cache.getHistoryList().map { it.imgUrl })
        // Closing the history page drops it from memory; it comes back from storage.
        cache.cleanCacheList()
        assertEquals((10 downTo 2).map { "u$it" }, cache.getHistoryList().map { it.imgUrl })
    }
}
