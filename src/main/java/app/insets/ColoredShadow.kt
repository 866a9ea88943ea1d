/*
 * Draws a tinted drop shadow behind a composable's bounds. The main modifier paints a rounded
 * rectangle with a framework Paint whose shadow layer takes the blur radius, the downward offset
 * and the color at the given alpha. The compat variant chooses its drawing path by API level.
 */
package app.insets

import android.os.Build
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.drawColoredShadow(
    color: Color,
    alpha: Float = 0.6f,
    cornerRadius: Dp = 0.dp,
    shadowRadius: Dp = 8.dp,
    shadowDy: Dp = shadowRadius / 2,
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val frameworkPaint = Paint().asFrameworkPaint().apply {
            isAntiAlias = true
            // The rectangle itself is filled with the color as given; only the shadow layer uses
            // the alpha argument.
            this.color = color.toArgb()
            setShadowLayer(
                shadowRadius.toPx(),
                0f,
                shadowDy.toPx(),
                color.copy(alpha = alpha).toArgb(),
            )
        }
        canvas.nativeCanvas.drawRoundRect(
            0f,
            0f,
            this.size.width,
            this.size.height,
            cornerRadius.toPx(),
            cornerRadius.toPx(),
            frameworkPaint,
        )
    }
}

fun Modifier.drawColoredShadowCompat(
    color: Color,
    cornerRadius: Dp = 0.dp,
    shadowRadius: Dp,
    shadowDy: Dp,
): Modifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    // On Android P and later the shadow-layer path runs with alpha fixed at 0.1.
    drawColoredShadow(color, 0.1f, cornerRadius, shadowRadius, shadowDy)
} else {
    // Older versions fall back to an elevation shadow tinted with the same color.
    val shape = RoundedCornerShape(cornerRadius)
    // A zero or negative radius adds no shadow and returns the modifier unchanged.
    if (shadowRadius > 0.dp) {
        shadow(shadowRadius, shape, false, color, color)
    } else {
        this
    }
}
