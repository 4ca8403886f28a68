package com.melvenix.wms.fields.latlng

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Puts the cursor in the field, selects its text from [start] to the end (all of it by default) and
 * opens the keyboard, so typing replaces the selected part. A start past the end selects nothing and
 * leaves the cursor at the end.
 */
fun EditText.focusAndSelect(start: Int = 0) {
    requestFocus()
    val length = text?.length ?: 0
    setSelection(start.coerceIn(0, length), length)
    showKeyboard()
}

/** Call form of [EditText.focusAndSelect] with the whole text selected. */
fun focusAndSelect(editText: EditText) = editText.focusAndSelect()

/** Readies an input field for typing: focus, cursor after the text, keyboard open. */
fun EditText.setupEditText() {
    requestFocus()
    setSelection(text?.length ?: 0)
    showKeyboard()
}

/** The keyboard is asked for once the field is laid out, since a popup's field may not be shown yet. */
private fun EditText.showKeyboard() {
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
