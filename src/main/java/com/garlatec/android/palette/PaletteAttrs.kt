/*
 * Forwards each attribute set and index to R.styleable on every read. A view can pass the IntArray
 * to obtainStyledAttributes and find each attribute in the result by its index.
 */
package com.garlatec.android.palette

import com.garlatec.android.R

/** The palette views' layout attributes, as the views read them from R.styleable. */
object PaletteAttrs {
    val ButtonAppearance: IntArray get() = R.styleable.ButtonAppearance
    val ButtonAppearance_backgroundTint: Int get() = R.styleable.ButtonAppearance_backgroundTint
    val ButtonAppearance_strokeColor: Int get() = R.styleable.ButtonAppearance_strokeColor
    val ButtonAppearance_strokeWidth: Int get() = R.styleable.ButtonAppearance_strokeWidth
    val ExpandableLayout: IntArray get() = R.styleable.ExpandableLayout
    val ExpandableLayout_isExpanded: Int get() = R.styleable.ExpandableLayout_isExpanded
}
