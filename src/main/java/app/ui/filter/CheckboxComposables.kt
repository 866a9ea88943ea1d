/*
 * Draws a multi-checkbox filter in Compose. MultiCheckboxFilterLayout walks the rows of a
 * MultiCheckboxRowsState and, for each row, builds a toggle callback, an is-on predicate and a
 * more-click callback, then passes them to MultiCheckboxRow. MultiCheckboxRow puts the row title
 * beside a horizontally scrolling LazyRow whose content comes from MultiCheckboxRowContent.
 * CheckboxItemChip and MoreCtaLabel use the same clickable padding, and a chip draws its optional
 * image through CheckboxItemImage. The state itself is only read here, and the callbacks receive
 * it for any changes.
 */
package app.ui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.callbacks2.AsyncImage
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterRow
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItem
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItemImage
import app.filter.state2.MultiCheckboxRowsState

/**
 * A tappable label for one item, where the checked flag changes only the color and text style, and
 * the item's image, when present, sits before the text.
 */
@Composable
fun CheckboxItemChip(
    item: MultiCheckboxItem,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Checked items use the primary color with body1, and unchecked items use the secondary color
    // with caption2.
    val textColor = if (checked) AppTheme.colors.primary else AppTheme.colors.secondary
    val textStyle = if (checked) AppTypography.body1 else AppTypography.caption2
    Row(
        modifier = modifier
            .clickableThrottle(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 4dp spacer is added only together with an image, so a text-only chip has no leading
        // gap.
        item.image?.let {
            CheckboxItemImage(it)
            Spacer(modifier = Modifier.size(4.dp))
        }
        Text(
            text = item.text,
            color = textColor,
            style = textStyle,
        )
    }
}

/**
 * Draws nothing at all when the image lacks a width or a height, because either early return
 * leaves before any layout is emitted.
 */
@Composable
fun CheckboxItemImage(image: MultiCheckboxItemImage, modifier: Modifier = Modifier) {
    val width = image.width ?: return
    val height = image.height ?: return
    // Without a radius, the corners are rounded by half the width. For example, width 24 gives a
    // radius of 12dp, which is a circle when the height is also 24.
    val radius = image.radius?.toFloat() ?: (width / 2).toFloat()
    var mod = modifier
        .size(width.dp, height.dp)
        .clip(RoundedCornerShape(radius.dp))
    // A border is drawn only when the border width, taken as an integer, is above zero. It uses
    // the same rounded shape as the clip, so it follows the corners.
    image.borderWidth?.takeIf { it.toInt() > 0 }?.let {
        mod = mod.border(it.toInt().dp, AppTheme.colors.border, RoundedCornerShape(radius.dp))
    }
    AsyncImage(image.imageUrl, modifier = mod)
}

/**
 * Underlined secondary caption text for the more action, with the same clickable padding as
 * CheckboxItemChip, so both get the same touch area.
 */
@Composable
fun MoreCtaLabel(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .clickableThrottle(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = AppTheme.colors.secondary,
            style = AppTypography.caption2,
            textDecoration = TextDecoration.Underline,
        )
    }
}

@Composable
fun MultiCheckboxFilterLayout(state: MultiCheckboxRowsState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(vertical = 6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows are drawn in list order, and each row gets its own callbacks built from the shared
        // state and that row.
        state.rows.forEach { row ->
            MultiCheckboxRow(
                row = row,
                onToggle = MultiCheckboxToggle(state, row),
                // An item is on when its value is among the applied values of its query (the item's, else
                // the row's), as MultiCheckboxToggle reads them.
                isOn = { item -> (item.queryName ?: row.queryName)?.let { item.queryValue in state.parseAppliedValues(it) } == true },
                onMoreClick = MoreCtaClick(state, row),
            )
        }
    }
}

@Composable
fun MultiCheckboxRow(
    row: MultiCheckboxFilterRow,
    onToggle: (MultiCheckboxItem) -> Unit,
    isOn: (MultiCheckboxItem) -> Boolean,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is held to a 40dp box on one line and ellipsized, so a long title cannot crowd
        // out the item list.
        Text(
            text = row.title,
            color = AppTheme.colors.primary,
            style = AppTypography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .padding(start = 16.dp, end = 4.dp)
                .size(40.dp),
        )
        // weight(1f) gives the LazyRow all the width left after the title, and the row scrolls
        // when its items need more space.
        LazyRow(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(start = 4.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = MultiCheckboxRowContent(row, onToggle, isOn, onMoreClick),
        )
    }
}
