package app.retry.source

import events.EventSource
import app.coroutines.context.w2_2

/**
 * Suspend members write or delete entries; observeAll and enqueuePurchase do not suspend and
 * return w2_2.
 */
interface PurchaseRetryDataSource {

    fun observeAll(): w2_2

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
    ): w2_2
}
