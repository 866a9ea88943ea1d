package drawing

import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.gestures.DragScope
import state.RadioChipType

class ShimmerState {
    val animatable = RadioChipType(1f)
    /**
     * Starts from packed value zero.
     */
    val sizeState = mutableStateOf(DragScope(0L))

    val size: Long
        get() = sizeState.value.packedValue
}
