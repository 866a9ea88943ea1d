@file:JvmName("MarketBadgeListKt")

package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.compose.state.trackDisplayDefaults
import app.counter.MarketItemList
import app.iconlist.MarketBadgeShortIcon

/**
 * The market badges (MARKET_BADGE_LIST) in one side-scrolling row: each market's round image, name and coupon
 * text; a tap opens the store. The row logs the carousel's display, each badge its own.
 */
@Composable
fun MarketBadgeList(item: MarketItemList, modifier: Modifier) {
    val tracker = rememberDisplayTracker()
    LazyRow(
        modifier = modifier.trackDisplay(item, tracker) { item.logCarouselDisplay() },
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(item.getItems()) { badge ->
            MarketBadgeShortIcon(
                image = badge.item.badge,
                name = badge.item.name,
                label = badge.item.couponDiscount,
                onClickIcon = { StoreCardClickTracker(badge)() },
                modifier = Modifier.testTag(badge.url).trackDisplayDefaults(badge, tracker) { StoreDisplayLogger(badge)() },
            )
        }
    }
}
