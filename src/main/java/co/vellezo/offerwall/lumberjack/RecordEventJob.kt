/*
 * Records one tracking event. It bumps the session's event counter, builds the event data,
 * remembers the type and name as the previous event, and inserts the row synchronously into the
 * database. It then triggers a flush once the table holds 50 or more rows. The inserted row id is
 * returned whatever the flush outcome.
 */
package co.vellezo.offerwall.lumberjack

import android.util.Log
import co.vellezo.offerwall.lumberjack.data.dto.EventPrevData
import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RecordEventJob(
    private val lumberjack: EventTrackingRepositoryImpl,
    private val type: AOLbjkEventType,
    private val name: String,
    private val detail: String,
    private val params: Map<String, Any>
) {

    suspend operator fun invoke(): Long {

        return with(lumberjack) {

            (sessionLocalDataSource as SessionLocalDataSourceImpl).eventCount++

            val eventData = buildEventData(type, name, detail, params)

            // Set after buildEventData has run, so the event being built is not yet recorded as
            // the previous one.
            prevEventData = EventPrevData(type, name)

            val store = localDataSource as EventDao

            suspendCancellableCoroutine<Long> { continuation ->
                try {
                    continuation.resume(store.dbOpenHelper.insertEvent(eventData))
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }.also {
                // Flush once the stored row count reaches the batch size
                val count = getRowCount()
                // A count of -1 from getRowCount skips the flush, and a flush failure is only
                // logged, in debug mode.
                if (count != -1 && count >= 50) {
                    flushEvents().onFailure {
                        if (AOLumberjack.debugEnable) {
                            Log.e("AOLumberjack", "Failed to flush events", null)
                        }
                    }
                }
            }
        }
    }
}
