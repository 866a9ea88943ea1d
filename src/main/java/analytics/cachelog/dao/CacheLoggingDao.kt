/*
 * Declares the suspend storage contract for the analytics cache: appending log entries, draining
 * them in batches to a PostEvents callback, Long and String key-value stores, and a single
 * deactivation record.
 */
package analytics.cachelog.dao

import app.analytics.AblyDeactivationLog
import app.analytics2.PostEvents

interface CacheLoggingDao {

    suspend fun logEntry(
        common: Map<String, Any?>,
        analytics: Map<String, Any?>,
        ablyOnlyLog: Map<String, Any?>?
    )

    /**
     * Delivers stored entries to onBatch and removes each batch once it has been handled.
     */
    suspend fun processPendingBatches(onBatch: PostEvents)
    suspend fun getLongValue(key: String): Long?
    suspend fun setLongValue(key: String, value: Long?)

    suspend fun getStringValue(key: String): String?
    suspend fun setStringValue(key: String, value: String?)

    suspend fun getDeactivation(): AblyDeactivationLog?

    suspend fun setDeactivation(value: AblyDeactivationLog)

    suspend fun deleteEntriesBefore(rowId: Long)
}
