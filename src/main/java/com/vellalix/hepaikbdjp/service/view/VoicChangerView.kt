/*
 * Lays out a voice list, a hint and a generate button in code, and loads the voices when it is
 * attached with none loaded. generate reads the chat input, checks the voice, the text, login and
 * network, then asks VoiceChangerModel to synthesize. A success clears the input and saves a
 * VoiceRecord through VoiceChangerHistory after a worker thread reads the audio length. The record
 * list is a RecordListView in an overlay host, with this view as its Callbacks for back, play,
 * send and delete. One MediaPlayer at a time plays a preview, and stopPreview is the only place it
 * is released.
 */
package com.vellalix.hepaikbdjp.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.datasupply.UserConfigManager
import androidx.core.app.datasupply.trace.TraceManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.isNetworkAvailable
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.ui.voicechanger.ShapeUtils
import com.vellalix.hepaikbdjp.ui.voicechanger.VoiceCategory
import com.vellalix.hepaikbdjp.ui.voicechanger.VoiceChangerAdapter
import com.vellalix.hepaikbdjp.ui.voicechanger.VoiceChangerModel
import com.vellalix.hepaikbdjp.ui.voicechanger.VoiceInfo
import com.vellalix.hepaikbdjp.utils.ImeHelper
import com.vellalix.hepaikbdjp.utils.JumpUtils
import com.valmetia.imemodule.keyboard.InputView

/**
 * 键盘内变声页：在聊天输入框里打好字，选音色后“变声”，生成的音频存入“我的变声”；
 * 发送时外放音频（AudioPlayerHelper），用户按住聊天软件的语音键录下。
 * 登录、会员不足时打开应用内对应页面（/voiceChangerLogin、/voiceChangerSubscribe）。
 */
