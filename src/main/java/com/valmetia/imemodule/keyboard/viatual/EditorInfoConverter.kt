package com.valmetia.imemodule.keyboard.viatual

import android.view.inputmethod.EditorInfo
import android.widget.EditText

object EditorInfoConverter {
    /**
     * The EditorInfo the system would hand an input method for [editText], so the in-app keyboard
     * starts on it as on a real field.
     */
    @JvmStatic
    fun convertToEditorInfo(editText: EditText): EditorInfo {
        return EditorInfo().apply {
            inputType = editText.inputType
            imeOptions = editText.imeOptions
            actionId = editText.imeActionId
            actionLabel = editText.imeActionLabel
            privateImeOptions = editText.privateImeOptions
            hintText = editText.hint
            initialSelStart = editText.selectionStart
            initialSelEnd = editText.selectionEnd
            packageName = editText.context.packageName
            fieldId = editText.id
        }
    }
}
