package com.vellalix.hepaikbdjp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.MainTabActivity
import androidx.core.app.datasupply.PositionChangeBus
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.tabChangeLiveData
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.ContextHolder
import com.ixrivio.base.utils.MMKVUtil
import com.valmetia.inputmethod.core.HandWriting
import com.vellalix.hepaikbdjp.dialog.FreeExperienceUnlockedDialog
import com.vellalix.hepaikbdjp.dialog.PromotionDialog
import com.vellalix.hepaikbdjp.dialog.SpecialOfferDialog
import com.vellalix.hepaikbdjp.dialog.SubscribeRetryDialog
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.ui.guide.NewbieGuideManager
import com.vellalix.hepaikbdjp.ui.splash.SplashActivity
import localserver.ReplacementServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Each test with the replacement server started for it by [AppRun.startServer] and stopped after it. */
class ServerRule : ExternalResource() {
    lateinit var server: ReplacementServer

    override fun before() {
        server = AppRun.startServer()
    }

    override fun after() = AppRun.stopServer(server)
}

/** Starts the replacement server, points the app at it and drives the main looper, as the tests and the start command need. */
object AppRun {
    /**
     * Starts the server on a free port and points the app at it. Each test is a new process to the
     * app: what a previous test left in the app's objects (the held Application, cached beans) is
     * dropped, so stored state comes from this test's Application only.
     */
    fun startServer(): ReplacementServer {
        newProcess()
        return ReplacementServer.start(0).also { System.setProperty("app.net.baseUrl", it.baseUrl()) }
    }

    fun stopServer(server: ReplacementServer) {
        server.stop()
        System.clearProperty("app.net.baseUrl")
    }

    private fun newProcess() {
        ContextHolder::class.java.getDeclaredField("application").apply { isAccessible = true }.set(ContextHolder, null)
        ContextHolder.getApplication()
        pending.clear()
        // A phone has been up for a while: Robolectric's uptime starts near 0, which would read as a
        // second back press within the app's 2 s window on the first one.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        // checkAntiShake's last taps and the handwriting model check hold an earlier test's clock and files.
        (Class.forName("com.ixrivio.base.utils.BaseUtilsKt").getDeclaredField("lastClickTimes")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        HandWriting::class.java.getDeclaredField("cachedDownloadTask").apply { isAccessible = true }.set(null, null)
        // An experience page of an earlier test may still hold the keyboard's guide.
        InputService::class.java.getDeclaredField("experienceGuideOwnerId").apply { isAccessible = true }.set(null, null)
        InputService.kbStartListener = null
        // What the highlight guides keep in memory for the app's process.
        NewbieGuideManager.newbieGuideHome = false
        NewbieGuideManager.newbieGuidePersonal = false
        NewbieGuideManager.newbieGuideMyKeyboard = false
        NewbieGuideManager.newbieShowing = false
        // Screens of earlier tests still listen for tab changes: Splash's "tab 0" would resume their home tab and its guide.
        (PositionChangeBus::class.java.getDeclaredField("listenerList").apply { isAccessible = true }.get(PositionChangeBus) as MutableList<*>).clear()
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(tabChangeLiveData) as Iterable<Map.Entry<Observer<in Int>, *>>
        observers.map { it.key }.forEach { tabChangeLiveData.removeObserver(it) }
        // Shown-once flags of dialogs a previous test may have left up.
        listOf(SubscribeRetryDialog::class.java to "dialogShowing", PromotionDialog::class.java to "dialogShowing",
            FreeExperienceUnlockedDialog::class.java to "dialogShowing", SpecialOfferDialog::class.java to "specialOfferDialogShowing")
            .forEach { (cls, flag) -> cls.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(null, false) }
        JsonUtils.setUserId(null)
        UserConfigManager.configBean = null
        UserConfigManager.userBean = null
        UserConfigManager.homeBean = null
        UserConfigManager.keyboardInfoList = null
        UserConfigManager.topicsList = null
        UserConfigManager.characters = null
        UserConfigManager.detainmentDialogClose = false
        UserConfigManager.satisfyExperienceFlow = false
        UserConfigManager.activitiesClose = false
    }

    /** Idles the main looper until [done] holds or [timeoutMs] passes; network callbacks are posted to it. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun <T : Activity> launch(cls: Class<T>): ActivityController<T> = Robolectric.buildActivity(cls).setup()

    /** The activity the app started last from [from], launched as Android would. */
    fun nextStarted(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { launch(it) }

    /** The intents the app started from any of its screens and no test has launched yet, oldest first. */
    fun started(): List<Intent> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Robolectric hands out the newest first.
        generateSequence { app.nextStartedActivity }.toList().asReversed().let { pending.addAll(it) }
        return pending.toList()
    }

    private val pending = ArrayList<Intent>()

    /** Takes the oldest started intent for [cls] out of [started]. */
    fun takeStarted(cls: Class<*>): Intent? =
        started().firstOrNull { it.component?.className == cls.name }?.also { pending.remove(it) }

    /** The oldest activity the app started (from any of its screens) and no test launched yet, launched as Android would. */
    fun nextStarted(): Activity? = started().firstOrNull()?.let { pending.remove(it); launch(it) }

    /** Launches the activity [intent] names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { controllers[it.get()] = it }.get()

    private val controllers = java.util.WeakHashMap<Activity, ActivityController<out Activity>>()

    /** The controller that drives the lifecycle of [activity] (one AppRun launched), e.g. to pause and resume it. */
    fun controller(activity: Activity): ActivityController<out Activity> = controllers.getValue(activity)

    /** The launcher's intent, or a deep link hpai_kb://<package><path> as the system sends it to SplashActivity. */
    fun splashIntent(deepLink: String? = null): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = if (deepLink == null) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("hpai_kb://${app.packageName}$deepLink"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
        }
        return intent.setClassName(app, SplashActivity::class.java.name)
    }