@SuppressLint("ViewConstructor")
class VoicChangerView(
    context: Context,
    private val inputService: InputService,
    private val kbView: InputView,
    private val toolBar: HelpReplyToolBar,
) : FrameLayout(context), RecordListView.Callbacks {

    private val model = VoiceChangerModel()
    private val voiceAdapter = VoiceChangerAdapter(true)
    /**
     * Every category's voices flattened in order; findVoiceById also searches it.
     */
    private val voices = ArrayList<VoiceInfo>()
    /**
     * The voice generate uses; set to the first voice each time a load succeeds.
     */
    private var selectedVoice: VoiceInfo? = null
    private val hintView: TextView
    private val generateView: TextView
    /**
     * True from the request until its callback; a second generate returns at once meanwhile.
     */
    private var generating = false
    /**
     * recordList and recordHost are set together in showRecords and cleared together in
     * hideRecords, so both are non-null only while the list is shown.
     */
    private var recordList: RecordListView? = null
    private var recordHost: FrameLayout? = null
    /**
     * The preview player and the record it plays are set together in onPlayClick and cleared
     * together in stopPreview.
     */
    private var previewPlayer: MediaPlayer? = null
    private var previewRecord: VoiceRecord? = null
    /**
     * Marks the load in progress; a callback whose observer is no longer this one is dropped, and
     * this is how detaching discards a pending load.
     */
    private var voiceListObserver: Observer<List<VoiceCategory>?>? = null

    init {
        // Makes this view clickable so taps on blank areas do not reach views beneath.
        setOnClickListener { }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp2px(12), dp2px(8), dp2px(12), dp2px(8))
        }
        val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        header.addView(TextView(context).apply {
            text = "选择音色"
            textSize = 14f
            setTypeface(null, Typeface.BOLD)
            setTextColor(0xFF333333.toInt())
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(createLink("使用教程") { openInApp("/voiceChangerKeyboardGuide") })
        header.addView(createLink("我的变声") { showRecords() })
        content.addView(header)
        content.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = voiceAdapter
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        hintView = TextView(context).apply {
            text = "在输入框输入要变声的文字，再点击变声"
            textSize = 12f
            setTextColor(0xFF999999.toInt())
        }
        content.addView(hintView)
        generateView = TextView(context).apply {
            text = "开始变声"
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(Color.WHITE)
            background = ShapeUtils.primaryGradient(20f)
            setOnClickListener { if (!it.id.checkAntiShake()) generate() }
        }
        content.addView(generateView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(40)).apply {
            topMargin = dp2px(6)
        })
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        voiceAdapter.setOnItemClickListener { _, _, position -> selectVoice(voiceAdapter.getItem(position)) }
        TraceManager.trace("键盘", "键盘_变声页")
    }

    /**
     * Builds a header text link; a true checkAntiShake for its id drops repeated taps.
     */
    private fun createLink(label: String, onClick: () -> Unit) = TextView(context).apply {
        text = label
        textSize = 13f
        setTextColor(0xFFFF5788.toInt())
        setPadding(dp2px(8), 0, 0, 0)
        setOnClickListener { if (!it.id.checkAntiShake()) onClick() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The voices are kept across a detach, so reattaching reloads only when the last load
        // produced none, for example after a failure.
        if (voices.isEmpty()) loadVoices()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPreview()
        // Clearing the field makes a load still pending ignore its result.
        voiceListObserver = null
        model.cleanRequest()
    }

    private fun loadVoices() {
        val data = model.getVoiceInfoList()
        val observer = object : Observer<List<VoiceCategory>?> {
            override fun onChanged(value: List<VoiceCategory>?) {
                // Removes itself on the first value, so each load handles exactly one result.
                data.removeObserver(this)
                if (voiceListObserver !== this) return
                voices.clear()
                // Two categories holding 3 and 2 voices give 5 voices in that order. A null result
                // leaves voices empty and sets the failure hint.
                value.orEmpty().forEach { voices.addAll(it.info.orEmpty()) }
                if (value == null) hintView.text = "音色加载失败，请稍后重试"
                voices.firstOrNull()?.let { selectVoice(it) }
                // Passes a copy, so later changes to voices do not touch the adapter's list.
                voiceAdapter.setNewInstance(ArrayList(voices))
            }
        }
        voiceListObserver = observer
        data.observeForever(observer)
    }

    private fun selectVoice(voice: VoiceInfo) {
        selectedVoice = voice
        voiceAdapter.setSelectedId(voice.id)
    }

    /**
     * Opens an in-app page through its deep link; the keyboard hides first.
     */
    private fun openInApp(path: String) {
        // The keyboard is hidden before the app page is launched.
        inputService.safeRequestHideSelf()
        JumpUtils.launcherApp(context, path)
    }

    private fun generate() {
        if (generating) return
        val voice = selectedVoice ?: run {
            inputService.showToast("请选择音色")
            return
        }
        // The words are what the user typed into the chat input.
        val text = ImeHelper.getExtractText(inputService)?.text?.toString()?.trim().orEmpty().take(100)
        if (text.isBlank()) {
            inputService.showToast("请先在输入框输入文字")
            return
        }
        // Login is required only when voiceChangerLoginIntercept returns true.
        if (UserConfigManager.voiceChangerLoginIntercept() && !UserConfigManager.isLogin()) {
            openInApp("/voiceChangerLogin")
            return
        }
        if (!isNetworkAvailable()) {
            inputService.showToast("请检测网络连接")
            return
        }
        // Set before the request, so the button is disabled and repeated taps return at the
        // generating check.
        setGenerating(true)
        TraceManager.trace("变声器功能", "键盘变声合成按钮", true, voice.name)
        // The callback resets generating before any branch, so the button comes back on every
        // outcome.
        model.generateVoiceSpeech(voice.id, text) { code, msg, data ->
            setGenerating(false)
            when {
                // Codes 201 and 202 open the subscribe page instead of showing msg.
                code == 201 || code == 202 -> openInApp("/voiceChangerSubscribe")
                // Success needs code 0 and a non-blank speech; code 0 without speech falls through
                // to the failure toast.
                code == 0 && !data?.speech.isNullOrBlank() -> {
                    // The free count from the response is stored on the cached user bean, if there
                    // is one.
                    UserConfigManager.getUserBean()?.speechFreeTimes = data!!.free
                    // The typed words became the voice, so the input is emptied.
                    inputService.cleanEdit()
                    saveRecord(voice, data.speech!!)
                }
                else -> inputService.showToast(msg ?: "生成失败，请稍后重试")
            }
        }
    }

    private fun setGenerating(value: Boolean) {
        generating = value
        generateView.text = if (value) "转换变声中" else "开始变声"
        generateView.isEnabled = !value
    }

    /**
     * The audio length is read from the file on a worker thread before the record is stored.
     */
    private fun saveRecord(voice: VoiceInfo, url: String) {
        // Reading metadata from a URL can block, so it runs on a new thread; post brings the save
        // and the UI work back to this view's thread.
        Thread {
            // Any exception or missing duration gives 0 seconds; a 2500 ms duration gives 2, since
            // the division truncates.
            val seconds = runCatching {
                MediaMetadataRetriever().run {
                    try {
                        setDataSource(url, HashMap())
                        (extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000
                    } finally {
                        // Released in finally, so the retriever is freed even when setDataSource
                        // or extractMetadata throws.
                        release()
                    }
                }
            }.getOrDefault(0L).toInt()
            post {
                VoiceChangerHistory.save(
                    VoiceRecord(
                        speechUrl = url,
                        voiceId = voice.id,
                        voiceName = voice.name.orEmpty(),
                        avatarUrl = voice.avatarUrl,
                        durationSeconds = seconds,
                    )
                )
                inputService.showToast("变声已生成，可在“我的变声”发送")
                // Opens the list right away, so the new record is visible.
                showRecords()
            }
        }.start()
    }

    private fun showRecords() {
        // Any list already open is removed first, so at most one host exists.
        hideRecords()
        // Clickable, so taps inside the overlay stop there instead of reaching the generate
        // controls beneath.
        val host = FrameLayout(context).apply { isClickable = true }
        addView(host, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        recordHost = host
        // The history is loaded fresh each time the list opens.
        recordList = RecordListView(context, this).also { it.show(host, VoiceChangerHistory.load()) }
    }

    private fun hideRecords() {
        // Dismisses an open delete confirmation before its host is removed.
        recordList?.hideDeleteConfirm()
        recordHost?.let { removeView(it) }
        recordHost = null
        recordList = null
    }

    override fun onBackClick() {
        stopPreview()
        hideRecords()
    }

    override fun onPlayClick(record: VoiceRecord) {
        // Tapping the record that is playing stops it instead of restarting it.
        if (isPlaying(record)) {
            stopPreview()
            return
        }
        stopPreview()
        val player = MediaPlayer()
        previewPlayer = player
        previewRecord = record
        try {
            player.setDataSource(record.speechUrl)
            // Each listener first checks that the player is still the current one, so callbacks
            // from a replaced player do nothing.
            player.setOnPreparedListener { if (previewPlayer === it) it.start() }
            player.setOnCompletionListener { if (previewPlayer === it) stopPreview() }
            player.setOnErrorListener { p, _, _ ->
                if (previewPlayer === p) {
                    stopPreview()
                    inputService.showToast("音频播放失败")
                }
                // Returning true marks the error handled, so MediaPlayer does not follow it with a
                // completion callback.
                true
            }
            // Prepares without blocking; playback starts in the prepared listener.
            player.prepareAsync()
        } catch (e: Exception) {
            // setDataSource can throw; stopPreview releases the half-set player and clears the
            // fields.
            stopPreview()
            inputService.showToast("音频播放失败")
        }
        // Runs on every path, so the list shows playing or stopped to match the fields.
        recordList?.refreshPlaybackState()
    }

    override fun onSendClick(record: VoiceRecord) {
        // The preview stops first, so it does not play over the sent audio.
        stopPreview()
        TraceManager.trace("变声器功能", "键盘变声发送按钮", true, record.voiceName)
        // Played aloud for the chat app this keyboard is open in.
        AudioPlayerHelper.prepare(context, record.speechUrl, inputService.currentInputEditorInfo?.packageName)
        inputService.showToast("请调高音量并关闭耳机，立即按住语音键录制")
    }

    override fun onDeleteClick(record: VoiceRecord) {
        // The preview stops only when it is playing the record being deleted.
        if (isPlaying(record)) stopPreview()
        VoiceChangerHistory.delete(record)
        // The list is rebuilt in the same host from the history as reloaded after the delete.
        recordHost?.let { host ->
            host.removeAllViews()
            recordList?.show(host, VoiceChangerHistory.load())
        }
    }

    /**
     * Compared by speechUrl, so two record objects for the same audio count as the same.
     */
    override fun isPlaying(record: VoiceRecord): Boolean =
        previewPlayer != null && previewRecord?.speechUrl == record.speechUrl

    /**
     * Searches the loaded voices; null before they load or when no voice has the id.
     */
    override fun findVoiceById(voiceId: Int): VoiceInfo? = voices.firstOrNull { it.id == voiceId }

    private fun stopPreview() {
        // Returns at once when nothing plays, so repeated calls have no effect.
        val player = previewPlayer ?: return
        // The fields are cleared before stop and release, so isPlaying is already false when the
        // list refreshes, and this player's callbacks fail their identity check.
        previewPlayer = null
        previewRecord = null
        try {
            // Any exception from stop is ignored, since the player is released right after either
            // way.
            if (player.isPlaying) player.stop()
        } catch (_: Exception) {
        }
        player.release()
        recordList?.refreshPlaybackState()
    }

    /**
     * The preview stops with the keyboard. A send keeps playing, since the chat app's voice key
     * hides the keyboard while it records.
     */
    fun onKeyboardHidden() {
        stopPreview()
    }

    fun onKeyboardShownAgain() {
        // Redraws the play state, since the preview may have stopped while the keyboard was
        // hidden.
        recordList?.refreshPlaybackState()
    }
}
