/*
 * Builds one lazy-list item for a list of broadcasts. It takes the broadcast at the given index
 * and attaches a display-tracking modifier whose callback reports that broadcast and index to the
 * handler. It then draws a live or a scheduled card depending on the broadcast's status, and both
 * cards get the same tracking modifier.
 */
package app.elbezo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.activityresult2.ElbeZoHandler
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZoStatus
import io.sentry.compose.SentryModifier
import kotlin.jvm.internal.Lambda
import io.sentry.compose.SentryModifier.sentryTag

class BroadcastListContent(
    val broadcasts: List<ElbeZo>,
    val viewModel: ElbeZoHandler
) : Lambda<Unit>(4), @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        val itemIndex = index
        
        // The index must lie within broadcasts; an index past the end throws instead of drawing
        // nothing.
        val item = broadcasts[itemIndex]
        val holder = rememberDisplayTracker()
        // Keyed on handler, broadcast and index, so a slot that now holds another broadcast gets a
        // fresh callback rather than one that reports the old broadcast.
        val onDisplay = remember<suspend () -> Unit>(viewModel, item, itemIndex) {
            { viewModel.displayBroadcast(item, itemIndex) }
        }
        val finalModifier = Modifier.trackDisplayDefaults(
            key = item,
            state = holder,
            onDisplay = onDisplay
        )

        // A null status draws nothing, so the tracking modifier built above is attached to no
        // card.
        when (item.status) {
            ElbeZoStatus.LIVE -> {
                val onOpen = remember(viewModel, item, itemIndex) {
                    { viewModel.openLiveBroadcast(item, itemIndex) }
                }
                renderLiveBroadcastCard(
                    broadcast = item,
                    onClick = onOpen,
                    modifier = Modifier.sentryTag("<anonymous>").then(finalModifier)
                )
            }
            ElbeZoStatus.SCHEDULED -> {
                val onMarket = remember(viewModel, item) {
                    { viewModel.openMarket(item) }
                }
                val onClick = remember(viewModel, item) {
                    { viewModel.clickBroadcast(item) }
                }
                renderScheduledBroadcastCard(
                    broadcast = item,
                    onClick = onMarket,
                    onRemindClick = onClick,
                    modifier = Modifier.sentryTag("<anonymous>").then(finalModifier)
                )
            }
            // No card is shown for a broadcast without a status
            null -> Unit
        }
    }
}
