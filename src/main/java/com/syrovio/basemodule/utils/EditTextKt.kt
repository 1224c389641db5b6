package com.syrovio.basemodule.utils

import android.widget.EditText

/**
 * Drops the field's focus and closes the keyboard, leaving the window's input mode alone.
 */
fun EditText?.clearFocusAndHideKeyboard() {
    this ?: return
    clearFocus()
    hideSoftInput(this)
}
