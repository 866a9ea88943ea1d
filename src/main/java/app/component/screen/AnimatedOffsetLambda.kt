package app.component.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

/**
 * Offset with x fixed at zero and y set to the size scaled by the animated fraction.
 */
class AnimatedOffsetLambda(
    val intState: MutableIntState,
    val floatState: State<*>,
) : Function1<androidx.compose.ui.unit.Density, androidx.compose.ui.unit.IntOffset> {

    override fun invoke(density: androidx.compose.ui.unit.Density): androidx.compose.ui.unit.IntOffset {
        val baseOffset = intState.intValue.toFloat()
        val animatedValue = (floatState.value as Number).toFloat()
        // Masked to the low 32 bits so a negative y cannot spill into x. For example, 0.5 × 200
        // gives y = 100 and x = 0.
        val offsetY = (animatedValue * baseOffset).toInt().toLong() and 0xFFFFFFFFL
        return androidx.compose.ui.unit.IntOffset((0L shl 32) or offsetY)
    }
}
