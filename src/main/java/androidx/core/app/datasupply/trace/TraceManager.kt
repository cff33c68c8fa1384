/*
 * Collects trace events, turns each into JSON and hands it to a TraceEventStore, with uploads run
 * by a TraceFlusher. Events traced before init() wait in a bounded in-memory buffer, which init()
 * moves into the new store. Uploading stays on while the app is in the foreground or the keyboard
 * is shown. Becoming active starts an immediate flush plus a loop that waits the configured
 * interval and then flushes again. Going idle triggers one last flush and cancels the loop.
 * initLock guards the buffer and store setup, activeStateLock guards the loop, and before init()
 * the lifecycle callbacks do nothing.
 */
package androidx.core.app.datasupply.trace

import android.app.Application
import androidx.core.app.datasupply.UserConfigManager
import com.airbnb.network.HttpCallback
import com.airbnb.network.HttpClient
import com.airbnb.network.NetworkException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.logD
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

object TraceManager {
    /**
     * Snapshot of one trace() call; createdAt is taken at call time, so buffered events keep the
     * time they were traced, not the time they were stored.
     */
    data class PendingTraceEvent(
        val pageName: String,
        val positionName: String?,
        val isClick: Boolean,
        val objectName: String?,
        val objectNum: Float?,
        val extra: String?,
        val businessId: String?,
        val errorCode: Int,
        val errorDesc: String?,
        val createdAt: Long,
    )

    private const val DEFAULT_TRACE_INTERVAL_MILLIS = 10 * 1000L
    /**
     * Passed to flush() as its batch limit on every flush this object starts.
     */
    private const val FOREGROUND_MAX_BATCHES = 10
    private const val MAX_STARTUP_PENDING_EVENTS = 100
    /**
     * Only this exact errorCode keeps error_code and error_desc out of the extra payload.
     */
    const val DEFAULT_PAY_ERROR_CODE = 1024
    /**
     * With a SupervisorJob, one failed flush coroutine does not cancel the scope or the report
     * loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val initLock = Any()
    private val activeStateLock = Any()

    // Events traced before init() are buffered here and persisted once the store exists.
    private val startupPendingEvents = ArrayDeque<PendingTraceEvent>()
    /**
     * Read and written only under activeStateLock; null or an inactive job means no loop is
     * running.
     */
    private var reportLoop: Job? = null
    private var reporter: TraceFlusher? = null
    /**
     * Stays null until init() assigns it under initLock; trace() reads it under that same lock.
     */
    internal var store: TraceEventStore? = null

    /**
     * Read outside any lock as a fast path, so it must be visible across threads.
     */
    @Volatile
    private var hasInit = false

    @Volatile
    private var appForeground = false

    @Volatile
    private var keyboardVisible = false

    /**
     * A missing config or a value of 0 or -5 gives 10000 ms; a configured 30000 is used as is.
     */
    internal fun currentIntervalMillis(): Long {
        val configuredInterval = UserConfigManager.getConfigBean()?.traceIntervalTime
        return configuredInterval?.takeIf { it > 0 } ?: DEFAULT_TRACE_INTERVAL_MILLIS
    }

    /**
     * Does nothing before init(). Cancellation is rethrown so a cancelled loop stops. Any other
     * failure is logged and swallowed, so one failed upload does not end the loop.
     */
    internal suspend fun flushPendingEvents() {
        val flusher = reporter ?: return
        try {
            flusher.flush(FOREGROUND_MAX_BATCHES)
        } catch (exception: CancellationException) {
            throw exception
        } catch (throwable: Throwable) {
            logD("Trace upload failed: ${throwable.message}", throwable)
        }
    }

    internal fun isUserActive(): Boolean {
        return appForeground || keyboardVisible
    }

    /**
     * Optional fields are written only when non-null. If building the params or enqueueing throws,
     * the error is logged and the event is dropped.
     */
    private fun TraceEventStore.persistTrace(pendingEvent: PendingTraceEvent) {
        val traceJson = JSONObject().apply {
            put("page_name", pendingEvent.pageName)
            pendingEvent.positionName?.let { put("position_name", it) }
            put("action_name", if (pendingEvent.isClick) "点击" else "曝光")
            pendingEvent.objectName?.let { put("object_name", it) }
            pendingEvent.objectNum?.let { put("object_number", it) }
            put("time", pendingEvent.createdAt)
            pendingEvent.extra?.let {
                val extra = JSONObject().apply {
                    put("pay_method", it)
                    // The trace() default errorCode of 0 is not 1024, so an event with extra but
                    // no errorCode argument still gets error_code 0.
                    if (pendingEvent.errorCode != DEFAULT_PAY_ERROR_CODE) {
                        put("error_code", pendingEvent.errorCode)
                        put("error_desc", pendingEvent.errorDesc)
                    }
                }
                put("extra", extra.toString())
            }
            pendingEvent.businessId?.let { put("business_id", it) }
        }
        try {
            val paramJson = JsonUtils.reportParamJson().toString()
            val eventJson = traceJson.toString()
            this.enqueue(eventJson, paramJson, pendingEvent.createdAt)
        } catch (e: Throwable) {
            logD("Persist trace event failed: ${e.message}", e)
        }
    }

