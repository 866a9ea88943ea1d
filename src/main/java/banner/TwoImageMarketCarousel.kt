package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.counter.MarketItemViewModel
import app.market.ui.MarketTwoImageCard
import io.sentry.compose.SentryModifier.sentryTag

/**
 * The two-image market carousel: one MarketTwoImageCard per market of the list (entries that are
 * no market are skipped), each logging its display once shown; 12dp at both ends and between cards.
 */
@Composable
fun TwoImageMarketCarousel(list: List<Any?>, modifier: Modifier = Modifier) {
    val holder = RetainedHolderProvider.retainedHolder()
    val markets = remember(list) { list.filterIsInstance<MarketItemViewModel>() }
    LazyRow(
        modifier = Modifier.sentryTag("TwoImageMarketCarouselAtomicLayout").then(modifier),
        contentPadding = PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(markets) { item ->
            MarketTwoImageCard(
                item = item,
                modifier = Modifier.trackDisplayDefaults(item, holder) { item.refresh() }
            )
        }
    }
}
