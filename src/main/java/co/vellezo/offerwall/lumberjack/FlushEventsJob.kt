/*
 * Sends the stored events to the server as one batch and then removes them from the local store,
 * all while holding the repository's mutex. Loading, sending, deleting and resetting the session's
 * event counter run in that order.
 */
package co.vellezo.offerwall.lumberjack

import android.util.Log
import co.vellezo.offerwall.lumberjack.data.dto.EventRequestData
import co.vellezo.offerwall.lumberjack.data.dto.RecordRequestData
import kotlinx.coroutines.sync.withLock

internal class FlushEventsJob(
    private val lumberjack: EventTrackingRepositoryImpl
) {
    suspend operator fun invoke(): Unit = with(lumberjack) {
        mutex.withLock {

            val store = localDataSource as EventDao

            val events = store.loadEvents()

            if (events.isEmpty()) {
                if (AOLumberjack.debugEnable) {
                    Log.i("AOLumberjack", "No events to flush", null)
                }
            } else {
                val list = events.map { event -> RecordRequestData(event.data.sessionId, event.data) }
                val request = EventRequestData(list)
                // If sending throws, the exception leaves the lock before the delete step, so the
                // rows stay stored for the next flush.
                remoteDataSource.sendEvents(data = request)

                val lastEventId = events.lastOrNull()?.id ?: -1

                if (lastEventId != -1) {
                    EventDao.deleteEvents(
                        DeleteEventsLambda(
                            store,
                            eventId = lastEventId
                        )
                    )
                }

                (sessionLocalDataSource as SessionLocalDataSourceImpl).eventCount = 0
            }
        }
    }
}
