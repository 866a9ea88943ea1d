/*
 * Orders text lines by projecting their midpoints onto the baseline vector of the given
 * LineBaseline, smallest first.
 */
package card.scan

internal class DownComparator(
    private val direction: CardTextParser.LineBaseline,
) : Comparator<CardTextLine> {
    override fun compare(a: CardTextLine, b: CardTextLine): Int =
        compareValues(a.midpoint() dot direction.baseline, b.midpoint() dot direction.baseline)
}
