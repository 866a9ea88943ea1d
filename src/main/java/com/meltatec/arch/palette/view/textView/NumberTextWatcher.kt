package com.meltatec.arch.palette.view.textView

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat

/**
 * Shows the digits typed into [editText] grouped by thousands ("1234567" -> "1,234,567"); other
 * characters are dropped and the cursor stays at the end.
 */
internal class NumberTextWatcher(private val editText: EditText) : TextWatcher {

    private val format = DecimalFormat("#,###")

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        val digits = text.filter(Char::isDigit)
        val formatted = digits.toBigIntegerOrNull()?.let(format::format).orEmpty()
        if (formatted == text) return
        // Removed while the text is replaced, so the change made here doesn't come back.
        editText.removeTextChangedListener(this)
        editText.setText(formatted)
        editText.setSelection(formatted.length)
        editText.addTextChangedListener(this)
    }
}
