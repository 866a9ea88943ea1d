package com.garlatec.android.ui.activity.sign

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the focused view's window (the decor view's when nothing has focus). */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(currentFocus?.windowToken ?: window.decorView.windowToken, 0)
}
