/*
 * Renders the list item at a given index as a three-image market card and attaches display
 * tracking that refreshes the item through the shared tracker.
 */
package banner

import app.market.ui.MarketThreeImageCard
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplayDefaults
import app.counter.MarketItemViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

class CardItemRenderer(
    private val items: List<MarketItemViewModel>,
    private val scope: DisplayTracker
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, i: Int) {
        // Throws if the index is outside the list, so the lazy list's item count must equal
        // items.size.
        val item: MarketItemViewModel = items[i]
        // The refresh lambda is remembered per item, so a new one is only built when the item at
        // this index changes.
        MarketThreeImageCard(
            modifier = Modifier.sentryTag("<anonymous>")
                .then(
                    Modifier.trackDisplayDefaults(
                        item,
                        scope,
                        remember<suspend () -> Unit>(item) { { item.refresh() } }
                    )
                ),
            item = item,
        )
    }
}
