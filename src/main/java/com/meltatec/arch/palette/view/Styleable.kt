/*
 * Re-exports the generated R.styleable attribute arrays and indices as getters, so palette views
 * read their layout attributes through this one object; each access reads R.styleable afresh.
 */
package com.meltatec.arch.palette.view

import com.garlatec.android.R

/** The palette views' layout attributes, as the views read them from R.styleable. */
object Styleable {
    /**
     * Each index below is a position in the array named before it, valid only in a TypedArray
     * obtained with that array.
     */
    val ExpandableLayout: IntArray get() = R.styleable.ExpandableLayout
    val ExpandableLayout_startExpanded: Int get() = R.styleable.ExpandableLayout_startExpanded
    val RegularEditText: IntArray get() = R.styleable.RegularEditText
    val RegularEditText_postfix: Int get() = R.styleable.RegularEditText_postfix
    val RegularEditText_postfixColor: Int get() = R.styleable.RegularEditText_postfixColor
    val CirclePageIndicator: IntArray get() = R.styleable.CirclePageIndicator
    val CirclePageIndicator_radius: Int get() = R.styleable.CirclePageIndicator_radius
    val RectanglePageIndicator: IntArray get() = R.styleable.RectanglePageIndicator
    val RectanglePageIndicator_width: Int get() = R.styleable.RectanglePageIndicator_width
    val RectanglePageIndicator_height: Int get() = R.styleable.RectanglePageIndicator_height
}
