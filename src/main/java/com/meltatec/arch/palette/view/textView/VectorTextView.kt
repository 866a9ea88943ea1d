package com.meltatec.arch.palette.view.textView

import android.content.Context
import android.util.AttributeSet

open class VectorTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : d20.a_2(context, attrs, 0) {

    init {
        // Stays false unless the XML sets includeFontPadding. The one-entry array makes the index
        // 0.
        includeFontPadding = false
        if (attrs != null && this.context != null) {
            val attrIds = intArrayOf(android.R.attr.includeFontPadding)
            val typedArray = context.obtainStyledAttributes(attrs, attrIds)
            includeFontPadding = typedArray.getBoolean(attrIds.indexOf(android.R.attr.includeFontPadding), false)
            typedArray.recycle()
        }
    }
}
