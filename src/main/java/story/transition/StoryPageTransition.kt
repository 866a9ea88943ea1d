package story.transition

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.math.abs

// GUESS: no transition data is in the tree; the pages turn like the faces of a cube (90 degrees
// per page) and a turning page darkens up to half way.

/**
 * Turns a story page about the edge it shares with its neighbour. [pageOffset] is how far the page
 * stands from the shown one (0 = shown, 1 = one page before it, -1 = one page after it).
 */
fun GraphicsLayerScope.applyStoryPageTransform(pageOffset: () -> Float) {
    val offset = pageOffset().coerceIn(-1f, 1f)
    transformOrigin = TransformOrigin(if (offset > 0f) 1f else 0f, 0.5f)
    rotationY = -90f * offset
    cameraDistance = 8f * density
}

/** Draws the page and darkens it the further it has turned away. */
fun ContentDrawScope.drawStoryPage(pageOffset: () -> Float) {
    drawContent()
    val dim = abs(pageOffset()).coerceIn(0f, 1f) * 0.5f
    if (dim > 0f) {
        drawRect(Color.Black.copy(alpha = dim))
    }
}