    /**
     * No-op before init(); runs on the IO scope, so callers never block on store or network work.
     */
    private fun requestImmediateFlush(makeAllReady: Boolean) {
        if (!hasInit) return
        scope.launch {
            if (makeAllReady) {
                store?.makeAllReady()
            }
            flushPendingEvents()
        }
    }

    private fun startActiveUpload() {
        if (!hasInit || !isUserActive()) return
        // Flushes at once so queued events do not wait a full interval after the user becomes
        // active.
        requestImmediateFlush(makeAllReady = true)
        startReportLoop()
    }

    private fun startReportLoop() {
        synchronized(activeStateLock) {
            // Foreground and keyboard-shown events can both arrive; this check stops a second loop
            // from starting.
            if (reportLoop?.isActive == true) return
            if (!hasInit || !isUserActive()) return
            reportLoop = scope.launch {
                // The loop checks isUserActive again after each flush, so it ends on its own when
                // idle. The interval is read on every pass, so a config change applies from the
                // next wait.
                while (isActive && isUserActive()) {
                    delay(currentIntervalMillis())
                    flushPendingEvents()
                }
            }
        }
    }

    /**
     * Acts only once both flags are false. The final flush runs in its own coroutine, so
     * cancelling the loop does not cancel it.
     */
    private fun stopActiveUploadIfIdle() {
        if (!hasInit || isUserActive()) return
        requestImmediateFlush(makeAllReady = true)
        synchronized(activeStateLock) {
            reportLoop?.cancel()
            reportLoop = null
        }
    }

    /**
     * Posts one start event straight through HttpClient, bypassing the store; it is skipped unless
     * key_mm_kv_agree_deal is true, and errors are only logged.
     */
    fun firstLauncher() {
        if (!MMKVUtil.getInformation("key_mm_kv_agree_deal", false)) return
        val startParams = JsonUtils.reportParamJson().apply {
            put("event", "\$AppStart")
            put("vip_type", UserConfigManager.getVipType())
            put("time", System.currentTimeMillis())
        }
        HttpClient.post("https://trace.example/sensors")
            .upJson(startParams.toString())
            .setRunMainUiThread(false)
            .execute(object : HttpCallback<String>() {
                override fun onSuccess(data: String?) = Unit
                override fun onError(exception: NetworkException) {
                    logD("${exception.code}${exception.message.orEmpty()}")
                }
            })
    }

    fun init(application: Application) {
        if (hasInit) return
        synchronized(initLock) {
            // The second check inside the lock stops two racing callers from building two stores.
            if (hasInit) return
            val eventStore = TraceEventStore(application)
            while (startupPendingEvents.isNotEmpty()) {
                // trace() reads store under this same lock, so no event can reach the buffer
                // between this drain and the store assignment below.
                eventStore.persistTrace(startupPendingEvents.removeFirst())
            }
            store = eventStore
            reporter = TraceFlusher(
                store = eventStore,
                uploader = HttpTraceUploader(),
                intervalMillisProvider = { currentIntervalMillis() },
            )
            // Set last, so lifecycle calls made before this point stay no-ops; the check below
            // then starts uploading if the user is already active.
            hasInit = true
            if (isUserActive()) {
                startActiveUpload()
            }
        }
    }

    fun onAppBackground() {
        appForeground = false
        // Uploading keeps going if the keyboard is still shown.
        stopActiveUploadIfIdle()
    }

    fun onAppForeground() {
        appForeground = true
        startActiveUpload()
    }

    fun onKeyboardHidden() {
        keyboardVisible = false
        stopActiveUploadIfIdle()
    }

    fun onKeyboardShown() {
        keyboardVisible = true
        startActiveUpload()
    }

    fun trace(
        pageName: String,
        positionName: String? = null,
        isClick: Boolean = false,
        objectName: String? = null,
        objectNum: Float? = null,
        extra: String? = null,
        businessId: String? = null,
        errorCode: Int = 0,
        errorDesc: String? = null,
    ) {
        if (pageName.isBlank()) return
        val now = System.currentTimeMillis()
        val pendingEvent = PendingTraceEvent(
            pageName = pageName,
            positionName = positionName,
            isClick = isClick,
            objectName = objectName,
            objectNum = objectNum,
            extra = extra,
            businessId = businessId,
            errorCode = errorCode,
            errorDesc = errorDesc,
            createdAt = now,
        )
        // The block yields the store, or null once the event is buffered. The inner return leaves
        // trace() without buffering when key_mm_kv_agree_deal is false. Persisting happens outside
        // the lock.
        val currentStore = synchronized(initLock) {
            store ?: run {
                if (!MMKVUtil.getInformation("key_mm_kv_agree_deal", false)) {
                    return
                }
                // Keep only the newest events until the store is ready.
                if (startupPendingEvents.size >= MAX_STARTUP_PENDING_EVENTS) {
                    // With 100 events buffered, the 101st evicts the oldest, so the size stays at
                    // 100.
                    startupPendingEvents.removeFirst()
                }
                startupPendingEvents.addLast(pendingEvent)
                null
            }
        } ?: return
        currentStore.persistTrace(pendingEvent)
    }
}
