package fading

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The side of a layout whose content fades out. */
enum class FadingEdge { Start, End }

/**
 * Fades the content out over [length] at [edge] while [isEnabled] gives true (read at draw time,
 * so a scroll state's canScrollForward/Backward can drive it).
 */
fun Modifier.fadingEdge(
    edge: FadingEdge,
    isEnabled: () -> Boolean,
    length: Dp = 24.dp,
): Modifier = this
    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        drawContent()
        if (!isEnabled()) return@drawWithContent
        val fade = length.toPx().coerceAtMost(size.width)
        val brush = when (edge) {
            FadingEdge.Start -> Brush.horizontalGradient(
                listOf(Color.Transparent, Color.Black), startX = 0f, endX = fade,
            )
            FadingEdge.End -> Brush.horizontalGradient(
                listOf(Color.Black, Color.Transparent), startX = size.width - fade, endX = size.width,
            )
        }
        val left = if (edge == FadingEdge.Start) 0f else size.width - fade
        drawRect(
            brush = brush,
            topLeft = Offset(left, 0f),
            size = size.copy(width = fade),
            blendMode = BlendMode.DstIn,
        )
    }
