/*
 * Groups a sticker id with the first two pressed pointers, as built by detectPinchAnchors.
 */
package app.story.ui

import androidx.compose.ui.input.pointer.PointerInputChange

data class PinchAnchor(
    val stickerId: Long,
    val first: PointerInputChange,
    val second: PointerInputChange,
)
