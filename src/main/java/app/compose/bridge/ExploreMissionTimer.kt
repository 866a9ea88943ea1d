/*
 * Shows a pill-shaped mission countdown badge above a scrolling list, fed by the view model's
 * countdown seconds, reward ticket count and mission state. While the state is None nothing is
 * drawn; otherwise colours and message are chosen per state. One effect reacts to scrolling by
 * marking the view model visible and restarting its delayed-hide job. A second effect checks the
 * first visible item's content type to decide whether the badge sits 72dp or 8dp from the top.
 */
package app.compose.bridge

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.assembly.BannerType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import explore.mission.ExploreMissionViewModel
import explore.mission.TimerState
import explore.mission.hideVisibilityAfterDelay

@Composable
fun ExploreMissionTimer(
    state: ExploreMissionViewModel,
    listState: LazyListState,
    modifier: Modifier
) {
    val time by state.countdownSecondsView.collectAsState()
    val rewardTicketCount by state.rewardTicketCountView.collectAsState()
    val missionState by state.missionStateView.collectAsState()

    // Local flag, separate from the view model's visibility; it is true only while the first
    // visible list item is a Filter banner, and it drives the top offset alone.
    val visible = remember {
        mutableStateOf(false)
    }

    // Animates the top offset: flag true gives 72dp, false gives 8dp, so the badge slides down
    // past a Filter banner at the top of the list.
    val animatedPadding by animateDpAsState(
        targetValue = 72.dp
            .takeIf { visible.value }
            ?: run { 8.dp },
        label = "ExploreMissionMarginAnimation",
    )

    // Returning here, after the state reads and animation setup, keeps those calls made on every
    // composition; only the effects and the layout below are skipped while the state is None.
    if (missionState == TimerState.None) {
        return
    }

    LaunchedEffect(Unit) {
        // React to scrolling only, not to the initial position
        snapshotFlow { listState.firstVisibleItemIndex }
            .drop(1)
            .collect { index ->
                state.visible.value = true
                // Cancelling the previous job first leaves at most one pending hide, so each
                // scroll restarts the delay instead of stacking timers.
                state.lastJob?.cancel()
                // Launched in the view model's screen scope rather than this effect's scope, so
                // the pending hide is not cancelled when this effect is.
                state.lastJob = state.screenContext.launch { hideVisibilityAfterDelay(state) }
            }
    }

    LaunchedEffect(Unit) {
        // distinctUntilChanged skips identical item lists, and collectLatest drops work for a list
        // that was already replaced.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .collectLatest {
                visible.value =
                    listState.layoutInfo.visibleItemsInfo.firstOrNull()?.contentType == BannerType.Filter
            }
    }

    // Stop fills the time bubble with primaryNormal; Start, Throttle and any other state use
    // labelContent.
    val backgroundColor by animateColorAsState(
        targetValue = AppTheme.colors
            .let { if (missionState == TimerState.Stop) it.primaryNormal else it.labelContent },
        label = "timer color",
    )

    // Stop uses the surface colour for the outline, other states borderStrong.
    val borderColor by animateColorAsState(
        targetValue = AppTheme.colors
            .let { if (missionState == TimerState.Stop) it.surface else it.borderStrong },
        label = "border color",
    )

    val padding = 8.dp

    Row(
        modifier = modifier
            .padding(top = animatedPadding)
            .background(color = AppTheme.colors.bgNormal, shape = CircleShape)
            .border(width = 1.dp, color = borderColor, shape = CircleShape)
            .padding(start = padding, top = padding, end = 16.dp, bottom = padding)
            .animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both texts are stacked in this Box, so its width is the larger of the two: with time 5
        // the box still matches the two-digit placeholder and does not shrink.
        Box(
            modifier = Modifier
                .background(color = backgroundColor, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Invisible placeholder keeping the box at two-digit width
            Text(
                modifier = Modifier
                    .alpha(0f)
                    .padding(horizontal = padding, vertical = 4.dp),
                text = "00초",
                color = AppTheme.colors.bgNormal,
                style = AppTheme.typographies.labelNormalMedium,
            )

            Text(
                modifier = Modifier
                    .padding(horizontal = padding, vertical = 4.dp),
                text = "${time}초",
                color = AppTheme.colors.bgNormal,
                style = AppTheme.typographies.labelNormalMedium,
            )
        }

        Text(
            text = buildAnnotatedString {
                // None never reaches here because of the early return; any other unlisted state
                // gives empty text.
                when (missionState) {
                    TimerState.Start -> append("스크롤을 시작하면 미션이 시작돼요")
                    TimerState.Throttle -> {
                        append("계속 구경하면 ")

                        withStyle(
                            style = SpanStyle(
                                color = AppTheme.palette.info
                            )
                        ) {
                            // Only the ticket count phrase takes the info colour; the text around
                            // it keeps primaryNormal.
                            append("교환권 ${rewardTicketCount}장 ")
                        }

                        append("받아요")
                    }
                    TimerState.Stop -> append("스크롤 해야 시간이 줄어요")
                    else -> {}
                }
            },
            color = AppTheme.colors.primaryNormal,
            style = AppTheme.typographies.labelNormalMedium,
        )
    }
}
