/*
 * Two filter composables: a single-line label whose color and type style switch on an enabled
 * flag, and a three-column option grid backed by ThreeColFilterState. The grid reads the state's
 * items and selected value. An item counts as selected when its queryValue equals selectedValue,
 * and taps go to state.select. Dividers are drawn over the grid by a GridDividerDrawer built from
 * the same state.
 */
package app.filter.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.filter.state.ThreeColFilterState
import app.ui.ChunkedGrid
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
fun FilterItem(label: String, enabled: Boolean, modifier: Modifier) {
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // Long labels are cut to one line with an ellipsis instead of wrapping, so the box height
        // does not grow with the text.
        Text(
            text = label,
            color = if (enabled) AppTheme.semanticColor.highlightText else AppTheme.semanticColor.normalText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (enabled) AppTypography.subtitle3 else AppTypography.overline,
        )
    }
}

@Composable
fun ThreeColFilterComponent(
    state: ThreeColFilterState,
    modifier: Modifier = Modifier,
) {
    // remember(state) keeps one drawer per state object and rebuilds it only when a different
    // state is passed. Both spacings are zero so the cells sit edge to edge under the dividers.
    ChunkedGrid.Grid(
        items = state.items,
        columns = 3,
        modifier = modifier
            .fillMaxWidth()
            .drawWithContent(remember(state) { GridDividerDrawer(state) }),
        horizontalSpacing = 0.dp,
        verticalSpacing = 0.dp,
    ) { _, item ->
        val isSelected = item.queryValue == state.selectedValue
        // clickable comes before padding, so the whole padded cell takes taps, not just the text.
        Box(
            modifier = Modifier
                .clickable { state.select(item) }
                .padding(vertical = 16.dp)
                .wrapContentSize(Alignment.Center),
        ) {
            Text(
                text = item.text,
                color = if (isSelected) AppTheme.semanticColor.highlightText else AppTheme.semanticColor.normalText,
                style = if (isSelected) AppTypography.subtitle3 else AppTypography.body1,
            )
        }
    }
}
