/*
 * Builds a cached two-stop linear gradient whose axis runs at a fixed angle through the center of
 * the drawn box, then paints it behind the content through BrushDrawer. Because it runs inside
 * drawWithCache, the brush is rebuilt only when the size changes.
 */
package app.share

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

internal class GradientBorderDrawer : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        val canvasSize = cacheDrawScope.size
        val gradientAngleInDegrees = 157.0
        val gradientAngleInRadians = Math.toRadians(gradientAngleInDegrees)
        // The angle is measured clockwise from straight up, so x uses sin and y uses negated cos
        // in y-down screen space; at 157° this gives about (0.391, 0.921).
        val gradientVectorX = sin(gradientAngleInRadians).toFloat()
        val gradientVectorY = -cos(gradientAngleInRadians).toFloat()
        val width = canvasSize.width
        val height = canvasSize.height
        // Half the length of the box projected onto the gradient direction
        val halfLineLength = (abs(gradientVectorX * width) + abs(gradientVectorY * height)) / 2f
        val centerOffset = Offset(width / 2f, height / 2f)
        val gradientDirection = Offset(
            x = gradientVectorX * halfLineLength,
            y = gradientVectorY * halfLineLength
        )

        // Stops are fractions of the start-to-end line; before 0.16255 and after 0.78844 the end
        // colors are held.
        val colorStops = arrayOf(
            0.16255f to Color(0xFFF8F2FF),
            0.78844f to Color(0xFFE9F1FF)
        )
        val gradientBrush = Brush.linearGradient(
            *colorStops,
            start = centerOffset - gradientDirection,
            end = centerOffset + gradientDirection
        )

        return cacheDrawScope.onDrawBehind(BrushDrawer(gradientBrush))
    }
}
