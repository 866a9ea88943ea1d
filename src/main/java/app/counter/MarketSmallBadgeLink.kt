/*
 * Builds a store link for one small market badge when the object is made, and keeps it as a
 * string. The path holds the badge's sno, the name goes in as a query parameter, and the list id
 * and list index are taken from the logging analytics map when they are there. No scheme or host
 * is set.
 */
package app.counter

import android.net.Uri
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.component.item.MarketSmallBadge
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class MarketSmallBadgeLink(
    val item: MarketSmallBadge,
    val logging: Logging,
    val screenContext: ScreenContext,
) {
    val url = Uri.Builder()
        .also {
            it.path("store/${item.sno}/")
            it.appendQueryParameter("name", item.name)

            // A missing analytics map or key skips the parameter; a present value is written with
            // toString.
            logging.analytics?.get(AnalyticsParam.LIST_ID.key)?.let { listId ->
                it.appendQueryParameter(AnalyticsParam.LIST_ID.key, listId.toString())
            }

            logging.analytics?.get(AnalyticsParam.LIST_INDEX.key)?.let { listIndex ->
                it.appendQueryParameter(AnalyticsParam.LIST_INDEX.key, listIndex.toString())
            }
        }
        .build()
        .toString()
}
