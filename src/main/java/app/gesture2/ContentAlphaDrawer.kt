package app.gesture2

import h3.Color2
import j3.ContentDrawScope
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
                color = Color2.withAlpha(abs(alphaProvider()) * 0.7f, Color2.Black)
            )
        }
    }
}
