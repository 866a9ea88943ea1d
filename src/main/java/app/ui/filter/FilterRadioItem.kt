/*
 * Draws one radio filter as a horizontal strip. Each item's modifier is built as a chain: a
 * throttled click, then display tracking when onDisplay is given, then an underline for the
 * selected tab. A style counts as a tab for exactly three values; any other value draws bordered
 * chips. The item is selected by comparing its queryValue with selectedValue, so an unmatched
 * value leaves no item selected and repeated values mark several.
 */
package app.ui.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.border.bottomDivider
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.filter.state2.RadioFilterStyle
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.BorderedButton
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem

/**
 * One radio filter as a horizontal row of its possible items; the item whose queryValue is the
 * filter's selectedValue is drawn selected. Tab styles draw text tabs (the selected one bold and
 * underlined), the other styles bordered chips. A click hands the item to [onSelect]; each item
 * that comes into view is handed to [onDisplay].
 */
@Composable
fun FilterRadioItem(
    radioFilter: FilterRadio,
    style: RadioFilterStyle,
    onSelect: (RadioFilterItem) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState,
    onDisplay: ((RadioFilterItem) -> Unit)? = null,
) {
    // Remembered so the same tracker is handed to every item's trackDisplay across recompositions.
    val displayTracker = rememberDisplayTracker()
    val isTab = style == RadioFilterStyle.TAB || style == RadioFilterStyle.SECONDARY_TAB ||
        style == RadioFilterStyle.HEADLINE_TAB
    // The caller owns listState, so it keeps or sets the scroll position. Tabs get no vertical
    // content padding because each tab text pads itself by 12dp; chips take 12dp here instead.
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = if (isTab) 0.dp else 12.dp),
        horizontalArrangement = Arrangement.spacedBy(if (isTab) 16.dp else 8.dp),
    ) {
        // The index goes unused; items are matched by queryValue alone.
        itemsIndexed(radioFilter.possibleItems) { _, item ->
            val selected = item.queryValue == radioFilter.selectedValue
            // The click comes first in the chain. So the tab's 12dp vertical padding added later
            // lies inside the tappable area.
            var itemModifier = Modifier.clickableThrottle(true) { onSelect(item) }
            if (onDisplay != null) {
                // The item itself is passed to the tracker alongside the callback.
                itemModifier = itemModifier.trackDisplay(item, displayTracker) { onDisplay(item) }
            }
            if (isTab) {
                // Only the selected tab gets the divider; unselected tabs differ just in secondary
                // colour and normal weight.
                if (selected) itemModifier = bottomDivider(AppTheme.semanticColor.textPrimary, itemModifier)
                Text(
                    text = item.text,
                    modifier = itemModifier.padding(vertical = 12.dp),
                    color = if (selected) AppTheme.semanticColor.textPrimary else AppTheme.semanticColor.textSecondary,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    style = AppTheme.typography.body1,
                )
            } else {
                // Chips take the same click and tracking modifier, and BorderedButton draws the
                // selected look from the flag.
                BorderedButton(selected = selected, modifier = itemModifier, text = item.text)
            }
        }
    }
}
