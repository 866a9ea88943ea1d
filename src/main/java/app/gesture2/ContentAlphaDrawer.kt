package app.gesture2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.math.abs

// Draws the content, then a black overlay whose opacity follows the provider.
class ContentAlphaDrawer(
    private val alphaProvider: () -> Float
) : (ContentDrawScope) -> Unit {

    override operator fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            drawContent()
            // Sign is dropped, so -0.5 and 0.5 both give 0.35 overlay opacity.
            drawRect(
                color = Color.Black.copy(alpha = abs(alphaProvider()) * 0.7f)
            )
        }
    }
}
