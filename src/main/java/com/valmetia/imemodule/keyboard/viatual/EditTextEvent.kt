/*
 * Applies keyboard input straight to an EditText: text replaces the current selection, digit, @
 * and space keys become commits, Enter fires the send editor action, and delete removes the
 * selection or the code point before the cursor. Each edit runs between beginBatchEdit and
 * endBatchEdit and then places the cursor. The top-level functions clamp and order the raw
 * selection bounds first.
 */
package com.valmetia.imemodule.keyboard.viatual

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

class EditTextEvent(val editText: EditText?) {
    fun commitText(text: String) {
        val editor = editText ?: return
        val editable = editor.text ?: return
        val (start, end) = editorSelection(editable.length, editor.selectionStart, editor.selectionEnd)
        val oldLength = editable.length
        editor.beginBatchEdit()
        try {
            editable.replace(start, end, text)
            // Inserted length is the new length minus the length left after removing the
            // selection: "abcd" with 1..3 replaced by "XYZ" gives 5 - (4 - 2) = 3, so the cursor
            // lands at 4.
            val delta = editable.length - (oldLength - (end - start))
            editor.setSelection((start + delta).coerceIn(0, editable.length))
        } finally {
            editor.endBatchEdit()
        }
    }

    fun sendDownUpKeyEvents(keyCode: Int) {
        val editor = editText ?: return
        when (keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                textDel()
            }
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                commitText((keyCode - KeyEvent.KEYCODE_0).toString())
            }
            KeyEvent.KEYCODE_AT -> {
                commitText("@")
            }
            KeyEvent.KEYCODE_SPACE -> {
                commitText(" ")
            }
            KeyEvent.KEYCODE_ENTER -> {
                editor.onEditorAction(EditorInfo.IME_ACTION_SEND)
            }
        }
    }

    fun textDel() {
        val editor = editText ?: return
        val editable = editor.getText() ?: return
        val (start, end) = editorDeleteRange(editable, editor.selectionStart, editor.selectionEnd)
        // An empty range means the cursor sits at 0 with no selection, so there is nothing to
        // delete.
        if (start == end) {
            return
        }
        editor.beginBatchEdit()
        try {
            editable.delete(start, end)
            editor.setSelection(start.coerceAtMost(editable.length))
        } finally {
            editor.endBatchEdit()
        }
    }
}

// With an empty selection, the range covers the code point before the cursor.
fun editorDeleteRange(text: CharSequence, selectionStart: Int, selectionEnd: Int): Pair<Int, Int> {
    val (start, end) = editorSelection(text.length, selectionStart, selectionEnd)
    if (start != end || start == 0) {
        return start to end
    }
    // Stepping back by code point removes both halves of a surrogate pair together.
    return Character.offsetByCodePoints(text, start, -1) to end
}

/**
 * A negative start puts the cursor at the end of the text, and a negative end collapses onto
 * start. The result is ordered, so (5, 2) on length 4 gives (2, 4).
 */
fun editorSelection(textLength: Int, selectionStart: Int, selectionEnd: Int): Pair<Int, Int> {
    val start = if (selectionStart < 0) {
        textLength
    } else {
        selectionStart.coerceAtMost(textLength)
    }
    val end = if (selectionEnd < 0) {
        start
    } else {
        selectionEnd.coerceAtMost(textLength)
    }
    return minOf(start, end) to maxOf(start, end)
}
