/*
 * Renders a single-choice filter as a two-column grid of bordered option rows with a radio
 * indicator. Each cell decides whether it is selected by comparing the option's queryValue with
 * the holder's selectedQueryValue, so options that share a queryValue highlight together. Taps
 * pass the option to state.onItemSelected. The holder owns the selection, and this code only reads
 * it on each recomposition.
 */
package app.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import app.ui.ChunkedGrid
import screen.filter.SingleFilterHolder
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
fun SingleAtomicFilterLayout(
    state: SingleFilterHolder,
    modifier: Modifier,
) {
    // The grid is fixed at two columns with 12dp gaps both ways. Remember, keyed on item and
    // state, keeps one click lambda per cell across recompositions until either key changes.
    ChunkedGrid.Grid<FilterSingleItem>(
        items = state.entity.possibleItems,
        columns = 2,
        content = { _, item ->
            val isSelect = state.entity.selectedQueryValue == item.queryValue
            val itemClicked = remember(item, state) { { state.onItemSelected(item) } }
            SingleItem(isSelect, item, itemClicked)
        },
        horizontalSpacing = 12.dp,
        verticalSpacing = 12.dp,
        modifier = modifier.fillMaxWidth()
    )
}

// Selectable row with a radio indicator and the option's label.
@Composable
private inline fun SingleItem(
    isSelect: Boolean,
    item: FilterSingleItem,
    noinline onClick: () -> Unit,
) {
    // The whole row is the click target, and selectable gives it the radio-button role and
    // selected state for accessibility. Clip comes before selectable so the ripple stays inside
    // the 4dp rounded corners. Padding comes after it, so the padded area is also clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .border(
                width = 1.dp,
                color = if (isSelect) AppTheme.semanticColor.selectedBorder else AppTheme.semanticColor.defaultBorder,
                shape = RoundedCornerShape(4.dp),
            )
            .background(color = AppColors.White, shape = RoundedCornerShape(4.dp))
            .selectable(
                selected = isSelect,
                role = Role.RadioButton,
                onClick = onClick,
            )
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null onClick the radio button is only an indicator, and taps are handled once by
        // the row's selectable modifier.
        RadioButton(
            selected = isSelect,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.semanticColor.selectedContent,
                unselectedColor = AppColors.Unselected,
            ),
        )
        // The label is limited to one line with an ellipsis, so a long option name cannot wrap and
        // make its row taller than the others.
        Text(
            text = item.text,
            style = AppTypography.body1,
            color = if (isSelect) AppTheme.semanticColor.selectedContent else AppTheme.semanticColor.defaultContent,
            modifier = Modifier
                .padding(start = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
