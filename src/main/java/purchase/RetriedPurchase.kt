package purchase

/**
 * One resent purchase: how many times it was retried, and the backend's answer to the resent
 * order ([error]: code and message), null when the retry limit was already passed and nothing was
 * sent.
 */
data class RetriedPurchase(
    val purchaseId: String,
    val retryCount: Int,
    val error: BerryOrder?,
)
