/*
 * Plain, non-serializable row holding an id, event data and createAt.
 */
package co.vellezo.offerwall.lumberjack.data.dto

internal data class EventTableData(
    val id: Int,
    val data: EventData,
    val createAt: Long
)
