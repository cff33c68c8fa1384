/*
 * Robolectric tests of the network layer against a ReplacementServer started before each test and
 * stopped after it. Each test fills a local variable from a callback, and awaitMain idles the main
 * looper until that variable is set, failing after 10 s. The tests cover JSON decoded into a
 * callback's type argument, an API error carrying its code and message, a multipart upload that is
 * then downloaded and compared, and downloads into the cache or a chosen folder with progress.
 */
package com.airbnb.network

import android.os.Looper
import com.ixrivio.base.utils.GsonUtil
import com.vellalix.hepaikbdjp.model.CategoryItem
import com.vellalix.hepaikbdjp.model.ScreenshotResult
import com.vellalix.hepaikbdjp.model.UserBean
import java.io.File
import localserver.ReplacementServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The network layer against the replacement server, with the app's `.example` URLs sent to it
 * through the app.net.baseUrl setting.
 */
@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.start(0)
        System.setProperty("app.net.baseUrl", server.baseUrl())
    }

    @After
    fun stopServer() {
        // The property is cleared before the server stops, so the next test starts without a stale
        // base URL.
        System.clearProperty("app.net.baseUrl")
        server.stop()
    }

    /** Idles the main looper, where callbacks are posted, until [done] or 10 s have passed. */
    private fun awaitMain(done: () -> Boolean) {
        // Uses a wall-clock deadline because idling the shadow looper does not move real time. A
        // callback that never comes fails with check's message instead of hanging the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no callback within 10 s" }
            // The short sleep gives other threads time to post their callbacks before the next
            // idle runs them.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs [request] to its end and returns the file it saved; an error fails the test. */
    private fun download(request: DownloadRequest, progress: (Long, Long) -> Unit = { _, _ -> }): File {
        var downloaded: File? = null
        var failure: Throwable? = null
        request.enqueue(object : DownloadListener {
            override fun onStart() {}
            // Each report overwrites the caller's value, so the test sees only the last one.
            override fun onProgress(totalLength: Long, downloadedLength: Long) = progress(totalLength, downloadedLength)
            override fun onComplete(url: String, file: File) {
                downloaded = file
            }

            override fun onError(throwable: Throwable) {
                failure = throwable
            }
        })
        // The wait ends on completion or on error; an error then fails assertNull, which shows the
        // throwable.
        awaitMain { downloaded != null || failure != null }
        assertNull(failure)
        return downloaded!!
    }

    @Test
    fun successDecodesDataIntoTheCallbacksDeclaredType() {
        var categories: List<CategoryItem>? = null
        HttpClient.post("https://api.service.example/keyboard/persona/info")
            .upJson(JSONObject().put("device_id", "dev-1").put("gender", "男").toString())
            .execute(object : X8b67acf8f4a0dec44e6df318<List<CategoryItem>>() {
                override fun onSuccess(bean: List<CategoryItem>?) {
                    categories = bean
                }

                // Rethrowing turns any error delivered on the main looper into a test failure.
                override fun onError(e: X17284233cb998cd816fdf6e9) = throw e
            })
        awaitMain { categories != null }

        // Elements are the model class (not Gson maps), so T was resolved through the typealias.
        val first: CategoryItem = categories!!.first()
        assertTrue(first.category!!.isNotBlank())
        assertTrue(first.info!!.first().name!!.isNotBlank())
    }

    @Test
    fun wrongSmsCodeReachesOnErrorWithItsCode() {
        val mobile = "13812345678"
        var error: NetworkException? = null
        HttpClient.post("https://service.example/keyboard/user/login/mobile/v4")
            .upJson(JSONObject().put("device_id", "dev-2").put("mobile", mobile).put("code", "000000").toString())
            .execute(object : ApiCallback<UserBean>() {
                override fun onSuccess(bean: UserBean?) = throw AssertionError("wrong code accepted")

                override fun onError(e: NetworkException) {
                    error = e
                }
            })
        awaitMain { error != null }
        // A wrong code must arrive in onError, not onSuccess, and carry the server's code and
        // message.
        assertEquals(1002, error!!.code)
        assertEquals("验证码错误", error!!.msg)

        // The code derived from the number logs in.
        var user: UserBean? = null
        HttpClient.post("https://service.example/keyboard/user/login/mobile/v4")
            .upJson(JSONObject().put("device_id", "dev-2").put("mobile", mobile).put("code", "345678").toString())
            .execute(object : ApiCallback<UserBean>() {
                override fun onSuccess(bean: UserBean?) {
                    user = bean
                }

                override fun onError(e: NetworkException) = throw e
            })
        awaitMain { user != null }
        // A non-empty userXid together with the echoed mobile shows the response body was decoded
        // into UserBean.
        assertTrue(user!!.userXid!!.isNotEmpty())
        assertEquals(mobile, user!!.mobile)
    }

    @Test
    fun multipartUploadArrivesAndIsServedBack() {
        val context = RuntimeEnvironment.getApplication()
        // Varied bytes make any truncated or reordered copy differ when compared.
        val bytes = ByteArray(3000) { (it * 7 % 251).toByte() }
        val image = File(context.cacheDir, "shot.png").apply { writeBytes(bytes) }
        val part = X062c2b9d51ecdfe89e637554().apply {
            mName = "file"
            mFileName = image.name
            mFile = image
        }
        val params = hashMapOf<String, Any>("img" to "", "device_id" to "dev-3", "is_keyboard" to false)
        var raw: String? = null
        // The call is built by hand with the file part and run on a fresh NetworkClient; its
        // callback receives the raw response text, not a decoded model.
        val call = X4ee963309f5fb1546232a430(
            "https://service.example/keyboard/screenshot/speech/v3", params, false, part,
            object : Xaae28c1bf36e2221ea0c5a44 {
                override fun onSuccess(imageJson: String?) {
                    raw = imageJson
                }

                override fun onError(error: X8360567c8b8b64dfc7db7177?) = throw AssertionError(error?.message)
            })
        NetworkClient.Builder().build().execute(call)
        awaitMain { raw != null }

        val root = JSONObject(raw!!)
        // Code 0 must be in the response envelope before its data is decoded with the app's Gson.
        assertEquals(0, root.getInt("code"))
        val result = GsonUtil.getGson().fromJson(root.getJSONObject("data").toString(), ScreenshotResult::class.java)
        assertEquals(3, result.validAnalyseList().size)

        // The stored upload comes back byte for byte.
        val served = download(HttpClient.createDownload(context, result.imgUrl!!))
        // Downloads the stored file from the URL in the reply and compares it with the bytes
        // written.
        assertArrayEquals(bytes, served.readBytes())
    }

    @Test
    fun downloadFromAnExampleHostArrivesWithProgress() {
        val context = RuntimeEnvironment.getApplication()
        var progress: Pair<Long, Long>? = null
        val downloaded = download(
            HttpClient.createDownload(context, "https://api.app.example/files/apk/app-1.0.4.apk").setFileSuffix(".apk")
        ) { total, done -> progress = total to done }

        // Without targetDir, the file is expected in the cache's net_download folder, named after
        // the URL's last path segment.
        assertEquals(File(context.cacheDir, "net_download/app-1.0.4.apk"), downloaded)
        assertTrue(downloaded.length() > 0)
        // The last progress report must be complete: total and downloaded both equal the size of
        // the file.
        assertEquals(downloaded.length() to downloaded.length(), progress)
    }

    @Test
    fun downloadGoesIntoTheTargetDirectory() {
        val context = RuntimeEnvironment.getApplication()
        val dir = File(context.filesDir, "updates").apply { mkdirs() }
        val downloaded = download(HttpClient.createDownload(context, "https://api.app.example/files/apk/app-1.0.4.apk").targetDir(dir))

        // targetDir replaces the default folder but keeps the same file name.
        assertEquals(File(dir, "app-1.0.4.apk"), downloaded)
        assertTrue(downloaded.length() > 0)
    }
}
