/*
 * Pairs a piece of recognized text with its bounding rectangle.
 */
package ocr

import android.graphics.Rect

data class Text(
    val text: String,
    val rect:Rect
)
