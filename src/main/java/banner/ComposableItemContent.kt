/*
 * Renders one item of the list as a pre-bid goods card and attaches display tracking to its
 * modifier. The item's onDisplay is passed as the display callback, and the resulting modifier is
 * chained after a sentry tag.
 */
package banner

import androidx.compose.foundation.layout.r
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.a
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier
import garnerix.GarneRixItemModel
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplayDefaults
import ui.ModifierProvider
import io.sentry.compose.SentryModifier.sentryTag

class ComposableItemContent(private val items: List<GarneRixItemModel>, private val actionSink: DisplayTracker) {
    @Composable
    operator fun invoke(modifierProvider: ModifierProvider, index: Int) {
        // Throws if index is outside items, so the caller must pass a valid position.
        val model = items[index]
        val sentryModifier = Modifier.sentryTag("<anonymous>")
        val sizedModifier = Modifier.r(128.dp)
        // The item's url is applied on top of the 128.dp sized modifier, and display tracking then
        // wraps the result.
        val updatedTestTagContent = sizedModifier.a(model.url)
        // Reported once the item is displayed; re-created only when the item changes
        val onDisplayDispatcher = remember<suspend () -> Unit>(model) { model::onDisplay }
        val expectedModifier = trackDisplayDefaults(
            updatedTestTagContent,
            model,
            actionSink,
            onDisplayDispatcher
        )
        // The sentry tag comes first in the chain, ahead of the size, url and tracking modifiers.
        GarneRixPreBidGoodsCard(model, sentryModifier.then(expectedModifier))
    }
}
