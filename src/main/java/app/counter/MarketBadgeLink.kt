/*
 * Builds a store link for one market badge when the object is made, and keeps it as a string. The
 * path holds the badge's sno, the name goes in as a query parameter, and the list id and list
 * index are copied from the logging analytics map when they are present. No scheme or host is set,
 * so a badge with sno 12 and name A gives store/12/?name=A.
 */
package app.counter

import android.net.Uri
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.component.item.MarketBadge
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class MarketBadgeLink(
    val item: MarketBadge,
    val logging: Logging,
    val screenContext: ScreenContext,
) {
    val url = Uri.Builder()
        .also {
            it.path("store/${item.sno}/")
            it.appendQueryParameter("name", item.name)

            // If the analytics map is null or lacks this key, the parameter is left out; otherwise
            // its value is written with toString.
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
