/*
 * Paints a light-grey diagonal gradient behind a modifier and sweeps it across the element in an
 * endless 1.5 second loop. The element's size is captured after layout into remembered state. That
 * state feeds both the range of the sweep and the extent of the gradient.
 */
package drawing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.background
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.platform.NoInspectorInfo

object ShimmerModifiers {
    @JvmStatic
    fun Modifier.shimmer(): Modifier = composed(
        inspectorInfo = NoInspectorInfo
    ) {
        // Starts at zero, so until the first positioning reports a real size the sweep runs
        // between 0 and 0.
        val size = remember { mutableStateOf(IntSize.Zero) }
        // implements shimmer effect
        val transition = rememberInfiniteTransition(label = "shimmerEffectTransition")
        // The gradient start moves from minus twice the width to plus twice the width: for a 100px
        // element that is -200 to 200. infiniteRepeatable restarts from -200 by default on each
        // cycle.
        val startOffsetX by transition.animateFloat(
            initialValue = -1f * 2 * size.value.width.toFloat(),
            targetValue = 1f * 2 * size.value.width.toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1500),
            ), label = ""
        )
        // Each gradient band spans one width and the full height. Writing size in
        // onGloballyPositioned changes state read during composition, which updates the sweep
        // range.
        this.background(
            brush = Brush.linearGradient(
                listOf(
                    Color(0xFFF5F5F5),
                    Color(0xFFEEEEEE),
                    Color(0xFFF5F5F5)
                ),
                start = Offset(startOffsetX, 0f),
                end = Offset(startOffsetX + size.value.width.toFloat(), size.value.height.toFloat())
            )
        ).onGloballyPositioned { coordinates ->
            size.value = coordinates.size
        }
    }
}
