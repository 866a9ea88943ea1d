/*
 * Draws a rounded-rectangle drop shadow that fills the DrawScope, as a function object usable
 * wherever a (DrawScope) -> Unit draw block is expected. The rectangle itself is painted fully
 * transparent, so only the framework shadow layer shows.
 */
package app.insets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class ShadowDrawLambda(
    private val color: Color,
    private val alpha: Float,
    private val shadowRadius: Dp,
    private val shadowDx: Dp,
    private val shadowDy: Dp,
    private val cornerRadius: Dp
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The shadow colour takes the given alpha, while the fill keeps the same RGB at alpha 0.
        // For example, red at 0.3 gives a shadow of 0x4DFF0000 and a fill of 0x00FF0000.
        val shadowColor = color.copy(alpha = alpha)
        val transparent = shadowColor.toArgb()
        val transparentNoAlpha = android.graphics.Color.argb(
            0,
            transparent shr 16 and 0xFF,
            transparent shr 8 and 0xFF,
            transparent and 0xFF
        )

        val paint = Paint().apply {
            asFrameworkPaint().apply {
                this.color = transparentNoAlpha
                // Blur radius and offsets are converted from Dp with the scope's density.
                setShadowLayer(
                    with(scope) { shadowRadius.toPx() },
                    with(scope) { shadowDx.toPx() },
                    with(scope) { shadowDy.toPx() },
                    transparent
                )
            }
        }
        // Covers the whole scope from (0,0) to its size, with equal x and y corner radii.
        scope.drawContext.canvas.drawRoundRect(
            0f,
            0f,
            scope.size.width,
            scope.size.height,
            with(scope) { cornerRadius.toPx() },
            with(scope) { cornerRadius.toPx() },
            paint
        )
    }
}
