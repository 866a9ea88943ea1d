/*
 * Lays out checkbox filters in rows. Each group row puts an optional title beside a lazy
 * horizontal list of checkbox items, and the panel stacks one row per non-empty group under a
 * divider. The panel reads its groups, per-row scroll states and expanded flag from a shared
 * CheckboxFilterGroup state. It sends a display analytics event through trackDisplay while the
 * group is not yet expanded. It routes each item click to a CheckboxFilterToggle built from that
 * row's index.
 */
package app.filter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters
import analytics.AnalyticsEvent
import app.compose.state.rememberRetainedHolder
import app.compose.state.trackDisplay
import app.coupon.state2.CheckboxFilterGroup
import app.coupon.state2.CheckboxFilterToggle
import com.meltatec.util.entity.logging.LoggableItem
import app.ui.divider.PreviewSingleDivider
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
fun CheckboxFilterGroup(
    filters: CheckboxFilters,
    onItemClick: (LoggableItem<CheckboxFilters.Filter>) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState,
) = Row(modifier) {
    filters.title?.let {
        Box(Modifier.align(Alignment.CenterVertically).padding(start = 16.dp, end = 8.dp)) {
            // Invisible label that keeps the title box at least this wide
            Text("브랜드", modifier = Modifier.alpha(0f), color = AppTheme.semanticColor.textPrimary,
                style = AppTypography.subtitle3)

            Text(it, color = AppTheme.semanticColor.textPrimary,
                style = AppTypography.subtitle3)
        }
    }

    val padding = 8.dp
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(
            start = padding.takeIf { filters.title == null } ?: 0.dp,
            top = padding, end = padding, bottom = padding
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for(filter in filters.filterItemList) {
            item {
                CheckboxFilterItem(filterItem = filter, onItemClick = onItemClick)
            }
        }
    }
}

@Composable
internal fun CheckboxFiltersPanel(filterGroup: CheckboxFilterGroup, modifier: Modifier = Modifier) {
    val state = filterGroup
    val holderProvider = rememberRetainedHolder()

    Column(
        modifier.trackDisplay(state, holderProvider) {
            // The event is sent only while expanded is false. Setting it to true right after the
            // send keeps later display callbacks on the same state from logging again.
            if (!state.expanded) {
                with(state) {
                    screenContext.tracker
                        .trackEventObjectWithDefaults(AnalyticsEvent.VIEW_DISPLAY_CHECKBOX_FILTER,
                            params = logging.analytics,
                            ablyOnlyLog = logging.ablyOnlyLog)
                }
                state.expanded = true
            }
        }
    ) {
        PreviewSingleDivider()

        // Groups with no items are dropped first, so i counts positions among the remaining groups
        // and chooses both the toggle index and the scroll state.
        state.filters.filter { it.item.filterItemList.any() }.forEachIndexed { i, loggable ->
            CheckboxFilterGroup(
                filters = loggable.item,
                onItemClick = { CheckboxFilterToggle(state, i, it).onToggle() },
                listState = state.filterStates[i],
            )
        }
    }
}
