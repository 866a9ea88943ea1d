/*
 * Orders filters by ascending sequence through compareValues, which puts a null sequence first.
 */
package banner

import kotlin.comparisons.compareValues

private class SortByValueComparator<T> : Comparator<SequencedFilter> {
    override fun compare(a: SequencedFilter, b: SequencedFilter): Int = compareValues(
        a.sequence,
        b.sequence,
    )
}
