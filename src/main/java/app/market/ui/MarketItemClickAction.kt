/*
 * Suspending wrapper that only passes the logged official-market item to the given click callback.
 */
package app.market.ui

import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo
import com.meltatec.util.entity.logging.LoggableItem

suspend fun MarketItemClickAction(
    onItemClick: (LoggableItem<ProfileInfo.OfficialMarket>) -> Unit,
    item: LoggableItem<ProfileInfo.OfficialMarket>
) {
    onItemClick(item)
}
