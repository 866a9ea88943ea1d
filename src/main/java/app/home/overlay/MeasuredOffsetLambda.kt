/*
 * Computes a vertical IntOffset from two Dp states. The states are read each time it is invoked,
 * so the offset follows their latest values.
 */
package app.home.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

class MeasuredOffsetLambda(
    private val leftWidthState: MutableState<Dp>,
    private val rightWidthState: MutableState<Dp>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // For example, 40dp and 24dp give 40 − 24 − 2 = 14dp, which is then rounded to pixels. A
        // negative result gives an upward offset.
        val y = with(density) { (leftWidthState.value - rightWidthState.value - 2.dp).roundToPx() }
        return IntOffset(0, y)
    }
}
