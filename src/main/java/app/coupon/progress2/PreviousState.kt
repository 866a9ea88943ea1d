/*
 * Pairs a raw title with its possibly null parse and an end value.
 */
package app.coupon.progress2

data class PreviousState(
    val parsed: ParsedTitle?,
    val title: String,
    val end: Int,
)
