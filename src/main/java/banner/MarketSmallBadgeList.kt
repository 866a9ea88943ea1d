package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults
import app.counter.MarketSmallBadgeLink
import app.iconlist.MarketSmallBadgeShortIcon

/**
 * The small market badges (MARKET_SMALL_BADGE_LIST) side-scrolling in columns of [type] badges (the body's row
 * count): each column 140dp wide with 8dp between badges; a tap opens the store, each badge logs its display.
 */
@Composable
fun MarketSmallBadgeList(smallBadges: List<MarketSmallBadgeLink>, type: Int, modifier: Modifier) {
    val tracker = rememberDisplayTracker()
    val groups = remember(smallBadges, type) { smallBadges.chunked(type.coerceAtLeast(1)) }
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(groups) { group ->
            Column(modifier = Modifier.width(140.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Display is tracked per badge, not per column, so each badge logs its own display.
                group.forEach { item ->
                    MarketSmallBadgeShortIcon(
                        image = item.item.badge,
                        name = item.item.name,
                        onClickIcon = { StoreClickTracker(item)() },
                        modifier = Modifier.testTag(item.url).trackDisplayDefaults(item, tracker) { StoreDisplayTracker(item)() },
                    )
                }
            }
        }
    }
}
