/*
 * Immutable timing snapshot of a step; endMilli is null when never set, and child holds the nested
 * steps.
 */
package app.measure

data class MeasureResult(
    val description: String,
    val startMilli: Long,
    val endMilli: Long?,
    val child: List<MeasureResult>
)
