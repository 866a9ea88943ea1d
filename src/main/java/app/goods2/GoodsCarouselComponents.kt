/*
 * Builds a goods calendar section made of a header with a notification count, a horizontal row of
 * date chips and a carousel that shows one goods item per page, along with a countdown tag and an
 * action button for those pages. GoodsCarouselCalendarLayout collects the date, notification and
 * encore flows from GoodsCalendarState and passes them down. Scroll requests from the state move
 * the date row and the carousel to the same index. Page changes go the other way and are reported
 * to the state through onVisiblePageChanged. Clicks on the header, chips and pages are forwarded
 * to state callbacks and are not handled here.
 */
package app.goods2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import button.AppButton
import button.ButtonStyle
import buttontype.ButtonType
import calendarstate.GoodsCalendarState
import app.flipcard.ui.GoodsCarousel
import com.garlatec.android.R
import gesture.debouncedClickable
import icon.IconAlignment
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.AppTheme
import theme.Tag
import theme.TagStyle
import timer.rememberCountdown
import title.HeaderTitle

/**
 * Small translucent black tag that shows the time left until date. The derived states are keyed on
 * the countdown object, so they are rebuilt only when rememberCountdown hands back a different
 * instance.
 */
@Composable
fun TimerTag(
    color: Color = AppTheme.palette.textOnDim,
    modifier: Modifier,
    date: Date,
) {
    val countdown = rememberCountdown(date.time)
    val isDayFormat = remember(countdown) { derivedStateOf { countdown.isDayFormat } }
    val isUrgent = remember(countdown) { derivedStateOf { countdown.isUrgent } }
    val remainingText = remember(countdown) {
        // This is recomputed whenever a state read inside it changes, including the isUrgent and
        // isDayFormat flags it passes to format.
        derivedStateOf { countdown.format(isUrgent.value, isDayFormat.value) }
    }
    // A width-reserving placeholder is supplied only when neither flag is set. When the countdown
    // is urgent or in day format this is null, and TimerLabel reserves no extra width.
    val placeholder = if (!isUrgent.value && !isDayFormat.value) "88 : 88 : 88 남음" else null
    Tag(
        style = TagStyle.Small,
        color = color,
        backgroundColor = Color.Black.copy(alpha = 0.7f),
        borderColor = null,
        modifier = modifier,
    ) {
        TimerLabel(placeholder, color, remainingText, isUrgent)
    }
}

@Composable
fun GoodsCarouselCalendarLayout(
    state: GoodsCalendarState,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    val dates = state.dates.collectAsStateWithLifecycle()
    val dateListState = rememberLazyListState()
    val pageListState = rememberLazyListState(state.initialIndex)
    // Pages come from all sections flattened in order. The list is recomputed only when the
    // sections reference changes.
    val goodsList = remember(state.sections) { state.sections.flatMap { it.goods } }
    val notificationIds = state.notificationIds.collectAsStateWithLifecycle()
    val encoreIds = state.encoreIds.collectAsStateWithLifecycle()

    // Each index is applied to both lists. The two scrolls are launched separately so they animate
    // at the same time, and collect is not held up while the first animation suspends.
    LaunchedEffect(scope) {
        state.scrollToIndex.collect { index ->
            scope.launch { dateListState.animateScrollToItem(index) }
            scope.launch { pageListState.animateScrollToItem(index) }
        }
    }

    val currentIndex = remember { derivedStateOf { pageListState.firstVisibleItemIndex } }
    // snapshotFlow skips repeated equal values, so the state hears about each change of the first
    // visible page once. It also hears the starting index on the first collection.
    LaunchedEffect(Unit) {
        snapshotFlow { currentIndex.value }.collect { state.onVisiblePageChanged(it) }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        Header(
            count = notificationIds.value.size,
            title = state.info.title,
            onClick = state::onClickMyNotification,
        )
        LazyRow(
            modifier = Modifier.padding(bottom = 12.dp),
            state = dateListState,
            contentPadding = PaddingValues(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping a chip only notifies the state. This row moves only in response to
            // scrollToIndex.
            items(dates.value) { date ->
                DateChip(date = date, onClick = { state.onClickDate(date) })
            }
        }
        // The carousel shows one goods item at a time and uses the same list state that
        // scrollToIndex drives. CalendarEmptyPage is passed as its empty content.
        GoodsCarousel(
            itemCount = { goodsList.size },
            visibleItemCount = 1,
            listState = pageListState,
            onItemClick = { state.onClickGoods(it) },
            emptyContent = { CalendarEmptyPage(state = state) },
            itemContent = { index ->
                CalendarGoodsPage(
                    state = state,
                    index = index,
                    notificationIds = notificationIds.value,
                    encoreIds = encoreIds.value,
                )
            },
        )
    }
}

@Composable
fun Header(count: Int, modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted title takes the leftover width, so the notification link on the right keeps
        // its full size.
        HeaderTitle.Text(text = title, modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.debouncedClickable(false, onClick),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "내 알림 ${count}건",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
            Icon(
                painter = painterResource(R.drawable.icon_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.iconSecondary,
            )
        }
    }
}

@Composable
fun GoodsActionFooter(
    state: GoodsCalendarState.ActionType,
    isApplied: () -> Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // isApplied is read once per composition, so the label, enabled flag and icon all reflect the
    // same value.
    val applied = isApplied()
    when (state) {
        // Purchased goods get no footer at all.
        GoodsCalendarState.ActionType.Purchased -> {
        }

        GoodsCalendarState.ActionType.Restockable -> {
            // The restock alert button becomes disabled once applied. Its icon switches from the
            // notification bell to a check mark.
            AppButton(
                text = if (applied) "알림 신청 완료" else "알림 받기",
                style = ButtonStyle.Small,
                type = ButtonType.GRAY,
                onClick = onClick,
                modifier = modifier,
                enabled = !applied,
                icon = if (applied) {
                    painterResource(R.drawable.icon_check)
                } else {
                    painterResource(R.drawable.icon_notification)
                },
                iconAlignment = IconAlignment.TextStart,
            )
        }

        GoodsCalendarState.ActionType.Selectable -> {
            // The encore request works like the restock alert button but has no icon. Only the
            // label and the enabled state change once it is applied.
            AppButton(
                text = if (applied) "앵콜 요청 완료" else "앵콜 요청하기",
                style = ButtonStyle.Small,
                type = ButtonType.GRAY,
                onClick = onClick,
                modifier = modifier,
                enabled = !applied,
            )
        }
    }
}