    /**
     * Launches SplashActivity as Android does (the App class already created) and, when the consent
     * dialog shows, agrees by tapping its button. Returns the splash once it has started its next
     * screen, or as it stands after [timeoutMs]. Intents started before are dropped from [started].
     */
    fun startSplash(deepLink: String? = null, timeoutMs: Long = 10_000): SplashActivity {
        // Screens started before this launch are no longer pending.
        started()
        pending.clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent(deepLink)).setup().get()
        idleUntil(timeoutMs) { topDialog(splash) != null || splash.isFinishing }
        topDialog(splash)?.takeIf { it.tag == "userAgreementDialog" }?.let { click(it.requireView().findViewById(R.id.tv_btn)) }
        idleUntil(timeoutMs) { splash.isFinishing || topDialog(splash) != null }
        return splash
    }

    /**
     * From the launcher (or [deepLink] through Splash) to the main screen: consent agreed by its
     * button, device id, config and user from the server, routing, and MainTabActivity launched.
     * [guideDone] stands for a user who finished the guide before (the stored flag the guide
     * writes); a fresh install with a guide step in the config goes to the guide instead. Intents
     * the app started after the main screen (a deep link's target, the cold-start subscribe page)
     * stay for [nextStarted].
     */
    fun startToMain(deepLink: String? = null, guideDone: Boolean = true): MainTabActivity {
        if (guideDone) MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        val splash = startSplash(deepLink)
        check(splash.isFinishing) { "start-up stopped on Splash: ${texts(splash)}" }
        val main = checkNotNull(takeStarted(MainTabActivity::class.java)) { "Splash went to ${started()}" }
        return launch(main) as MainTabActivity
    }

    /** The dialog on top of [activity] (its last shown DialogFragment), if any. */
    fun topDialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isAdded }

    /** Taps [view] as a user would and lets the main looper run what it posted. */
    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the first shown view under [root] whose text is [text]. */
    fun clickText(root: View, text: String) =
        click(checkNotNull(findText(root, text)) { "no \"$text\" in ${texts(root)}" })

    fun findText(root: View, text: String): View? = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** The texts shown under [root], in layout order. */
    fun texts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)
}
