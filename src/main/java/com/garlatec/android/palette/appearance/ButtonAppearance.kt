package com.garlatec.android.palette.appearance

/**
 * What a button appearance style sets on a [com.garlatec.android.palette.button.VectorButton]:
 * background tint and stroke colour resources (0 for none) and the stroke width in pixels.
 */
class ButtonAppearance {
    var backgroundTint: Int = 0
    var strokeColor: Int = 0
    var strokeWidth: Int = 0
}
