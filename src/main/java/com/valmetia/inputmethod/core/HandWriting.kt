/*
 * Recognizes simplified Chinese handwriting with the ML Kit digital-ink recognizer and turns an
 * Ink into candidate items. initialize registers a status listener and starts the model download.
 * When the shared download task succeeds, createRecognizer builds the client and runs any request
 * that is waiting. recognize keeps only the latest request, and startRecognition runs one
 * recognition at a time. After close, the callbacks from tasks still running do nothing.
 */
package com.valmetia.inputmethod.core

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognition
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognitionModel
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognitionModelIdentifier
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizer
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizerOptions
import com.google.mlkit.vision.digitalink.recognition.Ink

class HandWriting internal constructor() : AutoCloseable {
    class RecognitionRequest(
        val ink: Ink,
        val result: (Array<out CandidateListItem>) -> Unit,
        val status: (String) -> Unit
    )

    private var closed = false
    private var downloading = false
    private var recognizing = false
    private var recognizer: DigitalInkRecognizer? = null
    /**
     * Holds only the newest request. A later recognize call replaces a request that has not
     * started, and it also makes a running request's result stale.
     */
    private var pendingRequest: RecognitionRequest? = null
    private var statusListener: ((Boolean, String?) -> Unit)? = null

    override fun close() {
        closed = true
        pendingRequest = null
        statusListener = null
        recognizer?.close()
        recognizer = null
    }

    fun initialize(listener: (ready: Boolean, error: String?) -> Unit) {
        if (closed) return
        statusListener = listener
        if (recognizer != null) {
            listener(true, null)
            return
        }
        // Tells the listener "not ready, no error" while the download or recognizer creation is
        // still in progress.
        listener(false, null)
        ensureModelDownloaded()
    }

    fun invalidatePending() {
        pendingRequest = null
    }

    private fun ensureModelDownloaded() {
        // Stops a second download chain from starting. The flag is cleared again by
        // createRecognizer and by reportError.
        if (downloading || closed) return
        downloading = true
        getDownloadTask()
            .addOnSuccessListener { createRecognizer() }
            .addOnFailureListener {
                reportError("词库初始化失败，请检查网络后点击重试")
            }
    }

    fun recognize(
        ink: Ink,
        result: (Array<out CandidateListItem>) -> Unit,
        status: (String) -> Unit
    ) {
        if (closed) return
        pendingRequest = RecognitionRequest(ink, result, status)
        if (recognizer != null) {
            startRecognition()
        } else {
            ensureModelDownloaded()
        }
    }

    private fun startRecognition() {
        if (closed || recognizing) return
        val request = pendingRequest ?: return
        val recognizer = recognizer ?: return
        recognizing = true
        // If recognize throws synchronously, this reports the error instead of leaving recognizing
        // stuck at true.
        val task = try {
            recognizer.recognize(request.ink)
        } catch (_: Exception) {
            recognizing = false
            reportError("手写识别失败，请重新书写")
            return
        }
        task
            .addOnSuccessListener { modelResult ->
                if (!closed && pendingRequest === request) {
                    pendingRequest = null
                    // Removes blank texts and keeps the first copy of each duplicate. For example,
                    // "你", " ", "你", "好" becomes 你, 好.
                    request.result(
                        modelResult.candidates
                            .asSequence()
                            .map { it.text }
                            .filter { it.isNotBlank() }
                            .distinct()
                            .map { CandidateListItem("", it) }
                            .toList()
                            .toTypedArray()
                    )
                }
            }
            .addOnFailureListener {
                if (!closed && pendingRequest === request) {
                    pendingRequest = null
                    request.status("手写识别失败，请重新书写")
                }
            }
            .addOnCompleteListener {
                // The flag is reset here so that both success and failure release it before the
                // next pending request is tried.
                recognizing = false
                // Handle a request that arrived while this one was running
                startRecognition()
            }
    }

    private fun createRecognizer() {
        if (closed) return
        downloading = false
        runCatching {
            DigitalInkRecognition.getClient(
                DigitalInkRecognizerOptions.builder(getModel()).build()
            )
        }.onSuccess { createdRecognizer ->
            recognizer = createdRecognizer
            // Tells the listener that the recognizer is ready, then serves any request that was
            // queued during the download.
            statusListener?.invoke(true, null)
            startRecognition()
        }.onFailure {
            reportError("手写识别初始化失败，请重试")
        }
    }

    private fun reportError(message: String) {
        downloading = false
        val request = pendingRequest
        pendingRequest = null
        if (!closed && request != null) {
            request.status(message)
        }
        // The listener is told about a failure only while no recognizer exists. A recognition
        // error after setup reaches only the request's status callback.
        if (!closed && recognizer == null) {
            statusListener?.invoke(false, message)
        }
    }

    companion object {
        private val modelLazy = lazy {
            DigitalInkRecognitionModel.builder(
                requireNotNull(DigitalInkRecognitionModelIdentifier.fromLanguageTag("zh-Hans"))
            ).build()
        }

        /**
         * Kept in the companion so that every instance and prewarm share one download.
         */
        private var cachedDownloadTask: Task<Void?>? = null

        private fun getModel(): DigitalInkRecognitionModel {
            return modelLazy.value
        }

        @Synchronized
        private fun getDownloadTask(): Task<Void?> {
            // A running or successful task is reused. A failed task is ignored, so the next call,
            // such as a user retry, starts a fresh check and download.
            cachedDownloadTask?.let { task ->
                if (!task.isComplete || task.isSuccessful) {
                    return task
                }
            }
            return try {
                val remoteModelManager = RemoteModelManager.getInstance()
                remoteModelManager.isModelDownloaded(getModel())
                    .onSuccessTask { isDownloaded: Boolean ->
                        if (isDownloaded) Tasks.forResult(null)
                        else remoteModelManager.download(
                            getModel(),
                            DownloadConditions.Builder().build()
                        )
                    }
                    .also { task -> cachedDownloadTask = task }
            } catch (exception: Exception) {
                // A synchronous failure is wrapped as a failed task and not cached, so callers use
                // their normal failure path and a later call tries again.
                Tasks.forException(exception)
            }
        }

        /**
         * Starts the model check and download early, without needing an instance.
         */
        fun prewarm() {
            getDownloadTask()
        }
    }
}
