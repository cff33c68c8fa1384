/*
 * Drives the keyboard's screenshot page under Robolectric against the test server. Before each
 * test, a small PNG is written to the cache directory and offered as the device's only gallery
 * image, through a registered MediaStore provider and an input stream for its image URI. Each test
 * binds the keyboard, opens the screenshot tab and then takes one of three paths: picking the
 * image and getting replies, walking the permission request, denial and settings path, or using up
 * the free analyses. The user bean's screenShotFree counter falls from 1 to 0 as uses are spent.
 */
package com.vellalix.hepaikbdjp.service

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import androidx.core.app.datasupply.UserConfigManager
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.service.ImeRun.tap
import com.vellalix.hepaikbdjp.service.view.KbVipView
import com.vellalix.hepaikbdjp.service.view.PhotoPickerView
import com.vellalix.hepaikbdjp.service.view.ScreenshotReplayView
import com.vellalix.hepaikbdjp.ui.screenshot.ScreenshotPermissionActivity
import com.vellalix.hepaikbdjp.ui.screenshot.TestGallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The keyboard's screenshot page: photo permission, the picker over the device's images, the server's replies in the field. */
@RunWith(RobolectricTestRunner::class)
class KeyboardScreenshotTest {
    /**
     * Kept in the companion so the file outlives any one test instance; it is lateinit, so reading
     * it before start() runs throws.
     */
    companion object {
        lateinit var shot: File
    }

