/*
 * Lets the user pick a voice from category tabs passed in the launch intent, enter or dictate up
 * to 100 characters, have the view model synthesize that text in the chosen voice, and then
 * preview the clip or play it aloud for another app to record. Synthesized clip URLs are cached in
 * generatedVoices under a voice-id-plus-trimmed-text key, and refreshUi shows the generate button
 * or the preview/send actions depending on whether the current key has an entry. Async work is
 * guarded by counters and identity checks: generateSerial discards stale synthesis callbacks,
 * while exampleSerial and player identity discard stale MediaPlayer callbacks. Three stop helpers
 * are combined before new audio or recording starts: stopAll ends recording, stopExamplePlayer
 * ends sample clips, and stopAllAudio ends generated and delayed send playback. initView must call
 * readIntentExtras before setupInput and setupTabs, because those read the parsed text and
 * categories.
 */
package com.vellalix.hepaikbdjp.ui.voicechanger

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76
import androidx.core.app.datasupply.X4bbb2aa871689494cc1a4de4
import androidx.core.app.datasupply.trace.X089e143012418729c8ecb692
import androidx.core.app.sdk.DoubaoSpeechRecognizer
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.databinding.RD65400b9af8065f8ddb1777aBinding
import com.vellalix.hepaikbdjp.extend.addPermissionExplain
import com.vellalix.hepaikbdjp.extend.hideKeyBoard
import com.vellalix.hepaikbdjp.extend.windowContentView
import com.vellalix.hepaikbdjp.service.view.AudioPlayerHelper
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.vellalix.hepaikbdjp.utils.ToastHelper

import java.io.Serializable

/**
 * mDataBinding and mViewModel used throughout come from BaseActivity, typed by the two generic
 * arguments.
 */
class VoiceChangerActivity : BaseActivity<RD65400b9af8065f8ddb1777aBinding, VoiceChangerViewModel>() {

    /**
     * Created on first access, which is setupRecyclerViews during initView; onResume redraws it
     * with notifyDataSetChanged.
     */
    private val voiceAdapter by lazy { createVoiceAdapter() }

    /**
     * Holds the configured send platforms; its selectedPosition indexes data and is read by
     * sendToTargetApp.
     */
    private val platformAdapter by lazy { createPlatformAdapter() }

    /**
     * Shows labels built from delayOptions in the same order, so its selectedPosition is also an
     * index into delayOptions.
     */
    private val delayAdapter by lazy { createDelayAdapter() }
    /**
     * After readIntentExtras, holds only categories whose info list is non-empty, so every tab has
     * at least one voice.
     */
    private var categories = mutableListOf<VoiceCategory>()

    /**
     * Kept in step with selectedVoiceId; -1 means no voice, which makes getCurrentCacheKey return
     * null.
     */
    private var selectedVoice: VoiceInfo? = null
    private var selectedVoiceId = -1
    /**
     * Already capped at 100 characters when read from the intent.
     */
    private var initialText = ""
    private var categoryIndex = 0
    /**
     * Last text the TextWatcher acted on; afterTextChanged returns early when the content is
     * unchanged, so setText with the same value does not clear the cache.
     */
    private var inputText = ""
    /**
     * Incremented for each synthesis request, on cancel and in onDestroy; a callback acts only if
     * its captured value still matches.
     */
    private var generateSerial = 0
    /**
     * Set by the recognizer's onStart and cleared by onStop, onError and stopAll, so it follows
     * the recognizer rather than the button taps.
     */
    private var recording = false
    private var examplePlayer: MediaPlayer? = null

    private var generatedPlayer: MediaPlayer? = null
    /**
     * PREVIEW while a preview plays, SEND from sendToTargetApp until stopAllAudio resets it to
     * null; onPause keeps audio going only in SEND.
     */
    private var playbackMode: GeneratedPlaybackMode? = null
    private var recognizer: DoubaoSpeechRecognizer? = null
    private var textBeforeRecording = ""
    /**
     * Makes the length-limit finishTalking call and toast happen once per recording.
     */
    private var maxLengthReached = false
    /**
     * Set when synthesis answers 201 or 202 and the subscribe page opens; onResume then reloads
     * user info before redrawing the voice list.
     */
    private var pendingLoginAction = false
    private var permissionView: View? = null
    /**
     * All delayed runnables (recording limit, cancel grace period, delayed send audio) are posted
     * to and removed from this main-thread handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Incremented by every stop and every new example request; example player callbacks compare it
     * to the serial they captured.
     */
    private var exampleSerial = 0
    /**
     * Position of the next sample URL to play; shared by all voices and reset to 0 when the
     * selected voice changes.
     */
    private var exampleIndex = 0
    private var generating = false
    /**
     * Keys come from buildCacheKey; any real text edit clears the whole map, while switching
     * voices keeps entries for other voices with the same text.
     */
    private val generatedVoices = LinkedHashMap<String, GeneratedVoice>()
    /**
     * Delay options in seconds from config, with negative values removed.
     */
    private var delayOptions = emptyList<Int>()
    /**
     * Pending delayed start of the send audio; stopAllAudio removes it from the handler before it
     * runs.
     */
    private var sendAudioRunnable: Runnable? = null

