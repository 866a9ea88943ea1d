/*
 * Holds the bounding rectangle of one object found by recognition.
 */
package ocr

import android.graphics.Rect

data class Obj(
    val rect: Rect
)
