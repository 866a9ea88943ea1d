/*
 * Returns a row lambda with the tooltip on the left, a weighted spacer, and the like button on the
 * right.
 */
package story.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambda.LikeButton
import app.compose.lambda.StoryTooltipContent
import app.compose.lambda.StoryTooltipState

/**
 * Arguments map by position: onPrevious to the tooltip click, onNext to closing the tooltip,
 * onPause to the badge, showNavigation to liked, and onClose to the like button.
 */
internal fun storyBottomBarContent(state: StoryTooltipState, onPrevious: () -> Unit, onNext: () -> Unit, onPause: (() -> Unit)?, showNavigation: Boolean, onClose: () -> Unit): @Composable RowScope.() -> Unit = { StoryTooltipContent(state = state, onClick = onPrevious, onCloseTooltip = onNext, onBadgeClick = onPause); Spacer(modifier = Modifier.weight(1f, fill = true)); LikeButton(liked = showNavigation, onClick = onClose) }
