/*
 * Stand-in for the app's wrapper of the Doubao streaming speech recognition SDK (microphone
 * dictation), which is not served by any registry here and needs a microphone and the vendor's
 * service. What is "heard" is read at start() from the system property app.speech.text, else from
 * the file speech_input.txt in the app's files dir; it streams out as partial results, one more
 * character every 120 ms, and finishTalking() delivers it whole as the final result.
 */
package androidx.core.app.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File

class DoubaoSpeechRecognizer(private val context: Context, private val callback: Callback) {

    interface Callback {
        fun onStart()
        fun onPartialResult(text: String)
        fun onFinalResult(text: String)
        fun onStop()
        fun onError(message: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var heard = ""
    private var emitted = 0
    private var released = false

    var isRecording = false
        private set

    private val partialTask = object : Runnable {
        override fun run() {
            if (!isRecording || emitted >= heard.length) return
            emitted = heard.offsetByCodePoints(emitted, 1)
            callback.onPartialResult(heard.substring(0, emitted))
            handler.postDelayed(this, PARTIAL_INTERVAL_MS)
        }
    }

    fun start() {
        if (released || isRecording) return
        heard = readSpokenText()
        emitted = 0
        isRecording = true
        callback.onStart()
        handler.postDelayed(partialTask, PARTIAL_INTERVAL_MS)
    }

    /** The speaker stopped: everything heard becomes the final result. */
    fun finishTalking() {
        if (!isRecording) return
        stopRecording()
        if (heard.isBlank()) {
            callback.onError("未识别到语音")
            return
        }
        callback.onFinalResult(heard)
        callback.onStop()
    }

    /** Drops the recording without a final result. */
    fun cancel() {
        if (!isRecording) return
        stopRecording()
        callback.onStop()
    }

    fun release() {
        cancel()
        released = true
    }

    private fun stopRecording() {
        isRecording = false
        handler.removeCallbacks(partialTask)
    }

    private fun readSpokenText(): String {
        System.getProperty(PROPERTY_TEXT)?.let { return it.trim() }
        val file = File(context.filesDir, INPUT_FILE)
        return if (file.isFile) file.readText().trim() else ""
    }

    private companion object {
        const val PROPERTY_TEXT = "app.speech.text"
        const val INPUT_FILE = "speech_input.txt"
        const val PARTIAL_INTERVAL_MS = 120L
    }
}
