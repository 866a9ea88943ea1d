/*
 * Implements the public CacheLoggingDao calls on top of abstract query, insert and delete
 * primitives that a subclass such as CacheLoggingDaoImpl supplies. The setters wrap a key and
 * value into a store entity before inserting it. logEntry stamps each entry with the current
 * wall-clock time and id 0. Draining reads every stored entry at once, splits them into batches
 * and deletes a batch only after onBatch returns, so an exception from onBatch leaves that batch
 * and all later ones stored.
 */
package analytics.cachelog.dao

import app.analytics.AblyDeactivationLog
import app.analytics.CacheLogging
import app.analytics.CacheLoggingLongStore
import app.analytics.CacheLoggingStringStore
import app.analytics2.PostEvents

abstract class CacheLoggingDaoBase : CacheLoggingDao {
    abstract suspend fun queryDeactivation(): AblyDeactivationLog?
    override suspend fun getDeactivation(): AblyDeactivationLog? =
        queryDeactivation()

    abstract suspend fun insertStringValue(value: CacheLoggingStringStore)
    override suspend fun setStringValue(key: String, value: String?) =
        insertStringValue(CacheLoggingStringStore(key, value))


    abstract suspend fun insertDeactivation(value: AblyDeactivationLog)
    override suspend fun setDeactivation(value: AblyDeactivationLog) =
        insertDeactivation(value)


    abstract suspend fun insertLongValue(value: CacheLoggingLongStore)
    override suspend fun setLongValue(key: String, value: Long?) =
        insertLongValue(CacheLoggingLongStore(key, value))


    override suspend fun logEntry(
        common: Map<String, Any?>,
        analytics: Map<String, Any?>,
        ablyOnlyLog: Map<String, Any?>?
    ) {
        insertEntries(
            CacheLogging(
                id = 0L,
                occurredAt = System.currentTimeMillis(),
                common = common,
                analytics = analytics,
                ablyOnlyLog = ablyOnlyLog
            )
        )
    }

    override suspend fun processPendingBatches(onBatch: PostEvents) {
        // With 65 stored entries this gives batches of 30, 30 and 5, each followed by its own
        // delete.
        processInBatches(30, onBatch)
    }

    // Hands each batch to onBatch, then deletes the stored entries up to the batch's last id.
    suspend fun processInBatches(batchSize: Int, onBatch: PostEvents) {
        // chunked never yields an empty list, so lastOrNull always finds an entry here. An empty
        // table produces no batches and no calls.
        this.queryAllEntries().chunked(batchSize).forEach { batch ->
            batch.lastOrNull()?.let { last ->
                onBatch(batch)
                deleteEntriesUpToId(last.id)
            }
        }
    }

    abstract suspend fun queryAllEntries(): List<CacheLogging>

    abstract suspend fun insertEntries(vararg entries: CacheLogging)

    abstract suspend fun deleteEntriesUpToId(rowId: Long)
}
