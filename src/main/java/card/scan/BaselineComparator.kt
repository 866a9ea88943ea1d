/*
 * Orders text lines by how far their midpoints reach along the down vector of the given
 * LineBaseline, smallest first.
 */
package card.scan

internal class BaselineComparator(
    private val direction: CardTextParser.LineBaseline,
) : Comparator<CardTextLine> {
    override fun compare(a: CardTextLine, b: CardTextLine): Int =
        compareValues(a.midpoint() dot direction.down, b.midpoint() dot direction.down)
}
