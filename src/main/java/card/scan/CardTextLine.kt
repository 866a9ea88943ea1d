/*
 * A recognised line of text with three corners of its bounding box.
 */
package card.scan

internal data class CardTextLine(
    val text: String,
    val topLeft: CardPoint,
    val topRight: CardPoint,
    val bottomLeft: CardPoint,
) {
    /**
     * Averages the diagonal corners, so topRight (10,0) and bottomLeft (0,4) give (5,2).
     */
    fun midpoint(): CardPoint =
        CardPoint(
            x = (topRight.x + bottomLeft.x) / 2f,
            y = (topRight.y + bottomLeft.y) / 2f,
        )
}
