/*
 * Pairs a filter type with its sequence number; equality compares both values.
 */
package banner

data class SequencedFilter(
    val sequence: Int,
    val type: FilterType,
)
