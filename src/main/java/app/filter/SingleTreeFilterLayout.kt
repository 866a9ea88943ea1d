/*
 * Draws a single-tree filter in one of two forms, chosen by whether the holder's entity already
 * has a selected query value. With none, the possible items fill a two-column grid through a
 * remembered item-content object. Otherwise each possible item is drawn as a parent row, followed
 * by its children as radio rows. Taps on parents and children alike go to the holder's
 * onItemSelected, and each item's isSelected flag drives colors, the close icon and the radio
 * state.
 */
package app.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.ChunkedGrid
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui.divider.DividerCompose
import app.ui.divider.DividerComposeAttribute
import app.ui2.AppColors
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleTreeItem
import com.garlatec.android.R
import io.sentry.compose.SentryModifier
import screen.filter.SingleTreeFilterHolder
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun SingleTreeAtomicFilterLayout(
    state: SingleTreeFilterHolder,
    modifier: Modifier
) {
    Box(Modifier.sentryTag("SingleTreeAtomicFilterLayout").then(modifier.fillMaxWidth())) {
        // A null selected value means nothing has been picked yet, so the flat grid is shown; any
        // non-null value switches to the expanded tree list.
        if (state.entity.selectedQueryValue == null) {
            // Keyed on state, the content object is rebuilt only when a different holder is
            // passed, not on every recomposition; ChunkedGrid then calls it once per item with
            // that item's index.
            val itemContent = remember(state) { SingleTreeAtomicFilterItemContent(state) }
            ChunkedGrid(
                items = state.entity.possibleItems,
                modifier = Modifier.sentryTag("SingleTreeAtomicFilterLayout").then(Modifier.fillMaxWidth()),
                verticalSpacing = 12.dp,
                horizontalSpacing = 12.dp,
                columns = 2,
                content = { index, item ->
                    itemContent(index, item)
                }
            )
        }
        else {
            Column(modifier = Modifier.sentryTag("SingleTreeAtomicFilterLayout").then(Modifier.fillMaxWidth())) {
                // Every possible item is listed, not just the selected one, so tapping another
                // parent passes that parent to onItemSelected.
                state.entity.possibleItems.forEach {
                    SelectedParentUnderlineComponent(it) { state.onItemSelected(it) }
                    // The divider under a parent is drawn in the primary text color when that
                    // parent is selected and in Grey200 otherwise, so it acts as an underline.
                    Divider(color = if (it.isSelected) AppTheme.colors.textPrimary else AppTheme.palette.Grey200)

                    // A null childList draws no child rows; the parent row and its divider still
                    // appear.
                    it.childList?.forEachIndexed { index, s ->
                        ChildRadioComponent(s) { state.onItemSelected(s) }
                        // No divider after the last child
                        if (index != (it.childList?.size ?: 0) - 1) {
                            // With three children, size minus one is 2, so dividers are drawn
                            // after indices 0 and 1 only.
                            DividerCompose(Modifier, listOf(DividerComposeAttribute(height = 1, color = AppColors.Grey200)))
                        }
                    }
                }
            }
        }

    }
}

/**
 * Shows one parent item as a 48dp row whose whole width is a throttled click target that calls
 * onCancel, which the caller wires to onItemSelected for that item.
 */
@Composable
fun SelectedParentUnderlineComponent(
    selectedQueryItem: FilterSingleTreeItem,
    modifier: Modifier = Modifier,
    onCancel: () -> Unit
) {
    // SpaceBetween keeps the label and count at the start of the row and pushes the close icon to
    // the end.
    Row(
        Modifier.sentryTag("SelectedParentUnderlineComponent").then(modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickableThrottle(true, onCancel)
            .padding(horizontal = 12.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = selectedQueryItem.text,
                modifier = Modifier.sentryTag("SelectedParentUnderlineComponent"),
                color = if (selectedQueryItem.isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1
            )
            // The count is drawn only when countText is non-null, in the primary color when
            // selected and Grey500 otherwise.
            selectedQueryItem.countText?.also {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 2.dp),
                    color = if (selectedQueryItem.isSelected) AppTheme.colors.textPrimary else AppTheme.palette.Grey500,
                    style = AppTheme.typography.body1
                )
            }
        }
        // The icon is purely visual, since taps are handled by the row's clickable modifier.
        if (selectedQueryItem.isSelected) {
            Icon(
                painterResource(R.drawable.icon_delete),
                "\ub2eb\uae30",
                Modifier.sentryTag("SelectedParentUnderlineComponent").then(Modifier.size(16.dp)),
                tint = AppTheme.colors.textPrimary
            )
        }
    }
}

/**
 * Shows one child item as a 56dp radio row whose whole width is a throttled click target that
 * calls onClick.
 */
@Composable
fun ChildRadioComponent(
    selectedQueryItem: FilterSingleTreeItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        Modifier.sentryTag("ChildRadioComponent").then(modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickableThrottle(true, onClick)
            .padding(horizontal = 14.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passing null for onClick makes the radio button non-clickable, so every tap goes through
        // the row's throttled handler instead.
        RadioButton(
            selected = selectedQueryItem.isSelected,
            onClick = null,
            modifier = Modifier.sentryTag("ChildRadioComponent").then(Modifier.size(20.dp)),
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.textPrimary,
                unselectedColor = AppTheme.palette.Grey400
            )
        )
        Text(
            text = selectedQueryItem.text,
            modifier = Modifier.sentryTag("ChildRadioComponent").then(Modifier.padding(start = 10.dp)),
            color = if (selectedQueryItem.isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body1
        )
        // When unselected, the count uses the tertiary text color, unlike the parent row, which
        // uses Grey500.
        selectedQueryItem.countText?.also {
            Text(
                text = it,
                modifier = Modifier.padding(start = 2.dp),
                color = if (selectedQueryItem.isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textTertiary,
                style = AppTheme.typography.body1
            )
        }
    }
}
