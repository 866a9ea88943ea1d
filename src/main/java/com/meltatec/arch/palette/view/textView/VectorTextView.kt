/*
 * A TextView whose includeFontPadding defaults to false rather than the framework's true, while
 * still honouring an explicit android:includeFontPadding in XML.
 */
package com.meltatec.arch.palette.view.textView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class VectorTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs, 0) {

    init {
        includeFontPadding = false
        if (attrs != null && this.context != null) {
            val attrIds = intArrayOf(android.R.attr.includeFontPadding)
            val typedArray = context.obtainStyledAttributes(attrs, attrIds)
            // The single-entry array puts the attribute at index 0; an absent attribute yields
            // false, so only an explicit true turns padding back on.
            includeFontPadding = typedArray.getBoolean(attrIds.indexOf(android.R.attr.includeFontPadding), false)
            typedArray.recycle()
        }
    }
}
