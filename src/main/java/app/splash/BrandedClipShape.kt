/*
 * Clips content to a rounded rectangle that widens as progress rises. At 0 it is a centred 300 dp
 * window, inset 80 dp top and 60 dp bottom, with 12 dp corners; every inset and the radius scale
 * by 1 - progress, reaching full, square-cornered bounds at 1.
 */
package app.splash

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal data class BrandedClipShape(
    private val progress: Float,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val p = 1f - progress
        val width = size.width
        val height = size.height
        // On a 400 dp width this is 50 dp per side; widths under 300 dp go negative and are
        // clamped to 0 below.
        val pad = (width - with(density) { 300.dp.toPx() }) / 2f
        val boundedPad = pad.coerceAtLeast(0f) * p
        val cornerRadiusPx = with(density) { 12.dp.toPx() } * p

        return Outline.Rounded(
            RoundRect(
                boundedPad,
                with(density) { 80.dp.toPx() } * p,
                width - boundedPad,
                height - with(density) { 60.dp.toPx() } * p,
                CornerRadius(cornerRadiusPx),
            )
        )
    }
}
