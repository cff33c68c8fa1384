/*
 * Shared helpers for InputService and the screens around it: a tip TextView that animates in and
 * hides after a delay; sending, deleting and animated typing of text; checks on whether
 * InputService is enabled and is the default input method; and routing to WeChat, a guide or a
 * subscription screen. sendText, delete and getExtractText all branch on service.application being
 * null. In that case they act on mInputView.editText, and otherwise on currentInputConnection.
 * commitText commits a message one char at a time from a ValueAnimator's update callbacks.
 */
package com.vellalix.hepaikbdjp.utils

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.animation.doOnEnd
import androidx.core.app.datasupply.X3288217f77c83b70f2b9ba76

import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.getAppName
import com.vellalix.hepaikbdjp.extend.openWeChat
import com.vellalix.hepaikbdjp.service.InputService
import com.vellalix.hepaikbdjp.ui.guide.ExperienceGuideActivity
import com.vellalix.hepaikbdjp.ui.guide.KeyboardGuideActivity
import com.vellalix.hepaikbdjp.ui.subscribe.SubscribeActivity
import com.valmetia.imemodule.keyboard.viatual.EditTextEvent

import kotlin.jvm.internal.Ref

object ImeHelper {

    /**
     * When tv is null nothing is shown and callback is never called. Otherwise the lambda given to
     * AnimationHelper waits delayMillis, then sets the view GONE and runs callback. Exceptions are
     * only printed.
     */
    @SuppressLint("SetTextI18n")
    fun showToast(
        tv: TextView?,
        tip: String,
        delayMillis: Long = 600L,
        callback: (() -> Unit)? = null
    ) {
        try {
            tv?.apply {
                visibility = View.VISIBLE
                text = tip
                AnimationHelper.showViewWithAnim(
                    tv,
                    300,
                    dp2px(40)
                ) { hideViewDelayed(tv, delayMillis, callback) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideViewDelayed(
        view: TextView,
        delayMillis: Long,
        callback: (() -> Unit)?
    ) {
        // The delayed hide and the callback run through the view's message queue, so they run on
        // the UI thread.
        view.postDelayed({
            hideView(view, callback)
        }, delayMillis)
    }

    private fun hideView(view: TextView, callback: (() -> Unit)?) {
        view.visibility = View.GONE
        callback?.invoke()
    }

    /**
     * Failures on either path are printed and swallowed, so a missing connection sends nothing.
     */
    fun sendText(service: InputService) {
        try {
            if (service.application == null){
                service.mInputView.editText?.onEditorAction(EditorInfo.IME_ACTION_SEND)
            } else
                service.currentInputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun delete(service: InputService) {
        if (service.application == null){
            service.mInputView.editText?.let { EditTextEvent(it).textDel() }
        }else {
            try {
                val inputConnection = service.currentInputConnection
                // Nothing is deleted when the editor returns no extracted text. getExtractText is
                // called twice here, which sends two requests to the editor.
                if (getExtractText(service) != null) {
                    val extractText = getExtractText(service)
                    val selectedText = inputConnection.getSelectedText(0)
                    if (!TextUtils.isEmpty(selectedText)) {
                        // The cursor is collapsed at the selection's start and the selection's
                        // length is deleted forward.
                        val startIndex =
                            extractText!!.startOffset + minOf(extractText.selectionStart, extractText.selectionEnd)
                        // Example: for text hello with selection 1..3, selectedText is el,
                        // startIndex is 0+1=1, and deleting 2 chars forward leaves hlo.
                        inputConnection.setSelection(startIndex, startIndex)
                        inputConnection.deleteSurroundingText(0, selectedText.length)
                    } else if (!TextUtils.isEmpty(inputConnection.getTextBeforeCursor(1, 0))) {
                        // With no selection, one char before the cursor is removed; at the start
                        // of the text nothing happens.
                        inputConnection.deleteSurroundingText(1, 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

     fun getExtractText(service: InputService): ExtractedText? {
         if (service.application == null){
             val editText = service.mInputView.editText
             return if (editText != null) {
                 // Only text is filled here, so startOffset and the selection fields keep their
                 // default of 0.
                 ExtractedText().apply {
                     text = editText.text.toString()
                 }
             } else {
                 null
             }
         }else{
             // Both hints are set to Int.MAX_VALUE to ask for the whole text, and flags 0 requests
             // no ongoing updates.
             val mExtractRequest = ExtractedTextRequest()
             mExtractRequest.token = 0
             mExtractRequest.flags = 0
             mExtractRequest.hintMaxLines = Int.MAX_VALUE
             mExtractRequest.hintMaxChars = Int.MAX_VALUE
             val inputConnection = service.currentInputConnection
             // The editor may return null, which callers treat as nothing to edit.
             return inputConnection.getExtractedText(mExtractRequest, 0)
         }
    }

     fun skipInputMethodSettings(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, such as a service or
        // application context; without it startActivity throws.
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun showInputMethod(context: Context) {
        val imeManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val mInputMethodProperties = imeManager.inputMethodList
        if (mInputMethodProperties.size >= 1) {// At least one input method is installed
            imeManager.showInputMethodPicker()
        }
    }

    fun isSelectedInputMethod(context: Context): Boolean {
        val defaultIM =
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
        val imeClass =
            ComponentName(
                context, InputService::class.java
            )
        val selectedInputMethodId = imeClass.flattenToString()
        // The stored id may be the full form p/p.service.InputService or, when the class lies
        // inside package p, the short form p/.service.InputService. Both are accepted, as is
        // X3288217f77c83b70f2b9ba76.imsPackageName. A null setting matches none of them and gives
        // false.
        return if (defaultIM == selectedInputMethodId || defaultIM == imeClass.flattenToShortString() || defaultIM == X3288217f77c83b70f2b9ba76.imsPackageName) {
            true
        } else {
            false
        }
    }


    fun isIMSAdded(context: Context): Boolean {
        val imeManager =
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        val imePkgName = InputService::class.java.name
        // Only enabled input methods are scanned, so an installed but disabled InputService gives
        // false. A match needs this app's package and InputService's fully qualified class name.
        for (property in imeManager.enabledInputMethodList) {
            if (property.packageName == context.packageName && property.serviceName == imePkgName) {
                return true
            }
        }
        return false
    }


    /**
     * index is shared by every update callback of one animation and holds the position of the next
     * char to commit.
     */
    private fun commitNextChar(
        index: Ref.IntRef,
        length: Int,
        inputConnection: InputConnection,
        message: String,
        animation: ValueAnimator
    ) {
        val animValue = (animation.animatedValue as Float).toInt()
        // Commits every char whose index the truncated animated value has reached, so skipped
        // values are caught up in one update.
        while (index.element < length && index.element <= animValue) {
            inputConnection.commitText(message.substring(index.element, index.element + 1), 1)
            index.element++
        }
    }


    fun commitText(cic: InputConnection, message: String?, animatorEndCallback: (() -> Unit)? = null) {
        // A null or blank message returns at once, so animatorEndCallback is never called for it.
        if (message.isNullOrBlank()) return
        val index = Ref.IntRef()
        val length = message.length
        val animation = ValueAnimator.ofFloat(0f, message.length.toFloat())
        // 166 ms per char, linear. For abc (498 ms), value 0 on the first frame commits a, value 1
        // near 166 ms commits b, and value 2 near 332 ms commits c. The last 166 ms commits
        // nothing before doOnEnd runs the callback.
        animation.duration = (length * 166).toLong()
        animation.interpolator = LinearInterpolator()
        animation.addUpdateListener {
            commitNextChar(index, length, cic, message, it)
        }
        animation.doOnEnd {
            animatorEndCallback?.invoke()
        }
        // A ValueAnimator must be started on a thread with a Looper, so commitText must be called
        // from such a thread.
        animation.start()
    }

    /**
     * Returns false when the process list is null. Otherwise it returns true only for a process
     * whose name equals packageName and whose importance is exactly IMPORTANCE_FOREGROUND.
     */
    fun isAppForeground(context: Context, packageName: String?): Boolean {
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = mActivityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && appProcess.processName == packageName
            ) {
                return true
            }
        }
        return false
    }

    /**
     * openWeChat runs only when InputService is both enabled and the default. In every other case,
     * a true X3288217f77c83b70f2b9ba76.isVip() leads to a toast and KeyboardGuideActivity, and a
     * false one leads to SubscribeActivity with subscribeTraceType.
     */
    fun toWechat(context: Context, subscribeTraceType: String? = null) {
        if (isIMSAdded(context)) { // 判断是否添加输入法
            if (isSelectedInputMethod(context)) { // 判断是否选中
                openWeChat(context)
            } else {
                if (X3288217f77c83b70f2b9ba76.isVip()) {
                    ToastUtils.showShort("请先先切换到${getAppName()}")
                    // When the caller is already ExperienceGuideActivity, the guide is not started
                    // and only the toast shows.
                    if (context !is ExperienceGuideActivity)
                        KeyboardGuideActivity.start(context)
                } else {
                    SubscribeActivity.start(context, subscribeTraceType)
                }
            }
        } else {
            if (X3288217f77c83b70f2b9ba76.isVip()) {
                ToastUtils.showShort("请先开启相关权限，以便后续使用")
                KeyboardGuideActivity.start(context)
            } else {
                SubscribeActivity.start(context, subscribeTraceType)
            }
        }
    }
}
