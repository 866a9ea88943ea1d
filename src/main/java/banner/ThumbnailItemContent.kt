/*
 * Draws one lazy-list cell as a two-image market card for the item at the given index. The card's
 * modifier hooks into the shared renderer's display tracking, whose onDisplayed callback calls the
 * item's onDisplay. An index beyond the end of items throws, so the list's count must match
 * items.size.
 */
package banner

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.market.ui.MarketTwoImageCard
import app.counter.MarketItemViewModel
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplayDefaults

class ThumbnailItemContent(
    private val items: List<MarketItemViewModel>,
    private val renderer: DisplayTracker
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        MarketTwoImageCard(
            item = item,
            modifier = Modifier.sentryTag("<anonymous>").then(
                Modifier.trackDisplayDefaults(
                    renderer = renderer,
                    item = item,
                    onDisplayed = { item.onDisplay() }
                )
            )
        )
    }
}
