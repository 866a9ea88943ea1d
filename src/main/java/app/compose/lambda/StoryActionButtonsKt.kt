/*
 * Renders a right-aligned vertical stack of pill-shaped buttons, each showing a remote icon and a
 * one-line title. ActionButtons walks the list and gives each item callbacks already bound to its
 * button and list index, so the item itself knows nothing of its position. Reporting views is
 * optional: a null onView reaches each item as null, and then no display tracking is attached.
 */
@file:JvmName("StoryActionButtonsKt")

package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import story.StoryActionButton

@Composable
private fun StoryActionButtonItem(
    actionButton: StoryActionButton,
    displayProvider: Any?,
    onView: (() -> Unit)?,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val tracker = rememberDisplayTracker()
    // Modifier order matters here. Clip comes before background so the grey fill takes the pill
    // shape, and the click handler sits outside the padding so the padded area also responds to
    // taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(99))
            .background(AppColors.Grey700, RectangleShape)
            .run {
                // Display tracking is only attached when a view callback is given
                if (onView != null) {
                    // Every button in the list passes the same displayProvider as its tracking
                    // key.
                    trackDisplay(key = displayProvider, state = tracker) {
                        onView.invoke()
                    }
                } else {
                    // Returns the chain unchanged so the click and padding modifiers still apply.
                    this
                }
            }
            .clickableThrottle(onClick = onClick)
            .padding(start = 10.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = actionButton.iconUrl,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            contentScale = androidx.compose.ui.layout.ContentScale.Fit,
        )
        Text(
            text = actionButton.title,
            color = Color.White,
            maxLines = 1,
            style = AppTheme.typography.body2,
        )
    }
}

@Composable
internal fun ActionButtons(
    buttons: ArrayList<StoryActionButton>,
    displayProvider: Any?,
    onView: ((StoryActionButton, Int) -> Unit)?,
    onClick: (StoryActionButton, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End,
    ) {
        // The index is the button's position in the list, so the third button reports index 2 to
        // both onView and onClick.
        buttons.forEachIndexed { index, actionButton ->
            StoryActionButtonItem(
                actionButton = actionButton,
                displayProvider = displayProvider,
                onView = if (onView != null) {
                    { onView(actionButton, index) }
                } else {
                    // Passing null here, rather than an empty lambda, is what lets the item skip
                    // display tracking.
                    null
                },
                onClick = { onClick(actionButton, index) },
                modifier = Modifier,
            )
        }
    }
}