    // Ends a recording that hit the time limit, then cancels it if it does not stop by itself
    private val stopRecordRunnable = Runnable {
        if (recording) {
            recognizer?.finishTalking()
            // Leaves 800 ms for the recognizer to finish normally; onStop clears recording and
            // removes this runnable, so the cancel only fires if no stop arrives.
            handler.postDelayed(cancelRecordRunnable, 800)
        }
    }

    private val cancelRecordRunnable = Runnable {
        if (recording) {
            recognizer?.cancel()
        }
    }

    /**
     * Intent extra keys shared by start and readIntentExtras.
     */
    companion object {
        private const val EXTRA_CATEGORIES = "voice_categories"
        private const val EXTRA_CATEGORY_POSITION = "category_position"
        private const val EXTRA_VOICE_ID = "voice_id"
        private const val EXTRA_INITIAL_TEXT = "initial_text"

        /**
         * Launches the screen; a null context does nothing, and the categories list is cast to
         * Serializable, so its runtime type must implement it or the cast throws.
         */
        fun start(
            context: Context?,
            categories: List<VoiceCategory>,
            categoryPosition: Int,
            voiceId: Int,
            initialText: String = ""
        ) {
            context ?: return
            context.startActivity(
                Intent(context, VoiceChangerActivity::class.java)
                    .putExtra(EXTRA_CATEGORIES, categories as Serializable)
                    .putExtra(EXTRA_CATEGORY_POSITION, categoryPosition)
                    .putExtra(EXTRA_VOICE_ID, voiceId)
                    .putExtra(EXTRA_INITIAL_TEXT, initialText)
            )
        }
    }

