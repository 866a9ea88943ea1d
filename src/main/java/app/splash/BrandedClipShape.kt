package app.splash

import geometry.RoundedRect
import graphics.Outline2
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal data class BrandedClipShape(
    private val progress: Float,
) : Shape {
    override fun createOutline(
        size: Long,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline2 {
        // Inverted so the insets and corner radius shrink to zero as progress reaches 1, leaving
        // the full rectangle.
        val p = 1f - progress
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 4294967295L).toInt())
        val pad = (width - density.toPx(300)) / 2f
        // Clamped at zero for narrow widths; e.g. width 1000, toPx(300) 600, progress 0.5 gives an
        // inset of 100.
        val boundedPad = pad.coerceAtLeast(0f) * p
        val cornerRadiusPx = density.toPx(12) * p

        return Outline2.Rounded(
            RoundedRect(
                boundedPad,
                density.toPx(80) * p,
                width - boundedPad,
                height - density.toPx(60) * p,
                // Corner radius packed into one long: x in the high 32 bits, y in the low 32 bits
                (cornerRadiusPx.toRawBits().toLong() shl 32) or (cornerRadiusPx.toRawBits().toLong() and 0xffffffffL)
            )
        )
    }
}
