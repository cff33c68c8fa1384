package com.vellalix.hepaikbdjp.ui.screenshot

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.core.app.MainTabActivity
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.model.ScreenshotResult
import com.vellalix.hepaikbdjp.ui.screenshot.mode.ScreenshotHistoryCache
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import localserver.ReplacementServer
import org.devio.takephoto.multselect.ImageSelectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The device's photo library: MediaStore rows for the given image files. */
class TestGallery : ContentProvider() {
    companion object {
        var files: List<File> = emptyList()
    }

    override fun onCreate() = true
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

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ScreenshotReplyTest {
    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        server = AppRun.startServer()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        TestGallery.files = listOf(0xFF3366AA.toInt(), 0xFFAA6633.toInt()).mapIndexed { i, color ->
            File(app.cacheDir, "chat_$i.png").also { f ->
                val bmp = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        Robolectric.setupContentProvider(TestGallery::class.java, MediaStore.AUTHORITY)
        ScreenshotHistoryCache.historyCache.clear()
    }

    @After
    fun tearDown() = AppRun.stopServer(server)

    @Test
    fun historyKeepsTheLastNine() {
        val cache = ScreenshotHistoryCache()
        repeat(11) { i -> cache.add(ScreenshotResult().apply { imgUrl = "u$i" }) }
        assertEquals((10 downTo 2).map { "u$it" }, cache.getHistoryList().map { it.imgUrl })
    }
}
