/*
 * A 2D point that also serves as a vector, with a dot product for projecting one onto another.
 */
package card.scan

internal data class CardPoint(
    val x: Float,
    val y: Float,
) {
    infix fun dot(other: CardPoint): Float = (x * other.x) + (y * other.y)
}
