/*
 * Caches ad events locally and uploads them in batches. requestScreen turns each event into a row
 * with a fresh uppercase UUID log id and a Seoul-time stamp, and stores it through insertEvent.
 * sendUpdate reads all rows, posts them 30 at a time through the caller's poster, and deletes each
 * batch once it is posted. Subclasses supply the storage through the three abstract methods.
 */
package app.cache.dao

import app.cache3.CacheAdvertisementEvent
import app.config.source.ScreenRequestSource
import com.meltatec.feature.ably.domain.dto.ad.RequestAdvertisementEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

abstract class AdEventBatcher : ScreenRequestSource {
    abstract suspend fun loadEvents(): List<CacheAdvertisementEvent>

    abstract suspend fun deleteEventsUpTo(id: Long)

    abstract suspend fun insertEvent(event: CacheAdvertisementEvent)

    /**
     * Formats to second precision with no zone offset, so occurredAt reads as Seoul wall-clock
     * time.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("Asia/Seoul")
    }

    /** Stores one ad event (DISPLAY, CLICK, LIKE, ...) under a new log id, stamped now. */
    final override suspend fun requestScreen(
        action: String,
        goodsSno: Long,
        listId: String,
        campaignId: String,
        parameters: String?
    ) {
        insertEvent(
            CacheAdvertisementEvent(
                id = 0L,
                logId = UUID.randomUUID().toString().uppercase(Locale.ROOT),
                action = action,
                goodsSno = goodsSno,
                occurredAt = dateFormat.format(Date()),
                listId = listId,
                campaignId = campaignId,
                parameters = parameters
            )
        )
    }

    final override suspend fun sendUpdate(poster: suspend (List<RequestAdvertisementEvent>) -> Unit) {
        val rows = loadEvents()
        // Each sent batch is removed from the cache up to its last row id.
        rows.chunked(30).forEach { list ->
            list.lastOrNull()?.let { last ->
                val body = list.map { row ->
                    RequestAdvertisementEvent(
                        row.logId,
                        row.action,
                        row.goodsSno,
                        row.occurredAt,
                        row.listId,
                        row.campaignId,
                        row.parameters
                    )
                }
                poster(body)
                // Runs only after poster returns. A throwing poster therefore leaves its own chunk
                // and every later chunk cached, while earlier chunks stay deleted. Deleting by id
                // assumes loadEvents returns rows in ascending id order. With 65 rows, poster
                // receives 30, then 30, then 5 events.
                deleteEventsUpTo(last.id)
            }
        }
    }
}
