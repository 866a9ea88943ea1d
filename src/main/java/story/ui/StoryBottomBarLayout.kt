/*
 * Fills a row scope with the story bottom bar. A tooltip sits at the start and a group of controls
 * is pushed to the far end. The constructor holds the callbacks and state, and invoking the object
 * inside a Row emits the content.
 */
package story.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.CountLabel
import app.compose.lambda.DecorateButton
import app.compose.lambda.MoreButton
import app.compose.lambda.StoryTooltipContent
import app.compose.lambda.StoryTooltipState

/**
 * Optional callbacks (onTabThree, onFabClick) may be null.
 */
internal class StoryBottomBarContent(
    private val state: StoryTooltipState,
    private val onTabOne: () -> Unit,
    private val onTabTwo: () -> Unit,
    private val onTabThree: (() -> Unit)?,
    private val selectedTab: Int,
    private val onFabClick: (() -> Unit)?,
    private val onExtraClick: () -> Unit,
) {
    @Composable
    operator fun RowScope.invoke() {
        // Callbacks are routed by position: onTabOne handles click, onTabTwo handles tooltip
        // close, and onTabThree handles the optional badge click.
        StoryTooltipContent(
            state = state,
            onClick = onTabOne,
            onCloseTooltip = onTabTwo,
            onBadgeClick = onTabThree,
        )

        // A weight of 1f takes all leftover row width, pushing the trailing group against the end
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The selectedTab value is shown as the label's number.
            CountLabel(count = selectedTab)
            // The decorate button is emitted only when onFabClick is non-null.
            onFabClick?.let { DecorateButton(onClick = it) }
            MoreButton(onClick = onExtraClick)
        }
    }
}
