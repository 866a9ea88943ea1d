/*
 * Abstract DAO that turns a retry request into a counter bump. retryPurchase reads the record
 * through findRetryRecord, adds one and stores it with saveRetry; DatabaseRetryRepository
 * implements both.
 */
package app.retry.cache

import androidx.room.Upsert
import database.EntityDao
import purchase.PurchaseRetry
import purchase.cache.CachePurchaseRetry

abstract class RetryRepository : EntityDao<CachePurchaseRetry>(), PurchaseRetryHandler {

    override suspend fun retryPurchase(
        purchaseId: String
    ): PurchaseRetry = incrementRetryCount(purchaseId)

    private suspend fun incrementRetryCount(purchaseId: String): PurchaseRetry {
        // A missing record starts at 0, so the first call stores and returns 1. A stored 5 becomes
        // 6, and from 6 on the count stays fixed.
        val existingRecord = findRetryRecord(purchaseId) ?: CachePurchaseRetry(purchaseId, 0)
        // Past the limit the record is neither incremented nor saved again
        if (existingRecord.retryCount > 5) {
            return PurchaseRetry(existingRecord.id, existingRecord.retryCount)
        }

        val updatedRecord = existingRecord.copy(retryCount = existingRecord.retryCount + 1)
        saveRetry(updatedRecord)

        return PurchaseRetry(updatedRecord.id, updatedRecord.retryCount)
    }

    abstract fun findRetryRecord(purchaseId: String): CachePurchaseRetry?

    @Upsert
    abstract suspend fun saveRetry(cachePurchaseRetry: CachePurchaseRetry)
}
