package purchase

/** The stored retry count of one purchase. */
data class PurchaseRetry(
    val id: String,
    val retryCount: Int,
)
