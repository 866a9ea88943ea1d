/*
 * Applies each drag step to the sheet: it records the pointer change with the shared tracker, then
 * adds the drag amount to the sheet offset, clamped at zero.
 */
package app.gesture2

import app.slider.BottomSheetState
import t3.PointerChange
import androidx.compose.foundation.text.input.internal.ChangeTracker
import u3.trackChange

class DragChangeHandler(
    private val sliderState: BottomSheetState,
    private val changeTracker: ChangeTracker
) : (PointerChange, Float) -> Unit {

    override fun invoke(change: PointerChange, dragAmount: Float) {
        trackChange(changeTracker, change)
        // The offset never goes below 0.
        val newOffset = (sliderState.offset.getFloat() + dragAmount).coerceAtLeast(0f)
        sliderState.offset.setFloat(newOffset)
    }
}
