/*
 * Positions a popup beside an anchor rectangle. Candidate x values are ordered by layout
 * direction, and the first that keeps the popup within the window width wins. Candidate y values
 * are tried the same way against a top and bottom margin. The chosen rectangle goes to a callback
 * before the returned y is moved down 15 pixels.
 */
package app.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

/**
 * A [PopupPositionProvider] that tries several candidate positions around the anchor element
 * and uses the first one that keeps the popup inside the window.
 *
 * @param contentOffset X/Y offset of the popup from the anchor.
 */
internal class TooltipPositionProvider(
    private val contentOffset: DpOffset,
    private val density: Density,
) : PopupPositionProvider {

    private val onPositionCalculated = NoOpPairAction()

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // A fixed 48dp, in pixels, is used as both the top and the bottom screen margin in the y
        // checks.
        val estimatedTooltipHeight = with(density) { 48.dp.roundToPx() }

        val horizontalPadding = with(density) { contentOffset.x.roundToPx() }
        val verticalMargin = with(density) { contentOffset.y.roundToPx() }

        val defaultX = anchorBounds.left + horizontalPadding
        val mirroredX = anchorBounds.right - horizontalPadding - popupContentSize.width
        val edgeTouchThreshold = 0

        val maxX = windowSize.width - popupContentSize.width

        // In Ltr, left alignment with the anchor is tried first, then right alignment, then a
        // window edge. Example: anchor 100..200, padding 8, popup 300, window 360 gives 108 (ends
        // at 408, too wide), then -108 (negative), then 60, which fits.
        val xPositions = if (layoutDirection == LayoutDirection.Ltr) {
            listOf(
                defaultX,
                mirroredX,
                if (anchorBounds.left < edgeTouchThreshold) 0 else maxX
            )
        } else {
            listOf(
                mirroredX,
                defaultX,
                if (anchorBounds.right > windowSize.width) maxX else 0
            )
        }

        // If no candidate fits, mirroredX is used even though it may lie partly off-screen.
        val x = xPositions.firstOrNull { it >= 0 && it + popupContentSize.width <= windowSize.width } ?: mirroredX

        val screenMargin = estimatedTooltipHeight

        // Tried in order: below the anchor but no higher than the margin, above it, centered on
        // its top edge, then just above the bottom margin.
        val yPositions = listOf(
            maxOf(anchorBounds.bottom + verticalMargin, screenMargin),
            anchorBounds.top - verticalMargin - popupContentSize.height,
            (anchorBounds.top - popupContentSize.height / 2),
            windowSize.height - popupContentSize.height - screenMargin
        )

        // When no candidate fits, the above-anchor position is used.
        var y = yPositions.firstOrNull {
            it >= screenMargin && it + popupContentSize.height <= windowSize.height - screenMargin
        } ?: yPositions[1]

        val position = IntOffset(x, y)

        onPositionCalculated(
            anchorBounds,
            IntRect(
                position.x,
                position.y,
                position.x + popupContentSize.width,
                position.y + popupContentSize.height
            )
        )

        // This shift comes after the callback, so the returned y is 15 pixels lower than the
        // reported rectangle.
        y = y + 15

        return IntOffset(x, y)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipPositionProvider) return false

        return contentOffset == other.contentOffset &&
                density == other.density &&
                onPositionCalculated == other.onPositionCalculated
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "AblyScaffoldTooltipPositionProvider(" +
                "contentOffset=$contentOffset, " +
                "density=$density, " +
                "onPositionCalculated=$onPositionCalculated)"
    }
}
