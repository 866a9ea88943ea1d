/*
 * Derives display values for one pre-bid goods item: a price label, a Seoul-time schedule label
 * and a link path. All of them are fixed at construction except selected.
 */
package garnerix

import android.net.Uri
import com.meltatec.feature.ably.domain.dto.component.item.GarneRixPreBidGoods
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class GarneRixItemModel(
    val item: GarneRixPreBidGoods,
    val logging: Logging,
    val screenContext: ScreenContext,
) {
    /**
     * A null optionCount counts as one option; for example, price 12000 with 3 options gives
     * 12,000~.
     */
    val priceText = "%,d".format(item.startPrice) +
        if ((item.optionCount ?: 1) > 1) {
            "~"
        } else {
            ""
        }
    /**
     * Only the first 19 characters are parsed, which is the length the pattern matches; null or
     * unparsable input leaves this null.
     */
    val scheduledText = item.scheduledAt?.take(19)?.let { timestampString ->
        runCatching {
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.KOREA,
            ).apply {
                timeZone = TimeZone.getTimeZone("Asia/Seoul")
            }.parse(timestampString)
        }.getOrNull()
    }?.let { date ->
        SimpleDateFormat("M월 d일 a h:mm", Locale.KOREA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Seoul")
        }.format(date)
    }
    var selected: Boolean = false
    val url = Uri.Builder()
        .path("speed-auction-goods/${item.garneRixGoodsSno}/")
        .apply {
            appendQueryParameter("name", item.name)
            // LIST_ID is appended only when analytics and that key are both present.
            logging.analytics?.let { analytics ->
                analytics["LIST_ID"]?.let { listId ->
                    appendQueryParameter("LIST_ID", listId.toString())
                }
            }
        }
        .build()
        .toString()
}
