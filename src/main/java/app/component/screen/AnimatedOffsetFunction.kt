package app.component.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

/**
 * Offset with x fixed at zero and y set to the size scaled by the animated fraction.
 */
class AnimatedOffsetFunction(
    val intState: MutableIntState,
    val floatState: State<*>,
) : Function1<androidx.compose.ui.unit.Density, androidx.compose.ui.unit.IntOffset> {
    override fun invoke(density: androidx.compose.ui.unit.Density): androidx.compose.ui.unit.IntOffset {
        val baseOffset = intState.intValue.toFloat()
        val animatedValue = (floatState.value as Number).toFloat()
        // Keeps only the low 32 bits for y, with x left at 0. For example, a fraction of 1.0 × 300
        // gives y = 300.
        val offsetY = (animatedValue * baseOffset).toInt().toLong() and 0xFFFFFFFFL
        return androidx.compose.ui.unit.IntOffset((0L shl 32) or offsetY)
    }
}
