package purchase.cache

/**
 * Holds an id together with the number of retries recorded for it.
 */
data class CachePurchaseRetry(
    val id : String,
    val retryCount : Int
)
