package drawing

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class ShimmerState {
    val animatable = Animatable(1f)
    /**
     * Starts from packed value zero.
     */
    val sizeState = mutableStateOf(Offset.Zero)

    // The offset packed as Compose packs it: x's float bits high, y's low.
    val size: Long
        get() = sizeState.value.let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xFFFFFFFFL) }
}
