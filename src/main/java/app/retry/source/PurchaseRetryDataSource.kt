package app.retry.source

import app.event.EventSource
import kotlinx.coroutines.flow.Flow

/**
 * Suspend members write or delete entries; observeAll and enqueuePurchase do not suspend and
 * return Flow.
 */
interface PurchaseRetryDataSource {

    fun observeAll(): Flow

    suspend fun clearAll()

    suspend fun deleteOlderThan(timestamp: Long, params: Map<String, Any?>)

    suspend fun insertRetry(from: Long?, to: Long?)

    fun enqueuePurchase(
        index: Int,
        tag: String?,
        name: String,
        label: String?,
        extras: Map<String, Any?>?,
        params: Map<String, Any?>?,
        timestamp: Long,
        source: EventSource
    ): Flow
}