    @get:Rule val run = ServerRule()
    private val server get() = run.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        // A plain 40×80 bitmap is enough, because the tests check the page's state and the
        // server's replies, not what the picture shows.
        shot = File(app.cacheDir, "chat.png").also { f ->
            val bmp = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        TestGallery.files = listOf(shot)
        // Routes MediaStore queries to TestGallery, which lists exactly the files set on the line
        // above.
        Robolectric.setupContentProvider(TestGallery::class.java, MediaStore.AUTHORITY)
        // The supplier opens a new stream on every call, so the image URI with id 1 can be read
        // more than once (for example on "change batch" or a re-upload).
        shadowOf(app.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)) { shot.inputStream() }
    }

    /**
     * AppRun.startToMain must come first; otherwise the tab shows the login prompt and the cast to
     * ScreenshotReplayView fails.
     */
    private fun screenshotPage(): Pair<ImeRun.Ime, ScreenshotReplayView> {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        tap(ime.view(R.id.fl_tab_screen_shot))
        return ime to ime.content() as ScreenshotReplayView
    }

    /**
     * Returns null when no picker is open, which the permission test uses to assert that the
     * picker stayed closed.
     */
    private fun picker(ime: ImeRun.Ime): PhotoPickerView? = ImeRun.find(ime.service.mInputView) { it is PhotoPickerView }.firstOrNull() as PhotoPickerView?

    /** Picks the device's image (after the configured examples) in the open picker and starts the analysis. */
    private fun pickDeviceImage(ime: ImeRun.Ime) {
        val photos = picker(ime)!!.findViewById<RecyclerView>(R.id.rv_picker_photos)
        // Both counts are needed: itemCount alone can be 3 before the third row is laid out, and
        // getChildAt(2) would then return null.
        assertTrue(AppRun.idleUntil { photos.adapter!!.itemCount >= 3 && photos.childCount >= 3 })
        tap(photos.getChildAt(2))
        tap(picker(ime)!!.findViewById(R.id.tv_picker_analyze))
    }

    private fun replies(page: ScreenshotReplayView) = page.findViewById<RecyclerView>(R.id.rv_screen_shot_replay)

    @Test
    fun pickedScreenshotGivesRepliesWrittenIntoTheField() {
        // Granted before the page opens, so tapping upload goes straight to the picker instead of
        // starting ScreenshotPermissionActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (ime, page) = screenshotPage()
        tap(page.findViewById(R.id.tv_upload_initial))
        pickDeviceImage(ime)
        assertTrue(AppRun.idleUntil { page.hasResult })
        val list = replies(page)
        assertEquals(3, list.adapter!!.itemCount)
        val first = ime.chat.field.text.toString()
        // The first reply is written without any tap, and it has to be one of the list's texts.
        assertTrue(first.isNotBlank() && AppRun.texts(list).contains(first))
        assertEquals(1, UserConfigManager.getUserBean()!!.screenShotFree)
        // Another reply replaces the first in the field.
        ImeRun.press(list, list.getChildAt(1))
        val second = ime.chat.field.text.toString()
        assertNotEquals(first, second)
        assertTrue(AppRun.texts(list.getChildAt(1)).contains(second))
        // "Change batch" asks the server again about the same image.
        tap(page.findViewById(R.id.tv_change))
        // Waits on the counter and on hasResult together, so the new batch is in place before its
        // first row is read.
        assertTrue(AppRun.idleUntil { UserConfigManager.getUserBean()!!.screenShotFree == 0 && page.hasResult })
        // The new batch's first reply is written into the field in place of the chosen one.
        assertTrue(AppRun.texts(list.getChildAt(0)).contains(ime.chat.field.text.toString()))
    }

    @Test
    fun withoutPhotoPermissionTheKeyboardAsksAndADenialLeadsToSettings() {
        val (ime, page) = screenshotPage()
        tap(page.findViewById(R.id.tv_upload_initial))
        val ask = AppRun.takeStarted(ScreenshotPermissionActivity::class.java)!!
        val asking = AppRun.launch(ask)
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(asking).lastRequestedPermission.requestedPermissions[0])
        // Denying leaves the picker closed and marks the permission as denied for the next tap.
        answer(asking, PackageManager.PERMISSION_DENIED)
        assertEquals(null, picker(ime))
        // Denied once: the next tap offers the system settings instead of asking again.
        tap(page.findViewById(R.id.tv_upload_initial))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.permission_denied_prompt).visibility)
        assertEquals(null, AppRun.takeStarted(ScreenshotPermissionActivity::class.java))
        // Granted in the settings: the picker opens.
        tap(page.findViewById(R.id.tv_permission_prompt_open))
        // The "open settings" prompt starts the same permission activity again. This time that
        // activity starts the settings screen for a result.
        val settings = AppRun.launch(AppRun.takeStarted(ScreenshotPermissionActivity::class.java)!!)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        @Suppress("DEPRECATION")
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        ImeRun.idle()
        assertTrue(picker(ime) != null)
    }

    /**
     * Sends the activity the request code it used and one result per requested permission, all
     * equal to result, as the system would.
     */
    private fun answer(activity: Activity, result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, request.requestedPermissions.map { result }.toIntArray())
        ImeRun.idle()
    }

    @Test
    fun lockedRepliesOpenTheVipPanelForANonVipUser() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (ime, page) = screenshotPage()
        // Two analyses spend both free uses. The first round uses the initial upload button and
        // the second uses re-upload, and the counter is expected to read 1 and then 0 (1 - it).
        repeat(2) {
            tap(page.findViewById(if (it == 0) R.id.tv_upload_initial else R.id.tv_reupload))
            pickDeviceImage(ime)
            assertTrue(AppRun.idleUntil { page.hasResult && UserConfigManager.getUserBean()!!.screenShotFree == 1 - it })
        }
        // The field is cleared so that the empty check at the end shows that nothing came from the
        // third, locked analysis, not just an earlier reply left in place.
        ime.service.cleanEdit()
        tap(page.findViewById(R.id.tv_reupload))
        pickDeviceImage(ime)
        // 202: no free uses left; the replies are kept for after unlocking and the VIP panel shows instead.
        assertTrue(AppRun.idleUntil { ImeRun.find(ImeRun.window(ime)) { it is KbVipView }.isNotEmpty() })
        assertEquals("", ime.chat.field.text.toString())
    }
}
