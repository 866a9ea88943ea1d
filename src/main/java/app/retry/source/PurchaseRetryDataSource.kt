package app.retry.source

import app.event.EventSource
import kotlinx.coroutines.Job

/**
 * The queue of log entries waiting to be sent (implemented by app.analytics2.EventLogger). Suspend
 * members write or change stored state; observeAll and logFlow start work and return its Job.
 */
interface PurchaseRetryDataSource {

    /** Keeps flushing queued entries; the job runs until it is cancelled. */
    fun observeAll(): Job

    suspend fun clearAll()

    suspend fun insertRetry(time: Long, params: Map<String, Any?>)

    suspend fun updateLimits(secondLimit: Long?, capacityLimit: Long?)

    fun logFlow(
        flow: Int,
        step: String?,
        actualEvent: String,
        stepName: String?,
        params: Map<String, Any?>?,
        audit: Map<String, Any?>?,
        time: Long,
        eventSource: EventSource
    ): Job
}
