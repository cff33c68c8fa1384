package com.valmetia.imemodule.service

import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.inputmethod.EditorInfo
import com.valmetia.imemodule.keyboard.InputView

/**
 * The keyboard module's input method service: its input view is an [InputView] that types through
 * this service's input connection. A subclass may also be made without the system binding it and
 * be given an [InputView] over an in-app field; it then never reaches onCreateInputView.
 */
open class ImeService : InputMethodService() {
    lateinit var mInputView: InputView

    override fun onCreateInputView(): View {
        mInputView = InputView(this, null, null).also { it.imeService = this }
        return mInputView
    }

    override fun onStartInputView(editorInfo: EditorInfo, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        if (::mInputView.isInitialized) mInputView.onStartInput(editorInfo)
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        if (::mInputView.isInitialized) mInputView.onFinishInput()
        super.onFinishInputView(finishingInput)
    }
}
