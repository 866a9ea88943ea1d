package purchase

/**
 * The berry (in-app currency) order backend: posts a Play purchase as an order, and resends the
 * purchases whose order did not go through.
 */
interface PurchaseApi {
    /** Posts the purchase's JSON [body] as an order and returns the backend's answer. */
    suspend fun fetchOrder(body: String): BerryOrder

    /** Counts one more retry of [purchaseId] and, under the retry limit, posts its order [orderNo] again. */
    suspend fun submitRetry(purchaseId: String, orderNo: String): RetriedPurchase
}
