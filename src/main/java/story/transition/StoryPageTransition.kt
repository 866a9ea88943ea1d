package story.transition

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.math.abs

// Nothing in the tree gives these values; they are chosen here: a page turns 90 degrees per page
// (like the faces of a cube) at a camera distance of 8, and darkens up to half (alpha 0.5).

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
