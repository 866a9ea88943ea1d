/*
 * Draws a section header row with a title, an optional formatted date and an optional view-all
 * button, and can overlay a tooltip bubble anchored above it. showSectionHeader shows the bubble
 * only when the caller's showPopup flag and a local popupVisible state are both true. popupVisible
 * is set on lifecycle resume and cleared on pause, on dispose or when the event hub emits
 * anything. A scroll of the surrounding list while showPopup is true calls onPopupDismiss, so the
 * caller can drop the flag. showAnchoredPopup places the bubble over the header's top-left corner
 * and fades and slides it in.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.factory.LocalNestedScrollWrapper
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.LocalEventHub
import java.util.Date
import kotlinx.coroutines.flow.first

@Composable
fun showSectionHeader(
    title: String,
    onClickAll: () -> Unit,
    modifier: Modifier = Modifier,
    showViewAll: Boolean,
    date: Date? = null,
    subtitle: String? = null,
    compact: Boolean,
    popupText: String? = null,
    showPopup: Boolean = false,
    onPopupAction: () -> Unit = {},
    onPopupDismiss: () -> Unit = {},
) {
    val nestedScrollWrapper = LocalNestedScrollWrapper.current
    // With no wrapper provided, listState is null and scroll-based dismissal is skipped entirely.
    val listState = nestedScrollWrapper?.listState

    // 팝업이 떠 있는 동안 목록이 스크롤되면 닫기
    LaunchedEffect(listState, showPopup) {
        if (showPopup && listState != null) {
            // first { it } suspends until a scroll starts; the effect restarts when listState or
            // showPopup change, so onPopupDismiss fires at most once per start.
            snapshotFlow { listState.isScrollInProgress }.first { it }
            onPopupDismiss()
        }
    }

    // Starts false, so the bubble can appear only after the lifecycle has reached resumed.
    val popupVisible = remember { mutableStateOf(false) }

    // 화면이 다시 보일 때만 팝업 표시
    LifecycleResumeEffect(Unit) {
        popupVisible.value = true
        // Leaving resumed or leaving composition hides the bubble until the next resume sets it
        // again.
        onPauseOrDispose { popupVisible.value = false }
    }

    val eventHub = LocalEventHub.current
    // 이벤트가 오면 팝업 숨김
    LaunchedEffect(eventHub, showPopup) {
        if (showPopup) {
            // collect never completes on its own and is cancelled when showPopup turns false; any
            // event hides the bubble until the next resume.
            eventHub.events.collect { popupVisible.value = false }
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.Background)
    ) {
        // The popup below is positioned against this Box's bounds, so the header content defines
        // its anchor.
        showDateSubtitle(
            title = title,
            onClickAll = onClickAll,
            showViewAll = showViewAll,
            date = date,
            subtitle = subtitle,
            compact = compact
        )

        // 위에 bubble 을 띄울 것
        if (popupText != null && showPopup && popupVisible.value) {
            // Tapping the bubble calls onPopupAction, not onPopupDismiss.
            showAnchoredPopup(
                text = popupText,
                compact = compact,
                onDismiss = onPopupAction
            )
        }


    }
}

@Composable
fun showDateSubtitle(
    title: String,
    onClickAll: () -> Unit,
    showViewAll: Boolean,
    date: Date?,
    subtitle: String?,
    compact: Boolean
) {
    // A null result leaves out the date text beside the title.
    val formattedDate = date.formatDate()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (!compact) 8.dp else 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // End padding is 16dp only without the button, which brings its own 4dp; compact mode
        // shrinks vertical padding from 16dp to 4dp.
        HeaderComposables.HeaderTitle(
            title,
            Modifier
                .weight(1f)
                .padding(
                    start = 16.dp,
                    top = if (!compact) 16.dp else 4.dp,
                    end = if (!showViewAll) 16.dp else 0.dp,
                    bottom = if (!compact) 16.dp else 4.dp
                )
        ) {
            if (formattedDate != null) {
                Text(
                    text = formattedDate,
                    modifier = Modifier.padding(start = 6.dp),
                    color = AppTheme.colors.SubText,
                    style = AppTypography.Caption
                )
            }
        }


        if (showViewAll) {
            ViewAllButton(
                text = subtitle,
                onClick = onClickAll,
                modifier = Modifier.padding(end = 4.dp)
            )
        }
    }
}


@Composable
fun showAnchoredPopup(text: String, compact: Boolean, onDismiss: () -> Unit) {
    val density = LocalDensity.current
    // Non-compact gives 24 - 5 = 19dp and compact gives 4 - 5 = -1dp.
    val yPosition = with(density) { ((if (!compact) 24 else 4) - 5).dp.roundToPx() }
    val xPosition = with(density) { 16.dp.roundToPx() }
    // Keyed on pixel values, so a density or compact change rebuilds the provider.
    val customPopupPosition = remember(yPosition, xPosition) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                val x = anchorBounds.left + xPosition
                // Subtracting the popup height lifts the bubble so its bottom sits yPosition below
                // the header top; for example top 100px, yPosition 38px and height 60px give y =
                // 78.
                val y = anchorBounds.top + yPosition - popupContentSize.height
                return IntOffset(x, y)
            }
        }
    }
    // slideInVertically starts the bubble this many pixels below its final place, so it rises 8dp
    // while fading in.
    val slideOffset = with(density) { 8.dp.roundToPx() }

    Popup(
        popupPositionProvider = customPopupPosition,
    ) {
        // Starting at false with target true makes the enter animation run when the popup is first
        // composed.
        val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(animationSpec = tween(300)) +
                slideInVertically(animationSpec = tween(300)) { slideOffset }
        ) {
            TooltipContent(text, onDismiss)
        }
    }
}
