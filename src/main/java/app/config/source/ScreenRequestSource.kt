package app.config.source

import com.meltatec.feature.ably.domain.dto.ad.RequestAdvertisementEvent

/**
 * The local buffer of ad events (the CacheAdvertisementEvent table; app.cache.dao.AdEventBatcher is
 * its DAO): events are stored as they happen and posted later in batches.
 */
interface ScreenRequestSource {
    /** Stores one event of [action] on the ad; its log id and time are made when it is stored. */
    suspend fun requestScreen(action: String, goodsSno: Long, listId: String, campaignId: String, parameters: String?)

    /** Hands the stored events to [poster] in batches, oldest first, deleting each batch once posted. */
    suspend fun sendUpdate(poster: suspend (List<RequestAdvertisementEvent>) -> Unit)

    /** Keeps only the newest [count] stored events and deletes the rest. */
    suspend fun fetchById(count: Long)

    /** Deletes every stored event. */
    suspend fun deleteAllEvents()
}
