/*
 * Maps a StoryTooltipState to what gets drawn: nothing, the add button with its tooltip, or a
 * badge with its tooltip.
 */
@file:JvmName("StoryTooltipStateKt")

package app.compose.lambda

import androidx.compose.runtime.Composable

@Composable
internal fun StoryTooltipContent(
    state: StoryTooltipState,
    onClick: () -> Unit,
    onCloseTooltip: () -> Unit,
    onBadgeClick: (() -> Unit)?,
) {
    when (state) {
        // None draws nothing, and its callbacks go unused.
        StoryTooltipState.None -> Unit
        is StoryTooltipState.Add -> {
            TooltipButton(
                onClick = onClick,
                onCloseTooltip = onCloseTooltip,
                text = state.tooltip,
            )
        }
        is StoryTooltipState.Icon -> {
            // onBadgeClick becomes the badge's long-click action, while onClick and onCloseTooltip
            // are shared by the add and badge cases.
            BadgeWithTooltip(
                count = state.count,
                text = state.tooltip,
                color = state.displayKey,
                onClick = onClick,
                onCloseTooltip = onCloseTooltip,
                onLongClick = onBadgeClick,
            )
        }
    }
}
