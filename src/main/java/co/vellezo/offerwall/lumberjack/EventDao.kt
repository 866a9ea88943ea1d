/*
 * Adapts the blocking database helper to suspend functions: each method runs its helper call at
 * once on the caller's thread inside suspendCancellableCoroutine, then resumes with the result or
 * with the thrown exception. Deletion goes through a companion function that takes a
 * DeleteEventsLambda. FlushEventsJob calls that function directly, so both deletion paths share
 * the same error logging.
 */
package co.vellezo.offerwall.lumberjack

import co.vellezo.offerwall.lumberjack.data.dto.EventData
import co.vellezo.offerwall.lumberjack.data.dto.EventTableData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class EventDao(val dbOpenHelper: EventDatabaseHelper) : LocalEventDataSource {

    override suspend fun loadEvents(): List<EventTableData> {
        return suspendCancellableCoroutine { continuation ->
            try {
                // Caps each read at 50 rows, so one flush sends at most 50 events.
                val events = dbOpenHelper.getEvents(limit = 50)
                continuation.resume(events)
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }

    override suspend fun countEvents(): Int = suspendCancellableCoroutine { continuation ->
        try {
            val count = dbOpenHelper.countEvents()
            continuation.resume(count)
        } catch (e : Exception) {
            continuation.resumeWithException(e)
        }
    }

    override suspend fun insertEvent(data: EventData): Long = suspendCancellableCoroutine { continuation ->
        try {
            continuation.resume(dbOpenHelper.insertEvent(data))
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }

    /**
     * Rows are deleted up to the last sent one, so events stored meanwhile stay.
     */
    override suspend fun deleteEvents(events: List<EventTableData>): Int {
        // An empty list returns 0 without touching the database; otherwise the last element's id
        // is the cut-off, which relies on the list being ordered by id.
        val lastEventId = events.lastOrNull()?.id ?: return 0
        return EventDao.deleteEvents(DeleteEventsLambda(this, eventId = lastEventId))
    }

    companion object {
        suspend fun deleteEvents(lambda : DeleteEventsLambda): Int = suspendCancellableCoroutine { continuation ->
            try {
                val deletedRows = lambda.invoke()
                continuation.resume(deletedRows)
            } catch (e : Exception) {
                continuation.resumeWithException(e)
                // The error is logged after the continuation has already been resumed with it.
                LumberjackLog.logError("Error while deleting events : ${e.message}", e)
            }
        }
    }

}