    /**
     * Besides returning the layout, applies dark status-bar text through ImmersionBar on each
     * call.
     */
    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.r_d65400b9af8065f8ddb1777a
    }

    /**
     * The order matters: extras are parsed first, adapters are attached before listeners, and the
     * text watcher exists before setupTabs may fill the input with an example.
     */
    override fun initView() {
        mDataBinding.tvPreview.background = VoiceChangerDrawables.selectionGradientBorder(28f)
        readIntentExtras()
        setupRecyclerViews()
        bindListeners()
        setupInput()
        setupTabs()
        setupPlatforms()
        setupDelays()
    }



    /**
     * One synthesized clip, stored per cache key.
     */
    private data class GeneratedVoice(
        val url: String
    )

    /**
     * Says why the generated player is running, which decides whether leaving the screen stops it.
     */
    private enum class GeneratedPlaybackMode {
        PREVIEW,
        SEND
    }

    private fun bindListeners() {
        mDataBinding.ivBack.setOnClickListener { closeActivity() }
        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // updateTab is false because the tab is already selected when this fires.
            override fun onTabSelected(tab: TabLayout.Tab) = selectCategory(tab.position, false)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // Tapping an item selects the voice, while the item's child view plays that voice's sample
        // without selecting it.
        voiceAdapter.setOnItemClickListener { _, _, position -> selectVoice(voiceAdapter.getItem(position)) }
        voiceAdapter.setOnItemChildClickListener { _, _, position -> playExampleVoice(voiceAdapter.getItem(position)) }
        platformAdapter.setOnItemClickListener { _, _, position ->
            platformAdapter.selectedPosition = position
            val platform = platformAdapter.data.getOrNull(position)
            // A platform with a blank package name has no app to open; sending then only plays the
            // audio after the delay, so a hint toast is shown.
            if (platform?.packageName.isNullOrBlank()) {
                ToastHelper.showShort("点击发送按钮，然后打开其他社交软件并在输入框处点击语音键")
            }
        }
        delayAdapter.setOnItemClickListener { _, _, position ->
            delayAdapter.selectedPosition = position
        }
        mDataBinding.tvStartVoice.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            // Generation may first require login, and requireLogin runs generateVoice only after a
            // successful login callback.
            requireLogin { generateVoice() }
        }
        mDataBinding.tvPreview.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            playPreview()
        }
        mDataBinding.tvSend.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            sendToTargetApp()
        }
        mDataBinding.voiceRecordButton.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            toggleRecording()
        }
    }

    private fun setupRecyclerViews() {
        mDataBinding.rvVoice.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.rvVoice.adapter = voiceAdapter
        mDataBinding.rvPlatform.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.rvPlatform.adapter = platformAdapter
        mDataBinding.rvDelay.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.rvDelay.adapter = delayAdapter
    }

    /**
     * initialText is set before the watcher is attached, and inputText is seeded to the field's
     * text, so this first fill does not clear the cache or cancel work.
     */
    private fun setupInput() {
        if (initialText.isNotEmpty()) {
            setInputText(initialText)
        }

        inputText = mDataBinding.etInput.text?.toString().orEmpty()
        // The counter shows the raw length including spaces, while generation and cache keys use
        // the trimmed text.
        mDataBinding.tvCounter.text = "${inputText.length}/100"
        setupEditTouch()
        mDataBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mDataBinding.tvCounter.text = "${s?.length ?: 0}/100"
            }

            // Any real edit means existing clips no longer match the text, so the cache is
            // cleared, pending synthesis cancelled and playback stopped.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                if (text == inputText) return
                inputText = text
                generatedVoices.clear()
                cancelGenerating()
                stopAllAudio()
                refreshUi()
            }
        })
        refreshUi()
    }

    /**
     * With no usable categories the screen closes at once; otherwise tabs are built and the
     * initial category is applied without reselecting the tab.
     */
    private fun setupTabs() {
        if (categories.isEmpty()) {
            ToastUtils.showShort("暂无音色数据")
            finish()
            return
        }
        VoiceCategoryTabs.setTabs(mDataBinding.tabLayout, categories, categoryIndex)
        selectCategory(categoryIndex, false)
    }

    private fun createVoiceAdapter() = VoiceChangerAdapter(true, showPlayButton = true)

    private fun createPlatformAdapter() = VoiceItemAdapter()

    private fun createDelayAdapter() = VoiceTabAdapter()

    /**
     * While a finger is down on the input, the parent is asked not to intercept, so the text box
     * can scroll; returning false lets the EditText still handle the event.
     */
    private fun setupEditTouch() {
        mDataBinding.etInput.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> view.parent?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    /**
     * Position 0 is preselected even when the list is empty; sendToTargetApp uses getOrNull and
     * shows a toast in that case.
     */
    private fun setupPlatforms() {
        val voicePlatforms = X3288217f77c83b70f2b9ba76.getConfigBean()
            ?.voiceSupportPlatforms
            .orEmpty()
            .toMutableList()
        mDataBinding.llPlatformTitle.isVisible = voicePlatforms.isNotEmpty()

        mDataBinding.rvPlatform.isVisible = voicePlatforms.isNotEmpty()
        platformAdapter.selectedPosition = 0
        platformAdapter.setNewInstance(voicePlatforms)
    }

    /**
     * Example: config [0, 2, 5] gives labels for 0, 2 and 5 seconds with index 1 preselected;
     * config [0, 3] has no 2, so index 0 is preselected.
     */
    private fun setupDelays() {
        delayOptions = X3288217f77c83b70f2b9ba76.getConfigBean()
            ?.voiceChangerSendDelay
            .orEmpty()
            .filter { it >= 0 }
        mDataBinding.llDelayTitle.isVisible = delayOptions.isNotEmpty()

        mDataBinding.rvDelay.isVisible = delayOptions.isNotEmpty()
        if (delayOptions.isEmpty()) {
            delayAdapter.setNewInstance(mutableListOf())
            delayAdapter.selectedPosition = 0
            return
        }
        // 2 seconds is preselected when configured
        delayAdapter.selectedPosition = delayOptions.indexOf(2).takeIf { it >= 0 } ?: 0

        // Labels are mapped one to one from delayOptions, keeping the two lists index-aligned.
        delayAdapter.setNewInstance(delayOptions.map { formatDelay(it) }.toMutableList())
    }

    /**
     * Zero gets its own no-delay label; any other value is shown as that many seconds.
     */
    private fun formatDelay(seconds: Int): String {
        return if (seconds == 0) "无延迟" else "${seconds}秒"
    }

    /**
     * Stops recording before finishing; players are released by onPause and onDestroy.
     */
    private fun closeActivity() {
        stopAll()
        finish()
    }

    private fun readIntentExtras() {
        // A missing or non-list extra yields an empty list; categories with null or empty info are
        // dropped before the index is clamped.
        categories = (intent.getSerializableExtra(EXTRA_CATEGORIES) as? MutableList<VoiceCategory>)
            ?.filter { it.info.orEmpty().isNotEmpty() }
            ?.toMutableList()
            ?: mutableListOf()
        // Clamped to the filtered list: with 3 categories, 7 becomes 2; with none, the upper bound
        // is held at 0 so coerceIn does not throw.
        categoryIndex = intent.getIntExtra(EXTRA_CATEGORY_POSITION, 0).coerceIn(0, (categories.size - 1).coerceAtLeast(0))
        selectedVoiceId = intent.getIntExtra(EXTRA_VOICE_ID, -1)
        initialText = intent.getStringExtra(EXTRA_INITIAL_TEXT).orEmpty().take(100)
    }

    /**
     * Out-of-range positions are ignored; the selected voice is kept if it exists in the new
     * category, otherwise the first voice is taken.
     */
    private fun selectCategory(position: Int, updateTab: Boolean) {
        if (position !in categories.indices) return
        val previousVoiceId = selectedVoiceId
        categoryIndex = position
        VoiceCategoryTabs.updateSelection(mDataBinding.tabLayout, position)
        if (updateTab && mDataBinding.tabLayout.selectedTabPosition != position) {
            mDataBinding.tabLayout.getTabAt(position)?.select()
        }
        val voices = categories[position].info ?: mutableListOf()
        voiceAdapter.setCategoryIndex(position)
        // Example: selected id 12 is absent from a category whose voices are 4 and 9, so the
        // selection becomes 4.
        if (voices.none { it.id == selectedVoiceId }) {
            selectedVoiceId = voices.firstOrNull()?.id ?: -1
        }
        selectedVoice = voices.firstOrNull { it.id == selectedVoiceId } ?: voices.firstOrNull()
        selectedVoiceId = selectedVoice?.id ?: -1
        exampleIndex = 0
        // In-flight synthesis is cancelled only when the voice really changes; sample and
        // generated audio are stopped on every category switch.
        if (previousVoiceId != selectedVoiceId) {
            cancelGenerating()
        }
        stopExamplePlayer()
        stopAllAudio()
        // The selected id is set before the new list so items bind with the right selection.
        voiceAdapter.setSelectedId(selectedVoiceId)
        voiceAdapter.setNewInstance(voices)
        scrollToSelectedVoice(voices)
        updateExamples(selectedVoice)
        refreshUi()
    }

    /**
     * Reselecting the current voice keeps generation and playback running but still rebuilds the
     * examples and refreshes the buttons.
     */
    private fun selectVoice(item: VoiceInfo, resetExampleIndex: Boolean = true) {
        if (item.id != selectedVoiceId) {
            cancelGenerating()
            stopExamplePlayer()
            stopAllAudio()
        }
        selectedVoiceId = item.id
        selectedVoice = item
        voiceAdapter.setSelectedId(item.id)
        if (resetExampleIndex) {
            exampleIndex = 0
        }
        updateExamples(item)
        refreshUi()
    }

    /**
     * Posted so the scroll runs after the RecyclerView has laid out the new list; a voice not in
     * the list causes no scroll.
     */
    private fun scrollToSelectedVoice(voices: List<VoiceInfo>) {
        val position = voices.indexOfFirst { it.id == selectedVoiceId }
        if (position < 0) return
        mDataBinding.rvVoice.post { scrollToVoice(position) }
    }

    private fun scrollToVoice(position: Int) {
        val layoutManager = mDataBinding.rvVoice.layoutManager as? LinearLayoutManager ?: return
        // Offset 0 aligns the item with the start edge of the horizontal list.
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Shows at most three example rows and fills the input with the first example only when it is
     * blank, which fires the text watcher.
     */
    private fun updateExamples(voice: VoiceInfo?) {
        val examples = getExampleTexts(voice)
        mDataBinding.llExamples.removeAllViews()
        examples.take(3).forEach { example ->
            mDataBinding.llExamples.addView(createExampleView(example))
        }
        if (mDataBinding.etInput.text.isNullOrBlank()) setInputText(examples.firstOrNull().orEmpty())
    }

    /**
     * Keeps non-blank example texts; a voice with none falls back to three fixed phrases.
     */
    private fun getExampleTexts(voice: VoiceInfo?): List<String> {
        val examples = voice?.examples
            ?.mapNotNull { it.exampleText?.takeIf { text -> text.isNotBlank() } }
            .orEmpty()
        return examples.ifEmpty {
            listOf(
                "我9块9买的变声器好听吗？",
                "我9块9买的变声器好听吗？我9块9买的变声器",
                "我9块9买的变声器好听吗？"
            )
        }
    }

    /**
     * Built separately from the texts, so a URL's index need not match any text row.
     */
    private fun getExampleVoiceUrls(voice: VoiceInfo?): List<String> {
        return voice?.examples
            ?.mapNotNull { it.exampleVoice?.takeIf { url -> url.isNotBlank() } }
            .orEmpty()
    }

    /**
     * Each row is a one-line, ellipsized, 44dp tall item; tapping it puts its text into the input,
     * capped at 100.
     */
    private fun createExampleView(text: String): TextView {
        return TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                44.dp2px()
            ).apply {
                bottomMargin = 8.dp2px()
            }
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            includeFontPadding = false
            setPadding(14.dp2px(), 0, 14.dp2px(), 0)
            setTextColor(0xFF333333.toInt())
            textSize = 13f
            this.text = text
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            background = ContextCompat.getDrawable(this@VoiceChangerActivity, R.drawable.r_1181e4de436c4f15638d3e4b)
            setOnClickListener { setInputText(text) }
        }
    }

    /**
     * Caps at 100 characters and moves the caret to the end; setText triggers the text watcher.
     */
    private fun setInputText(text: String) {
        val result = text.take(100)
        mDataBinding.etInput.setText(result)
        mDataBinding.etInput.setSelection(result.length)
    }

    private fun playExampleVoice(item: VoiceInfo) {
        // Tapping the play button of the voice already playing stops it instead of restarting.
        if (voiceAdapter.getPlayingId() == item.id) {
            stopExamplePlayer()
            return
        }
        val examples = getExampleVoiceUrls(item)
        if (examples.isEmpty()) {
            ToastUtils.showShort("暂无可播放示例")
            return
        }
        stopAll()
        stopExamplePlayer()
        stopAllAudio()
        // Cycles through the examples on repeated taps
        val index = exampleIndex.coerceIn(0, examples.lastIndex)
        val url = examples[index]
        exampleIndex = (index + 1) % examples.size
        exampleSerial++
        voiceAdapter.setPlayingId(item.id)
        playExample(item.id, url, exampleSerial)
    }

    /**
     * The listeners act only while this player is still examplePlayer and the serial matches, so
     * callbacks from a replaced player do nothing.
     */
    private fun playExample(voiceId: Int, url: String, requestSerial: Int) {
        val player = MediaPlayer()
        examplePlayer = player
        voiceAdapter.setPlayingId(voiceId)
        try {
            player.setDataSource(url)
            player.setOnPreparedListener {
                if (examplePlayer === it && requestSerial == exampleSerial) {
                    it.start()
                }
            }
            player.setOnCompletionListener {
                if (examplePlayer === it && requestSerial == exampleSerial) {
                    stopExamplePlayer()
                }
            }
            player.setOnErrorListener { errorPlayer, _, _ ->
                if (examplePlayer === errorPlayer && requestSerial == exampleSerial) {
                    stopExamplePlayer()
                    ToastUtils.showShort("示例音频播放失败")
                }
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            player.prepareAsync()
        } catch (_: Exception) {
            // If setDataSource or setup throws, the player is released and the toast shown.
            if (examplePlayer === player) stopExamplePlayer() else player.release()
            ToastUtils.showShort("示例音频播放失败")
        }
    }

    /**
     * Bumping the serial first makes any callback still pending ignore itself; isPlaying can throw
     * in some player states, so that check is wrapped.
     */
    private fun stopExamplePlayer() {
        exampleSerial++
        examplePlayer?.let {
            try {
                if (it.isPlaying) it.stop()
            } catch (_: Exception) {
            }
            // Listeners are cleared before release so nothing calls back into this activity
            // afterwards.
            it.setOnPreparedListener(null)
            it.setOnCompletionListener(null)
            it.setOnErrorListener(null)
            it.release()
        }
        examplePlayer = null
        voiceAdapter.setPlayingId(-1)
    }

    private fun toggleRecording() {
        // A tap while recording asks the recognizer to finish rather than cancel, so the text
        // recognized so far is kept.
        if (recognizer?.isRecording == true || recording) {
            recognizer?.finishTalking()
            return
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            showMicPermissionExplain()
            // Request code 2301 is matched in onRequestPermissionsResult, which starts recording
            // once the permission is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 2301)
            return
        }
        startRecording()
    }

    private fun startRecording() {
        stopExamplePlayer()
        stopAllAudio()
        // Recognized text is appended to this snapshot, so dictation adds to what was already
        // typed.
        textBeforeRecording = mDataBinding.etInput.text?.toString().orEmpty()
        maxLengthReached = false
        getSpeechRecognizer().start()
        // Removed before posting so only one 60-second limit is pending at a time.
        handler.removeCallbacks(stopRecordRunnable)
        handler.postDelayed(stopRecordRunnable, 60_000)
    }

    private fun getSpeechRecognizer(): DoubaoSpeechRecognizer {
        // Created on first use and reused; onDestroy releases it and clears the field.
        return recognizer ?: DoubaoSpeechRecognizer(
            this,
            object : DoubaoSpeechRecognizer.Callback {
                override fun onStart() {
                    recording = true
                    updateRecordingUi(true)
                }

                // Partial and final results both go through onRecognizedText, which appends to the
                // snapshot, so each result replaces the previous one instead of stacking.
                override fun onPartialResult(text: String) {
                    onRecognizedText(text)
                }

                override fun onFinalResult(text: String) {
                    onRecognizedText(text)
                }

                override fun onStop() {
                    recording = false
                    handler.removeCallbacks(stopRecordRunnable)
                    handler.removeCallbacks(cancelRecordRunnable)
                    updateRecordingUi(false)
                }

                override fun onError(message: String) {
                    recording = false
                    handler.removeCallbacks(stopRecordRunnable)
                    handler.removeCallbacks(cancelRecordRunnable)
                    updateRecordingUi(false)
                    ToastUtils.showShort("语音识别失败")
                }
            }
        ).also { recognizer = it }
    }

    /**
     * Example: a 95-character snapshot plus 10 recognized characters is cut to 100, which finishes
     * talking and shows the limit toast once; each setText also clears the clip cache through the
     * text watcher.
     */
    private fun onRecognizedText(text: String) {
        val value = (textBeforeRecording + text).take(100)
        mDataBinding.etInput.setText(value)
        mDataBinding.etInput.setSelection(value.length)
        if (value.length >= 100 && !maxLengthReached) {
            maxLengthReached = true
            recognizer?.finishTalking()
            ToastHelper.showShort("已达到最大字数")
        }
    }

    /**
     * Switches the hint, button image and description, and the level bars between the recording
     * and idle states.
     */
    private fun updateRecordingUi(recording: Boolean) {
        mDataBinding.tvRecordHint.text = if (recording) "录音中" else "点击按钮开始录音"
        mDataBinding.tvRecordHint.setTextColor(Color.parseColor(if (recording) "#FF5788" else "#FF333333"))
        mDataBinding.tvRecordHint.setTypeface(null, Typeface.BOLD)
        mDataBinding.voiceRecordButton.setImageResource(
            if (recording) R.mipmap.r_a866b8ca3773734923d1655a else R.mipmap.r_32887f972a23dd3e9a09742b
        )
        mDataBinding.voiceRecordButton.contentDescription = if (recording) "停止录音" else "开始录音"
        mDataBinding.audioRecordBars.isVisible = recording
        mDataBinding.audioRecordBars.setBarColor(Color.parseColor("#FF5788"))
        mDataBinding.audioRecordBars.setBarCount(5)
    }



    /**
     * Login is required only when the interception switch is on and the user is not logged in; the
     * action then runs only when the callback reports provider 0.
     */
    private fun requireLogin(action: () -> Unit) {
        if (X3288217f77c83b70f2b9ba76.voiceChangerLoginIntercept() && !X3288217f77c83b70f2b9ba76.isLogin()) {
            X4bbb2aa871689494cc1a4de4.showLoginDialog(
                this,
                title = "请先登录后使用变声器",
                loginSuccessCallBack = { provider ->
                    if (provider == 0) action()
                }
            )
            return
        }
        action()
    }

    /**
     * Does nothing without a pending request; bumping the serial makes that request's callback
     * return early.
     */
    private fun cancelGenerating() {
        if (!generating) return
        generateSerial++
        generating = false
        setLoading(false)
    }

    /**
     * Returns early for a pending request, no voice, blank text, or a clip already cached for the
     * current key; otherwise stops all audio and recording and starts a tracked request.
     */
    private fun generateVoice() {
        if (generating) return
        val voice = selectedVoice
        if (voice == null) {
            ToastUtils.showShort("请选择音色")
            return
        }
        val text = getInputText()
        if (text.isBlank()) {
            ToastUtils.showShort("请输入文字")
            return
        }
        // Example: voice 7 with text "hello" gives key "7|hello".
        val cacheKey = buildCacheKey(voice.id, text)
        if (generatedVoices[cacheKey] != null) {
            refreshUi()
            return
        }
        stopAll()
        stopExamplePlayer()
        stopAllAudio()
        generating = true
        val serial = ++generateSerial
        setLoading(true)
        X089e143012418729c8ecb692.trace("变声器功能", "变声器声音合成按钮", true, voice.name)
        mViewModel.generateVoiceSpeech(voice.id, text) { code, msg, data ->
            // Ignore results of cancelled or superseded requests
            if (serial != generateSerial) return@generateVoiceSpeech
            generating = false
            setLoading(false)
            // A result is stored only if the voice and text are still those of the request;
            // otherwise the buttons are just refreshed.
            if (cacheKey != getCurrentCacheKey()) {
                refreshUi()
                return@generateVoiceSpeech
            }
            when (code) {
                // These two codes open the subscription page, and onResume then reloads user info.
                201, 202 -> {
                    pendingLoginAction = true
                    SubscribeActivity.start(this, "变声器声音合成进订阅")
                }

                else -> {
                    val speech = data?.speech
                    // Success needs code 0, data and a non-blank speech URL; the returned free
                    // count is written to the user bean before caching.
                    if (code == 0 && data != null && !speech.isNullOrBlank()) {
                        X3288217f77c83b70f2b9ba76.getUserBean()?.speechFreeTimes = data.free
                        generatedVoices[cacheKey] = GeneratedVoice(url = speech)
                        refreshUi()
                        return@generateVoiceSpeech
                    }
                    ToastUtils.showShort(msg ?: "生成失败，请稍后重试")
                    refreshUi()
                }
            }
        }
    }

    /**
     * Without a clip for the current text and voice, this only refreshes the buttons; a second tap
     * while a preview plays stops it.
     */
    private fun playPreview() {
        val voiceResult = getGeneratedVoice() ?: run {
            refreshUi()
            return
        }
        if (playbackMode == GeneratedPlaybackMode.PREVIEW && generatedPlayer?.let { isPlayerPlaying(it) } == true) {
            stopAllAudio()
            return
        }
        stopAll()
        stopExamplePlayer()
        playGenerated(voiceResult.url, GeneratedPlaybackMode.PREVIEW)
    }

    /**
     * Releases any earlier generated player first; the prepared listener also checks the mode, so
     * playback switched to another mode before preparation does not start.
     */
    private fun playGenerated(url: String, mode: GeneratedPlaybackMode) {
        stopAllAudio()
        playbackMode = mode
        val player = MediaPlayer()
        generatedPlayer = player
        try {
            player.setDataSource(url)
            player.setOnPreparedListener {
                if (generatedPlayer === it && playbackMode == mode) {
                    it.start()
                }
            }
            player.setOnCompletionListener {
                // Completion goes through stopAllAudio, which also resets playbackMode to null.
                if (generatedPlayer === it) stopAllAudio()
            }
            player.setOnErrorListener { errorPlayer, _, _ ->
                if (generatedPlayer === errorPlayer) {
                    stopAllAudio()
                    ToastUtils.showShort("音频播放失败")
                }
                true
            }
            player.prepareAsync()
        } catch (_: Exception) {
            if (generatedPlayer === player) stopAllAudio() else player.release()
            ToastUtils.showShort("音频播放失败")
        }
    }

    /**
     * Requires a cached clip and a selected platform; a blank package name only schedules delayed
     * playback, otherwise the app is opened and playback scheduled.
     */
    private fun sendToTargetApp() {
        val voiceResult = getGeneratedVoice() ?: run {
            refreshUi()
            return
        }
        val platform = platformAdapter.data.getOrNull(platformAdapter.selectedPosition)
        if (platform == null) {
            ToastHelper.showShort("暂无可发送平台配置")
            return
        }
        val voiceName = selectedVoice?.name.orEmpty()
        X089e143012418729c8ecb692.trace("变声器功能", "变声器声音发送按钮", true, voiceName)
        val name = platform.name.orEmpty().ifBlank { "目标应用" }
        val packageName = platform.packageName.orEmpty()
        if (packageName.isBlank()) {
            stopAll()
            stopExamplePlayer()
            stopAllAudio()
            checkVolumeWarnings()
            playbackMode = GeneratedPlaybackMode.SEND
            prepareSendAudio(voiceResult.url)
            ToastHelper.showShort("请立即切换至目标应用并按语音键")
            return
        }
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            // getLaunchIntentForPackage returns null when the app is not installed or has no
            // launcher entry.
            ToastUtils.showShort("请先安装$name")
            return
        }
        stopAll()
        stopExamplePlayer()
        stopAllAudio()
        checkVolumeWarnings()
        ToastUtils.showShort("请调高音量并关闭耳机，到$name 按住语音录制")
        playbackMode = GeneratedPlaybackMode.SEND
        try {
            // Audio is scheduled before the other app is opened; if opening throws, the pending
            // audio is cancelled and the mode cleared.
            prepareSendAudio(voiceResult.url, packageName)
            startActivity(intent)
        } catch (_: Exception) {
            stopAllAudio()
            playbackMode = null
            ToastUtils.showShort("打开$name 失败")
        }
    }

    // The audio starts after the delay the user selected, which leaves time to hold the target app's voice key.
    private fun prepareSendAudio(url: String, packageName: String? = null) {
        // Example: options [0, 2, 5] with index 1 selected give a 2000 ms delay; an empty list or
        // bad index gives 0.
        val delaySeconds = delayOptions.getOrNull(delayAdapter.selectedPosition) ?: 0
        sendAudioRunnable = Runnable { AudioPlayerHelper.prepare(this, url, packageName) }
            .also { handler.postDelayed(it, delaySeconds * 1000L) }
    }

    /**
     * Example: max volume 15 and current 3 gives 0.2, which warns; current 4 gives about 0.27 and
     * does not; a max of 0 skips the check and avoids dividing by zero.
     */
    private fun checkVolumeWarnings() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        val warnings = mutableListOf<String>()
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (maxVolume > 0 && currentVolume.toFloat() / maxVolume <= 0.2f) {
            warnings.add("当前音量较低")
        }
        if (hasHeadset(audioManager)) {
            warnings.add("请关闭耳机")
        }
        if (warnings.isNotEmpty()) {
            ToastUtils.showShort("${warnings.joinToString("，")}，避免录不到声音")
        }
    }

    /**
     * Counts wired headsets and headphones, Bluetooth A2DP and SCO, and USB headsets among current
     * outputs.
     */
    private fun hasHeadset(audioManager: AudioManager): Boolean {
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                it.type == AudioDeviceInfo.TYPE_USB_HEADSET
        }
    }

    /**
     * Sets the loading overlay and button states, then refreshUi recomputes the same states from
     * generating.
     */
    private fun setLoading(show: Boolean) {
        mDataBinding.flGeneratingLoading.isVisible = show
        mDataBinding.tvStartVoice.isEnabled = !show && !getInputText().isBlank()
        mDataBinding.tvPreview.isEnabled = !show
        mDataBinding.tvSend.isEnabled = !show
        refreshUi()
    }

    /**
     * A cached clip for the current key hides the generate button and shows preview and send;
     * while generating, the button text changes and preview and send are disabled.
     */
    private fun refreshUi() {
        val hasGenerated = getGeneratedVoice() != null
        val isEmpty = getInputText().isBlank()
        mDataBinding.tvStartVoice.isVisible = !hasGenerated
        mDataBinding.llGeneratedActions.isVisible = hasGenerated
        mDataBinding.tvStartVoice.isEnabled = !generating && !isEmpty
        mDataBinding.tvPreview.isEnabled = !generating
        mDataBinding.tvSend.isEnabled = !generating
        mDataBinding.tvStartVoice.text = if (generating) "转换变声中" else "开始变声"
        mDataBinding.tvStartVoice.background = ContextCompat.getDrawable(
            this,
            when {
                generating -> R.drawable.r_0b959eb0dc8efaff40bd6ca0
                !isEmpty -> R.drawable.r_0b959eb0dc8efaff40bd6ca0
                else -> R.drawable.r_6055288e8e732b0e0946a849
            }
        )
    }

    /**
     * Returns null when no voice is selected or the trimmed text is blank.
     */
    private fun getGeneratedVoice(): GeneratedVoice? {
        return generatedVoices[getCurrentCacheKey() ?: return null]
    }

    /**
     * Trimmed, so leading and trailing spaces do not count for blank checks or cache keys.
     */
    private fun getInputText(): String {
        return mDataBinding.etInput.text?.toString()?.trim().orEmpty()
    }

    private fun getCurrentCacheKey(): String? {
        val text = getInputText()
        return if (selectedVoiceId >= 0 && text.isNotBlank()) {
            buildCacheKey(selectedVoiceId, text)
        } else {
            null
        }
    }

    /**
     * The separator keeps id and text apart, for example "7|hello".
     */
    private fun buildCacheKey(voiceId: Int, text: String): String {
        return "$voiceId|$text"
    }

    /**
     * Ends recording only: clears both recording timers, cancels the recognizer and resets the
     * recording UI; players are left alone.
     */
    private fun stopAll() {
        handler.removeCallbacks(stopRecordRunnable)
        handler.removeCallbacks(cancelRecordRunnable)
        recognizer?.cancel()
        recording = false
        updateRecordingUi(false)
    }

    private fun hideKeyboard() {
        hideKeyBoard(this, mDataBinding.etInput)
        mDataBinding.etInput.clearFocus()
    }

    /**
     * Compares the raw screen coordinates with the view's visible rectangle on screen; a null or
     * hidden view counts as outside.
     */
    private fun isTouchInside(view: View?, event: MotionEvent): Boolean {
        if (view == null || !view.isVisible) return false
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hide the keyboard when touching outside the input
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && !isTouchInside(mDataBinding.etInput, ev)) {
            hideKeyboard()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * After the subscribe page, user info is reloaded before the voice list is redrawn; otherwise
     * it is redrawn at once.
     */
    override fun onResume() {
        super.onResume()
        if (pendingLoginAction) {
            pendingLoginAction = false
            X4bbb2aa871689494cc1a4de4.getUserInfo { voiceAdapter.notifyDataSetChanged() }
        } else {
            voiceAdapter.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        stopExamplePlayer()
        stopAll()
        // Send playback keeps running so the audio can play while the other app is in front.
        if (playbackMode != GeneratedPlaybackMode.SEND) stopAllAudio()
        super.onPause()
    }

    override fun onBackPressed() {
        stopAll()
        super.onBackPressed()
    }

    override fun onDestroy() {
        removePermissionExplain()
        handler.removeCallbacks(stopRecordRunnable)
        handler.removeCallbacks(cancelRecordRunnable)

        // Makes a synthesis callback arriving after destruction return early.
        generateSerial++
        stopExamplePlayer()
        stopAllAudio()
        recognizer?.release()
        recognizer = null
        super.onDestroy()
    }

    /**
     * Shows the microphone explanation at most once until removePermissionExplain clears it.
     */
    private fun showMicPermissionExplain() {
        if (permissionView != null) return
        permissionView = addPermissionExplain(
            this,
            "麦克风权限使用说明",
            "用于语音变声录音，音频仅在本地处理，不会上传或保存至服务器。"
        )
    }

    /**
     * Removes the overlay from the window content view, if any, and clears the reference.
     */
    private fun removePermissionExplain() {
        permissionView?.let { windowContentView(this).removeView(it) }
        permissionView = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The explanation is removed whatever the answer; recording starts only if the first
        // result is granted.
        if (requestCode == 2301) {
            removePermissionExplain()
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                startRecording()
            } else {
                ToastUtils.showShort("请开启麦克风权限")
            }
        }
    }

    /**
     * isPlaying can throw in some player states; that case counts as not playing.
     */
    private fun isPlayerPlaying(player: MediaPlayer): Boolean {
        return try {
            player.isPlaying
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Cancels any delayed send start, stops both playback helpers, releases the generated player
     * with its listeners cleared, and resets playbackMode.
     */
    private fun stopAllAudio() {
        sendAudioRunnable?.let { handler.removeCallbacks(it) }
        sendAudioRunnable = null
        MediaPlaybackHelper.stop(this)
        AudioPlayerHelper.stop()
        generatedPlayer?.let {
            try {
                if (it.isPlaying) it.stop()
            } catch (_: Exception) {
            }
            it.setOnPreparedListener(null)
            it.setOnCompletionListener(null)
            it.setOnErrorListener(null)
            it.release()
        }
        generatedPlayer = null
        playbackMode = null
    }
}
