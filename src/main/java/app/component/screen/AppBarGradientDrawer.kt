/*
 * Paints a darkening top-down gradient, then a fill of the state's current color, and then the
 * wrapped content, for use as a drawWithContent callback.
 */
package app.component.screen

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.ui2.AppColors

/**
 * Draws a gradient and the current background color behind the content.
 */
class AppBarGradientDrawer(
    val colorState: State<Color>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawRect(
            brush = Brush.verticalGradient(
                listOf(
                    AppColors.Black.copy(alpha = 0.3f),
                    Color.Transparent,
                ),
            ),
        )
        // This fill covers the gradient unless the state's color is translucent; because the state
        // is read during drawing, a change to it redraws the layer.
        drawScope.drawRect(color = colorState.value)
        drawScope.drawContent()
    }
}
