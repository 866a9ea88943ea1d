package co.vellezo.offerwall.lumberjack

import co.vellezo.offerwall.lumberjack.data.dto.EventData
import co.vellezo.offerwall.lumberjack.data.dto.EventTableData

/** The events stored on the device until they are sent. */
internal interface LocalEventDataSource {
    /** The oldest stored events, at most one batch. */
    suspend fun loadEvents(): List<EventTableData>

    suspend fun countEvents(): Int

    /** Stores the event and returns its row id. */
    suspend fun insertEvent(data: EventData): Long

    /** Deletes the given events (and any older ones) once they were sent; returns the rows deleted. */
    suspend fun deleteEvents(events: List<EventTableData>): Int
}
