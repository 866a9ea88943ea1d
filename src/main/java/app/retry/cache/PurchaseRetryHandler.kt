/*
 * Suspending contract that maps a purchase id to its PurchaseRetry result.
 */
package app.retry.cache

import purchase.PurchaseRetry

interface PurchaseRetryHandler {
    suspend fun retryPurchase(
        purchaseId: String
    ): PurchaseRetry
}
