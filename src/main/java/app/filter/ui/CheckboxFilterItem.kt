/*
 * Draws one checkbox filter as a bordered button. Its selected state, text style and trailing
 * delete icon all follow filter.isSelected, and the filter's image is shown in front of the text.
 * A click hands the whole LoggableItem, not just the filter, to onItemClick.
 */
package app.filter.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.BorderedButton
import app.ui2.ThemeColors
import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters
import com.meltatec.util.entity.logging.LoggableItem

@Composable
fun CheckboxFilterItem(
    filterItem: LoggableItem<CheckboxFilters.Filter>,
    onItemClick: (LoggableItem<CheckboxFilters.Filter>) -> Unit,
) {
    val filter = filterItem.item
    val filterName = filter.text

    val isSelected = filter.isSelected
    val padding = PaddingValues(horizontal = 8.dp, vertical = 6.dp)
    // Selected filters use body1 and the others use body2, so the text style changes with the
    // selection.
    val style = if (filter.isSelected) AppTheme.typography.body1 else AppTheme.typography.body2
    val containerColor = AppTheme.semanticColor.textPrimary
    // This transparent value is passed as both background colours below.
    val borderColor = Color.Transparent
    // Transparent is passed in two of the slots, so those states have no visible colour there.
    // Positions as in RelatedQueryItem's call: content, background, border (selected), then content, background.
    val buttonColors = ThemeColors.colorsOf(
        enabledContent = containerColor,
        enabledBackground = borderColor,
        enabledBorder = AppTheme.colors.DefaultBorder,
        disabledContent = AppTheme.semanticColor.textPrimary,
        disabledBackground = borderColor,
    )

    // Each click passes filterItem itself, so the caller gets the logging wrapper along with the
    // filter.
    val modifier = Modifier.clickableThrottle(enabled = true) { onItemClick(filterItem) }

    BorderedButton(
        selected = isSelected,
        modifier = modifier,
        text = filterName,
        textStyle = style,
        padding = padding,
        colors = buttonColors,
        leadingIcon = { FilterImageContent(filter) },
        trailingIcon = { color -> SelectedFilterIcon(filter, color) },
    )
}
