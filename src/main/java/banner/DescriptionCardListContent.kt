/*
 * Adds one lazy-list item per DescriptionItem, each showing a DescriptionCard whose clicks and
 * display tracking call back into that item.
 */
package banner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import card.DescriptionCard
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplay
import io.sentry.compose.SentryModifier.sentryTag
import app.coupon.state2.DescriptionItem

/**
 * The caller supplies the DisplayTracker, so every card in the list shares one tracker.
 */
fun LazyListScope.descriptionCardItems(
    items: List<DescriptionItem>,
    displayTracker: DisplayTracker,
) {
    // Each item serves as its own tracking key.
    items(items) { item ->
        DescriptionCard(
            descriptionCard = item.description,
            onClick = item::onClickDescriptionCard,
            modifier = Modifier.sentryTag(
                "<anonymous>"
            ).then(
                Modifier.trackDisplay(
                    key = item,
                    state = displayTracker,
                    onDisplay = item::onDisplay
                )
            )
        )
    }
}
