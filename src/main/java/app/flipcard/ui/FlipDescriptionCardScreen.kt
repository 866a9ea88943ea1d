/*
 * Renders a vertical stack of flip description cards on a gray panel and connects them to a
 * FlipDescriptionRotator. bindState collects the rotator's enabled flag and displayed items as
 * lifecycle-aware state. It hands them to FlipDescriptionCardLayout as lambdas, so the values are
 * read inside the layout, and routes card clicks and display events back to the rotator's methods.
 */
package app.flipcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults
import app.coupon.state2.FlipDescriptionRotator
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.component.item.FlipDescriptionCard
import com.meltatec.util.entity.logging.LoggableItem
import io.sentry.compose.SentryModifier.sentryTag

// Presentational card UI for one or more description items.
@Composable
fun FlipDescriptionCardLayout(
    isActive: () -> Boolean,
    descriptions: () -> List<LoggableItem<FlipDescriptionCard>>,
    onClick: (LoggableItem<FlipDescriptionCard>) -> Unit,
    onDisplay: (LoggableItem<FlipDescriptionCard>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before fillMaxWidth and background, so any padding the caller
    // passes shrinks the area the gray800 background fills.
    Box(
        modifier = Modifier
            .sentryTag("FlipDescriptionCardLayout")
            .then(
                modifier
                    .fillMaxWidth()
                    .background(color = AppTheme.colors.gray800),
            ),
    ) {
        Column(
            modifier = Modifier
                .sentryTag("FlipDescriptionCardLayout")
                .padding(12.dp),
        ) {
            // Every item gets the same isActive() value and its own tracker, which reports only
            // that item to onDisplay; for example, the third card (index 2) waits 100 ms before
            // flipping.
            descriptions().forEachIndexed { index, description ->
                FlipDescriptionCardItem(
                    discountVisible = isActive(),
                    nextLoggableCard = description,
                    // Each card starts its flip 50 ms after the one above it (the card's compiled flip, FlipRevealLambda).
                    flipDelayMillis = index * 50,
                    onClick = onClick,
                    modifier = Modifier
                        .testTag("FlipDescriptionCardItem")
                        .trackDisplayDefaults(description, rememberDisplayTracker()) { onDisplay(description) },
                )
            }
        }
    }
}

// Production wrapper that binds state to UI callbacks.
@Composable
fun bindState(state: FlipDescriptionRotator, modifier: Modifier = Modifier) {
    // Collection pauses while the lifecycle is below STARTED, so the cards keep the last values
    // until the screen is visible again.
    val isInteractiveEnabled = state.enabledState.collectAsStateWithLifecycle()
    val contentState = state.displayedItemsState.collectAsStateWithLifecycle()

    // Restarts whenever the interactive flag changes.
    LaunchedEffect(state, isInteractiveEnabled.value) {
        // The effect reruns when the flag or the rotator instance changes, but only a true flag
        // calls the rotator. A false-to-true change calls it once, and a change to false does
        // nothing.
        if (isInteractiveEnabled.value) {
            state.onDisplayMovedToTopOnly()
        }
    }

    // The layout adds its own sentry tag in front of this chain, so the root Box carries the tag
    // twice.
    FlipDescriptionCardLayout(
        isActive = { isInteractiveEnabled.value },
        descriptions = { contentState.value },
        onClick = state::onClickDescriptionCard,
        onDisplay = state::onDisplay,
        modifier = Modifier
            .sentryTag("FlipDescriptionCardLayout")
            .then(modifier)
    )
}
