/*
 * Drives the tutorials screens under Robolectric against the ServerRule's local server. The first
 * test enters through the /tutorial link and waits for the list. It opens an image tutorial and a
 * video tutorial in TutorialActivity, then switches the category tab to check that the list
 * changes. The second test registers Album as the media provider and gives it a byte stream at its
 * first insert URI. It opens TutorialDetailActivity on the middle of three image URLs, pages to
 * the last one and saves it, then checks the toast, the insert count and the bytes written.
 */
package com.vellalix.hepaikbdjp.ui.tutorials

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.mine.MineRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** Tutorials — the list from the server, an item with its images or video, the media preview. */
@RunWith(RobolectricTestRunner::class)
class TutorialsTest {
    /**
     * server is a getter, so each use reads run.server again rather than keeping one value.
     */
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    /**
     * Searches only the RecyclerView's attached children for a tv_item_title equal to title; first
     * throws if no row that is laid out matches.
     */
    private fun item(list: RecyclerView, title: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_item_title).text.toString() == title }

    @Test
    fun theServersTutorialsOpenWithTheirImagesOrVideo() {
        AppRun.startToMain("/tutorial")
        // takeStarted gives the intent that the main screen started for TutorialsActivity; the !!
        // fails the test if the link started nothing of that class.
        val tutorials = AppRun.launch(AppRun.takeStarted(TutorialsActivity::class.java)!!) as TutorialsActivity
        // idleUntil reports whether its condition came true, so the assert fails if the server's
        // list never shows.
        assertTrue(AppRun.idleUntil { AppRun.findText(tutorials.window.decorView, "如何开启键盘") != null })
        // All three category names must be shown, not only the items of the first tab.
        assertTrue(AppRun.texts(tutorials).containsAll(listOf("入门", "进阶", "粘贴回复")))
        val list = tutorials.findViewById<RecyclerView>(R.id.recycler_view)

        // The click goes to the row's tv_description view, not to the row itself.
        AppRun.click(item(list, "如何开启键盘").findViewById(R.id.tv_description))
        val images = AppRun.launch(AppRun.takeStarted(TutorialActivity::class.java)!!) as TutorialActivity
        assertEquals("如何开启键盘", images.findViewById<TextView>(R.id.tv_title).text.toString())
        val pictures = images.findViewById<RecyclerView>(R.id.recycler_view)
        // The result is not asserted; the click on child 0 below depends on the single picture row
        // having been bound.
        AppRun.idleUntil { pictures.childCount == 1 }
        AppRun.click(pictures.getChildAt(0))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true) // the image viewer

        // The same list screen is used again, and the second TutorialActivity comes from the next
        // intent it starts.
        AppRun.click(item(list, "粘贴回复").findViewById(R.id.tv_description))
        val video = AppRun.launch(AppRun.takeStarted(TutorialActivity::class.java)!!) as TutorialActivity
        // A video tutorial shows the video container and hides the picture list, the reverse of
        // the image case.
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.fl_video_container).visibility)
        assertEquals(View.GONE, video.findViewById<View>(R.id.recycler_view).visibility)

        // After the 进阶 tab is chosen, its item must appear and the 入门 item must be gone from the
        // whole window.
        AppRun.clickText(tutorials.window.decorView, "进阶")
        assertTrue(AppRun.texts(tutorials).contains("截图回复"))
        assertTrue(AppRun.findText(tutorials.window.decorView, "如何开启键盘") == null)
    }

    /** The phone's album, as MediaStore keeps it: each inserted picture gets the next number. */
    class Album : ContentProvider() {
        /**
         * Counts inserts; the test reads it to check that exactly one picture was saved.
         */
        var count = 0
        override fun onCreate() = true
        /**
         * The first insert returns the base URI with /0, the URI the test registered a stream for;
         * a second insert would get /1, which has no stream.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "${count++}")
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun thePreviewPagesThroughImagesAndSavesTheShownOne() {
        // MediaStore URIs use the media authority, so the app's inserts into EXTERNAL_CONTENT_URI
        // reach this Album instance.
        val album = Robolectric.setupContentProvider(Album::class.java, "media")
        val app = RuntimeEnvironment.getApplication()
        val picture = ByteArrayOutputStream()
        // Bytes that the app writes to the images URI ending in /0 are collected in picture.
        shadowOf(app.contentResolver).registerOutputStream(
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "0"), picture)
        // Granted beforehand so the save does not wait on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Three images served by the local server; the start call below passes position 1, so the
        // preview opens on the second one.
        val urls = listOf("tutorial_1a", "tutorial_1b", "tutorial_1c").map { "${server.baseUrl()}/files/img/$it.png" }
        // Only TutorialAdapter opens the preview, and nothing in the app shows that adapter.
        TutorialDetailActivity.start(AppRun.startToMain(), true, ArrayList<String?>(urls), 1)
        val preview = AppRun.launch(AppRun.takeStarted(TutorialDetailActivity::class.java)!!) as TutorialDetailActivity
        val count = preview.findViewById<TextView>(R.id.tv_count)
        // The counter reads position plus one over the list size: index 1 of 3 shows 2/3.
        assertEquals("2/3", count.text.toString())
        // currentItem is set directly, then the test idles 500 ms with a condition that is never
        // true so that the page change can be handled; index 2 shows 3/3.
        preview.findViewById<ViewPager>(R.id.view_page_photo).currentItem = 2
        AppRun.idleUntil(500) { false }
        assertEquals("3/3", count.text.toString())

        // Saves the page now shown, index 2, which should add one album entry and write its bytes
        // into picture.
        AppRun.click(preview.findViewById(R.id.downLoad_image))
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == "保存成功" })
        // A count of 2 would mean the write went to /1, which has no registered stream.
        assertEquals(1, album.count)
        assertTrue(picture.size() > 0)
    }
}
