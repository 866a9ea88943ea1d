package co.vellezo.offerwall.core.data.repo

/** Collects ad impressions and sends them to the server. */
interface ImpressionRepository {
    /** Records an impression of ad id seen on the given tab and tag; false when it was already recorded. */
    fun addImpression(id: Int, tabSlug: String, tagSlug: String): Boolean

    /** Records an impression of ad id seen in a placement inventory; false when it was already recorded. */
    fun addImpression(id: Int, inventorySlug: String?): Boolean

    /** Sends the recorded impressions, from naming the screen they come from. */
    suspend fun requestImpression(from: String)
}
