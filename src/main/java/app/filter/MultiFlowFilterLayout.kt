/*
 * Lays out one multi-choice filter group as wrapping, tappable chips, all backed by a
 * MultiFilterHolder. The holder's expanded flag decides how many of its possibleItems are drawn,
 * and it also decides whether the more button appears. A chip tap goes straight to the holder's
 * onItemSelected. The more button calls expand, which flips the flag so the full list is drawn and
 * the button goes away. Each chip colours itself from its item's isSelected.
 */
package app.filter

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui.component.FilterMoreButton
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiItem
import io.sentry.compose.SentryModifier.sentryTag
import screen.filter.MultiFilterHolder

/**
 * A multi-choice filter group as wrapping chips: while collapsed only the first previewItemCount
 * items show, with the more button under them; expanding shows every item.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MultiFlowFilterLayout(
    group: MultiFilterHolder,
    modifier: Modifier,
) {
    // expanded is snapshot state, so the shown items follow it.
    val items by remember(group) {
        // Recomputed only when a state it reads changes, and rebuilt for a new group. Example:
        // with 10 items and previewItemCount 6, the list has 6 items collapsed and 10 expanded. A
        // count above the size just yields every item.
        derivedStateOf {
            if (group.expanded) group.entity.possibleItems
            else group.entity.possibleItems.take(group.entity.previewItemCount)
        }
    }

    // The Sentry tag comes first, then the caller's modifier, with full width added to it.
    Column(
        modifier = Modifier
            .sentryTag("MultiFlowFilterLayout")
            .then(modifier.fillMaxWidth()),
    ) {
        // Chips wrap onto a new line when a row fills, with 8.dp between chips and between lines.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip's click lambda is remembered per group and item, so an item arriving at
            // the same position gets a fresh lambda.
            items.forEach { item ->
                MultiFlowFilterChip(item, onClick = remember(group, item) { { group.onItemSelected(item) } })
            }
        }
        // The button shows whenever the group is collapsed, whatever the number of items.
        if (!group.expanded) {
            FilterMoreButton(
                modifier = Modifier.padding(top = 16.dp),
                onClick = group::expand,
            )
        }
    }
}

// One option: its image if any, text and count, outlined strongly while selected.
@Composable
private fun MultiFlowFilterChip(
    item: FilterMultiItem,
    onClick: () -> Unit,
) {
    // Clip and border share this shape, so the outline and the press ripple both follow the 4.dp
    // corners. Padding comes after clickableThrottle, so the whole padded chip takes the tap.
    val shape = RoundedCornerShape(4.dp)
    Row(
        modifier = Modifier
            .clip(shape)
            .border(1.dp, if (item.isSelected) AppTheme.colors.borderStrong else AppTheme.colors.borderDefault, shape)
            .clickableThrottle(true, onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A colour option brings its swatch image before the text.
        item.image?.let { url ->
            AsyncImage(
                model = url,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(20.dp)
                    .clip(CircleShape)
                    .border(1.dp, AppTheme.colors.borderSubtle, CircleShape),
            )
        }
        // Selected text is primary and unselected text secondary. It is held to one line.
        Text(
            text = item.text,
            style = AppTypography.subtitle2,
            color = if (item.isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
            maxLines = 1,
        )
        // The optional count sits 2.dp after the text. It is tertiary unless the chip is selected.
        item.countText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 2.dp),
                style = AppTypography.subtitle2,
                color = if (item.isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textTertiary,
                maxLines = 1,
            )
        }
    }
}
