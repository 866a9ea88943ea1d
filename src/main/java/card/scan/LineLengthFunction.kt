/*
 * Measures a line's left edge from topLeft to bottomLeft, so (0,0) to (3,4) gives 5.
 */
package card.scan

import kotlin.math.hypot

internal class LineLengthFunction : (CardTextLine) -> Float {
    override fun invoke(line: CardTextLine): Float =
        hypot(
            line.bottomLeft.x - line.topLeft.x,
            line.bottomLeft.y - line.topLeft.y,
        )
}
