package com.vellalix.hepaikbdjp.ui.mine

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.core.app.MainTabActivity
import com.ixrivio.base.const_.JsonUtils
import com.vellalix.hepaikbdjp.AppRun
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The Mine tab as its user reaches it: from the launcher to the main screen, then its tab. */
object MineRun {
    fun toMine(): Pair<MainTabActivity, MineFragment> {
        val main = AppRun.startToMain()
        // The tab is the icon-over-title box around its title.
        AppRun.click(checkNotNull(AppRun.findText(main.window.decorView, "我的")).parent as View)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        check(AppRun.idleUntil(3000) { mine.isResumed }) { "Mine tab not shown" }
        return main to mine
    }

    /** Taps [id] on the Mine tab and opens the screen of class [cls] it started. */
    fun <T : Activity> open(mine: MineFragment, id: Int, cls: Class<T>): T {
        // A second tap on the same entry comes later than its double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.click(mine.requireView().findViewById(id))
        return cls.cast(AppRun.launch(checkNotNull(AppRun.takeStarted(cls)) { "${cls.simpleName} not started: ${AppRun.started()}" }))
    }

    /** A Huawei phone with HMS Core and a signed-in Huawei ID, as the Huawei sign-in stand-in reads it. */
    fun huaweiDevice(accountName: String = "lin@huawei.example") {
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "HUAWEI")
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "HUAWEI")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        shadowOf(AccountManager.get(app)).addAccount(Account(accountName, "com.huawei.hwid"))
    }

    fun clipboardText(): String? {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return cm.primaryClip?.getItemAt(0)?.text?.toString()
    }

    /** Posts [params] (over the app's common parameters) to [path] as another client of the same account would. */
    fun post(baseUrl: String, path: String, params: Map<String, Any?>): JSONObject {
        val body = JsonUtils.getCommonParamJSONObject().apply { params.forEach { (k, v) -> put(k, v) } }.toString()
        val c = URL(baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        c.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
    }

    fun View.shownText(id: Int): String = (findViewById<android.widget.TextView>(id)).text.toString()
}
