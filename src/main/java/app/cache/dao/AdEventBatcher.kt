package app.cache.dao

import app.cache3.AdvertisementEvent
import app.config.source.ScreenRequestSource
import com.meltatec.feature.ably.domain.dto.ad.RequestAdvertisementEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Buffers ad screen events in a local store and later posts them in batches of at most 30,
 * deleting each batch only after it is posted.
 */
abstract class AdEventBatcher : ScreenRequestSource {
    abstract suspend fun loadEvents(): List<AdvertisementEvent>

    abstract suspend fun deleteEventsUpTo(id: Long)

    abstract suspend fun insertEvent(event: AdvertisementEvent)

    /**
     * Timestamps are Seoul local time with no zone offset in the text.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("Asia/Seoul")
    }

    final override suspend fun requestScreen(
        logId: String,
        listId: Long,
        campaignId: String,
        goodsSno: String,
        parameters: String?
    ) {
        insertEvent(
            AdvertisementEvent(
                UUID.randomUUID().toString().uppercase(Locale.ROOT),
                logId,
                dateFormat.format(Date()),
                goodsSno,
                0L,
                listId,
                campaignId,
                parameters
            )
        )
    }

    final override suspend fun sendUpdate(poster: suspend (List<RequestAdvertisementEvent>) -> Unit) {
        // deleteEventsUpTo(last.id) relies on rows arriving in ascending id order. For example, 65
        // rows go out as batches of 30, 30 and 5.
        val rows = loadEvents()
        // Each sent batch is removed from the cache up to its last row id.
        rows.chunked(30).forEach { list ->
            list.lastOrNull()?.let { last ->
                val body = list.map { row ->
                    RequestAdvertisementEvent(
                        row.uuid,
                        row.logId,
                        row.occurredAt,
                        row.goodsSno,
                        row.listId,
                        row.campaignId,
                        row.parameters
                    )
                }
                // If poster throws, this batch and all later ones stay stored for the next call.
                poster(body)
                deleteEventsUpTo(last.id)
            }
        }
    }
}
