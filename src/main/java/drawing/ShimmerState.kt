package drawing

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class ShimmerState {
    // The zoom scale, set directly by the pinch gesture and the reset.
    val animatable = mutableFloatStateOf(1f)
    /**
     * Starts from packed value zero.
     */
    val sizeState = mutableStateOf(Offset.Zero)

    // The offset packed as Compose packs it: x's float bits high, y's low.
    val size: Long
        get() = sizeState.value.let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xFFFFFFFFL) }
}
